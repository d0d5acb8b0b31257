/*
 * Tests the sub-system choice page's consent flow and its transport picker under Robolectric.
 * launch() sets up the activity and drains the main looper so the first-run prompt appears.
 * shownDialog() returns the latest dialog only while it is showing. click() presses a
 * MaterialDialog action button and drains the looper again. Consent is read back through
 * SessionManager.isAgreeStatement and the page's cbAgree box. The statement links are followed
 * into IotSimpleActivity to check which asset its WebView loads.
 */
package com.peltarel.fire.debugcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.peltarel.fire.jbf5009.MainJbf5009Activity;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import net.renvanix.server.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.PrefsStore;
import app.storage.SessionManager;
import testsupport.AppTestRunner;
import testsupport.ExitGuard;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SelectSubSystemActivityTest {

    private static SelectSubSystemActivity launch() {
        // setup() takes the activity through create, start, resume and visible. Idling the looper
        // then runs posted work such as showing the prompt.
        SelectSubSystemActivity activity = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static MaterialDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked; null means no dialog
        // is up.
        return dialog != null && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    private static void click(MaterialDialog dialog, WhichButton which) {
        // The library's own action button is clicked, so the dialog's callback runs just as it
        // does for a user.
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String title(MaterialDialog dialog) {
        // The title view id comes from the MaterialDialogs R, not from the app's R.
        return ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString();
    }

    @Test
    public void agreeingOnFirstRunStoresTheFlagAndTicksTheBox_laterStartsShowNoPrompt() {
        SelectSubSystemActivity activity = launch();
        MaterialDialog prompt = shownDialog();
        // The first-run prompt is recognised by its title text.
        assertEquals("温馨提示", title(prompt));
        click(prompt, WhichButton.POSITIVE);
        assertTrue(SessionManager.Companion.isAgreeStatement());
        assertTrue(activity.binding.cbAgree.isChecked());

        // reset forgets the earlier dialog. A second launch, with consent already stored, must
        // then show no dialog at all.
        ShadowDialog.reset();
        launch();
        assertEquals(null, shownDialog());
    }

    @Test
    public void disagreeingShowsASecondDialogWhoseExitClosesTheAppAndWhoseAgreeGoesOn() {
        SelectSubSystemActivity activity = launch();
        click(shownDialog(), WhichButton.NEGATIVE);
        MaterialDialog second = shownDialog();
        assertEquals("您需要同意本隐私权限政策才能继续使用消防调试助手", title(second));
        // The click runs inside ExitGuard.run, which must return 0. The page finishes and consent
        // stays unset.
        assertEquals(Integer.valueOf(0), ExitGuard.run(() -> click(second, WhichButton.NEGATIVE)));
        assertTrue(activity.isFinishing());
        assertFalse(SessionManager.Companion.isAgreeStatement());

        // Nothing was stored, so a fresh launch shows the prompt again. Agreeing in the second
        // dialog stores consent and ticks the box, as the first dialog's agree does.
        activity = launch();
        click(shownDialog(), WhichButton.NEGATIVE);
        click(shownDialog(), WhichButton.POSITIVE);
        assertTrue(SessionManager.Companion.isAgreeStatement());
        assertTrue(activity.binding.cbAgree.isChecked());
    }

    @Test
    public void tickingTheBoxStoresTheChoice() {
        SelectSubSystemActivity activity = launch();
        // The box alone writes consent, in both directions, with no dialog involved.
        activity.binding.cbAgree.setChecked(true);
        assertTrue(SessionManager.Companion.isAgreeStatement());
        activity.binding.cbAgree.setChecked(false);
        assertFalse(SessionManager.Companion.isAgreeStatement());
    }

    @Test
    public void eachStatementLinkOpensTheWebPageWithItsAsset() {
        SelectSubSystemActivity activity = launch();
        // The prompt's custom view holds the two links, and each opens its own asset.
        View custom = DialogCustomViewExtKt.getCustomView(shownDialog());
        assertOpens(activity, () -> custom.findViewById(R.id.tvServiceAgreement).performClick(), "tszs_yhxy.html");
        assertOpens(activity, () -> custom.findViewById(R.id.tvPrivacyPolicy).performClick(), "tszs_yszc.html");
        TextView statement = activity.binding.tvStatement;
        // On the page's statement text, the first span opens the privacy asset and the second the
        // service asset. That is the reverse of the order the dialog's links are checked in above.
        ClickableSpan[] spans = ((Spanned) statement.getText()).getSpans(0, statement.length(), ClickableSpan.class);
        assertOpens(activity, () -> spans[0].onClick(statement), "tszs_yszc.html");
        assertOpens(activity, () -> spans[1].onClick(statement), "tszs_yhxy.html");
    }

    private static void assertOpens(Activity from, Runnable click, String asset) {
        click.run();
        // The click only records an intent, so the page is built from that intent by hand.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(IotSimpleActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<IotSimpleActivity> page = Robolectric.buildActivity(IotSimpleActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        WebView web = findWebView(page.get().getWindow().getDecorView());
        assertNotNull(web);
        // The WebView is found by walking the window's views, and its last loaded URL must be the
        // asset under the android_asset path.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        // The page is destroyed so it does not linger into the next check.
        page.destroy();
    }

    private static WebView findWebView(View view) {
        // Depth-first search: returns the first WebView in child order, or null if the tree holds
        // none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void the5009ButtonOffersTheTwoTransportsAndStoresTheChoiceWhereTheConnectionReadsIt() {
        SelectSubSystemActivity activity = launch();
        // Consent is given first, so the prompt is gone and the picker becomes the latest dialog.
        click(shownDialog(), WhichButton.POSITIVE);
        activity.binding.btn5009.performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog picker = shownDialog();
        assertEquals("请选择通信方式", title(picker));
        RecyclerView list = DialogListExtKt.getRecyclerView(picker);
        // The list is measured and laid out by hand, so its view holders exist; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the entry whose choice is stored as Protocol.TCP.ordinal().
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Protocol.TCP.ordinal(), PrefsStore.sharedPreferences.getInt("mode", -1));
        // ARouter starts the page from the application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainJbf5009Activity.class.getName(), started.getComponent().getClassName());
    }
}
