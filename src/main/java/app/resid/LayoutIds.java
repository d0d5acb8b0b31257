/*
 * Holds the shared layouts' ids as static final ints. Many appear under both an upper-case and a
 * camel name. common_lay_toolbar also has a snake name, and fragment_test has a camel and a snake
 * name. The constants for one layout are always equal ints.
 */
package app.resid;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the shared library layouts, under the names their callers use.
 */
public final class LayoutIds {
    public static final int ACTIVITY_SIMPLE_BACK = R.layout.activity_simple_back;
    public static final int activitySimpleBack = R.layout.activity_simple_back;
    public static final int COMMON_ACTIVITY_SIMPLE_BACK = R.layout.common_activity_simple_back;
    public static final int commonActivitySimpleBack = R.layout.common_activity_simple_back;
    public static final int COMMON_BOTTOM_NAV = R.layout.common_bottom_nav;
    public static final int commonBottomNav = R.layout.common_bottom_nav;
    public static final int COMMON_DIALOG = R.layout.common_dialog;
    public static final int commonDialog = R.layout.common_dialog;
    public static final int COMMON_LAY_TOOLBAR = R.layout.common_lay_toolbar;
    public static final int commonLayToolbar = R.layout.common_lay_toolbar;
    public static final int common_lay_toolbar = R.layout.common_lay_toolbar;
    /**
     * FRAGMENT_RECYCLER and ccommonFragmentRecycler both hold ccommon_fragment_recycler; the
     * upper-case name drops the layout's ccommon_ prefix.
     */
    public static final int FRAGMENT_RECYCLER = R.layout.ccommon_fragment_recycler;
    public static final int ccommonFragmentRecycler = R.layout.ccommon_fragment_recycler;
    /**
     * From here each layout has a single constant, so that name is the only way to reach it
     * through this class.
     */
    public static final int commonDialogBottomSelector = R.layout.common_dialog_bottom_selector;
    public static final int commonFragmentViewpager = R.layout.common_fragment_viewpager;
    public static final int commonFragmentViewpager2 = R.layout.common_fragment_viewpager2;
    /**
     * commonLayToolbarBak holds common_lay_toolbar_bak, a different layout from commonLayToolbar.
     */
    public static final int commonLayToolbarBak = R.layout.common_lay_toolbar_bak;
    public static final int fragmentTest = R.layout.fragment_test;
    public static final int fragment_test = R.layout.fragment_test;
    public static final int jkCommonDialogBottomItem = R.layout.jk_common_dialog_bottom_item;
    public static final int bottomButton = R.layout.bottom_button;
    public static final int layoutError = R.layout.layout_error;
    public static final int layoutLoading = R.layout.layout_loading;
    public static final int layoutNoData = R.layout.layout_no_data;
    public static final int layoutFooter = R.layout.layout_footer;
}
