/*
 * A ProgressDialog that does not close on the first back press; it only shows a short toast asking
 * for a second press. A second press inside the window cancels the dialog and finishes the hosting
 * Activity, if the context is one.
 */
package app.share.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;

public class ExitConfirmDialog extends ProgressDialog {
  /**
   * Uptime in milliseconds of the last back press that only showed the toast.
   */
  public long lastBackPressTime;

  public ExitConfirmDialog(Context context) {
    super(context);
  }

  @Override
  public void onBackPressed() {
    long currentTime = SystemClock.uptimeMillis();
    // a second back press within 3 seconds closes the dialog and its activity
    if (currentTime - this.lastBackPressTime < 3000L) {
      this.cancel();
      Context context = this.getContext();
      if (context instanceof Activity) {
        ((Activity)context).finish();
      }

    } else {
      // Each press outside the window restarts the 3-second window from now.
      this.lastBackPressTime = currentTime;
      ToastUtils.showShort("再按一次退出等待框");
    }
  }
}
