/*
 * Wraps the progress dialog helper with a fluent Builder whose setters store the theme, cancelable
 * flag and dialog type and whose build passes them unchanged to the constructor. Builder defaults
 * are dialog type 1, not cancelable, and the theme from StringIds.dialogStyle.
 */
package d.j.a.e.h0.sharedialog;

import android.content.Context;

import app.share.progress.ProgressDialogHelper;
import app.login.StringIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ShareDialog extends ProgressDialogHelper {
    @NotNull
    public static final Companion companion = new Companion(null);

    public ShareDialog(@NotNull Context context, int themeRes, boolean cancelable, int dialogType) {
        super(context, themeRes, cancelable, dialogType);
    }

    /**
     * Each setter returns the same builder so calls chain; build can be called more than once and
     * creates a new dialog each time.
     */
    public final static class Builder {
        @NotNull
        public Context context;
        public boolean cancelable;
        /**
         * Stays 1 unless setDialogType is called.
         */
        public int dialogType = 1;
        public int themeRes;

        public Builder(@NotNull Context context) {
            this.context = context;
            // Default theme, used when setThemeRes is never called.
            themeRes = StringIds.dialogStyle;
        }

        @NotNull
        public final ShareDialog build() {
            return new ShareDialog(context, themeRes, cancelable, dialogType);
        }

        @NotNull
        public final Builder setThemeRes(int themeRes) {
            this.themeRes = themeRes;
            return this;
        }

        @NotNull
        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NotNull
        public final Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }
    }

    /**
     * Has no members beyond its two constructors; it only backs the static companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
