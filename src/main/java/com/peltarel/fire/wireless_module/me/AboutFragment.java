/*
 * Shows the app version on the about screen and counts taps on that label, switching from showing
 * the tap count to an advanced-mode hint. The nested Launcher opens this fragment inside a simple
 * host activity, and callers reach it through the static Companion instance.
 */
package com.peltarel.fire.wireless_module.me;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentAboutLayoutBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.config.ResIdsG;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import com.blankj.utilcode.util.AppUtils;

import org.jetbrains.annotations.NotNull;

/**
 * describe：关于
 */
public final class AboutFragment extends BaseFragment<WirelessFragmentAboutLayoutBinding, CommonViewModel> {
    /**
     * Static, so the count is kept across fragment instances for the life of the process, and
     * nothing in this class resets it to zero.
     */
    private static int clickCount = 0;

    public AboutFragment() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // The label text is set here, before the click listener below is attached.
        getBinding().tvVersion.setText("当前版本:" + AppUtils.getAppVersionName());
        // counts taps on the version label; after more than five taps the advanced-mode hint is shown
        getBinding().tvVersion.setOnClickListener(v -> {
            // With the counter starting at 0, taps one to five toast "1" to "5". The sixth tap,
            // and every tap after it, toasts the hint instead.
            clickCount = clickCount + 1;
            if (clickCount > 5) {
                ToastUtils.showShort("高级模式，重新登录切换为普通模式");
            } else {
                ToastUtils.showShort(String.valueOf(clickCount));
            }

        });
    }

    public static final class Launcher {
        public final void start(@NotNull Context context) {
            // Packs the fragment class and the about title into ActivityParams, which the host
            // activity receives through the intent built below.
            ActivityParams params = new ActivityParams(AboutFragment.class, ResIdsG.aboutTitle, null, null, true);
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, null));
        }
    }

    @NotNull
    public static final AboutFragment.Launcher Companion = new AboutFragment.Launcher();
}
