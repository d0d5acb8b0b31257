/*
 * Connects the progress dialog's buttons to a download task: install installs the downloaded file,
 * re-download forces a fresh download, and resume just starts the task again.
 */
package app.update.download;

import com.blankj.utilcode.util.AppUtils;
import lib.download.DownloadTask;

import app.update.download.DownloadProgressDialog.DownloadClickCallback;

public final class ApkDownloadCallback implements DownloadClickCallback {
   public final DownloadTask downloadTask;
   public final ApkDownloadHelper helper;

   @Override
   public void onInstall() {
      AppUtils.installApp(this.downloadTask.getFile());
   }

   @Override
   public void onDownloadFinished() {
      this.downloadTask.setForceRedownload(true);
      // restore acts on the helper's current task, while the force flag and start act on the
      // stored downloadTask.
      DownloadTask.restore(this.helper.getTask());
      this.downloadTask.start();
   }

   @Override
   public void onCancel() {
      this.downloadTask.start();
   }

   public ApkDownloadCallback(DownloadTask downloadTask, ApkDownloadHelper helper) {
      this.downloadTask = downloadTask;
      this.helper = helper;
   }
}
