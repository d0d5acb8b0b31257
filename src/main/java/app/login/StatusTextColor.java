/*
 * Colours a TextView by a status string, using two colours from Color2.
 */
package app.login;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusTextColor {
    // "add" 使用单独的颜色；null、"display"、"edit" 使用默认颜色；其他值不改变颜色。
    public static final void applyStatusColor(@NotNull TextView tv, @Nullable String status) {
        // A null status is handled first so the equals calls below never see null.
        if (status == null) {
            tv.setTextColor(ColorUtils.getColor(Color2.DEFAULT_TEXT_COLOR));
            return;
        }
        if (status.equals("add")) {
            tv.setTextColor(ColorUtils.getColor(Color2.ADD_TEXT_COLOR));
        } else if (status.equals("display") || status.equals("edit")) {
            tv.setTextColor(ColorUtils.getColor(Color2.DEFAULT_TEXT_COLOR));
        }
    }
}
