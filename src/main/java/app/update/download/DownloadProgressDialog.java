/*
 * Singleton progress dialog for the APK download. show builds a non-cancelable MaterialDialog with
 * a custom layout on the top activity, keeps references to its text, bar and three buttons, and
 * wires the buttons to the given DownloadClickCallback. LoggingDownloadListener then drives
 * showDownloadError, showDownloadSuccess and updateProgress from download events. Each update
 * method null-checks its view, so calls made before the first show change nothing.
 */
package app.update.download;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltarel.fire.debugcollection.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadProgressDialog {
   @NotNull
   public static final DownloadProgressDialog.DownloadProgressDialogCompanion companion = new DownloadProgressDialog.DownloadProgressDialogCompanion(null);
   @NotNull
   public static final DownloadProgressDialog instance = new DownloadProgressDialog();
   /**
    * Non-null while a dialog is in use; reset clears it so the next show builds a new one.
    */
   @Nullable
   public MaterialDialog dialog;
   @Nullable
   public TextView descView;
   @Nullable
   public ProgressBar progressBar;
   @Nullable
   public Button resumeButton;
   @Nullable
   public Button reDownloadButton;
   @Nullable
   public Button installButton;

   public final void show( @NotNull final DownloadClickCallback clickCallback) {
      // A dialog whose owning activity is finishing or destroyed is dropped through reset, so a
      // new one is built below.
      if (this.dialog != null) {
         Context owner = this.dialog.getWindowContext();
         if (owner instanceof Activity && (((Activity)owner).isFinishing() || ((Activity)owner).isDestroyed())) {
            this.reset();
         }
      }

      // When a usable dialog already exists, show does nothing more, and its buttons keep the
      // callback from the call that built them.
      if (this.dialog == null) {
         Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
         MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
         dialog.cancelable(false);
         // The view lookups below depend on the ids in the dialog_update_progress layout.
         DialogCustomViewExtKt.customView(dialog, R.layout.dialog_update_progress, null, true, false, true, false);
         dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
               DownloadProgressDialog.this.reset();
            }
         });
         dialog.show();
         this.dialog = dialog;
         View view = DialogCustomViewExtKt.getCustomView(dialog);
         this.descView = (TextView)view.findViewById(R.id.tvDesc);
         this.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
         this.resumeButton = (Button)view.findViewById(R.id.btnResume);
         this.reDownloadButton = (Button)view.findViewById(R.id.btnReDownload);
         this.installButton = (Button)view.findViewById(R.id.btnInstall);
         Button button = this.resumeButton;
         if (button != null) {
            // Resume restores the in-progress text, calls onCancel, which ApkDownloadCallback uses
            // to start the task again, and hides itself (8 is View.GONE).
            button.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  DownloadProgressDialog.this.showDescription("下载中...");
                  clickCallback.onCancel();
                  Button resume = DownloadProgressDialog.this.resumeButton;
                  if (resume != null) {
                     resume.setVisibility(8);
                  }

               }
            });
         }

         button = this.reDownloadButton;
         if (button != null) {
            // Re-download calls onDownloadFinished and hides both result buttons until
            // showDownloadSuccess shows them again.
            button.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  clickCallback.onDownloadFinished();
                  Button target = DownloadProgressDialog.this.reDownloadButton;
                  if (target != null) {
                     target.setVisibility(8);
                  }

                  target = DownloadProgressDialog.this.installButton;
                  if (target != null) {
                     target.setVisibility(8);
                  }

               }
            });
         }

         button = this.installButton;
         if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  clickCallback.onInstall();
               }
            });
         }

         this.showDescription("下载中...");
      }
   }

   /**
    * Only dialog, progressBar and the two result buttons are cleared; descView and resumeButton
    * keep their old views until the next show replaces them.
    */
   public final void reset() {
      this.dialog = null;
      this.progressBar = null;
      this.reDownloadButton = null;
      this.installButton = null;
   }

   /**
    * After a failure the resume button is made visible (0 is View.VISIBLE) so the download can be
    * started again.
    */
   public final void showDownloadError() {
      TextView desc = this.descView;
      if (desc != null) {
         desc.setText("下载失败");
      }

      Button resume = this.resumeButton;
      if (resume != null) {
         resume.setVisibility(0);
      }

   }

   /**
    * On success both the re-download and install buttons become visible.
    */
   public final void showDownloadSuccess() {
      TextView desc = this.descView;
      if (desc != null) {
         desc.setText("下载成功");
      }

      Button button = this.reDownloadButton;
      if (button != null) {
         button.setVisibility(0);
      }

      button = this.installButton;
      if (button != null) {
         button.setVisibility(0);
      }

   }

   /**
    * Example: progress 42.37 gives text ending "42.4%" (decimal separator from the default locale)
    * and sets the bar to 42, since the int cast truncates.
    */
   public final void updateProgress(float progress) {
      StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
      Locale locale = Locale.getDefault();
      String format = "下载进度：%.1f%%";
      Object[] args = new Object[]{progress};
      Object[] formatArgs = Arrays.copyOf(args, args.length);
      String progressStr = String.format(locale, format, formatArgs);
      TextView desc = this.descView;
      if (desc != null) {
         desc.setText(progressStr);
      }

      ProgressBar bar = this.progressBar;
      if (bar != null) {
         bar.setProgress((int)progress);
      }

   }

   public final void showDescription( @NotNull String desc) {
      TextView descView = this.descView;
      if (descView != null) {
         descView.setText(desc);
      }

   }

   /**
    * Static accessor; the companion's getInstance returns this same object.
    */
   @NotNull
   public static final DownloadProgressDialog getInstance() {
      return instance;
   }

   public static final class DownloadProgressDialogCompanion {
      @NotNull
      public final DownloadProgressDialog getInstance() {
         return DownloadProgressDialog.getInstance();
      }

      public DownloadProgressDialogCompanion() {
      }

      public DownloadProgressDialogCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * onInstall serves the install button, onDownloadFinished the re-download button and onCancel
    * the resume button.
    */
   public interface DownloadClickCallback {
      void onInstall();

      void onDownloadFinished();

      void onCancel();
   }
}
