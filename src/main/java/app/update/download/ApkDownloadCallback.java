package app.update.download;

import d.d.a.c.d_2;
import d.k.a.g.e.a;

import app.update.download.DownloadProgressDialog.DownloadClickCallback;

public final class ApkDownloadCallback implements DownloadClickCallback {
   public final a downloadTask;
   public final ApkDownloadHelper helper;

   @Override
   public void onInstall() {
      d_2.f(this.downloadTask.e());
   }

   @Override
   public void onDownloadFinished() {
      this.downloadTask.b(true);
      d.k.a.g.b.a.a(this.helper.getTask());
      this.downloadTask.c();
   }

   @Override
   public void onCancel() {
      this.downloadTask.c();
   }

   public ApkDownloadCallback(a downloadTask, ApkDownloadHelper helper) {
      this.downloadTask = downloadTask;
      this.helper = helper;
   }
}
