/*
 * Stand-in for Huawei's scan kit (com.huawei.hms.*, not served): finds the QR code in a frame with
 * ZXing (served). It reads the picture in front of the camera (MLFrame.showToCamera) or else the
 * frame's bitmap pixels; no code found gives an empty result.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions options;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        this.options = options;
    }

    /**
     * Looks only for QR codes, and returns at most one, whatever the options ask; Huawei's kit
     * decodes the types they select.
     */
    public SparseArray<HmsScan> analyseFrame(MLFrame frame) {
        SparseArray<HmsScan> found = new SparseArray<>();
        List<HmsScan> list = decode(frame);
        for (int i = 0; i < list.size(); i++) found.put(i, list.get(i));
        return found;
    }

    /**
     * Decodes on the calling thread and returns a task that is already done, unlike the kit's
     * asynchronous analysis.
     */
    public Task<List<HmsScan>> analyzInAsyn(MLFrame frame) {
        try {
            return new Task<>(decode(frame), null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }

    static List<HmsScan> decode(MLFrame frame) {
        List<HmsScan> found = new ArrayList<>();
        int width, height;
        int[] argb;
        if (frame.scenePicture() != null) {
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(frame.scenePicture()));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (image == null) return found;
            width = image.getWidth();
            height = image.getHeight();
            argb = image.getRGB(0, 0, width, height, null, 0, width);
        } else if (frame.readBitmap() != null) {
            Bitmap bitmap = frame.readBitmap();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        } else {
            return found;
        }
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)))).getText();
            found.add(new HmsScan(text));
        } catch (ReaderException e) {
            // no code in the picture
        }
        return found;
    }
}
