package app.update.download;

import android.util.Log;

import d.d.a.c.d_2;
import d.k.a.g.b.b_2;
import d.k.a.g.e.a;

import org.jetbrains.annotations.Nullable;

public final class LoggingDownloadListener implements b_2 {
   @Override
   public void b(@Nullable a downloadTask, int errorCode, @Nullable String msg) {
      String tag = "ApkDownloadHelper";
      String message = "onFailed: " + errorCode + ' ' + msg;
      Log.d(tag, message);
      DownloadProgressDialog.companion.getInstance().showDownloadError();
   }

   @Override
   public void a( @Nullable a task) {
      String tag = "ApkDownloadHelper";
      String message = "onCompleted: ";
      Log.d(tag, message);
      DownloadProgressDialog.companion.getInstance().showDownloadSuccess();
      d_2.f(task != null ? task.e() : null);
   }

   @Override
   public void c( @Nullable a task) {
      if (task != null) {
         float progress = (float)task.f() / (float)task.h() * (float)100;
         String tag = "ApkDownloadHelper";
         String message = "onReceive: " + progress;
         Log.d(tag, message);
         DownloadProgressDialog.companion.getInstance().updateProgress(progress);
      }

   }
}
