package app.share.sheet;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.Styles;

import kotlin.jvm.functions.Function1;

/**
 * Dialog whose content the caller builds from the parent it is given. The content is built at
 * construction, so the caller can fill it before show; the dialog sits at the bottom of the window
 * at full width, less the left and right paddings.
 */
public class CustomContentDialog extends Dialog {
    private final FrameLayout container;
    private int paddingLeft;
    private int paddingRight;

    public CustomContentDialog(Context context, Function1<? super ViewGroup, ? extends View> contentView) {
        super(context, Styles.dialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        View content = contentView.invoke(container);
        if (content != null) {
            container.addView(content);
        }
        setContentView(container);
    }

    public void setPaddingLeft(int px) {
        paddingLeft = px;
    }

    public void setPaddingRight(int px) {
        paddingRight = px;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.setPadding(paddingLeft, 0, paddingRight, 0);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
