package app.share.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.Styles;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dialog at the bottom of the screen whose content the factory builds, at once, inside the
 * dialog's container: the selectors fill their lists before the dialog is first shown.
 */
public class CustomContentDialog extends Dialog {
    @NotNull
    public final FrameLayout container;
    public int paddingLeft;
    public int paddingRight;

    public CustomContentDialog(@NotNull Context context, @NotNull Function1<? super ViewGroup, ? extends View> contentView) {
        super(context, Styles.dialogTheme);
        container = new FrameLayout(context);
        View content = contentView.invoke(container);
        if (content != null) {
            container.addView(content);
        }
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.setPadding(paddingLeft, 0, paddingRight, 0);
        setContentView(container);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
