/*
 * Login screen that keeps the base login flow, always requires an image verification code, and
 * lets the user switch between cloud and test servers from a bottom menu. doLogin shows a waiting
 * dialog and asks the view model to log in. The result observer dismisses the dialog and then
 * authorizes debugging, opens password change, or fetches a new code. The image-code observer
 * decodes the picture and stores its id in imageId, which the next login sends. Both dialogs are
 * built lazily on first use.
 */
package com.torronia.fire.wg1034g;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltarel.fire.sharesystem.databinding.ActivityLoginBinding;
import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.body.ImageVerificationCodeBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.setting.password.ShareChangePasswordFragment;

import java.util.List;

import app.login.BaseLoginActivity;
import app.storage.SessionManager;
import d.j.a.e.h0.sharedialog.BottomSelectorDialog;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import auth.AuthRequests;
import d.j.a.constants.StringRes;
import app.tab.model.TabItem;
import app.ui.binding.AppContext;
import app.util2.EditTextExtKt;
import app.share.progress.ProgressDialogHelper;
import com.blankj.utilcode.util.EncodeUtils;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * describe：无线登录
 */
@Route(path = "/wg1034g/main")
public final class Wg1034gLoginActivity extends BaseLoginActivity<Wg1034gLoginViewModel> {
    /**
     * Id of the code image now on screen. It is cleared before each new fetch and sent with the
     * login request.
     */
    @Nullable
    public String imageId;
    /**
     * Built on first access through getServerMenu, so the dialog is not created until the button
     * is first pressed.
     */
    public final Lazy<BottomSelectorDialog> serverMenu = LazyKt.lazy(new ServerSwitchDialogProvider(this));
    /**
     * ShareDialog waiting dialog built on first access through getLoadingDialog by
     * WaitingDialogProvider.
     */
    public final Lazy<ShareDialog> loadingDialog = LazyKt.lazy(new WaitingDialogProvider(this));

    public Wg1034gLoginActivity() {
    }

    /**
     * 弹出服务器切换菜单
     */
    public static final void showServerMenu(Wg1034gLoginActivity activity, View v) {


        BottomSelectorDialog serverMenu = activity.getServerMenu();
        // Two fixed entries with indexes 0 and 1, matching the cases ServerChoiceListener handles.
        List items = CollectionsKt.listOf(
                new TabItem[]{new TabItem("云端地址", 0, null, 4, null),  new TabItem("测试地址", 1, null, 4, null)});
        serverMenu.showWithDatas(items, new ServerChoiceListener(activity));
    }




    public static final void setImageId(Wg1034gLoginActivity activity,String s){
        activity.imageId = s;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Sets the server label from the current debug flag before the saved credentials are
        // filled in.
        updateServerLabel();
        ActivityLoginBinding loginBinding = this.binding;

        // Fills in the last saved account and password, one from each part of the pair.
        kotlin.Pair<String, String> savedLogin = SessionManager.Companion.getLoginCredentials();
        loginBinding.etLoginName.setText(savedLogin.getFirst());
        loginBinding.etLoginPwd.setText(savedLogin.getSecond());
    }

    @Override
    public void initListener() {
        super.initListener();
        this.binding.btnChangeServer.setOnClickListener((v) -> showServerMenu(Wg1034gLoginActivity.this, v));


        AutoLoginObserver autoLoginObserver = new AutoLoginObserver();
        // Each login result goes to AutoLoginObserver.
        this.viewModel.getAutoLogin().observe(this, value -> autoLoginObserver.invoke(value));
        ImageCodeObserver imageCodeObserver = new ImageCodeObserver();
        // Each verification-code result goes to ImageCodeObserver, which updates both the picture
        // and imageId.
        this.viewModel.getImageVerificationCode().observe(this, value -> imageCodeObserver.invoke(value));


    }

    @Override
    public void doLogin(@NotNull String account, @NotNull String pwd, @NotNull String checkCode) {

        // Shows the waiting dialog before the request, and AutoLoginObserver dismisses it whatever
        // the result.
        ProgressDialogHelper.show(this.getLoadingDialog(), null, 1, null);
        // The last argument adds the current time in milliseconds to "un-android-", so it differs
        // on every attempt.
        this.viewModel.autoLogin(account, pwd, checkCode, this.imageId, "fireUnit", "un-android" + "-" + System.currentTimeMillis());
    }

    @Override
    public void onCheckCodeShown() {
        // Cleared first so a stale id is not sent if the new fetch fails and never sets a fresh
        // one.
        this.imageId = null;
        this.viewModel.fetchVerificationCode();
    }

    @Override
    public boolean isCheckCodeRequired() {
        // Always true, so the base activity always treats the check code as required.
        return true;
    }

    public static final void refreshServer(Wg1034gLoginActivity activity) {
        activity.updateServerLabel();
    }

    public final BottomSelectorDialog getServerMenu() {
        return this.serverMenu.getValue();
    }

    @NotNull
    public ShareDialog getLoadingDialog() {
        return this.loadingDialog.getValue();
    }

    public final void updateServerLabel() {
        // The label follows only AppContext's debug flag, which ServerChoiceListener sets.
        if (AppContext.isDebugEnabled()) {
            this.binding.tvCurrentServer.setText("当前:测试");
        } else {
            this.binding.tvCurrentServer.setText("当前:云端");
        }
    }

    private final class AutoLoginObserver extends Lambda implements Function1 {
        AutoLoginObserver() {
            super(1);
        }

        /**
         * Handles each login result. Success goes on to the debugging-permission check, code 1059
         * opens password change with the trimmed account name, and any other outcome, including
         * null, fetches a new verification code.
         */
        public final void handleAutoLogin(@Nullable ResultBean<DataOfUser> bean) {


            // Dismissed first, so the waiting dialog closes on every branch below.
            Wg1034gLoginActivity.this.getLoadingDialog().dismiss();
            if (bean != null && bean.isSuccess()) {
                // Runs NavigateToMainAction when the account is authorized for
                // "DebuggingAssistant", and passes NoDebugPermissionAction to the pending check.
                AuthRequests.createRequest("DebuggingAssistant")
                        .authenticate(NavigateToMainAction.INSTANCE)
                        .checkPending(NoDebugPermissionAction.INSTANCE);
            } else if (bean != null && bean.getCode() == 1059) {
                // code 1059 leads to the change-password screen
                ShareChangePasswordFragment.Companion.start(Wg1034gLoginActivity.this, EditTextExtKt.trimmedText(Wg1034gLoginActivity.this.binding.etLoginName));
            } else {
                // A failed login loads a fresh code, because the code just entered is taken as
                // used.
                Wg1034gLoginActivity.this.onCheckCodeShown();
            }


        }

        @Override
        public Object invoke(Object result) {
            this.handleAutoLogin((ResultBean) result);
            return Unit.INSTANCE;
        }
    }

    private final class ImageCodeObserver extends Lambda implements Function1 {
        ImageCodeObserver() {
            super(1);
        }

        public final void handleImageCode(@Nullable ResultBean<ImageVerificationCodeBean> bean) {
            // A null or failed result is ignored, which leaves the old picture and imageId in
            // place.
            if (bean != null && bean.isSuccess()) {
                ImageVerificationCodeBean data = bean.getData();
                String imageData = data != null ? data.getImageData() : null;
                if (imageData != null && imageData.length() != 0) {
                    // the image comes as a data URI; only the part after "base64," is decoded
                    byte[] imageBytes = EncodeUtils.base64Decode(StringsKt.substringAfter(imageData, "base64,", imageData));

                    // decodeByteArray returns null for bytes it cannot decode, and that null is
                    // passed to setImageBitmap.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    Wg1034gLoginActivity.this.binding.imageCheckCode.setImageBitmap(bitmap);


                }

                // The input is cleared whenever a successful result arrives, even if no image data
                // came with it.
                Wg1034gLoginActivity.this.binding.etCheckCode.setText("");
                Wg1034gLoginActivity activity = Wg1034gLoginActivity.this;
                ImageVerificationCodeBean codeBean = bean.getData();
                // The id is taken from the data even when the image was missing, and it becomes
                // null if the data is null.
                setImageId(activity, codeBean != null ? codeBean.getImageId() : null);

            }


        }

        @Override
        public Object invoke(Object result) {
            this.handleImageCode((ResultBean) result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy factory for the server menu. It builds a bottom selector tied to the activity when the
     * lazy field is first read.
     */
    static final class ServerSwitchDialogProvider extends Lambda implements Function0 {
        private final Wg1034gLoginActivity activity;

        ServerSwitchDialogProvider(Wg1034gLoginActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final BottomSelectorDialog invoke() {
            return new BottomSelectorDialog(this.activity, null, 2, null);
        }
    }

    static final class WaitingDialogProvider extends Lambda implements Function0 {
        private final Wg1034gLoginActivity activity;

        WaitingDialogProvider(Wg1034gLoginActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final ShareDialog invoke() {
            // The waiting dialog is created through ShareDialogManager with the activity and the
            // shared waiting-message resource.
            return ShareDialogManager.INSTANCE.showDialog(this.activity, StringRes.waitingMessage);
        }
    }
}
