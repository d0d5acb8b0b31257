package app.common.library.res;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the shared library layouts, under the names their callers use.
 */
public final class CommonLayoutIds {
    public static final int commonLayToolbar = R.layout.common_lay_toolbar;
}
