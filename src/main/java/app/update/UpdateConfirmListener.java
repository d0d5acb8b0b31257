/*
 * Click handler for the update dialog's positive button: it builds the APK download URL from the
 * update bean and hands it, with the host activity, to the shared ApkDownloadHelper. Nothing
 * happens when the bean or its update URL is null.
 */
package app.update;

import android.app.Activity;

import app.network.api.ApiRetrofitBuilder;
import app.update.download.ApkDownloadHelper;

import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UpdateConfirmListener extends Lambda implements Function1 {
   public final CheckUpdateBean $updateBean;
   public final Activity $hostActivity;

   @Override
   public Object invoke(Object dialog) {
      this.downloadAndInstall((MaterialDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void downloadAndInstall(@NotNull MaterialDialog it) {
      if (this.$updateBean != null) {
         String updateUrl = this.$updateBean.getUpdateUrl();
         if (updateUrl != null) {
            CheckUpdateBean run = this.$updateBean;
            Activity runningActivity = this.$hostActivity;
            Integer force;
            if (run != null) {
               force = run.getForce();
            } else {
               force = null;
            }
            String downLoadUrl;
            // The URL shape depends on whether the API base URL contains "fire-iot", compared
            // case-sensitively.
            if (StringsKt.contains(ApiRetrofitBuilder.companion.getBaseUrl(), "fire-iot", false) ) {
               // Here the URL is the app.download.baseUrl system property (or its built-in
               // default) plus updateUrl; when force is 1 the bean code is appended, e.g.
               // updateUrl "app.apk" with code 12 becomes base + "app.apk?version=12".
               if (force == null || force.intValue() != 1) {
                  downLoadUrl = System.getProperty("app.download.baseUrl", "http://files.example/") + updateUrl;
               } else {
                  downLoadUrl = System.getProperty("app.download.baseUrl", "http://files.example/") + updateUrl + "?version=" + run.getCode();
               }
            } else {
               // Otherwise the file goes through the "api/oss/proxy/" path under the configured or
               // default base, with updateUrl appended unchanged.
               downLoadUrl = System.getProperty("app.download.baseUrl", "http://203.0.113.10:8888/") + "api/oss/proxy/" + updateUrl;
            }

            ApkDownloadHelper helper = UpdateChecker.helperOf(UpdateChecker.instance);
            helper.downloadApk(runningActivity, downLoadUrl);
         }
      }

   }

   public UpdateConfirmListener(CheckUpdateBean updateBean, Activity hostActivity) {
      super(1);
      this.$updateBean = updateBean;
      this.$hostActivity = hostActivity;
   }
}
