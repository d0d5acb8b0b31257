/*
 * Re-exposes the scan layouts' view ids from the app's R class, one field per id under the same
 * name.
 */
package app.lib.shared.camera;

import com.peltarel.fire.debugcollection.R;

/** View ids of the camera_lib scan layouts. */
public final class ViewIds {
    /**
     * Callers only read the static ids.
     */
    private ViewIds() {
    }

    public static final int rim = R.id.rim;
    public static final int surfaceView = R.id.surfaceView;
    public static final int scanArs = R.id.scanArs;
    public static final int imageView2 = R.id.imageView2;
    public static final int captureCropView = R.id.captureCropView;
    public static final int captureScanLine = R.id.captureScanLine;
}
