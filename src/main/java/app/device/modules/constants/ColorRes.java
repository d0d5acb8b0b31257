package app.device.modules.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Colours of the WG103 4G setting pages, under the names their bindings use.
 */
public final class ColorRes {
    public static final int shapeColor = R.color.shapeSolid;
}
