package app.update.download;

import android.app.Application;
import android.content.Context;

import d.d.a.c.j0;
import d.d.a.c.v;
import d.k.a.g.b.b_2;
import d.k.a.g.e.a;

import g.a0.d.g_2;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApkDownloadHelper {
   @NotNull
   public static final ApkDownloadHelper.ApkDownloadHelperCompanion companion = new ApkDownloadHelper.ApkDownloadHelperCompanion(null);
   @NotNull
   public final b_2 callback = new LoggingDownloadListener();
   @Nullable
   public a task;
   @Nullable
   public String apkUrl;

   public final void createTask(String apkUrl, String filePath, b_2 callback) {
      this.task = d.k.a.g.a.a_4.b(apkUrl, filePath, null, null);
      a task = this.task;
      if (task != null) {
         task.a(callback);
      }

   }

   @Nullable
   public final a getTask() {
      return this.task;
   }

   public final void installOrDownload() {
      a task = this.task;
      if (task != null) {
         if (task.g() == 1) {
            File saveFile = task.e();
            this.installApk(saveFile);
         } else {
            DownloadProgressDialog.companion.getInstance().show(new ApkDownloadCallback(task, this));
            task.c();
         }
      }

   }

   public final void installApk(File saveFile) {
      if (!d.k.a.g.f.b_2.b(saveFile, null)) {
         String url = this.apkUrl;
         if (url != null) {
            Application application = j0.a();
            this.openApkInstaller(application, url);
         }
      }

   }

   public final void openApkInstaller(Context act, String url) {
      d.k.a.a.q.e_2.a.c(act, url);
   }

   public final void downloadApk( @NotNull Context context,  @NotNull String apkUrl) {
      this.apkUrl = apkUrl;
      String internalAppCachePath = v.b();
      this.createTask(apkUrl, internalAppCachePath, this.callback);
      d.k.a.g.b.a.a(this.task);
      this.installOrDownload();
   }

   public static final class ApkDownloadHelperCompanion {
      public ApkDownloadHelperCompanion() {
      }

      public ApkDownloadHelperCompanion(g_2 marker) {
         this();
      }
   }
}
