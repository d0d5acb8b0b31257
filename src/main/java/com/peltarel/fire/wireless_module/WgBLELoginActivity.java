/*
 * Login screen registered with the router under "/wireless/main". On setup, initObserver fills the
 * name and password fields from the saved credentials. doLogin compares the entered pair with
 * fixed values on the device; on a match it saves the credentials and opens WirelessMainActivity,
 * and otherwise it shows a short error toast. A waiting dialog is held lazily and is built only on
 * first access.
 */
package com.peltarel.fire.wireless_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.databinding.ActivityLoginBinding;
import com.open.jack.baselibrary.CommonViewModel;

import app.login.BaseLoginActivity;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.storage.SessionManager;
import d.j.a.ble.StringIds;
import com.blankj.utilcode.util.ActivityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(
        path = "/wireless/main"
)
public final class WgBLELoginActivity extends BaseLoginActivity<CommonViewModel> {
    /**
     * The factory runs only on the first access to the value, and the same dialog is returned on
     * every later access.
     */
    @NotNull
    public final Lazy<ShareDialog> waitingDialog = LazyKt.lazy(new WaitingDialogFactory());

    /**
     * Declared as an inner class so that invoke can pass the enclosing activity to
     * ShareDialogManager; super(0) declares a function with no arguments.
     */
    private final class WaitingDialogFactory extends Lambda<ShareDialog> implements Function0<ShareDialog> {
        WaitingDialogFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ShareDialog invoke() {
            return ShareDialogManager.INSTANCE.showDialog(WgBLELoginActivity.this, StringIds.dialog_text);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        ActivityLoginBinding binding = this.binding;
        // The first element of the saved pair goes into the name field and the second into the
        // password field.
        Pair<String, String> savedLogin = SessionManager.Companion.getSavedCredentials();
        binding.etLoginName.setText(savedLogin.getFirst());
        binding.etLoginPwd.setText(savedLogin.getSecond());
    }

    @Override
    public void doLogin(@NotNull String name, @NotNull String pwd, @NotNull String checkCode) {
        // Both fields must match exactly for the login to succeed. checkCode is never used.
        if ("admin".equals(name) && "111111111".equals(pwd)) {
            SessionManager.Companion.saveBleCredentials(name, pwd);
            ActivityUtils.startActivity(WirelessMainActivity.class);
        } else {
            SessionManager.getLoginToken();
            ToastUtils.showShort("用户名或密码错误");
        }
    }

    @Override
    public void onBindingReady(@Nullable ViewDataBinding binding) {
        super.onBindingReady(binding);
        // This runs after the base class has set the binding. INVISIBLE hides group1 but keeps the
        // space it takes up in the layout.
        this.binding.group1.setVisibility(View.INVISIBLE);
    }
}
