/*
 * Drives login, mode choice, the gateway list, the function menu, the server switch and QR
 * scanning through real activities under Robolectric. A CloudApi server answers the app, and a
 * TcpRelay sits in front of the WirelessGateway for the tests that open a gateway. Each test
 * starts from loginPage, and the helpers build on one another: mainPage signs in, gatewayList
 * picks public mode and waits for the list, and functionMenu opens the first gateway. Waits go
 * through Pages.until, and next picks up the activity that the previous step started. The cloud
 * server is created before every test and stopped after it, and relays are stopped in finally
 * blocks.
 */
package com.torronia.fire.wg1034g;

import static com.torronia.fire.wg1034g.Wg4G.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.dialog;
import static testsupport.Pages.fragment;
import static testsupport.Pages.list;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import com.peltarel.fire.debugcollection.SelectSubSystemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.open.jack.camera_lib.scan.BaseScanFragment;
import com.peltarel.fire.sharesystem.setting.password.ShareChangePasswordFragment;
import com.torronia.fire.wg1034g.home.Wg103ScanFragment;
import app.scan.camera.CameraController;
import app.storage.MemoryCache;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import java.time.Duration;
import java.util.Arrays;

import app.config.PrefsStore;
import app.eeprom.WGModeManager;
import app.gateway.GatewayClient;
import app.ui.binding.AppContext;
import devices.cloud.CloudApi;
import devices.relay.TcpRelay;
import devices.wireless.WirelessGateway;
import app.eeprom.WgVersionUtil;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.torronia.fire.wg1034g.functions.Wg103FunctionListFragment;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The WG1034G jobs through its pages and clients, against the cloud API and relay stand-ins. */
@RunWith(AppTestRunner.class)
public class Wg1034gJobsTest {
    /**
     * Recreated for each test in servers(); typeLogin reads its captcha map and the tests read its
     * request log.
     */
    private CloudApi cloud;
    /**
     * Only tests that open a relay reach this gateway; its commands and settings are what those
     * tests check.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);

    @Before
    public void servers() throws Exception {
        cloud = cloud();
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /** The login page from the launcher, its captcha fetched and shown. */
    private Wg1034gLoginActivity loginPage() {
        // commit() writes at once, so the flag is stored before the launcher activity is built.
        PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        // Taps the launcher's button through its binding, the way a user would.
        launcher.binding.btnWg1034g.performClick();
        Wg1034gLoginActivity login = next(Wg1034gLoginActivity.class).get();
        // The captcha is fetched asynchronously, and imageId is set only once it has arrived;
        // typeLogin needs it.
        assertTrue(Pages.until(() -> login.imageId != null));
        return login;
    }

    private void typeLogin(Wg1034gLoginActivity login, String name, String password) {
        login.binding.etLoginName.setText(name);
        login.binding.etLoginPwd.setText(password);
        // The code is looked up by the current imageId, so a captcha refreshed after a failed
        // login is matched too.
        login.binding.etCheckCode.setText(cloud.captchas.get(login.imageId));
        login.binding.btnLogin.performClick();
    }

    @Test
    public void loginWithTheCaptchaOpensTheMainPageAndTheLoginIsKept() {
        Wg1034gLoginActivity login = loginPage();
        assertNotNull(login.binding.imageCheckCode.getDrawable());
        // Kept so the test can check that a failed login fetches a new captcha.
        String firstCaptcha = login.imageId;

        typeLogin(login, "admin", "654321");
        // A wrong password must give the error toast, and the captcha id must change before the
        // second attempt.
        assertTrue(Pages.until(() -> "用户名或密码错误".equals(toast())));
        assertTrue(Pages.until(() -> login.imageId != null && !login.imageId.equals(firstCaptcha)));

        typeLogin(login, "admin", "123456");
        // The authorize POST must reach the cloud before the next page opens.
        assertTrue(Pages.until(() -> cloud.requests.stream().anyMatch(r -> r.startsWith("POST /api/ops/user/authorize"))));
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Only the start of the main page is checked here, so the returned controller is not used.
        next(Wg1034gMainActivity.class);

        // A fresh login page must come up already filled with the saved name and password.
        Wg1034gLoginActivity again = Robolectric.buildActivity(Wg1034gLoginActivity.class).setup().get();
        assertEquals("admin", again.binding.etLoginName.getText().toString());
        assertEquals("123456", again.binding.etLoginPwd.getText().toString());
    }

    @Test
    public void aUserWhoMustChangeThePasswordGets1059AndTheChangePasswordPage() {
        Wg1034gLoginActivity login = loginPage();
        // For newuser the expected next page is the change-password fragment hosted in an
        // IotSimpleActivity, not the main page.
        typeLogin(login, "newuser", "123456");
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(ShareChangePasswordFragment.class, fragment(next(IotSimpleActivity.class).get()).getClass());
    }

    /** Signed in through the login page: the main page it opens. */
    private Wg1034gMainActivity mainPage() {
        Wg1034gLoginActivity login = loginPage();
        typeLogin(login, "admin", "123456");
        // The main page is taken only after the login has queued an activity start.
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return next(Wg1034gMainActivity.class).get();
    }

    @Test
    public void mainPageAsksForTheModeListsTheUnitsGatewaysAndHasTheMeTab() {
        Wg1034gMainActivity main = mainPage();
        // The mode dialog opens by itself with the main page; its texts are a title and two modes.
        assertEquals("请选择权限模式 公共模式 调试模式", dialogTexts());
        // Row 0 picks the first mode, which the mode manager must then report by name.
        clickRow(list(dialog().getWindow().getDecorView()), 0);
        assertEquals("公共模式", WGModeManager.INSTANCE.getModeName());

        // Trimming and collapsing spaces leaves only the tab labels and their order to compare.
        assertEquals("首页 我的", texts(main.findViewById(R.id.bottomNavFragment)).trim().replaceAll(" +", " "));
        RecyclerView gateways = main.findViewById(R.id.recyclerView);
        // Three rows are expected: two gateways and the footer row saying there are no more.
        assertTrue(Pages.until(() -> rows(gateways).size() == 3));
        assertEquals(Arrays.asList("8600000001 备注：一号楼网关 单位：示例单位", "8600000002 备注：二号楼网关 单位：示例单位", "没有更多了"),
                rows(gateways));

        main.findViewById(R.id.btnNav2).performClick();
        // A condition that is already true just lets the tab switch run before the fragment is
        // looked up.
        Pages.until(() -> true);
        assertEquals(WirelessMeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fmContainer).getClass());
    }

    /** The main page in public mode with its gateway list loaded. */
    private RecyclerView gatewayList(Wg1034gMainActivity main) {
        // Relies on the mode dialog still being open, as it is straight after mainPage; row 0 is
        // public mode.
        clickRow(list(dialog().getWindow().getDecorView()), 0);
        RecyclerView gateways = main.findViewById(R.id.recyclerView);
        assertTrue(Pages.until(() -> rows(gateways).size() == 3));
        return gateways;
    }

    @Test
    public void anOfflineGatewayIsRefusedAndAnOnlineOneOpensItsFunctionMenuOverTheRelay() throws Exception {
        // The relay is tied to this test's cloud server and gateway, and it is stopped in finally
        // so its socket closes even when an assertion fails.
        TcpRelay relay = relay(cloud, gateway);
        try {
            Wg1034gMainActivity main = mainPage();
            RecyclerView gateways = gatewayList(main);
            // Row 1 is the second gateway, which must be refused with the offline toast.
            clickRow(gateways, 1);
            assertTrue(Pages.until(() -> "该设备暂不在线".equals(toast())));

            clickRow(gateways, 0);
            assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            IotSimpleActivity menu = next(IotSimpleActivity.class).get();
            assertEquals(Wg103FunctionListFragment.class, fragment(menu).getClass());
            // The handshake sends two commands, NTCONN with the net and password and then CGMR,
            // after which the version check reports true.
            assertTrue(Pages.until(() -> gateway.commands.size() == 2 && WgVersionUtil.INSTANCE.isWg103()));
            assertEquals(Arrays.asList("NTCONN=8600000001,\"1234\"", "CGMR"), gateway.commands);
            // The first request through the relay is addressed to the gateway's net.
            assertEquals("8600000001", relay.requests.get(0)[0]);
            // Public mode lists only three items.
            assertEquals(Arrays.asList("网关详情", "拓扑", "底噪查询"), rows(menu.findViewById(R.id.recyclerView)));
        } finally {
            relay.stop();
        }
    }

    /** The function menu of gateway 8600000001 opened from the list, its handshake done. */
    private ActivityController<IotSimpleActivity> functionMenu(RecyclerView gateways) {
        // Always row 0, which is gateway 8600000001.
        clickRow(gateways, 0);
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        ActivityController<IotSimpleActivity> menu = next(IotSimpleActivity.class);
        // Waits until the version check passes and the waiting dialog has closed, so the caller
        // sees the final menu.
        assertTrue(Pages.until(() -> WgVersionUtil.INSTANCE.isWg103() && dialog() == null));
        return menu;
    }

    @Test
    public void inDebugModeTheMenuAddsTheVersionItemsAndRestartAndFactoryResetReachTheGateway() throws Exception {
        // Debug mode as a code granted earlier leaves it (the code itself is not made here).
        WGModeManager.INSTANCE.setMode(2, null);
        TcpRelay relay = relay(cloud, gateway);
        try {
            Wg1034gMainActivity main = mainPage();
            // Row 1 of the mode dialog is debug mode, set up by the setMode call above.
            clickRow(list(dialog().getWindow().getDecorView()), 1);
            RecyclerView gateways = main.findViewById(R.id.recyclerView);
            assertTrue(Pages.until(() -> rows(gateways).size() == 3));
            // Changed before the menu opens, so the test can show that a restart keeps this
            // address and a factory reset restores the default.
            gateway.self.settings.put("ipv4", "10.0.0.5");

            ActivityController<IotSimpleActivity> menu = functionMenu(gateways);
            RecyclerView items = menu.get().findViewById(R.id.recyclerView);
            // Debug mode lists twelve items: index 9 is the restart and index 10 is the factory
            // reset.
            assertEquals(Arrays.asList("网关详情", "拓扑", "底噪查询", "网关时间设置", "写入配置文件", "读取配置文件", "历史消息",
                    "网络配置", "模式管理", "网关手动重启", "恢复出厂设置", "倾倒检测开关"), rows(items));
            clickRow(items, 9);
            // A confirm dialog comes first, and nothing reaches the gateway until its positive
            // button is pressed.
            assertEquals("提示： 确定重启网关? 确定 取消", dialogTexts());
            DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
            // The menu finishes after the restart command; the gateway counts one restart and
            // keeps its address.
            assertTrue(Pages.until(() -> menu.get().isFinishing()));
            assertEquals(1, gateway.self.restarts);
            assertEquals("10.0.0.5", gateway.self.settings.get("ipv4"));
            // The finished menu is taken through the rest of its lifecycle so that it drops its
            // relay connection; the next menu must open a new one.
            menu.pause().stop().destroy();
            assertTrue(Pages.until(() -> relay.connections.isEmpty()));

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list takes one tap per row in 2 s
            ActivityController<IotSimpleActivity> again = functionMenu(gateways);
            // Index 10 is the factory reset, confirmed the same way, which brings ipv4 back to
            // 192.168.1.100.
            clickRow(again.get().findViewById(R.id.recyclerView), 10);
            DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
            assertTrue(Pages.until(() -> again.get().isFinishing()));
            assertEquals(1, gateway.self.factoryResets);
            assertEquals("192.168.1.100", gateway.self.settings.get("ipv4"));
        } finally {
            relay.stop();
        }
    }

    @Test
    public void theServerChoiceSetsTheDebugServerAndTheLabel_theSettingKeepsRequestsOnThisMachine() {
        Wg1034gLoginActivity login = loginPage();
        // The label shows the cloud server by default; row 1 of the server dialog is the test
        // server.
        assertEquals("当前:云端", login.binding.tvCurrentServer.getText().toString());
        login.binding.btnChangeServer.performClick();
        // Lets the dialog show before its list is read.
        Pages.until(() -> true);
        clickRow(list(dialog().getWindow().getDecorView()), 1);
        assertEquals("当前:测试", login.binding.tvCurrentServer.getText().toString());
        assertTrue(AppContext.isDebugEnabled());
        assertEquals("127.0.0.1", GatewayClient.Companion.getServerHost());

        // The count is taken before the tap; tapping the captcha fetches a new one, which must add
        // a request.
        int asked = cloud.requests.size();
        login.binding.imageCheckCode.performClick();
        assertTrue(Pages.until(() -> cloud.requests.size() > asked));
    }

    /** A PNG of the QR code of a text, as the camera would see it. */
    private static byte[] qrPicture(String text) throws Exception {
        // ZXing encodes the text into a 200x200 matrix, which is then copied pixel by pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            // A set module becomes black (0) and an unset one white (0xFFFFFF), so the picture
            // reads like a printed code.
            for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encoded as PNG through javax.imageio, and only the bytes are returned, for showToCamera.
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    @Test
    public void theScanButtonReadsAGatewaysQrCodeAndOpensThatGatewaysFunctionMenu() throws Exception {
        TcpRelay relay = relay(cloud, gateway);
        try {
            Wg1034gMainActivity main = mainPage();
            gatewayList(main);
            // Granted before the tap, since the scan page works with the camera.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            TextView scan = main.findViewById(R.id.tvRight);
            assertEquals("扫一扫", scan.getText().toString());
            scan.performClick();
            assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            IotSimpleActivity page = next(IotSimpleActivity.class).get();
            assertEquals(Wg103ScanFragment.class, fragment(page).getClass());

            // The preview's surface comes up, the camera opens and asks for a frame; the frame is
            // taken with the gateway's QR code in front of the camera.
            SurfaceView preview = page.findViewById(app.library.core.camera.R.id.cameraPreview);
            // The callbacks are copied to a new list because a callback may change the holder's
            // list while it is being walked.
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(preview.getHolder());
            }
            // cameraOperation is private in BaseScanFragment, so reflection is used to reach its
            // camera.
            Field field = BaseScanFragment.class.getDeclaredField("cameraOperation");
            field.setAccessible(true);
            Camera camera = ((CameraController) field.get(fragment(page))).camera;
            // The preview size sets the length of the frame buffer passed below.
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The picture is set before the preview callback fires and cleared in finally, so
            // later tests see no code.
            MLFrame.showToCamera(qrPicture("8600000001"));
            try {
                // A YUV 4:2:0 preview frame holds 1.5 bytes per pixel; a 640x480 preview, for
                // example, would take 640*480*3/2 = 460800 bytes.
                shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
                // The scan page is expected to finish once it has read a code.
                assertTrue(Pages.until(page::isFinishing));
            } finally {
                MLFrame.showToCamera(null);
            }

            // The scanned net is checked with the cloud before the gateway's menu opens.
            assertTrue(Pages.until(() -> cloud.requests.contains("GET /hrp/exist?net=8600000001")));
            assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            assertEquals(Wg103FunctionListFragment.class, fragment(next(IotSimpleActivity.class).get()).getClass());
            // The scanned gateway is cached under KEY_WG103 with the net from the QR code.
            assertEquals("8600000001", ((FacilityItemBean) MemoryCache.INSTANCE.get("KEY_WG103")).getNet());
        } finally {
            relay.stop();
        }
    }
}
