package app.fire.shared.device;

import com.peltarel.fire.debugcollection.R;

/**
 * Button labels of the linear detector's link setting dialogs.
 */
public final class Labels {
    public static final int confirm = R.string.confirm;
    public static final int cancel = R.string.cancel;
}
