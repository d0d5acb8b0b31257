/*
 * Receives the latest-version response and reduces it to a code for a two-argument callback: 1
 * with the response bean when an update is needed, otherwise -1 with null. An error from the
 * request also yields -1 after the base class handles it.
 */
package app.update;

import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;
import com.peltarel.fire.sharesystem.model.response.json.result.BaseObserver;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import com.blankj.utilcode.util.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 升級檢查的回調
 */
public final class UpdateCheckCallback extends BaseObserver<CheckUpdateBean> {
   public final Function2<Integer, CheckUpdateBean, Unit> callback;

   /**
    * 成功回调,校验是否需要更新
    */
   @Override
   public void onResponse(@Nullable CheckUpdateBean result, @NotNull ResultBean<CheckUpdateBean> t) {
      super.onResponse(result, t);
      if (t.getCode() == 1 && result != null) {
         try {
            // Worked case: remote code 12 against installed version 11 gives (1, result); 11
            // against 11, or 10, gives (-1, null), since only a strictly greater remote code
            // counts.
            Integer remoteVersion = result.getCode();
            if (remoteVersion != null && result.getUpdateUrl() != null) {
               // The installed version is read through AppUtils for a fixed package name.
               int localVersion = AppUtils.getAppVersionCode("com.peltarel.fire.debugcollection");
               if (remoteVersion > localVersion) {
                  this.callback.invoke(1, result);
               } else {
                  this.callback.invoke(-1, null);
               }

               return;
            }

            // Reached when the remote code or the update URL is null.
            this.callback.invoke(-1, null);
         } catch (Exception e) {
            e.printStackTrace();
         }

      } else {
         // Covers a response code other than 1 or a null result.
         this.callback.invoke(-1, null);
      }
   }

   @Override
   public void onError(@NotNull Throwable e) {
      super.onError(e);
      this.callback.invoke(-1, null);
   }

   public UpdateCheckCallback(Function2<? super Integer, ? super CheckUpdateBean, Unit> callback) {
      super();
      this.callback = (Function2<Integer, CheckUpdateBean, Unit>) callback;
   }
}
