package app.update;

import android.app.Activity;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;

import d.a.a.c_2;
import d.d.a.c.a;

import g.a0.c.p;
import g.a0.d.m;
import g.t;

import org.jetbrains.annotations.Nullable;

/**
 * 更新信息处理类,用于更新部分的事件监听回调
 *  */
public final class UpdateDialogShower extends m implements p{
   public static final UpdateDialogShower instance = new UpdateDialogShower();
   public UpdateDialogShower() {
      super(2);
   }

   @Override
   public Object invoke(Object code, Object bean) {
      this.showUpdateDialog(((Number)code).intValue(), (CheckUpdateBean)bean);
      return t.a;
   }

   public final void showUpdateDialog(int code, @Nullable CheckUpdateBean bean) {
      if (code == 1 && bean != null) {
         Activity activity = a.c();
         if (activity != null) {
            Activity runningActivity = activity;
            c_2 dialog = new c_2(runningActivity, null, 2, null);
            c_2.x(dialog, null, "发现新版本请立即前往更新:", 1, null);
            c_2.o(dialog, null, bean.getDescr(), null, 5, null);
            dialog.b(false);
            dialog.a(false);
            c_2.u(dialog, R.string.sure, null, new UpdateConfirmListener(bean, runningActivity), 2, null);
            c_2.q(dialog, R.string.cancel, null, null, 6, null);
            dialog.show();
         }
      }

   }
}
