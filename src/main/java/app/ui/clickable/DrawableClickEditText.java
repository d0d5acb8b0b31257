/*
 * EditText that treats a touch ending over its right compound drawable as a click on that
 * drawable. It runs the stored listener, hides the soft keyboard and consumes the event, while
 * every other touch goes to the normal EditText handling. Long-press and text selection are turned
 * off when the view is built.
 */
package app.ui.clickable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * EditText 右侧 drawable点击事件
 * 禁用EditText选中等事件
 */
public class DrawableClickEditText extends AppCompatEditText {

    @NotNull
    public static final Companion Companion = new Companion();

    public DrawableClickEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        // 禁用选重
        disableLongClickAndSelect();
        // Setting any click listener makes the view clickable, and this one does nothing on click.
        setOnClickListener(v -> {
        });

    }

    public final void disableLongClickAndSelect() {
        setLongClickable(false);
        setTextIsSelectable(false);
    }


    // 右侧Drawable 点击事件响应
    @Nullable
    public View.OnClickListener drawableRightClickListener;

    public final void setMOnDrawableRightClickListener(View.OnClickListener listener) {
        drawableRightClickListener = listener;
    }

    public final View.OnClickListener getMOnDrawableRightClickListener() {
        return drawableRightClickListener;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable.
            Drawable d = getCompoundDrawables()[2];
            // The hit zone runs from the right edge inward by right padding plus the drawable's
            // intrinsic width. With width 600, drawable 48 and padding 24, any x above 528 counts,
            // and y is not tested.
            if (d != null && event.getX() > getWidth() - d.getIntrinsicWidth() - getPaddingRight()) {
                if (drawableRightClickListener != null) {
                    drawableRightClickListener.onClick(this);
                }
                KeyboardUtils.hideSoftInput(this);
                // Returning true here means the up event never reaches the EditText's own touch
                // handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public static final class Companion {

    }
}
