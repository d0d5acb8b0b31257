/*
 * Exercises the config-file editor reached from the launcher page. Each test uses fileList to walk
 * from the launcher to the file types and then to a file list, and addPage to open an add page
 * with a file name. Rows are entered through fill and stored with saved, which reads the new file
 * back from the list's first row. editFirst then opens that file for editing and checks the
 * message the editor shows. Pages.closeAll runs after each test, so pages from one test do not
 * carry over into the next.
 */
package com.peltarel.fire.jbf5009.transferfile.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.debugcollection.SelectSubSystemActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import app.export.ShareFiles;
import testsupport.AppTestRunner;
import testsupport.Pages;

/**
 * The config-file editor from the launcher's file button: add a linkage or note file (rows checked
 * in their dialog, saved from the toolbar), edit a file from the list, share a file.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FileEditorTest {
    private static final Charset GBK = Charset.forName("GBK");

    @After
    public void closePages() {
        Pages.closeAll();
    }

    @Test
    public void addALinkageFileThenEditIt() throws Exception {
        // Type row 1 lists linkage files (logic_ prefix); the note test uses row 0 (note_ prefix).
        FragmentActivity list = fileList(1);
        FragmentActivity add = addPage(list, "site");
        add.findViewById(R.id.fabAdd).performClick();
        MaterialDialog row = (MaterialDialog) Pages.dialog();
        // Fields go in as (view id, text) pairs. Here the expression names loop 2 while the row's
        // loop is 1, so the dialog must stay open.
        fill(row, R.id.etControl, "0", R.id.etLoop, "1", R.id.etModule, "5", R.id.etExpress, "y(2-3)");
        assertTrue("SpecValidator: y( must name the row's loop", row.isShowing());
        // Only the loop field is replaced. A non-digit loop is also refused, and the other fields
        // keep what was typed.
        fill(row, R.id.etLoop, "一");
        assertTrue(row.isShowing());
        // With the loop back at 1 and a full-width, spaced bracket expression, the row is accepted
        // and the dialog closes.
        fill(row, R.id.etLoop, "1", R.id.etExpress, "（1 - 3）");
        assertTrue(!row.isShowing());

        // LinkageBeam.toString: the text its blanked literal held is not in the line.
        assertEquals("0-1-5)=(1-3)\n", saved(add, list, "logic_site"));
        // Edit opens the file just saved, and the expected message is the linkage editor's parse
        // failure text.
        editFirst(list, "文件内容格式错误，解析失败");
    }

    @Test
    public void addANoteFileThenEditIt() throws Exception {
        FragmentActivity list = fileList(0);
        FragmentActivity add = addPage(list, "site");
        add.findViewById(R.id.fabAdd).performClick();
        // The first note row is control 0, loop 1, code 12, plus a remark; fill confirms it.
        fill((MaterialDialog) Pages.dialog(), R.id.etControl, "0", R.id.etLoop, "1", R.id.etCode, "12", R.id.etRemark, "大厅");
        add.findViewById(R.id.fabAdd).performClick();
        MaterialDialog next = (MaterialDialog) Pages.dialog();
        // The next row's dialog starts from the previous code plus one: 12 + 1 = 13.
        assertEquals("13", ((EditText) DialogCustomViewExtKt.getCustomView(next).findViewById(R.id.etCode)).getText().toString());
        fill(next, R.id.etRemark, "走廊");
        // Row 1 is the code-12 row, because the saved text below shows its remark replaced. So the
        // latest row is listed first on this page.
        Pages.tapRow(add, 1);
        fill((MaterialDialog) Pages.dialog(), R.id.etRemark, "一楼大厅");

        // Each row is stored as control-loop-code@remark, one per line.
        assertEquals("0-1-12@一楼大厅\n0-1-13@走廊\n", saved(add, list, "note_site"));
        editFirst(list, "文件格式错误，解析失败");
    }

    @Test
    public void shareAFileFromTheList() throws Exception {
        File file = new File(ShareFiles.Companion.getDebugFileDir(), "note_a.txt");
        file.getParentFile().mkdirs();
        // A one-line note file written directly into the debug folder, in GBK like the editor's
        // own files.
        Files.write(file.toPath(), "0-1-2@门厅\n".getBytes(GBK));
        FragmentActivity list = fileList(0);
        row(list, 0).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is resolved through the app's content resolver and must yield the file's exact
        // bytes.
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());
    }

    /** The launcher's file button, then the file type of this row: the list of its files. */
    private static FragmentActivity fileList(int typeRow) throws Exception {
        // A fresh launcher page is built on each call, and its file button leads to the list of
        // file types.
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        launcher.findViewById(R.id.btnOpFile).performClick();
        FragmentActivity types = Pages.open(launcher);
        Pages.tapRow(types, typeRow);
        // Pages.open returns the page the last click started; here that is the list of files of
        // the chosen type.
        return Pages.open(types);
    }

    /** The list's add button, then the new file's name. */
    private static FragmentActivity addPage(FragmentActivity list, String name) throws Exception {
        list.findViewById(R.id.fabAdd).performClick();
        FragmentActivity add = Pages.open(list);
        // The add page asks for the file name in an input dialog as soon as it opens, and the
        // positive button accepts it.
        MaterialDialog prompt = (MaterialDialog) Pages.dialog();
        DialogInputExtKt.getInputField(prompt).setText(name);
        DialogActionExtKt.getActionButton(prompt, WhichButton.POSITIVE).performClick();
        return add;
    }

    /** Fills the fields of a row's dialog (id, text, ...) and confirms. */
    private static void fill(MaterialDialog dialog, Object... fields) {
        View form = DialogCustomViewExtKt.getCustomView(dialog);
        // Even indexes hold view ids as Integer and odd ones hold texts as String. For example,
        // (etLoop, "1") sets just that field before confirming.
        for (int i = 0; i < fields.length; i += 2) ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Pages.until(() -> true);
    }

    /** Saves from the toolbar; the page closes, the list shows the file first; returns its text. */
    private static String saved(FragmentActivity add, FragmentActivity list, String prefix) throws Exception {
        // btnEndImg1 is the toolbar's save button, and the add page must be finishing right after
        // the click.
        add.findViewById(R.id.btnEndImg1).performClick();
        assertTrue(add.isFinishing());
        Pages.until(() -> true);
        // The path is read from the first row's tvPath, so the newly saved file is expected at the
        // top of the list.
        File file = new File(((android.widget.TextView) row(list, 0).findViewById(R.id.tvPath)).getText().toString());
        assertTrue(file.getName().startsWith(prefix));
        // Line separators are normalised to \n, so the expected strings do not depend on the
        // platform.
        return new String(Files.readAllBytes(file.toPath()), GBK).replace(System.lineSeparator(), "\n");
    }

    /** The list's edit button on its first file: the blanked delimiters of the beams parse no line. */
    private static void editFirst(FragmentActivity list, String message) throws Exception {
        row(list, 0).findViewById(R.id.btnEdit).performClick();
        FragmentActivity edit = Pages.open(list);
        // The message is read as soon as the edit page opens, before its dialog is confirmed.
        assertEquals(message, Pages.message());
        DialogActionExtKt.getActionButton((MaterialDialog) Pages.dialog(), WhichButton.POSITIVE).performClick();
        // Confirming that dialog finishes the edit page.
        assertTrue(edit.isFinishing());
    }

    private static View row(FragmentActivity list, int i) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the list has laid out at least i + 1 rows.
        Pages.until(() -> rows.getChildCount() > i);
        return rows.getChildAt(i);
    }
}
