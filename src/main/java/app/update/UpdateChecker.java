package app.update;

import app.login.TokenRefreshExtKt;
import app.network.api.ApiClient;
import app.update.download.ApkDownloadHelper;

import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;

import g.a0.c.l;
import g.a0.c.p;
import g.e_2;
import g.f_2;
import g.t;

import org.jetbrains.annotations.NotNull;

public final class UpdateChecker {
   @NotNull
   public static final UpdateChecker instance;
   @NotNull
   public static final e_2 helper$delegate;

   @NotNull
   public final ApkDownloadHelper getHelper(){
      return (ApkDownloadHelper)helper$delegate.getValue();
   }

   public final void checkUpdate(@NotNull l<? super String, t> errorTip){
      this.requestUpdate(UpdateDialogShower.instance);
   }

   public final void requestUpdate(p<? super Integer, ? super CheckUpdateBean, t> callback){
      TokenRefreshExtKt.refreshTokenBean(ApiClient.instance.getApiService().checkUpdate("青鸟调试助手-Android", 3)).a(new UpdateCheckCallback(callback));
   }

   // Accessor for the lazily created download helper
   public static final ApkDownloadHelper helperOf(UpdateChecker $this) {
      return $this.getHelper();
   }

   static {
      UpdateChecker checker = new UpdateChecker();
      instance = checker;
      helper$delegate = f_2.b(DownloadHelperProvider.instance);
   }
}
