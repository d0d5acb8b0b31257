/*
 * Drives two sharesystem pages as the wireless module opens them. The first test writes files into
 * the debug and receive directories and opens the backups page from the Me tab. It checks the
 * rows, shares the first file through a chooser, and deletes both files through the confirm
 * dialog. The second test connects a sample gateway, opens the AT terminal and fills its input
 * from a shortcut row. It then sends a typed command and checks what the gateway recorded and what
 * the log shows.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.dialog;
import static testsupport.Pages.fragment;
import static testsupport.Pages.list;
import static testsupport.Pages.texts;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.wgxx.LogView;
import com.peltarel.fire.wireless_module.home.functions.ATCmdTransFragment;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.export.ShareFiles;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** sharesystem's pages as the wireless module uses them: the backups list from Me, the AT terminal. */
@RunWith(AppTestRunner.class)
public class SharePagesTest {

    @Test
    public void meOpensTheBackedUpConfigFilesWhichShareAndDelete() throws Exception {
        File dir = new File(ShareFiles.Companion.getDebugFileDir());
        dir.mkdirs();
        File backup = new File(dir, "8600000101-eeprom.bin");
        // 2048 bytes shows as 2.000KB and the 1024-byte file below as 1.000KB: the size is given
        // in KB with three decimals.
        Files.write(backup.toPath(), new byte[2048]);
        // A file without the eeprom.bin ending; the asserted rows show it is left out of the list.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[10]);
        File second = new File(ShareFiles.Companion.getRecvDirPath(), "8600000102-eeprom.bin");
        second.getParentFile().mkdirs();
        Files.write(second.toPath(), new byte[1024]);

        WirelessMainActivity main = Robolectric.buildActivity(WirelessMainActivity.class).setup().get();
        // The tab shows a dialog with a list, and its first row is picked before the Me fragment's
        // binding is used.
        main.findViewById(R.id.btnNav2).performClick();
        idle(0);
        clickRow(list(dialog().getWindow().getDecorView()), 0);
        ((WirelessMeFragment) fragment(main)).getBinding().includeBackup.getRoot().performClick();
        // The backup row only records a started intent; building the activity from that intent is
        // what puts the page on screen here.
        IotSimpleActivity page = Robolectric.buildActivity(IotSimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(0);
        assertTrue(texts(page.getWindow().getDecorView()).contains("备份配置文件"));
        RecyclerView files = page.findViewById(R.id.recyclerView);
        // Each row shows name, full path and size, and the debug-directory file comes before the
        // receive-directory file.
        assertEquals(Arrays.asList("8600000101-eeprom.bin " + backup.getPath() + " 2.000KB",
                "8600000102-eeprom.bin " + second.getPath() + " 1.000KB"), rows(files));

        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser. The real ACTION_SEND intent rides inside it as EXTRA_INTENT,
        // with the file's Uri in EXTRA_STREAM.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("8600000101-eeprom.bin"));

        // Deleting a file, then the one that moved up into its row.
        for (int i = 0; i < 2; i++) {
            // Always row 0: after the first delete the other file moves up into that row.
            // rows(files) lays the list out again between passes so the holder exists.
            files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
            positive();
            rows(files);
        }
        assertTrue(rows(files).isEmpty());
        // Deleting removes the files from disk, not only from the list.
        assertTrue(!backup.exists() && !second.exists());
    }

    @Test
    public void atTerminalSendsATypedCommandOrAShortcutAndLogsTheGatewaysReply() {
        // connected() grants the permissions, powers on Bluetooth and links the app to this
        // gateway through GatewayBle.
        WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);
        connected(gateway);
        ATCmdTransFragment.Companion.launch(RuntimeEnvironment.getApplication());
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        ATCmdTransFragment terminal = (ATCmdTransFragment) fragment(page);

        RecyclerView shortcuts = page.findViewById(R.id.recyclerView);
        assertEquals("AT+LOG=5(网关实时log)", rows(shortcuts).get(0));
        // Tapping shortcut row 2 only fills the input; nothing is sent until btnSend.
        clickRow(shortcuts, 2);
        assertEquals("AT+RDGW", terminal.getBinding().etInput.getText().toString());

        terminal.getBinding().etInput.setText("AT+CGMR");
        terminal.getBinding().btnSend.performClick();
        idle(2);
        // The gateway records the command without its AT+ prefix.
        assertEquals(Arrays.asList("CGMR"), gateway.commands);
        // The log shows what was sent, then each notification of the reply as it arrives.
        List<LogView.LogMessage> log = terminal.getBinding().logContent.getLogMessage();
        assertEquals("发:AT+CGMR", log.get(0).getContent());
        StringBuilder received = new StringBuilder();
        // Each log entry's receive prefix is stripped and the entries are joined, because the
        // reply can arrive split over several notifications of at most 20 bytes.
        for (LogView.LogMessage m : log.subList(1, log.size())) received.append(m.getContent().replaceFirst("^收:", ""));
        assertTrue(received.toString(), received.toString().contains("{\"cmd\":\"+CGMR\",\"name\":\"WG103\""));
    }
}
