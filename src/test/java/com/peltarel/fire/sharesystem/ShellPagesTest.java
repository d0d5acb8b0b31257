/*
 * Drives the launcher's secondary pages through Robolectric. These are the About page and its
 * statement links, the update check with its download and hand-off to the installer, and the
 * change-password page. Tests that need a server start a CloudApi sample on the port of the app's
 * configured base URL and stop it in a finally block. launcher presets the statement agreement so
 * the launcher opens without that dialog. Pages.closeAll runs after each test.
 */
package com.peltarel.fire.sharesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.debugcollection.SelectSubSystemActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.blankj.utilcode.util.PathUtils;

import com.peltarel.fire.sharesystem.databinding.ShareFragmentChangePasswordLayoutBinding;
import com.peltarel.fire.sharesystem.setting.password.ShareChangePasswordFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.List;

import app.config.PrefsStore;
import devices.cloud.CloudApi;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The launcher's other pages: About, the update check and download, change password. */
@RunWith(AppTestRunner.class)
public class ShellPagesTest {
    /**
     * Read from the app.api.baseUrl system property, so the test server listens where the app
     * sends its requests.
     */
    private static final int PORT = URI.create(System.getProperty("app.api.baseUrl")).getPort();

    @After
    public void close() {
        // Runs after each test so that pages left open by one test do not carry into the next.
        Pages.closeAll();
    }

    private static SelectSubSystemActivity launcher() {
        // commit writes the flag synchronously before the launcher is built, so the agreement is
        // already stored when it starts.
        PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        Pages.until(() -> true);
        return launcher;
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachStatement() throws Exception {
        SelectSubSystemActivity launcher = launcher();
        launcher.binding.btnSetting.performClick();
        Activity about = Pages.open(launcher);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于"));
        assertEquals("当前版本:1.0.0", ((TextView) about.findViewById(R.id.btnVersion)).getText().toString());
        TextView statements = about.findViewById(R.id.textView);
        // Each clickable span in the statement text is one statement link, and each is opened in
        // turn.
        ClickableSpan[] links = ((Spanned) statements.getText()).getSpans(0, statements.length(), ClickableSpan.class);
        List<String> opened = new ArrayList<>();
        for (ClickableSpan link : links) {
            link.onClick(statements);
            Activity page = Pages.open(about);
            // The opened page's WebView is found by walking its view tree, and its shadow reports
            // the last URL loaded.
            opened.add(shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        }
        // The order follows the spans in the text.
        assertEquals(List.of("file:///android_asset/tszs_yhxy.html", "file:///android_asset/tszs_yszc.html"), opened);
    }

    @Test
    public void updateCheckShowsANewerVersionWhoseApkDownloadsAfterAnErrorAndGoesToTheInstaller() throws Exception {
        CloudApi api = CloudApi.sample().start(PORT);
        try {
            // First start: agreeing runs the check; the server has no release, so nothing shows.
            SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
            Pages.until(() -> true);
            // No agreement is preset here, so the statement dialog shows, and its positive button
            // starts the update check.
            DialogActionExtKt.getActionButton((MaterialDialog) Pages.dialog(), WhichButton.POSITIVE).performClick();
            // latestNew marks the update-check request in the server's request log.
            assertTrue(Pages.until(() -> api.requests.stream().anyMatch(r -> r.contains("latestNew"))));
            Pages.until(() -> true);
            // The sample server has no release yet, so no dialog follows the check.
            assertNull(Pages.dialog());

            // A release newer than the manifest's versionCode 1, under the name the app asks for.
            String asked = api.requests.stream().filter(r -> r.contains("latestNew")).findFirst().get();
            // Pulls the name query parameter out of the logged request line and URL-decodes it, so
            // the release is stored under the key the app asks for.
            String name = URLDecoder.decode(asked.replaceAll(".*[?&]name=([^&]*).*", "$1"), StandardCharsets.UTF_8);
            // 300,000 random bytes from seed 7 give an APK body that is the same on every run and
            // can be compared byte for byte.
            byte[] apk = new byte[300_000];
            new Random(7).nextBytes(apk);
            // Version code 2 is newer than the manifest's 1, so a fresh launcher offers the
            // release and shows its text as the message.
            api.releases.put(name, new CloudApi.Release(name, 2, "1.0.1", "修复若干问题", "debug-1.0.1.apk", apk));
            launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
            assertTrue(Pages.until(() -> Pages.message().equals("修复若干问题")));

            // Confirming downloads the APK: with the server gone it fails and offers to resume.
            api.stop();
            // The server is stopped before confirming, so the download this starts fails.
            DialogActionExtKt.getActionButton((MaterialDialog) Pages.dialog(), WhichButton.POSITIVE).performClick();
            // The download progress lives in the dialog's custom view, and its description and
            // buttons are read from there.
            View progress = DialogCustomViewExtKt.getCustomView((MaterialDialog) Pages.dialog());
            TextView desc = progress.findViewById(R.id.tvDesc);
            assertTrue(Pages.until(() -> desc.getText().toString().equals("下载失败")));
            assertEquals(View.VISIBLE, progress.findViewById(R.id.btnResume).getVisibility());

            // Restarting on the same port lets the resume reach the server again.
            api.start(PORT);
            progress.findViewById(R.id.btnResume).performClick();
            assertTrue(Pages.until(() -> desc.getText().toString().equals("下载成功")));
            assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progressBar)).getProgress());
            assertEquals(View.VISIBLE, progress.findViewById(R.id.btnInstall).getVisibility());
            // The file is saved under the release's file name in the app's internal cache.
            File saved = new File(PathUtils.getInternalAppCachePath(), "debug-1.0.1.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            // The APK is fetched through the proxy path named after the file.
            assertTrue(api.requests.contains("GET /api/oss/proxy/debug-1.0.1.apk"));
            // After the download succeeds, an install intent with the APK MIME type is started
            // without pressing install.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            api.stop();
        }
    }

    @Test
    public void changePasswordIsRefusedWithAWrongOldPasswordAndAcceptedWithTheRightOne() throws Exception {
        CloudApi api = CloudApi.sample().start(PORT);
        try {
            // The page as the 4G login opens it for a user who must change the password.
            SelectSubSystemActivity launcher = launcher();
            // Opens the change-password page the way the 4G login does, for user admin.
            ShareChangePasswordFragment.Companion.start(launcher, "admin");
            FragmentActivity page = Pages.open(launcher);
            // The server rejects this old password, so the page stays open with an error toast.
            fill(page, "111111", "654321", "654321");
            assertTrue(Pages.until(() -> "原密码错误".equals(toast())));
            assertFalse(page.isFinishing());

            Thread.sleep(1100); // the toolbar takes one tap a second
            // The sample server accepts this old password for admin; the page closes and the
            // server stores the new one.
            fill(page, "123456", "654321", "654321");
            assertTrue(Pages.until(() -> "密码修改成功".equals(toast())));
            assertTrue(page.isFinishing());
            assertEquals("654321", api.users.get("admin").password);
        } finally {
            api.stop();
        }
    }

    /** Types the old, new and confirmed password and taps the toolbar's submit. */
    static void fill(FragmentActivity page, String old, String next, String confirm) {
        // The page hosts the password fragment as its first fragment, and that fragment's binding
        // holds the three inputs.
        ShareFragmentChangePasswordLayoutBinding form =
                ((ShareChangePasswordFragment) page.getSupportFragmentManager().getFragments().get(0)).getBinding();
        form.includeOldPassword.etContent.setText(old);
        form.includeNewPassword.etContent.setText(next);
        form.includeConfirmPassword.etContent.setText(confirm);
        // btnEndImg1 is the toolbar's submit button.
        page.findViewById(R.id.btnEndImg1).performClick();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
