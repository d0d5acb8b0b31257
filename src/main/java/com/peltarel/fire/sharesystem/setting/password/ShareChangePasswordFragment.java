/*
 * Shows the change-password screen and submits the change. Launcher.start packs the login name
 * into a bundle and opens this fragment inside IotSimpleActivity. initBundle reads that name back,
 * initWidget masks the three inputs, and initListener subscribes to the request's result. A tap on
 * the right menu checks the trimmed inputs and, if they pass, sends a ChangePasswordBean through
 * the view model's PasswordViewModel. The observer then either closes the activity on success or
 * shows the returned message.
 */
package com.peltarel.fire.sharesystem.setting.password;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.ShareFragmentChangePasswordLayoutBinding;
import com.peltarel.fire.sharesystem.model.request.body.ChangePasswordBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.binding.PairUtil;
import app.login.StringIds;
import app.viewmodel.PasswordViewModel;
import theme.ChartStyles;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareChangePasswordFragment extends BaseFragment<ShareFragmentChangePasswordLayoutBinding, ChangePasswordViewModel> implements MenuClickListener {
    @NotNull
    public static final Launcher Companion = new Launcher(null);
    @Nullable
    private String loginName;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key must match the one initBundle reads; a null login name is still stored and is
         * only checked when the user submits.
         */
        public final void start(@NotNull Context context, @Nullable String loginName) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY0", loginName);
            MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getBodyStyle(), null, null, 6, null);
            ActivityParams params = new ActivityParams(ShareChangePasswordFragment.class, StringIds.changePasswordTitle, null, menuConfig, true);
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, bundle));
        }
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // loginName is only overwritten when the key exists, so a bundle without it leaves the
        // field null.
        if (bundle.containsKey("BUNDLE_KEY0")) {
            this.loginName = bundle.getString("BUNDLE_KEY0");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Passing the fragment as lifecycle owner ties delivery of results to the fragment's
        // lifecycle.
        getViewModel().getRequest().getResultLiveData().observe(this, new ChangePasswordObserver());
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        getBinding().setViewModel(getViewModel());
        // The text class combined with the password variation makes each field hide its characters
        // as they are typed.
        getBinding().includeOldPassword.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getBinding().includeNewPassword.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getBinding().includeConfirmPassword.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        String oldPassword = EditTextExtKt.trimmedText(getBinding().includeOldPassword.etContent);
        String newPassword = EditTextExtKt.trimmedText(getBinding().includeNewPassword.etContent);
        String confirmPassword = EditTextExtKt.trimmedText(getBinding().includeConfirmPassword.etContent);
        // Pairs are checked in this order: old, new, confirm, login name, and each couples a value
        // with its message; any non-empty result is shown as a toast and nothing is sent.
        String validation = PairUtil.firstNonEmptyValue(TuplesKt.to(oldPassword, getString(StringIds.oldPasswordEmpty)), TuplesKt.to(newPassword, getString(StringIds.newPasswordEmpty)), TuplesKt.to(confirmPassword, getString(StringIds.confirmPasswordEmpty)), TuplesKt.to(this.loginName, getString(StringIds.loginNameEmpty)));
        if (!(validation == null || validation.length() == 0)) {
            ToastUtils.showShort(validation);
        } else if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
            ToastUtils.showShort(StringIds.passwordMismatch);
        } else {
            PasswordViewModel request = getViewModel().getRequest();
            // Throws NullPointerException if loginName is still null at this point.
            Intrinsics.checkNotNull(this.loginName);
            request.changePassword(new ChangePasswordBean(this.loginName, oldPassword, newPassword));
        }
    }

    private final class ChangePasswordObserver implements Observer<ResultBean<Object>> {
        ChangePasswordObserver() {
        }

        @Override
        public void onChanged(ResultBean<Object> resultBean) {
            onResult(resultBean);
        }

        private void onResult(ResultBean<Object> resultBean) {
            // A null result, or a failure without a message, shows nothing; only success closes
            // the hosting activity, and it does so after the toast.
            if (resultBean != null && resultBean.isSuccess()) {
                ToastUtils.showShort(StringIds.changePasswordSuccess);
                ShareChangePasswordFragment.this.requireActivity().finish();
            } else if ((resultBean != null ? resultBean.getMessage() : null) != null) {
                ToastUtils.showShort(resultBean.getMessage());
            }
        }
    }
}
