/*
 * Abstract binding for the login layout. The static inflate and bind overloads create or wrap that
 * layout and return the concrete subclass. The constructor receives each view already found in the
 * hierarchy, and the abstract setters let the subclass react when handler or user changes. The
 * subclass reads mHandler and mUser when the login button is clicked, so both fields are state
 * shared between the activity and that click path.
 */
package com.peltarel.fire.debugcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.debugcollection.LoginActivity;
import com.peltarel.fire.debugcollection.R;

/**
 * Binding for R.layout.shell_activity_login. Every view is a non-null field, and the layout's two
 * variables, handler and user, are held in mHandler and mUser.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the process-wide default binding component, so
        // callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.shell_activity_login, null, false,
                bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent that supplies layout parameters, and whether to attach
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.shell_activity_login, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from shell_activity_login instead of inflating a new
     * one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from this layout.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.shell_activity_login);
    }

    /**
     * The subclass stores the value, sets a dirty bit, notifies property listeners and schedules a
     * rebind.
     */
    public abstract void setHandler(@Nullable LoginActivity.LoginHandler handler);

    @Nullable
    public LoginActivity.LoginHandler getHandler() {
        // Returns the stored field directly, with no rebind or notification.
        return mHandler;
    }

    /**
     * Parameters arrive in the order the subclass pulls them from its mapped views array, and each
     * is kept in a final field. _localFieldCount is passed through to the base class, and the
     * subclass gives 0.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView btnClearAccount, ImageView btnClearPwd, TextView btnForgetPwd,
                                   TextView btnLogin, TextView btnRegisterUser, CheckBox ckStatement,
                                   EditText etLoginAccount,
                                   EditText etLoginPwd, Guideline guidelineLeft, Guideline guidelineRight,
                                   ImageView imageView3, ImageView imageView4, ImageView ivLogo, View line1,
                                   View line2, TextView textView2, TextView textView3, TextView tvStatement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearAccount = btnClearAccount;
        this.btnClearPwd = btnClearPwd;
        this.btnForgetPwd = btnForgetPwd;
        this.btnLogin = btnLogin;
        this.btnRegisterUser = btnRegisterUser;
        this.ckStatement = ckStatement;
        this.etLoginAccount = etLoginAccount;
        this.etLoginPwd = etLoginPwd;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.ivLogo = ivLogo;
        this.line1 = line1;
        this.line2 = line2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvStatement = tvStatement;
    }

    /**
     * The field is public and non-final, so it can be assigned directly, but only setHandler
     * raises the property change. The click callback uses whatever value is here at click time.
     */
    @Bindable
    public LoginActivity.LoginHandler mHandler;

    @NonNull
    public final ImageView btnClearAccount;
    @NonNull
    public final ImageView btnClearPwd;
    @NonNull
    public final TextView btnForgetPwd;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnRegisterUser;
    @NonNull
    public final CheckBox ckStatement;
    @NonNull
    public final EditText etLoginAccount;
    @NonNull
    public final EditText etLoginPwd;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvStatement;

    /**
     * Like setHandler, this is implemented by the subclass and followed by a change notification
     * and a rebind request.
     */
    public abstract void setUser(@Nullable LoginActivity.LoginUser user);

    @Nullable
    public LoginActivity.LoginUser getUser() {
        return mUser;
    }

    /**
     * Passed unchanged, possibly null, to the handler's onLoginClick when the login button is
     * tapped. A direct assignment is seen by the next click without any rebind.
     */
    @Bindable
    public LoginActivity.LoginUser mUser;

}
