package app.wireless.res.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the wireless topology tree's rows, under the names their callers use.
 */
public final class ViewIds {
    public static final int expandArrow = R.id.expandArrow;
}
