package com.torronia.fire.wg1034g;

import static com.torronia.fire.wg1034g.Wg4G.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.peltarel.fire.debugcollection.SelectSubSystemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment;

import java.util.Arrays;

import app.config.PrefsStore;
import app.eeprom.WGModeManager;
import devices.cloud.CloudApi;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The WG1034G jobs through its pages and clients, against the cloud API and relay stand-ins. */
@RunWith(AppTestRunner.class)
public class Wg1034gJobsTest {
    private CloudApi cloud;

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
        PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        launcher.binding.btnWg1034g.performClick();
        Wg1034gLoginActivity login = next(Wg1034gLoginActivity.class).get();
        assertTrue(Pages.until(() -> login.imageId != null));
        return login;
    }

    private void typeLogin(Wg1034gLoginActivity login, String name, String password) {
        login.binding.etLoginName.setText(name);
        login.binding.etLoginPwd.setText(password);
        login.binding.etCheckCode.setText(cloud.captchas.get(login.imageId));
        login.binding.btnLogin.performClick();
    }

    @Test
    public void loginWithTheCaptchaOpensTheMainPageAndTheLoginIsKept() {
        Wg1034gLoginActivity login = loginPage();
        assertNotNull(login.binding.imageCheckCode.getDrawable());
        String firstCaptcha = login.imageId;

        typeLogin(login, "admin", "654321");
        assertTrue(Pages.until(() -> "用户名或密码错误".equals(toast())));
        assertTrue(Pages.until(() -> login.imageId != null && !login.imageId.equals(firstCaptcha)));

        typeLogin(login, "admin", "123456");
        assertTrue(Pages.until(() -> cloud.requests.stream().anyMatch(r -> r.startsWith("POST /api/ops/user/authorize"))));
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        next(Wg1034gMainActivity.class);

        Wg1034gLoginActivity again = Robolectric.buildActivity(Wg1034gLoginActivity.class).setup().get();
        assertEquals("admin", again.binding.etLoginName.getText().toString());
        assertEquals("123456", again.binding.etLoginPwd.getText().toString());
    }

    /** Signed in through the login page: the main page it opens. */
    private Wg1034gMainActivity mainPage() {
        Wg1034gLoginActivity login = loginPage();
        typeLogin(login, "admin", "123456");
        assertTrue(Pages.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return next(Wg1034gMainActivity.class).get();
    }

    @Test
    public void mainPageAsksForTheModeListsTheUnitsGatewaysAndHasTheMeTab() {
        Wg1034gMainActivity main = mainPage();
        assertEquals("请选择权限模式 公共模式 调试模式", dialogTexts());
        clickRow(list(dialog().getWindow().getDecorView()), 0);
        assertEquals("公共模式", WGModeManager.INSTANCE.getModeName());

        assertEquals("首页 我的", texts(main.findViewById(R.id.bottomNavFragment)).trim().replaceAll(" +", " "));
        RecyclerView gateways = main.findViewById(R.id.recyclerView);
        assertTrue(Pages.until(() -> rows(gateways).size() == 3));
        assertEquals(Arrays.asList("8600000001 备注：一号楼网关 单位：示例单位", "8600000002 备注：二号楼网关 单位：示例单位", "没有更多了"),
                rows(gateways));

        main.findViewById(R.id.btnNav2).performClick();
        Pages.until(() -> true);
        assertEquals(WirelessMeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fmContainer).getClass());
    }
}
