/*
 * Drives one android.hardware.Camera for scanning. open binds it to a surface and caches its
 * parameters; startPreview and stopPreview toggle the preview flag; zoomAndRequestFrame applies a
 * zoom and asks for a single preview frame. Frames go to the shared FrameCallback, which posts one
 * message to the handler last set and then forgets it. open must come first: the preview and frame
 * methods do nothing while camera is null. Every public method except zoomIndex and
 * applyParameters is synchronized on the controller.
 */
package app.scan.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraController {
    public Camera camera = null;
    public Camera.Parameters parameters = null;
    public boolean previewing = false;
    /**
     * One callback instance is reused; its handler field decides where the next frame goes.
     */
    public CameraController.FrameCallback previewCallback = new CameraController.FrameCallback();
    public int previewWidth = 1920;
    public int previewHeight = 1080;
    /**
     * Last zoom applied; because it starts at 1.0, an initial request for 1.0 leaves the zoom
     * untouched.
     */
    public double zoomRatio = (double)1.0F;

    public synchronized void zoomAndRequestFrame(Handler decodeHandler, double zoom) {
        if (this.camera != null && this.previewing) {
            this.previewCallback.setHandler(decodeHandler);
            if (this.camera.getParameters().isZoomSupported() && zoom != this.zoomRatio) {
                // Uses the parameters cached by open, so the settings made there are sent again
                // along with the zoom.
                this.parameters.setZoom(this.zoomIndex(zoom));
                this.camera.setParameters(this.parameters);
                this.zoomRatio = zoom;
            }

            // One-shot: each call yields at most one frame, so callers must ask again after
            // handling it.
            this.camera.setOneShotPreviewCallback(this.previewCallback);
        }
    }

    public synchronized void release() {
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }

    }

    /**
     * Maps a zoom factor to an index in getZoomRatios, whose entries are ratios ×100. A factor at
     * or above the rounded maximum, or the true maximum, gives the last index. Otherwise it gives
     * the first i with ratios[i-1] ≤ zoom×100 ≤ ratios[i], e.g. [100,150,200] and zoom 1.2 give 1.
     */
    public int zoomIndex(double zoom) {
        List<Integer> ratios = this.parameters.getZoomRatios();
        int maxZoom = ratios.size();
        if (zoom >= (double)(float)Math.round((float)ratios.get(maxZoom - 1) / 100)
                || zoom * 100 >= ratios.get(maxZoom - 1)) {
            return ratios.size() - 1;
        } else {
            for(int i = 1; i < ratios.size(); ++i) {
                if (ratios.get(i) >= zoom * 100
                        && ratios.get(i - 1) <= zoom * 100) {
                    return i;
                }
            }

            // Reached when zoom×100 is below the first ratio, e.g. 0.5 with ratios starting at
            // 100.
            return -1;
        }
    }

    public synchronized void open(SurfaceHolder holder) throws IOException {
        this.camera = Camera.open();
        this.parameters = this.camera.getParameters();
        this.parameters.setPictureSize(this.previewWidth, this.previewHeight);
        this.parameters.setFocusMode("continuous-picture");
        this.parameters.setPictureFormat(17);
        this.camera.setPreviewDisplay(holder);
        this.camera.setDisplayOrientation(90);
        this.camera.setParameters(this.parameters);
    }

    public void applyParameters(Camera.Parameters params) {
        this.camera.setParameters(params);
    }

    public synchronized void startPreview() {
        if (this.camera != null && !this.previewing) {
            this.camera.startPreview();
            this.previewing = true;
        }

    }

    public synchronized void stopPreview() {
        if (this.camera != null && this.previewing) {
            this.camera.stopPreview();
            // Clearing the target drops a frame that was requested but not yet delivered.
            this.previewCallback.setHandler((Handler)null);
            this.previewing = false;
        }

    }

    //缓冲帧数据的类
    public class FrameCallback implements Camera.PreviewCallback {
        public Handler handler;

        public void setHandler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (this.handler != null) {
                Message msg = this.handler.obtainMessage(0, camera.getParameters().getPreviewSize().width, camera.getParameters().getPreviewSize().height, data);
                msg.sendToTarget();
                // The handler is cleared after one message, so each setHandler delivers at most
                // one frame; arg1 and arg2 carry the preview width and height.
                this.handler = null;
            }

        }
    }
}
