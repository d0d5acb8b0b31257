/*
 * Singleton entry point for the update flow. requestUpdate sends the latest-version request
 * through refreshTokenBean and subscribes an UpdateCheckCallback wrapping the given callback;
 * checkUpdate uses UpdateDialogShower as that callback, so a newer version opens the update
 * dialog. The ApkDownloadHelper sits in a Kotlin lazy set up in the static block, so one helper is
 * shared by the downloads started from the dialog.
 */
package app.update;

import app.login.TokenRefreshExtKt;
import app.network.api.ApiClient;
import app.update.download.ApkDownloadHelper;

import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UpdateChecker {
   @NotNull
   public static final UpdateChecker instance;
   @NotNull
   public static final Lazy helper$delegate;

   @NotNull
   public final ApkDownloadHelper getHelper(){
      return (ApkDownloadHelper)helper$delegate.getValue();
   }

   public final void checkUpdate(@NotNull Function1<? super String, Unit> errorTip){
      this.requestUpdate(UpdateDialogShower.instance);
   }

   public final void requestUpdate(Function2<? super Integer, ? super CheckUpdateBean, Unit> callback){
      TokenRefreshExtKt.refreshTokenBean(ApiClient.INSTANCE.getApiService().checkLatestVersion("青鸟调试助手-Android", 3)).subscribe(new UpdateCheckCallback(callback));
   }

   // Accessor for the lazily created download helper
   public static final ApkDownloadHelper helperOf(UpdateChecker $this) {
      return $this.getHelper();
   }

   static {
      UpdateChecker checker = new UpdateChecker();
      instance = checker;
      helper$delegate = LazyKt.lazy(DownloadHelperProvider.instance);
   }
}
