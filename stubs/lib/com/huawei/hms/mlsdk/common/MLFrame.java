/*
 * Stand-in for Huawei's scan kit (com.huawei.hms.*, not served): a camera frame to analyse. Frames
 * under Robolectric carry no picture (the camera shadow delivers bytes, the YUV-to-JPEG step is
 * native), so the stand-in keeps, beside the frame's bitmap, the picture in front of the camera:
 * a test shows the camera an image file (PNG/JPEG bytes) with showToCamera.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private static volatile byte[] scene;

    private final Bitmap bitmap;
    private final byte[] picture;

    private MLFrame(Bitmap bitmap, byte[] picture) {
        this.bitmap = bitmap;
        this.picture = picture;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap, scene);
    }

    /** Stand-in only: the picture the camera sees from now on (null: nothing). */
    public static void showToCamera(byte[] image) {
        scene = image;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    /** Stand-in only: the picture in front of the camera when the frame was taken, or null. */
    public byte[] scenePicture() {
        return picture;
    }
}
