/*
 * Checks two client-side rules under the app's test runner. The first is which codes
 * UpdateCheckCallback hands its listener for each server answer and for a failed call. The second
 * is that the change-password form refuses empty or mismatched input with a toast, and that no
 * updatePassword request reaches the sample cloud API. The password test starts that API on the
 * port of the configured base URL and stops it in a finally block.
 */
package com.peltarel.fire.sharesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.peltarel.fire.debugcollection.SelectSubSystemActivity;
import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.setting.password.ShareChangePasswordFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import app.config.PrefsStore;
import app.update.UpdateCheckCallback;
import devices.cloud.CloudApi;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The rules the update check and the change-password form rest on. */
@RunWith(AppTestRunner.class)
public class ShellRulesTest {

    /**
     * Runs after each test so the pages one test opened are shut before the next test starts.
     */
    @After
    public void close() {
        Pages.closeAll();
    }

    /** The codes UpdateCheckCallback hands on for each answer of the server (manifest versionCode 1). */
    @Test
    public void updateIsOfferedOnlyForASuccessfulAnswerWithANewerCodeAndAFile() {
        // The listener keeps only the code and ignores the bean; returning Unit satisfies the
        // Kotlin function type.
        List<Integer> codes = new ArrayList<>();
        UpdateCheckCallback check = new UpdateCheckCallback((code, bean) -> {
            codes.add(code);
            return kotlin.Unit.INSTANCE;
        });
        // Only the first answer meets every condition: result 1, version code 2 above the
        // manifest's 1, and a file URL, so it gives 1. Each later case breaks one condition (older
        // code, no URL, result 0, network error) and gives -1.
        check.onNext(new ResultBean<>(1, "ok", release(2, "a.apk")));
        check.onNext(new ResultBean<>(1, "ok", release(0, "a.apk")));
        check.onNext(new ResultBean<>(1, "ok", release(2, null)));
        check.onNext(new ResultBean<>(0, "failed", release(2, "a.apk")));
        check.onError(new java.io.IOException("no network"));
        assertEquals(List.of(1, -1, -1, -1, -1), codes);
    }

    /**
     * Only the version code (second argument) and the file URL (fourth) vary between cases; every
     * other field keeps a fixed value.
     */
    private static CheckUpdateBean release(int code, String url) {
        return new CheckUpdateBean("d", code, "t", url, "c", 0, 1, "n");
    }

    /** The form checks empties in order, then that the two new passwords match; neither sends anything. */
    @Test
    public void passwordFormRefusesEmptyFieldsAndAMismatchBeforeSending() throws Exception {
        // The API listens on the port named in the app.api.baseUrl property, so the app's requests
        // reach it and are recorded in api.requests.
        CloudApi api = CloudApi.sample().start(URI.create(System.getProperty("app.api.baseUrl")).getPort());
        try {
            // commit() writes the flag at once, so it is stored before the launcher activity is
            // built.
            PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
            SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
            ShareChangePasswordFragment.Companion.start(launcher, "admin");
            FragmentActivity page = Pages.open(launcher);
            // Each row holds the old, new and confirm fields. The first three rows leave one field
            // empty in turn; the last differs only in the confirm field's final digit.
            String[][] forms = {{"", "654321", "654321"}, {"123456", "", "654321"}, {"123456", "654321", ""},
                    {"123456", "654321", "654322"}};
            List<String> shown = new ArrayList<>();
            for (String[] form : forms) {
                Thread.sleep(1100); // the toolbar takes one tap a second
                ShellPagesTest.fill(page, form[0], form[1], form[2]);
                Pages.until(() -> true);
                shown.add(Pages.toast());
            }
            // The messages follow the order of the forms: three empty-field messages, then the
            // mismatch message.
            assertEquals(List.of("原密码不能为空", "新密码不能为空", "确认密码不能为空", "两次输入的密码不一致"), shown);
            // No recorded request path contains updatePassword, so every form was stopped before
            // sending.
            assertTrue(api.requests.stream().noneMatch(r -> r.contains("updatePassword")));
        } finally {
            api.stop();
        }
    }
}
