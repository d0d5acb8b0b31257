/*
 * Zero-argument Kotlin function object whose invoke builds a fresh ApkDownloadHelper;
 * UpdateChecker passes the shared instance to LazyKt.lazy, so it runs once, on the first getHelper
 * call.
 */
package app.update;

import app.update.download.ApkDownloadHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DownloadHelperProvider extends Lambda<ApkDownloadHelper> implements Function0<ApkDownloadHelper> {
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
