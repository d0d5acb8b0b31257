/*
 * Fills the page's labels when listeners are set up. The version label gets the app version name,
 * and the text view gets two clickable labels. Each label's span opens a web page fragment inside
 * IotSimpleActivity, and the intent carries that page's URL and title in a bundle. The Launcher
 * starts this same fragment through the same createIntent path, without a bundle.
 */
package com.peltarel.fire.sharesystem;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;
import com.open.jack.componentlibrary.webview.ShareWebFragment;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.CommonFragmentAboutUsBinding;

import app.base.BaseSampleActivity;
import app.params.ActivityParams;

import org.jetbrains.annotations.NotNull;

/**
 * describe：关于 (the launcher's settings button): the app version, and the user agreement and
 * privacy policy, each opened as a web page.
 */
public final class ShareAboutFragment extends BaseFragment<CommonFragmentAboutUsBinding, CommonViewModel> {

    public ShareAboutFragment() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // The version name comes from AppUtils at run time, after a fixed "current version"
        // prefix.
        getBinding().btnVersion.setText("当前版本:" + AppUtils.getAppVersionName());
        SpannableStringBuilder statements = new SpannableStringBuilder();
        appendLink(statements, getString(R.string.service_agreement_link), R.string.service_agreement, "file:///android_asset/tszs_yhxy.html");
        // The two spaces sit between the spans and are not clickable.
        statements.append("  ");
        appendLink(statements, getString(R.string.privacy_policy_link), R.string.privacy_policy, "file:///android_asset/tszs_yszc.html");
        getBinding().textView.setText(statements);
        // Without LinkMovementMethod, taps reach the TextView but never call the spans' onClick.
        getBinding().textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * start is taken before the append, so the span covers exactly the label. For example, a
     * 4-character label in an empty builder spans 0 to 4. After the two spaces, the second label
     * starts at 6.
     */
    private void appendLink(SpannableStringBuilder text, String label, final int titleRes, final String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                // requireContext throws if the fragment is no longer attached when the link is
                // tapped.
                Context context = requireContext();
                Bundle bundle = new Bundle();
                // The URL and title go into the bundle, which createIntent receives together with
                // the params.
                bundle.putString("WEBVIEW_URL", url);
                bundle.putString("WEBVIEW_TITLE", getString(titleRes));
                ActivityParams params = new ActivityParams(ShareWebFragment.class, titleRes, null, null, true);
                context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, bundle));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Holds no state, so the single Companion instance serves every caller, for example
     * ShareAboutFragment.Companion.openAboutPage(context).
     */
    public static final class Launcher {
        public final void openAboutPage(@NotNull Context context) {
            ActivityParams params = new ActivityParams(ShareAboutFragment.class, R.string.share_about_title, null, null, true);
            // The context is used directly, so a non-activity context may need a new-task flag
            // that this intent does not add.
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, null));
        }
    }

    @NotNull
    public static final ShareAboutFragment.Launcher Companion = new ShareAboutFragment.Launcher();
}
