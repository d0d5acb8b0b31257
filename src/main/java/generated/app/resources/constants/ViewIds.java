package generated.app.resources.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the WG103 4G main screen and its tab bar.
 */
public final class ViewIds {
    public static final int btnNav1 = R.id.btnNav1;
    public static final int btnNav2 = R.id.btnNav2;
    public static final int fmContainer = R.id.fmContainer;
}
