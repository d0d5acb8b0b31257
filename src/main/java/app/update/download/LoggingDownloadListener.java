/*
 * Download listener that logs each event under the "ApkDownloadHelper" tag and mirrors it in the
 * shared DownloadProgressDialog: failures show the error state, completion shows success and
 * starts installing the file, and received data updates the progress.
 */
package app.update.download;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import lib.download.DownloadListener;
import lib.download.DownloadTask;

import org.jetbrains.annotations.Nullable;

public final class LoggingDownloadListener implements DownloadListener {
   @Override
   public void onFailed(@Nullable DownloadTask downloadTask, int errorCode, @Nullable String msg) {
      String tag = "ApkDownloadHelper";
      String message = "onFailed: " + errorCode + ' ' + msg;
      Log.d(tag, message);
      DownloadProgressDialog.companion.getInstance().showDownloadError();
   }

   @Override
   public void onCompleted( @Nullable DownloadTask task) {
      String tag = "ApkDownloadHelper";
      String message = "onCompleted: ";
      Log.d(tag, message);
      DownloadProgressDialog.companion.getInstance().showDownloadSuccess();
      // Installation starts here on its own, apart from the dialog's install button.
      AppUtils.installApp(task != null ? task.getFile() : null);
   }

   @Override
   public void onReceive( @Nullable DownloadTask task) {
      if (task != null) {
         // Progress is a percentage, e.g. 512 of 2048 bytes gives 25.0.
         float progress = (float)task.getDownloadedBytes() / (float)task.getTotalBytes() * (float)100;
         String tag = "ApkDownloadHelper";
         String message = "onReceive: " + progress;
         Log.d(tag, message);
         DownloadProgressDialog.companion.getInstance().updateProgress(progress);
      }

   }
}
