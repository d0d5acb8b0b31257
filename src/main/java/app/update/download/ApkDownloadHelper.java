/*
 * Downloads an APK into the app's internal cache and installs it. downloadApk records the URL,
 * creates a task reporting to the shared LoggingDownloadListener, calls DownloadTask.restore on
 * it, and then installOrDownload either installs the saved file at once or shows the progress
 * dialog and starts the task. If the installer call fails, the recorded URL is opened in a
 * browser.
 */
package app.update.download;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PathUtils;
import lib.download.DownloadListener;
import lib.download.DownloadTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApkDownloadHelper {
   @NotNull
   public static final ApkDownloadHelper.ApkDownloadHelperCompanion companion = new ApkDownloadHelper.ApkDownloadHelperCompanion(null);
   @NotNull
   public final DownloadListener callback = new LoggingDownloadListener();
   @Nullable
   public DownloadTask task;
   @Nullable
   public String apkUrl;

   public final void createTask(String apkUrl, String filePath, DownloadListener callback) {
      // Each call replaces the previous task; the listener is attached only if create returned a
      // task.
      this.task = DownloadTask.create(apkUrl, filePath, null, null);
      DownloadTask task = this.task;
      if (task != null) {
         task.setListener(callback);
      }

   }

   @Nullable
   public final DownloadTask getTask() {
      return this.task;
   }

   public final void installOrDownload() {
      DownloadTask task = this.task;
      if (task != null) {
         // A status of 1 goes straight to installing the existing file, with no dialog and no
         // download.
         if (task.getStatus() == 1) {
            File saveFile = task.getFile();
            this.installApk(saveFile);
         } else {
            // Showing the dialog before start means its views exist when progress arrives, since
            // DownloadProgressDialog skips updates to null views.
            DownloadProgressDialog.companion.getInstance().show(new ApkDownloadCallback(task, this));
            task.start();
         }
      }

   }

   public final void installApk(File saveFile) {
      // On install failure the browser fallback uses the application context and the apkUrl set by
      // downloadApk; with no URL, nothing happens.
      if (!lib.download.ApkInstaller.install(saveFile, null)) {
         String url = this.apkUrl;
         if (url != null) {
            Application application = Utils.getApp();
            this.openApkInstaller(application, url);
         }
      }

   }

   public final void openApkInstaller(Context act, String url) {
      lib.download.ApkInstaller.openInBrowser(act, url);
   }

   public final void downloadApk( @NotNull Context context,  @NotNull String apkUrl) {
      this.apkUrl = apkUrl;
      String internalAppCachePath = PathUtils.getInternalAppCachePath();
      this.createTask(apkUrl, internalAppCachePath, this.callback);
      DownloadTask.restore(this.task);
      this.installOrDownload();
   }

   public static final class ApkDownloadHelperCompanion {
      public ApkDownloadHelperCompanion() {
      }

      public ApkDownloadHelperCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
