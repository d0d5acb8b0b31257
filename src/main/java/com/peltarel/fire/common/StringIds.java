package com.peltarel.fire.common;

import com.peltarel.fire.debugcollection.R;

/**
 * Button labels of the older common pages' dialogs.
 */
public final class StringIds {
    public static final int confirm = R.string.confirm;
    public static final int cancel = R.string.cancel;
}
