/*
 * Startup screen where the user accepts the privacy terms and picks a device subsystem.
 * initObserver renders the statement with two tappable links, loads the stored agreement flag,
 * shows a prompt that cannot be cancelled if the user has not agreed, copies the flag onto the
 * checkbox and starts the update check once the user has agreed. The agreed field is the shared
 * state: the checkbox, both prompt dialogs and their buttons write it through setAgreePolicy,
 * which also stores it with SessionManager. The buttons route to subsystem screens through
 * ARouter, and the 5009 button first asks for UDP or TCP and stores that choice in preferences.
 * The nested classes are Kotlin function objects passed to MaterialDialog and UpdateChecker as
 * callbacks.
 */
package com.peltarel.fire.debugcollection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.debugcollection.databinding.FragmentSelectSubsystemBinding;
import com.peltarel.fire.jbf5009.transferfile.EditFileTypeFragment;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.ShareAboutFragment;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.componentlibrary.webview.ShareWebFragment;

import app.util2.CommonExtKt;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import net.renvanix.server.Protocol;
import d.k.a.edittext.DialogStringIds;
import ui.base.activity.BaseActivity;
import app.config.PrefsStore;
import app.storage.SessionManager;
import app.update.UpdateChecker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 选择界面
 *
 */
public class SelectSubSystemActivity extends BaseActivity<FragmentSelectSubsystemBinding, CommonViewModel> {
    /**
     * True once the user has accepted the terms. It is loaded from SessionManager at startup and
     * afterwards changed only by setAgreePolicy; bindCheckBox and logAgreementIfNeeded read it.
     */
    public boolean agreed;
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public void initObserver() {
        super.initObserver();
        showPrivacyStatement();
        // This must run before bindCheckBox and logAgreementIfNeeded below, because both read this
        // field.
        this.agreed = SessionManager.Companion.isAgreeStatement();
        if (!this.agreed) {
            // Showing the dialog does not block, so the next two calls still see the stored value.
            // The prompt's buttons change the flag later.
            showWarmPrompt();
        }
        bindCheckBox();
        logAgreementIfNeeded();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        binding.tvVersion.setText("版本：" + AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
        super.initListener();
        // syncCheckbox is false because the box already shows the new state. The choice is stored
        // at once, with no confirmation dialog.
        binding.cbAgree.setOnCheckedChangeListener((compoundButton, checked) -> setAgreePolicy(checked, false));
        binding.btnSetting.setOnClickListener(__ -> ShareAboutFragment.Companion.openAboutPage(SelectSubSystemActivity.this));
        // Mode codes: 0 asks for a protocol before opening the 5009 screen, 2 opens /wireless/main
        // and 3 opens /wg1034g/main.
        binding.btn5009.setOnClickListener(__ -> onModeSelected(0));
        binding.btnWirelessModel.setOnClickListener(__ -> onModeSelected(2));
        binding.btnWg1034g.setOnClickListener(__ -> onModeSelected(3));
        // The file-type editor is opened directly and does not go through onModeSelected.
        binding.btnOpFile.setOnClickListener(__ -> EditFileTypeFragment.Companion.launch(SelectSubSystemActivity.this));
    }

    /**
     * The update check runs only after the user has agreed, so it never starts while the terms are
     * unaccepted. It is called at startup and again from both agree actions. DebugLogger receives
     * the strings the checker passes and writes them to logcat.
     */
    public final void logAgreementIfNeeded() {
        if (this.agreed) {
            UpdateChecker.instance.checkUpdate(SelectSubSystemActivity.DebugLogger.INSTANCE);
        }
    }

    public final void showPrivacyStatement() {
        String policyText = "本人已经详细阅读并同意隐私政策与用户协议";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(policyText);
        // Offsets 11 to 15 cover 隐私政策 and 16 to 20 cover 用户协议 in the 20-character text. Changing
        // the wording means recounting every span range.
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBCCEDF")),
                11, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new AbsoluteSizeSpan(16, true), 11, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping 隐私政策 opens the bundled privacy page in ShareWebFragment hosted by
        // IotSimpleActivity. The asset path and title travel in the bundle under WEBVIEW_URL and
        // WEBVIEW_TITLE.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Context context = SelectSubSystemActivity.this;
                String title = StringUtils.getString(R.string.privacy_policy);
                Bundle bundle = new Bundle();
                bundle.putString("WEBVIEW_URL", "file:///android_asset/tszs_yszc.html");
                bundle.putString("WEBVIEW_TITLE", title);
                ActivityParams params = new ActivityParams(ShareWebFragment.class, DialogStringIds.pageTitle, null, null, true);
                context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, bundle));
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is cleared after the default drawing, so the link differs from the
                // surrounding text only by the color and size spans.
                ds.setUnderlineText(false);
            }
        }, 11, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBCCEDF")),
                16, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new AbsoluteSizeSpan(16, true), 16, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second link does the same for 用户协议 and opens the agreement asset, matching
        // PolicyLinkCallback.openServiceAgreement.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Context context = SelectSubSystemActivity.this;
                String title = StringUtils.getString(R.string.service_agreement);
                Bundle bundle = new Bundle();
                bundle.putString("WEBVIEW_URL", "file:///android_asset/tszs_yhxy.html");
                bundle.putString("WEBVIEW_TITLE", title);
                ActivityParams params = new ActivityParams(ShareWebFragment.class, DialogStringIds.pageTitle, null, null, true);
                context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, params, bundle));
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 16, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = binding.tvStatement;
        // A transparent highlight stops the tapped span from being shown with a colored box.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableBuilder);
        // Without LinkMovementMethod the TextView does not pass touches to the spans, so neither
        // ClickableSpan's onClick would run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Maps a mode code to a screen. Codes 2 and 3 navigate straight to their ARouter routes, while
     * 0 shows a list of UDP and TCP and leaves navigation to ProtocolPicker. Example:
     * btnWirelessModel passes 2, which fails the first test and passes the second, so
     * /wireless/main opens.
     */
    @SuppressLint("CheckResult")
    public final void onModeSelected(int mode) {
        if (mode != 0) {
            if (mode != 2) {
                if (mode == 3) {
                    ARouter.getInstance().build("/wg1034g/main").navigation();
                }
            } else {
                ARouter.getInstance().build("/wireless/main").navigation();
            }
        } else {
            // The item order matters, because ProtocolPicker maps index 0 to UDP and every other
            // index to TCP.
            List itemList = CollectionsKt.listOf(new String[]{"方式一（UDP）", "方式二（TCP）"});
            MaterialDialog dialog = new MaterialDialog(this, ModalDialog.INSTANCE);
            dialog.title(null, "请选择通信方式");
            DialogListExtKt.listItems(dialog, null, itemList, null, true,
                    SelectSubSystemActivity.ProtocolPicker.INSTANCE);
            dialog.show();
        }
    }

    /**
     * Updates the in-memory flag and the stored flag together. The dialog actions pass
     * syncCheckbox true so cbAgree shows the new value, because the checkbox did not trigger them.
     */
    public final void setAgreePolicy(boolean agree, boolean syncCheckbox) {
        this.agreed = agree;
        SessionManager.Companion.getInstance().setAgreeStatement(this.agreed);
        if (syncCheckbox) {
            this.bindCheckBox();
        }
    }

    /**
     * Builds the consent prompt from warm_prompt_layout. 同意 stores the agreement and starts the
     * update check. 不同意 opens a second confirm dialog instead of refusing outright.
     */
    public final void showWarmPrompt() {
        MaterialDialog dialog = new MaterialDialog(this, ModalDialog.INSTANCE);
        dialog.title(null, "温馨提示");
        // With cancelable false, the back key or a tap outside cannot close the dialog, so the
        // user has to press one of its buttons.
        dialog.cancelable(false);
        DialogCustomViewExtKt.customView(dialog, R.layout.warm_prompt_layout, null, false, true, false, false);
        dialog.negativeButton(null, "不同意", new SelectSubSystemActivity.DisagreeDialogCallback());
        dialog.positiveButton(null, "同意", new SelectSubSystemActivity.AgreeDialogCallback());
        dialog.show();
        // PolicyLinkCallback looks up tvServiceAgreement and tvPrivacyPolicy in the custom view,
        // so warm_prompt_layout must contain views with those ids.
        DialogCallbackExtKt.onShow(dialog, new SelectSubSystemActivity.PolicyLinkCallback());
    }

    /**
     * If the listener from initListener is already set and the state changes, it fires and stores
     * the same value again.
     */
    public final void bindCheckBox() {
        binding.cbAgree.setChecked(this.agreed);
    }

    /**
     * Holds static members and has none of its own. The DefaultConstructorMarker overload only
     * forwards to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * A one-argument Kotlin function passed to UpdateChecker.checkUpdate. invoke casts its
     * argument to String, so a value of any other type throws ClassCastException.
     */
    public static final class DebugLogger extends Lambda implements Function1 {
        public static final SelectSubSystemActivity.DebugLogger INSTANCE = new SelectSubSystemActivity.DebugLogger();

        public DebugLogger() {
            super(1);
        }

        public final void logMessage(String it) {
            // A null message is skipped rather than written to the log.
            if (it != null) {
                Log.d("SelectSubSystemActivity", it);
            }

        }

        @Override
        public Object invoke(Object p1) {
            this.logMessage((String) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class, so its click listeners can reach the enclosing activity. It is called with
     * the prompt dialog and links the two texts in its custom view to the same asset pages that
     * the statement spans open.
     */
    public final class PolicyLinkCallback extends Lambda implements Function1 {
        private final void openServiceAgreement(SelectSubSystemActivity activity) {
            String title = StringUtils.getString(R.string.service_agreement);
            Bundle bundle = new Bundle();
            bundle.putString("WEBVIEW_URL", "file:///android_asset/tszs_yhxy.html");
            bundle.putString("WEBVIEW_TITLE", title);
            ActivityParams params = new ActivityParams(ShareWebFragment.class, DialogStringIds.pageTitle, null, null, true);
            activity.startActivity(BaseSampleActivity.Companion.createIntent(activity, IotSimpleActivity.class, params, bundle));
        }

        private final void openPrivacyPolicy(SelectSubSystemActivity activity) {
            String title = StringUtils.getString(R.string.privacy_policy);
            Bundle bundle = new Bundle();
            bundle.putString("WEBVIEW_URL", "file:///android_asset/tszs_yszc.html");
            bundle.putString("WEBVIEW_TITLE", title);
            ActivityParams params = new ActivityParams(ShareWebFragment.class, DialogStringIds.pageTitle, null, null, true);
            activity.startActivity(BaseSampleActivity.Companion.createIntent(activity, IotSimpleActivity.class, params, bundle));
        }

        public final void bindPolicyLinks(@NotNull MaterialDialog it) {
            // findViewById returns null if warm_prompt_layout lacks these ids, and
            // setOnClickListener below would then throw a NullPointerException.
            TextView tvServiceAgreement = (TextView) DialogCustomViewExtKt.getCustomView(it).findViewById(R.id.tvServiceAgreement);
            TextView tvPrivacyPolicy = (TextView) DialogCustomViewExtKt.getCustomView(it).findViewById(R.id.tvPrivacyPolicy);
            tvServiceAgreement.setOnClickListener((v) -> this.openServiceAgreement(SelectSubSystemActivity.this));
            tvPrivacyPolicy.setOnClickListener((v) -> this.openPrivacyPolicy(SelectSubSystemActivity.this));
        }

        @Override
        public Object invoke(Object p1) {
            this.bindPolicyLinks((MaterialDialog) p1);
            return Unit.INSTANCE;
        }

        /**
         * super(1) declares the arity of the Kotlin function; each nested callback passes its own
         * parameter count.
         */
        public PolicyLinkCallback() {
            super(1);
        }
    }

    /**
     * Writes the chosen protocol's ordinal under the preference key "mode". invoke expects a
     * SharedPreferences.Editor from its caller.
     */
    public static final class ModeWriter extends Lambda implements Function1 {
        private final int mode;

        public final void saveMode(@NotNull SharedPreferences.Editor editor) {
            editor.putInt("mode", this.mode);
        }

        @Override
        public Object invoke(Object p1) {
            this.saveMode((SharedPreferences.Editor) p1);
            return Unit.INSTANCE;
        }

        public ModeWriter(int mode) {
            super(1);
            this.mode = mode;
        }
    }

    /**
     * Selection callback for the protocol list. Its three arguments are the dialog, the selected
     * index and the item text.
     */
    public static final class ProtocolPicker extends Lambda implements Function3 {
        public static final SelectSubSystemActivity.ProtocolPicker INSTANCE = new SelectSubSystemActivity.ProtocolPicker();

        public ProtocolPicker() {
            super(3);
        }

        public final void onProtocolChosen(@NotNull MaterialDialog dialog, int idx, @NotNull CharSequence text) {
            // Example: choosing 方式二（TCP） gives index 1, which yields Protocol.TCP. Any index other
            // than 0 also yields TCP.
            Protocol protocol = idx == 0 ? Protocol.UDP : Protocol.TCP;
            int mode = protocol.ordinal();
            ToastUtils.showShort(text);
            // The chosen protocol's ordinal is stored as the "mode" preference
            CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new SelectSubSystemActivity.ModeWriter(mode));
            // The 5009 screen opens only after a protocol has been picked and its ordinal handed
            // to the preferences helper.
            ARouter.getInstance().build("/jbf5009/main").navigation();
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // The index arrives boxed, so it is read through Number.intValue.
            this.onProtocolChosen((MaterialDialog) p1, ((Number) p2).intValue(),
                    (CharSequence) p3);
            return Unit.INSTANCE;
        }
    }

    /**
     * Positive action of the second confirm dialog, with the same effect as AgreeDialogCallback.
     * Because the class is static, it keeps the activity in a field.
     */
    public static final class AgreeAction extends Lambda implements Function1 {
        final private SelectSubSystemActivity activity;

        public final void onAgree(@NotNull MaterialDialog it) {
            this.activity.setAgreePolicy(true, true);
            this.activity.logAgreementIfNeeded();
        }

        @Override
        public Object invoke(Object p1) {
            this.onAgree((MaterialDialog) p1);
            return Unit.INSTANCE;
        }

        public AgreeAction(SelectSubSystemActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Negative action of the confirm dialog. It has no state, so one shared instance serves every
     * dialog.
     */
    public static final class ExitAppAction extends Lambda implements Function1 {
        public static final SelectSubSystemActivity.ExitAppAction INSTANCE = new SelectSubSystemActivity.ExitAppAction();

        public ExitAppAction() {
            super(1);
        }

        public final void exitApp(@NotNull MaterialDialog it) {
            // This ends the whole app, not just this screen.
            AppUtils.exitApp();
        }

        @Override
        public Object invoke(Object p1) {
            this.exitApp((MaterialDialog) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs when 不同意 is pressed on the first prompt. Instead of exiting, it opens a second dialog
     * that cannot be cancelled and offers either exiting or agreeing.
     */
    public final class DisagreeDialogCallback extends Lambda implements Function1 {
        public final void showDisagreeDialog(@NotNull MaterialDialog it) {
            MaterialDialog confirmDialog = new MaterialDialog(SelectSubSystemActivity.this, ModalDialog.INSTANCE);
            confirmDialog.cancelable(false);
            confirmDialog.title(null, "您需要同意本隐私权限政策才能继续使用消防调试助手");
            confirmDialog.message(null, "若您不同意本隐私权限政策，很遗憾我们将无法为您提供服务。", null);
            confirmDialog.negativeButton(null, "不同意并退出App", SelectSubSystemActivity.ExitAppAction.INSTANCE);
            // A new AgreeAction is built for each dialog because it holds this activity.
            SelectSubSystemActivity.AgreeAction agreeAction = new SelectSubSystemActivity.AgreeAction(SelectSubSystemActivity.this);
            confirmDialog.positiveButton(null, "同意并继续", agreeAction);
            confirmDialog.show();
        }

        @Override
        public Object invoke(Object p1) {
            this.showDisagreeDialog((MaterialDialog) p1);
            return Unit.INSTANCE;
        }

        public DisagreeDialogCallback() {
            super(1);
        }
    }

    /**
     * Positive button of the first prompt: it stores the agreement, ticks the checkbox and starts
     * the update check.
     */
    public final class AgreeDialogCallback extends Lambda implements Function1 {
        public final void onAgreeConfirmed(@NotNull MaterialDialog it) {
            SelectSubSystemActivity.this.setAgreePolicy(true, true);
            SelectSubSystemActivity.this.logAgreementIfNeeded();
        }

        @Override
        public Object invoke(Object p1) {
            this.onAgreeConfirmed((MaterialDialog) p1);
            return Unit.INSTANCE;
        }

        public AgreeDialogCallback() {
            super(1);
        }
    }
}
