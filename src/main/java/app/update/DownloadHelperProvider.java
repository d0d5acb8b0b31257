package app.update;

import app.update.download.ApkDownloadHelper;

import g.a0.c.a;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

public final class DownloadHelperProvider extends m<ApkDownloadHelper> implements a<ApkDownloadHelper> {
   public static final DownloadHelperProvider instance = new DownloadHelperProvider();

   public DownloadHelperProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final ApkDownloadHelper invoke() {
      return new ApkDownloadHelper();
   }
}
