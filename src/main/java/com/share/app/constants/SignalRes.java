package com.share.app.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Signal-level icons of the device lists, level 0 (none) to 4 (full).
 */
public final class SignalRes {
    public static final int LEVEL_0 = R.drawable.ic_signal_0;
    public static final int LEVEL_1 = R.drawable.ic_signal_1;
    public static final int LEVEL_2 = R.drawable.ic_signal_2;
    public static final int LEVEL_3 = R.drawable.ic_signal_3;
    public static final int LEVEL_4 = R.drawable.ic_signal_4;
}
