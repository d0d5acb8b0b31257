/*
 * Tests writing and reading the gateway config file through a repeater's function menu over a
 * debug-mode link to a sample gateway, and the parsing in EepromFileUtils. Config files are built
 * in the debug directory as an optional JSON header followed by one or two binary parts. The UI
 * tests tap a file, confirm the dialog and poll until the result dialog appears. They then compare
 * the bytes the gateway stored or the file read back. They also compare the exact commands after
 * the two the link sends on connecting.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Pages.dialog;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.home.functions.setting_file.WirelessReadFileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.eeprom.EepromFileUtils;
import app.eeprom.NetworkDeviceInfo;
import app.export.ShareFiles;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** Writing and reading the gateway's config file (menu items 5 and 6) against the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class WirelessConfigFileTest {
    /**
     * JUnit builds a new instance per test, so each test starts with a new gateway whose files and
     * commands are its own.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);

    /** The function menu of a repeater in debug mode, as a code granted earlier leaves it. */
    private IotSimpleActivity menu(String psn) {
        // debugLink puts the mode manager into mode 2 before connecting.
        debugLink(gateway);
        return functionMenu(gateway, psn);
    }

    /**
     * A seeded Random gives the same bytes on every run, so expected content is reproducible.
     */
    private static byte[] random(int n, int seed) {
        byte[] b = new byte[n];
        new Random(seed).nextBytes(b);
        return b;
    }

    /**
     * The header goes first in UTF-8, then the parts in order with no separator; an empty header
     * gives a bare binary file.
     */
    private static File configFile(String name, String header, byte[]... bins) throws Exception {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(header.getBytes(StandardCharsets.UTF_8));
        for (byte[] bin : bins) {
            content.write(bin);
        }
        File dir = new File(ShareFiles.Companion.getDebugFileDir());
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content.toByteArray());
        return file;
    }

    /** Taps the row of the file on the write page. */
    private static void tapFile(IotSimpleActivity page, String name) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Matching the name plus a space works because a row's text is the name, then the
            // path, then the size; a name that is a prefix of another cannot match.
            if (rows.get(i).startsWith(name + " ")) {
                clickRow(list, i);
                return;
            }
        }
        // Fails with the shown rows when the file is not listed.
        throw new AssertionError(name + " not in " + rows);
    }

    /** The write page, from the menu. */
    private IotSimpleActivity writePage() {
        // Row 4 of the function menu opens the write page; the read test uses row 5.
        clickRow(menu("8600000101").findViewById(R.id.recyclerView), 4);
        return next(IotSimpleActivity.class).get();
    }

    private static String shown(Dialog dialog) {
        // Null when no dialog is up, so Pages.until can keep polling. Runs of spaces collapse to
        // one so the message and button texts compare as one string.
        return dialog == null ? null : texts(dialog.getWindow().getDecorView()).trim().replaceAll(" +", " ");
    }

    @Test
    public void writeSplitsTheFileAndTheGatewayReceivesBothPartsWithTheirCrcCheckedThenAWholeFileAlone() throws Exception {
        byte[] bin1 = random(1500, 1), bin2 = random(700, 2);
        // The header gives 1500 and 700, the lengths of bin1 and bin2 that follow, plus eeprom 3.
        configFile("WG103-8600000101-20260101-eeprom.bin", "{\"bin1\":1500,\"bin2\":700,\"eeprom\":3}", bin1, bin2);
        byte[] whole = random(900, 3);
        configFile("WG103-8600000101-20260102-eeprom.bin", "", whole);
        IotSimpleActivity page = writePage();
        tapFile(page, "WG103-8600000101-20260101-eeprom.bin");
        assertEquals("开始写入配置文件[WG103-8600000101-20260101-eeprom.bin]? 确定 取消", shown(dialog()));
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();

        assertTrue(Pages.until(() -> "配置文件写入成功 确定".equals(shown(dialog()))));
        // The first part lands in eeprom.bin and the second in eeprom2.bin.
        assertArrayEquals(bin1, gateway.files.read("eeprom.bin"));
        assertArrayEquals(bin2, gateway.files.read("eeprom2.bin"));
        // subList(2, …) skips the two connection commands (NTCONN and CGMR, as the last test
        // shows). GWINFO carries the PSN and eeprom 3, each part gets FRZ then FINFO, and one
        // FSYNC ends the write.
        assertEquals(Arrays.asList("GWINFO=8600000101,3", "FRZ=\"eeprom.bin\"", "FINFO=\"eeprom.bin\"", "FRZ=\"eeprom2.bin\"",
                "FINFO=\"eeprom2.bin\"", "FSYNC=\"eeprom.bin\""), gateway.commands.subList(2, gateway.commands.size()));

        // A one-part file written next on the same page sends no second part.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        // Only commands after this index belong to the second write.
        int sent = gateway.commands.size();
        tapFile(page, "WG103-8600000101-20260102-eeprom.bin");
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        assertTrue(Pages.until(() -> "配置文件写入成功 确定".equals(shown(dialog()))));
        assertArrayEquals(whole, gateway.files.read("eeprom.bin"));
        // With no header, eeprom defaults to 1 and only one FRZ/FINFO pair is sent.
        assertEquals(Arrays.asList("GWINFO=8600000101,1", "FRZ=\"eeprom.bin\"", "FINFO=\"eeprom.bin\"", "FSYNC=\"eeprom.bin\""),
                gateway.commands.subList(sent, gateway.commands.size()));
    }

    @Test
    public void readFetchesTheGatewaysFileIntoGwSettingUnderItsPsnAndEeprom() throws Exception {
        clickRow(menu("8600000101").findViewById(R.id.recyclerView), 5);
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        page.findViewById(R.id.btnStart).performClick();

        assertTrue(Pages.until(() -> "接收配置文件成功 分享 取消".equals(shown(dialog()))));
        // The saved name is the PSN, the eeprom value (1 here) and eeprom.bin.
        File read = new File(WirelessReadFileFragment.Companion.gwSettingDir(), "8600000101-1-eeprom.bin");
        assertArrayEquals(gateway.files.read("eeprom.bin"), Files.readAllBytes(read.toPath()));
        // A read sends GWINFO with no arguments, then FSZ and FINFO for the one file.
        assertEquals(Arrays.asList("GWINFO", "FSZ=\"eeprom.bin\"", "FINFO=\"eeprom.bin\""),
                gateway.commands.subList(2, gateway.commands.size()));
    }

    @Test
    public void theFileSplitsAtItsJsonHeaderOrIsTakenWholeOrNamesItsPsnAndEeprom() throws Exception {
        EepromFileUtils utils = EepromFileUtils.instance;
        byte[] bin1 = random(25000, 3), bin2 = random(300, 4);
        File two = configFile("WG103-8600000101-20260101-eeprom.bin", "{\"bin1\":25000,\"bin2\":300,\"eeprom\":5}", bin1, bin2);
        // With a null third argument, the PSN comes from the file name.
        NetworkDeviceInfo info = utils.readEepromFile(two.getPath(), two.getName(), null);
        assertEquals("8600000101 5", info.netPsn + " " + info.eeprom);
        assertArrayEquals(bin1, Files.readAllBytes(new File(info.file1Path).toPath()));
        assertArrayEquals(bin2, Files.readAllBytes(new File(info.file2Path).toPath()));

        File cut = configFile("WG103-8600000101-20260103-eeprom.bin", "{\"bin1\":25000,\"bin2\":300,\"eeprom\":5}", bin1);
        // The header claims 25000 + 300 bytes but only bin1 follows, so parsing returns null.
        assertNull(utils.readEepromFile(cut.getPath(), cut.getName(), null));

        File one = configFile("WG101-8600000102-20260101-eeprom.bin", "{\"bin1\":300,\"eeprom\":2}", bin2);
        // A non-null third argument overrides the PSN in the name: 8600000999 instead of
        // 8600000102.
        info = utils.readEepromFile(one.getPath(), one.getName(), "8600000999");
        assertEquals("8600000999 2", info.netPsn + " " + info.eeprom);
        assertArrayEquals(bin2, Files.readAllBytes(new File(info.file1Path).toPath()));
        // A header without bin2 gives no second file.
        assertNull(info.file2Path);

        File bare = configFile("WG101-8600000102-20260102-eeprom.bin", "", bin2);
        info = utils.readEepromFile(bare.getPath(), bare.getName(), null);
        // With no header, the file itself is the only part and eeprom is 1.
        assertEquals(bare.getPath() + " 1", info.file1Path + " " + info.eeprom);

        File split = configFile("8600000101-3-eeprom-20260101.bin", "", bin2);
        assertTrue(utils.isSplitEepromName(split.getName()));
        info = utils.readEepromFile(split.getPath(), split.getName(), null);
        // The split form PSN-eeprom-eeprom-date yields PSN 8600000101 and eeprom 3 from the name,
        // and the file itself is the part.
        assertEquals("8600000101 3 " + split.getPath(), info.netPsn + " " + info.eeprom + " " + info.file1Path);

        assertTrue(utils.isStandardEepromName("WG103-8600000101-20260101-eeprom.bin"));
        // The 1999 date fails, so the check looks at the date and not only at the pattern.
        assertFalse(utils.isStandardEepromName("WG103-8600000101-19990101-eeprom.bin"));
        assertFalse(utils.isStandardEepromName("config.bin"));
    }

    @Test
    public void aFileOfTheWrongNameOrFormIsRefusedAndNothingIsSent() throws Exception {
        configFile("config.bin", "", random(100, 5));
        configFile("gateway.bin", "{\"bin1\":100,\"eeprom\":1,\"netPSN\":\"8600000101\"}", random(100, 6));
        IotSimpleActivity page = writePage();
        tapFile(page, "config.bin");
        // config.bin fails the name check as soon as it is tapped and is refused with a toast.
        assertEquals("文件格式错误，请选择名称为‘[型号]-[PSN]-[日期]-eeprom.bin’样式的文件", toast());

        tapFile(page, "gateway.bin");
        // gateway.bin gets past the tap and the confirm, but fails when parsed even though its
        // header carries a netPSN.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
        assertEquals("文件名错误，无法解析", toast());
        // Only the two connection commands appear, so neither file led to any transfer.
        assertEquals(Arrays.asList("NTCONN=8600000101,\"1234\"", "CGMR"), gateway.commands);
    }
}
