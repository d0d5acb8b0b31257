/*
 * Runs the scan loop between a CameraController and the scan kit's recognizer. The constructor
 * starts a decode thread, starts the preview and requests the first frame. Each frame reaches
 * decodeHandler, which decodes it synchronously for scan types 333 and 444, or hands it to the
 * asynchronous analyzer for 555. Usable results come back to this handler as messages with what 0
 * and go to the listener, or to a toast when there is none. For 333 and 444 every decode is
 * followed by a new frame request; for 555 only an empty or failed analysis requests one.
 */
package app.scan.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.mlsdk.common.MLFrame;

import com.huawei.hmf.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class ScanHandler extends Handler {
    /**
     * Owned here: started in the constructor and quit by release.
     */
    public HandlerThread thread;
    public int scanType;
    /**
     * Runs on thread, and is also passed to the camera as the target of each requested frame.
     */
    public Handler decodeHandler;
    public CameraController cameraController;
    public Activity activity;

    public ScanHandler.ResultListener listener;

    //自定义ResultListener回调接口
    public interface ResultListener {
        void onScanResult(String result);
    }

    /**
     * UI构造函数
     * @param activity      UI所在上下文
     * @param cameraController  控制Camera的类
     * @param listener      识别结果UI回调函数
     * @param scanType      扫码类型
     */
    public ScanHandler(Activity activity,
                       CameraController cameraController,
                       ResultListener listener,
                       int scanType) {

        //装载参数
        this.listener = listener;
        // The no-argument Handler superconstructor binds this handler to the calling thread's
        // Looper, so results arrive on the thread that built it.
        this.cameraController = cameraController;
        this.activity = activity;
        this.scanType = scanType;

        //开启识别线程
        this.thread = new HandlerThread("DecodeThread");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        this.thread.start();

        //提交HandlerThread线程  一直保持单线程识别
        this.decodeHandler = new Handler(this.thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Frame messages carry the width in arg1, the height in arg2 and the NV21 bytes in
                // obj.
                if (msg != null) {
                    HmsScan[] result;
                    if (scanType == 333 || scanType == 444) {

                        result = decodeOnWorker(ScanHandler.this, msg.arg1, msg.arg2, (byte[])msg.obj, activity, 0, scanType);                  // 之后根据结果判断是否需要调整缩放比率

                        Message remsg;
                        if (result != null && result.length != 0) {
                            // No text but a zoom hint other than 1.0 means retry at that zoom,
                            // e.g. a hint of 2.0 asks the camera for zoom factor 2.0.
                            if (TextUtils.isEmpty(result[0].getOriginalValue()) && result[0].getZoomValue() != 1.0D) {
                                ScanHandler.this.requestFrame(result[0].getZoomValue());
                            } else if (!TextUtils.isEmpty(result[0].getOriginalValue())) {
                                remsg = new Message();
                                // Copying what keeps it at 0, the value FrameCallback sends, which
                                // handleMessage requires.
                                remsg.what = msg.what;
                                remsg.obj = result;
                                ScanHandler.this.sendMessage(remsg);
                                // The next frame is requested at zoom 1.0 so that scanning
                                // continues after a hit.
                                ScanHandler.this.requestFrame(1.0D);
                            } else {
                                ScanHandler.this.requestFrame(1.0D);
                            }
                        } else {
                            ScanHandler.this.requestFrame(1.0D);
                        }

                    }
                    // For this type the next frame is requested from analyzeAsync's callbacks, not
                    // from here.
                    if (scanType == 555) {
                        runAnalyzeAsync(ScanHandler.this, msg.arg1, msg.arg2, (byte[])msg.obj, activity, 0);
                    }

                }
            }
        };
        // Both calls do nothing unless the controller was opened, and requestFrame also needs the
        // preview running, so this order matters.
        cameraController.startPreview();
        ScanHandler.this.requestFrame(1.0D);
    }

    // 真正同步识别的函数  不使用回调 不使用thread异步
    public final HmsScan[] decodeSync(int width, int height, byte[] byteArray, Activity activity, int photoMode, int scanType) {
        //图像的转换
        Bitmap bitmap = this.toBitmap(width, height, byteArray);
        if (scanType == 333) {
            //转换成Options
            HmsScanAnalyzerOptions options = (HmsScanAnalyzerOptions)(new HmsScanAnalyzerOptions.Creator()).setHmsScanTypes(photoMode).setPhotoMode(false).create();
            return ScanUtil.decodeWithBitmap(activity, bitmap, options);
        } else {
            MLFrame frame;
            HmsScanAnalyzerOptions options;
            SparseArray result;
            if (scanType == 444) {
                //解析成MLFrame格式
                frame = MLFrame.fromBitmap(bitmap);
                //转换成Options
                options = (new HmsScanAnalyzerOptions.Creator()).setHmsScanTypes(photoMode).create();
                //对图片进行识解析
                result = (new HmsScanAnalyzer(options)).analyseFrame(frame);
                // A result is accepted only if its first entry has a non-empty original value;
                // then every entry is copied in SparseArray index order.
                if (result != null && result.size() > 0 && result.valueAt(0) != null && !TextUtils.isEmpty(((HmsScan)result.valueAt(0)).getOriginalValue())) {
                    HmsScan[] hmsScanArray = new HmsScan[result.size()];

                    for(int index = 0; index < result.size(); ++index) {
                        hmsScanArray[index] = (HmsScan)result.valueAt(index);
                    }

                    return hmsScanArray;
                }
            }

            // Null for scan types other than 333 and 444, or when no usable result was found.
            return null;
        }
    }

    /**
     * 异步识别，识别成功后将结果以消息发送给本Handler
     */
    public final void analyzeAsync(int width, int height, byte[] byteArray, Activity activity, int photoMode) {
        Bitmap bitmap = this.toBitmap(width, height, byteArray);
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        // Kept for the callbacks, which recycle the bitmap once the analysis ends, whether it
        // succeeds or fails.
        final Bitmap finalBitmap = bitmap;
        HmsScanAnalyzerOptions options = (new HmsScanAnalyzerOptions.Creator()).setHmsScanTypes(photoMode).create();
        HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
        analyzer.analyzInAsyn(frame).addOnSuccessListener(new OnSuccessListener<List<HmsScan>>() {
            @Override
            public void onSuccess(List<HmsScan> hmsScans) {
                // A hit sends its message without requesting a new frame; an empty result asks for
                // the next frame at zoom 1.0.
                if (hmsScans != null && hmsScans.size() > 0 && hmsScans.get(0) != null && !TextUtils.isEmpty(((HmsScan)hmsScans.get(0)).getOriginalValue())) {
                    HmsScan[] result = new HmsScan[hmsScans.size()];
                    Message remsg = new Message();
                    // Message what defaults to 0, which matches the check in handleMessage.
                    remsg.obj = hmsScans.toArray(result);
                    ScanHandler.this.sendMessage(remsg);
                    Log.d("HMSScan-MainHandler", "HmsScan onSuccess: ");
                } else {
                    ScanHandler.this.requestFrame(1.0D);
                }

                finalBitmap.recycle();
            }
        }).addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w("HMSScan-MainHandler", e);
                ScanHandler.this.requestFrame(1.0D);
                finalBitmap.recycle();
            }
        });
    }

    /**
     * These static methods forward to the instance methods; the decode thread calls them through
     * the outer handler.
     */
    public static void runAnalyzeAsync(ScanHandler handler, int width, int height, byte[] byteArray, Activity activity, int photoMode) {
        handler.analyzeAsync(width, height, byteArray, activity, photoMode);
    }

    /**
     * 调用同步解析函数
     */
    public static HmsScan[] decodeOnWorker(ScanHandler handler, int width, int height, byte[] byteArray, Activity activity, int photoMode, int scanType) {
        return handler.decodeSync(width, height, byteArray, activity, photoMode, scanType);
    }

    public final Bitmap toBitmap(int width, int height, byte[] data) {
        YuvImage img = new YuvImage(data, 17, width, height, (int[])null);                              //NV21 格式  YUV格式的一种
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The frame is compressed to JPEG at quality 100 and then decoded back into a Bitmap of
        // the same size.
        img.compressToJpeg(new Rect(0, 0, width, height), 100, os);
        return BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.toByteArray().length);
    }

    public void release() {
        try {
            this.cameraController.stopPreview();
            // Quitting ends the decode loop; messages still in the queue are dropped.
            this.decodeHandler.getLooper().quit();
            // Waits at most 500 ms for the thread to end; an interrupt only logs a warning.
            this.thread.join(500L);
        } catch (InterruptedException e) {
            Log.w("HMSScan-MainHandler", e);
        }
    }

    public void requestFrame(double zoomValue) {
        this.cameraController.zoomAndRequestFrame(this.decodeHandler, zoomValue);
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message is logged at error level before any filtering.
        Log.e("HMSScan-MainHandler", String.valueOf(msg.what));
        // Only what 0 is handled, and only for 333, 444 and 555. The first entry's original value
        // is delivered.
        if (msg.what == 0 && (this.scanType == 555 || this.scanType == 444 || this.scanType == 333)) {
            // Both decode paths put an HmsScan[] in obj.
            HmsScan[] obj = (HmsScan[])msg.obj;
            if (obj.length > 0) {
                HmsScanBase result = obj[0];
                if (ScanHandler.this.listener != null) {
                    ScanHandler.this.listener.onScanResult(result.getOriginalValue());
                } else {
                    ToastUtils.showLong(result.getOriginalValue());
                }

            }
        }

    }
}
