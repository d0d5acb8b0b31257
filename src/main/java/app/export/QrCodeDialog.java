/*
 * Shows a full-screen, non-cancelable dialog whose layout, supplied by a subclass, holds an image
 * view that displays a QR code of the given text. The constructor inflates the layout, renders the
 * first code and sets the content view. onCreate then sizes the window and calls the
 * onContentViewCreated hook. The current bitmap is kept in qrBitmap and recycled when it is
 * replaced or the dialog is dismissed.
 */
package app.export;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.Styles;
import app.login.ViewIds;

public class QrCodeDialog extends Dialog {
    public String content;
    public View contentView;
    public ImageView qrImageView;
    public Bitmap qrBitmap;

    public QrCodeDialog(Context context, String content) {
        this(context, Styles.dialogTheme, content);
    }

    // Subclasses supply the layout that holds the QR code image.
    public int getLayoutId() {
        // The base version throws NullPointerException. It is called from the constructor, so a
        // subclass override runs before that subclass's own fields are initialized.
        throw null;
    }

    public void onContentViewCreated(View view) {
    }

    public void updateQrCode(String text) {
        try {
            Bitmap bitmap = this.qrBitmap;
            // The old bitmap is recycled before a new one replaces it; the isRecycled check skips
            // one that dismiss already recycled. Empty text gives a null bitmap, which clears the
            // image.
            if (bitmap != null && !bitmap.isRecycled()) {
                this.qrBitmap.recycle();
                this.qrBitmap = null;
            }
            Bitmap qrCode = QrCodeEncoder.encodeQrCode(text);
            this.qrBitmap = qrCode;
            this.qrImageView.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Bitmap bitmap = this.qrBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.qrBitmap.recycle();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setGravity(17);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        getWindow().setAttributes(attributes);
        onContentViewCreated(this.contentView);
    }

    @SuppressLint("InflateParams")
    public QrCodeDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
        this.contentView = getLayoutInflater().inflate(getLayoutId(), null);
        ImageView imageView = (ImageView) this.contentView.findViewById(ViewIds.qrCodeImage);
        this.qrImageView = imageView;
        try {
            Bitmap qrCode = QrCodeEncoder.encodeQrCode(content);
            this.qrBitmap = qrCode;
            imageView.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestWindowFeature(1);
        setCancelable(false);
        super.setContentView(this.contentView);
    }
}
