package app.ui.click;

import android.view.View;

/**
 * Click listener that forwards a click together with its position to a callback
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so a reused view needs a new listener to report a different position.
     */
    public final ClickCallback callback;
    public final int position;

    public PositionClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        callback._internalCallbackOnClick(position, v);
    }

    public interface ClickCallback {
        public void _internalCallbackOnClick(int position, View v);
    }
}
