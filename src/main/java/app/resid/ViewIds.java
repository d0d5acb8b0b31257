/*
 * Holds view ids of the shared layouts as static final ints, under upper-case names such as the
 * BND_ ones and under the plain id names. Several ids are reachable through two or more constants.
 */
package app.resid;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the shared library layouts, under the names their callers use.
 */
public final class ViewIds {
    public static final int BND_TOOLBAR = R.id.toolbar;
    public static final int BND_TXT_TITLE = R.id.tvTitle;
    /**
     * BND_IMG_LEFT_MENU is btnBack, not btnStartImg1, while BND_TXT_LEFT_MENU is btnStartText1.
     * The left image and left text therefore come from differently named views.
     */
    public static final int BND_IMG_LEFT_MENU = R.id.btnBack;
    public static final int BND_TXT_LEFT_MENU = R.id.btnStartText1;
    public static final int BND_IMG_END_1 = R.id.btnEndImg1;
    public static final int BND_TXT_END_1 = R.id.btnEndText1;
    /**
     * BND_CONTENT and LAY_CONTAINER both hold layContainer, whereas BND_CONTENT_ROOT holds
     * layStart. RECYCLER_VIEW equals recyclerView, and BND_TOOLBAR equals toolbar.
     */
    public static final int BND_CONTENT = R.id.layContainer;
    public static final int BND_CONTENT_ROOT = R.id.layStart;
    public static final int BTN_NAV_1 = R.id.btnNav1;
    public static final int BTN_NAV_2 = R.id.btnNav2;
    public static final int BTN_NAV_3 = R.id.btnNav3;
    public static final int CONTENT_CONTAINER = R.id.contentContainer;
    public static final int LAY_BG = R.id.layBg;
    public static final int LAY_CONTAINER = R.id.layContainer;
    public static final int LAY_NAV_ROOT = R.id.layNavRoot;
    public static final int RECYCLER_VIEW = R.id.recyclerView;
    public static final int REFRESH_LAYOUT = R.id.refreshLayout;
    public static final int btnBack = R.id.btnBack;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnEndImg1 = R.id.btnEndImg1;
    public static final int btnEndImg2 = R.id.btnEndImg2;
    public static final int btnEndText1 = R.id.btnEndText1;
    public static final int btnStartImg1 = R.id.btnStartImg1;
    public static final int btnStartText1 = R.id.btnStartText1;
    public static final int icon = R.id.icon;
    public static final int label = R.id.label;
    public static final int layEmpty = R.id.layEmpty;
    public static final int layLoading = R.id.layLoading;
    public static final int layMenus = R.id.layMenus;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvStateDesc = R.id.tvStateDesc;
    public static final int tvTitle = R.id.tvTitle;
    public static final int viewPager2 = R.id.viewPager2;
    /**
     * These two hold the bottomNavFragment and fmContainer ids under names ending in Id, unlike
     * the rest of the class.
     */
    public static final int bottomNavFragmentId = R.id.bottomNavFragment;
    public static final int bottomNavContainerId = R.id.fmContainer;
}
