/*
 * Holds the state of the change-password screen: three observable text holders for the old, new
 * and confirmed password, exposed through getters for data binding, and one PasswordViewModel that
 * carries the change request and its result.
 */
package com.peltarel.fire.sharesystem.setting.password;

import androidx.databinding.ObservableField;

import com.open.jack.baselibrary.CommonViewModel;

import app.viewmodel.PasswordViewModel;

import org.jetbrains.annotations.NotNull;

public final class ChangePasswordViewModel extends CommonViewModel {
    @NotNull
    private final ObservableField<String> oldPassword = new ObservableField<>();
    @NotNull
    private final ObservableField<String> newPassword = new ObservableField<>();
    @NotNull
    private final ObservableField<String> confirmNewPassword = new ObservableField<>();
    /**
     * Created once with this view model and shared with the fragment, which both sends the change
     * through it and observes its result.
     */
    @NotNull
    private final PasswordViewModel request = new PasswordViewModel();

    @NotNull
    public final ObservableField<String> getConfirmNewPassword() {
        return this.confirmNewPassword;
    }

    @NotNull
    public final ObservableField<String> getNewPassword() {
        return this.newPassword;
    }

    @NotNull
    public final ObservableField<String> getOldPassword() {
        return this.oldPassword;
    }

    @NotNull
    public final PasswordViewModel getRequest() {
        return this.request;
    }
}
