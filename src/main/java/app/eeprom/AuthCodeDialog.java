/*
 * Shows a QR dialog with a title and an input box, and checks a typed authorization code against a
 * code derived from the dialog's content string. Confirm trims the input, rejects it if empty,
 * strips hyphens, and compares it case-insensitively with AuthCodeHelper.encodeCode applied to the
 * content minus its last three characters. A match clears the cached auth code, reports success
 * through AuthCodeListener and closes the dialog. Exit finishes the top activity and cancel
 * notifies the listener. Companion.invoke builds and shows the dialog in one call.
 */
package app.eeprom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import app.export.QrCodeDialog;
import app.login.LayoutIds;
import app.login.ViewIds;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthCodeDialog extends QrCodeDialog {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public String title;
    @NotNull
    public AuthCodeListener listener;

    public AuthCodeDialog(@NotNull Context context, @NotNull String qrStr, @NotNull String title, @NotNull AuthCodeListener listener) {
        super(context, qrStr);
        this.title = title;
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_auth_code;
    }

    @Override
    public void onContentViewCreated(@Nullable View contentView) {
        super.onContentViewCreated(contentView);
        // Nothing can be bound without a view, so the title and the button listeners are skipped
        // when contentView is null.
        if (contentView == null) return;
        EditText etAuthCode = (EditText) contentView.findViewById(ViewIds.et_auth_code);
        TextView tvTitle = (TextView) contentView.findViewById(ViewIds.tv_title);
        tvTitle.setText(title);
        contentView.findViewById(ViewIds.btn_confirm).setOnClickListener(view -> {
            CharSequence authCode = StringsKt.trim(etAuthCode.getText());
            if (TextUtils.isEmpty(authCode)) { //如果授权码是空
                ToastUtils.showShort("请输入授权码");
                return;
            }
            // Hyphens only group characters for reading; e.g. typed " ab12-cd34-ef " is trimmed
            // and becomes "ab12cd34ef" before the compare.
            String inputCode = authCode.toString().replace("-", "");

            // The expected code hashes the content without its last three characters. A string
            // built by AuthCodeHelper.getAuthCode ends in the three characters "_10", so only its
            // device code and time part are hashed. Content shorter than three characters makes
            // substring throw.
            String decodeCode = AuthCodeHelper.INSTANCE.encodeCode(
                    content.substring(
                            0,
                            content.length() - 3
                    )
            );
            verifyAuthCode(inputCode, decodeCode);
        });

        contentView.findViewById(ViewIds.btn_exit).setOnClickListener(view -> {
            // Exit closes whatever activity is on top, not just this dialog.
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
        });
        contentView.findViewById(ViewIds.btn_cancel).setOnClickListener(view -> {
            // Cancel only notifies the listener and does not dismiss the dialog, so the listener
            // decides what happens next.
            if (listener != null) {
                listener.onCancel();
            }
        });

    }

    /**
     * Case is ignored because encodeCode returns lowercase hex while the user may type uppercase.
     * A mismatch only shows a toast and keeps the dialog open, so onResult(false) is not sent from
     * here.
     */
    public final void verifyAuthCode(@NotNull String inputCode, @NotNull String authCode) {
        if (inputCode.equalsIgnoreCase(authCode)) {
            // Clearing the cache makes the next getAuthCode call build a new code with a new
            // timestamp instead of returning today's cached one.
            AuthCodeHelper.INSTANCE.clearAuthCache();
            listener.onResult(true);
            dismiss();
        } else {
            ToastUtils.showShort("该授权码错误");
        }
    }

    public interface AuthCodeListener {
        void onResult(boolean pass);

        void onCancel();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final AuthCodeDialog invoke(@NotNull Context context, @NotNull String qrStr, @NotNull String title, @NotNull AuthCodeListener listener) {
            AuthCodeDialog authDialog = new AuthCodeDialog(context, qrStr, title, listener);
            authDialog.show();
            return authDialog;
        }
    }


}
