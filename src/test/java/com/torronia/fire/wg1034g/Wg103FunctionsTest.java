package com.torronia.fire.wg1034g;

import static com.torronia.fire.wg1034g.Wg103Link.open;
import static com.torronia.fire.wg1034g.Wg103Link.page;
import static com.torronia.fire.wg1034g.Wg103Link.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgFragmentAtCmdTransBinding;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentAppTestBinding;
import com.torronia.fire.wg1034g.functions.WG4GATCmdTransFragment;
import com.torronia.fire.wg1034g.functions.Wg103NetVersionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.base.BaseSampleActivity;
import app.channel.control.DualChannel;
import app.params.ActivityParams;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The WG103 function pages, each through the function menu and the TCP relay to the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class Wg103FunctionsTest {
    private final Wg103Link link = new Wg103Link();

    @Before
    public void relay() throws Exception {
        link.start();
    }

    @After
    public void close() {
        link.stop();
    }

    @Test
    public void everyPageTheMenuListsOpens() throws Exception {
        Wg103Link.mode(3);
        FragmentActivity menu = link.menu();
        List<String> opened = new ArrayList<>();
        for (String item : Arrays.asList("网关详情", "拓扑", "底噪查询", "网关时间设置", "写入配置文件", "读取配置文件", "历史消息",
                "网络配置", "模式管理", "倾倒检测开关", "AT指令透传")) {
            opened.add(page(open(menu, item)).getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("Wg103NetInfoFragment", "Wg103TopoViewPagerFragment", "Wg103BottomNoiseFragment",
                "Wg103NetTimeFragment", "Wg103WriteFileFragment", "Wg103ReadFileFragment", "Wg103HistoryFragment",
                "Wg103NetConfigFragment", "Wg103ModeTypesFragment", "ToppleToggleFragment", "WG4GATCmdTransFragment"), opened);
    }

    /** Nothing in the menu opens the version page (README): hosted the way the pages are, it shows CGMR. */
    @Test
    public void versionPageShowsTheGatewaysModelAndVersion() throws Exception {
        FragmentActivity menu = link.menu();
        menu.startActivity(BaseSampleActivity.Companion.createIntent(menu, IotSimpleActivity.class,
                new ActivityParams(Wg103NetVersionFragment.class, null, "版本", null, true), null));
        Activity version = Pages.open(menu);
        assertTrue(Pages.until(() -> screen(version).contains("Ver2.3")));
        assertTrue(screen(version), screen(version).contains("WG103"));
    }

    @Test
    public void atPassthroughSendsTheTypedCommandAndShowsTheReply() throws Exception {
        Wg103Link.mode(3);
        FragmentActivity at = open(link.menu(), "AT指令透传");
        WgFragmentAtCmdTransBinding b = ((WG4GATCmdTransFragment) page(at)).getBinding();
        b.etInput.setText("AT+CGMR");
        b.btnSend.performClick();
        assertTrue(Pages.until(() -> link.gateway.commands.stream().filter("CGMR"::equals).count() == 2));
        assertTrue(Pages.until(() -> screen(at).contains("+CGMR")));
    }

    /** The app test page (type 102, never listed): it shows and sets the port-0 packet count. */
    @Test
    public void appTestPageSetsThePort0Count() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WgxxAppTestFragment.Companion.launch(from);
        FragmentActivity test = Pages.open(from);
        WgxxFragmentAppTestBinding b = ((WgxxAppTestFragment) page(test)).getBinding();
        assertEquals(String.valueOf(DualChannel.INSTANCE.readPort(0)), b.etSeq.getText().toString());
        b.etSeq.setText(" 12 ");
        b.btnSetSeq.performClick();
        assertEquals(12, DualChannel.INSTANCE.readPort(0));
    }
}
