/*
 * Shows an error toast, with text chosen in priority order: a string resource for code 1, then the
 * given message, then a default resource string.
 */
package app.network.api;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.StringUtils;

import app.login.StringIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorToaster {
    @NotNull
    public static final ErrorToaster INSTANCE = new ErrorToaster();

    public final void showError(int code, @Nullable String message) {
        String text;
        // For code 1 the message argument is ignored.
        if (code == 1) {
            text = StringUtils.getString(StringIds.errorForCodeOne);
        } else {
            text = null;
        }
        String tips = text;
        // For any other code, a non-null message is shown as given. Only a null message falls back
        // to the default string.
        if (tips == null) {
          if(message!=null) {
            tips = message.toString();
          }
            if (tips == null) {
                tips = StringUtils.getString(StringIds.defaultError);
            }
          }
        ToastUtils.showShort(tips);
    }
}
