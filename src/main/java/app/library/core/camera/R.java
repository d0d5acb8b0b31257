package app.library.core.camera;

/** camera_lib's R as BaseScanFragment reads it: the preview and scan line of camera_fragment_scan. */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int cameraPreview = com.peltarel.fire.debugcollection.R.id.surfaceView;
        public static final int scanLine = com.peltarel.fire.debugcollection.R.id.captureScanLine;
    }
}
