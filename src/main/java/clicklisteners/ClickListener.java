/*
 * Click handler that passes each click, together with the position fixed at construction, to a
 * Callback, so one callback can tell which position was clicked.
 */
package clicklisteners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  public final int position;
  public final Callback callback;

  @Override
  public void onClick(View view) {
    this.callback._internalCallbackOnClick(this.position, view);
  }

  public ClickListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  public interface Callback {
    void _internalCallbackOnClick(int position, View view);
  }
}
