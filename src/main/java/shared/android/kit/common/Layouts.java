package shared.android.kit.common;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the bottom selector dialog's rows.
 */
public final class Layouts {
    public static final int dialogBottomItem = R.layout.jk_common_dialog_bottom_item;
}
