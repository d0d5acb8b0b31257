/*
 * Drives the File transfer tab of the 5009 page in both directions, over TCP and over UDP.
 * withTransferRow connects a PanelLink, opens one row of TransferFileFragment and runs the given
 * steps with the link and the opened page. The write steps pick a prepared linkage file and make
 * the panel lose one unit. They then check the converted file, its MD5 and the repeated frame. The
 * read steps put a file on the panel and ask for it by name, then compare the saved bytes and the
 * shared bytes with what the panel kept.
 */
package com.peltarel.fire.jbf5009.transferfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.peltarel.fire.debugcollection.R;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import app.export.ShareFiles;
import devices.jbf5009.PanelFiles;
import testsupport.AppTestRunner;
import testsupport.PanelLink;
import testsupport.Pages;

import static org.robolectric.Shadows.shadowOf;

/**
 * File transfer tab: write a file to the panel (row 0) and read one from it (row 1), over TCP and
 * UDP; the panel stand-in loses one block or piece, which the app sends or asks for again.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FileTransferTest {
    /**
     * Both files are written and compared in GBK, where each Chinese character takes two bytes.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Test
    public void writeOverTcp() throws Exception {
        writeLinkageFile(false);
    }

    @Test
    public void writeOverUdp() throws Exception {
        writeLinkageFile(true);
    }

    @Test
    public void readOverTcp() throws Exception {
        readNoteFile(false);
    }

    @Test
    public void readOverUdp() throws Exception {
        readNoteFile(true);
    }

    /** A linkage file picked from the list is converted; its MD5 and 512-byte blocks go out. */
    private void writeLinkageFile(boolean udp) throws Exception {
        StringBuilder text = new StringBuilder();
        // Builds sixty lines such as 0（1－7）= (1-7) ending in CRLF. The full-width brackets and
        // dash, plus the space, give the conversion something to rewrite.
        for (int i = 1; i <= 60; i++) text.append("0（1－").append(i).append("）= (1-").append(i).append(")\r\n");
        File dir = new File(ShareFiles.Companion.getDebugFileDir());
        dir.mkdirs();
        Files.write(new File(dir, "logic_site.txt").toPath(), text.toString().getBytes(GBK));
        withTransferRow(udp, 0, (link, write) -> {
            // The stored transport shows up on the panel as select 1 for UDP and 0 for TCP.
            assertEquals(udp ? 1 : 0, link.panel.select);
            // Row 1 of the write page opens the file list. Tapping its first file picks it and
            // closes that list.
            Pages.tapRow(write, 1);
            FragmentActivity list = Pages.open(write);
            Pages.tapRow(list, 0);
            assertTrue(list.isFinishing());

            // The panel loses the next unit once, so success depends on the app sending it again.
            link.panel.files.lose = 1;
            write.findViewById(R.id.btnAction).performClick();
            assertTrue(Pages.until(() -> Pages.message().equals("文件发送成功")));
            byte[] sent = Files.readAllBytes(new File(dir, "logic_site_tmp.txt").toPath());
            // The expected conversion drops spaces and CR and turns the full-width brackets and
            // dash into ASCII. For example, 0（1－7）= (1-7) with CRLF becomes 0(1-7)=(1-7) with a
            // newline. Line separators are normalised before comparing.
            assertEquals(text.toString().replaceAll("[ \r]", "").replace("（", "(").replace("）", ")").replace("－", "-"),
                    new String(sent, GBK).replace(System.lineSeparator(), "\n"));
            // The panel stores the written file under key 2, and it must match the converted copy
            // byte for byte.
            assertArrayEquals(sent, link.panel.files.files.get(2));
            assertArrayEquals(MessageDigest.getInstance("MD5").digest(sent), link.panel.files.md5);
            // With lose set to 1, exactly two type-6 frames with data[1] equal to 1 must reach the
            // panel.
            assertEquals(2, link.panel.received.stream().filter(f -> f.type() == 6 && f.data[1] == 1).count());
        });
    }

    /** A note file the panel keeps, asked for by name, saved in 448-byte pieces and shared. */
    private void readNoteFile(boolean udp) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 60; i++) text.append("0-1-").append(i).append("@一楼大厅").append(i).append("\r\n");
        byte[] kept = text.toString().getBytes(GBK);
        withTransferRow(udp, 1, (link, read) -> {
            // The read is served from key 1 of the panel's files.
            link.panel.files.files.put(1, kept);
            link.panel.files.lose = 1;
            Pages.tapRow(read, 0);
            MaterialDialog prompt = (MaterialDialog) Pages.dialog();
            // The padded name must still produce a file starting with note_site, so the spaces
            // around it are expected to be trimmed.
            DialogInputExtKt.getInputField(prompt).setText(" site ");
            DialogActionExtKt.getActionButton(prompt, WhichButton.POSITIVE).performClick();
            assertTrue(Pages.until(() -> Pages.message().startsWith("文件接收完成：")));
            // The text after the message prefix is the path of the saved file.
            File saved = new File(Pages.message().substring("文件接收完成：".length()));
            assertEquals(ShareFiles.Companion.getDebugFileDir(), saved.getParent());
            assertTrue(saved.getName().startsWith("note_site"));
            assertArrayEquals(kept, Files.readAllBytes(saved.toPath()));
            // The kept file spans more than two PanelFiles.PIECE lengths, so the read needs at
            // least three pieces.
            assertTrue(kept.length > 2 * PanelFiles.PIECE);

            // The positive button of the dialog shown after receiving shares the file through a
            // chooser.
            DialogActionExtKt.getActionButton((MaterialDialog) Pages.dialog(), WhichButton.POSITIVE).performClick();
            Intent chooser = shadowOf(read).getNextStartedActivity();
            // The shared file travels as EXTRA_STREAM inside the chooser's EXTRA_INTENT. Reading
            // that URI must give back the kept bytes.
            Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertArrayEquals(kept, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());
        });
    }

    /** Connects the panel to the 5009 page, opens the File transfer tab's row and runs the steps there. */
    private static void withTransferRow(boolean udp, int row, PanelLink.Steps steps) throws Exception {
        // btnNav3 is the bottom-bar button of the tab holding TransferFileFragment. row picks
        // write (0) or read (1).
        PanelLink.withTabRow(udp, R.id.btnNav3, TransferFileFragment.class, row, steps);
    }
}
