/*
 * Callback given to UpdateCheckCallback: invoke unboxes the code and bean and shows a modal update
 * prompt on the current top activity, but only when the code is 1 and the bean is non-null.
 */
package app.update;

import android.app.Activity;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.blankj.utilcode.util.ActivityUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * 更新信息处理类,用于更新部分的事件监听回调
 *  */
public final class UpdateDialogShower extends Lambda implements Function2{
   public static final UpdateDialogShower instance = new UpdateDialogShower();
   public UpdateDialogShower() {
      super(2);
   }

   @Override
   public Object invoke(Object code, Object bean) {
      this.showUpdateDialog(((Number)code).intValue(), (CheckUpdateBean)bean);
      return Unit.INSTANCE;
   }

   public final void showUpdateDialog(int code, @Nullable CheckUpdateBean bean) {
      if (code == 1 && bean != null) {
         // With no activity on top, the prompt is skipped silently.
         Activity activity = ActivityUtils.getTopActivity();
         if (activity != null) {
            Activity runningActivity = activity;
            MaterialDialog dialog = new MaterialDialog(runningActivity, ModalDialog.INSTANCE);
            dialog.title(null, "发现新版本请立即前往更新:");
            dialog.message(null, bean.getDescr(), null);
            // Both cancel and outside taps are disabled, so the user has to pick one of the two
            // buttons.
            dialog.cancelable(false);
            dialog.cancelOnTouchOutside(false);
            // Confirming starts the download through UpdateConfirmListener with this activity; the
            // cancel button has no handler of its own.
            dialog.positiveButton(R.string.sure, null, new UpdateConfirmListener(bean, runningActivity));
            dialog.negativeButton(R.string.cancel, null, null);
            dialog.show();
         }
      }

   }
}
