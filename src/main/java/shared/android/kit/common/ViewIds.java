/*
 * Exposes the toolbar's view ids under the names its binding uses. Only toolbar and tvTitle match
 * their ids. For example, leftLayout holds frameLayout, rightLayout holds layStart, titleIcon
 * holds btnBack and guideline holds guideline2.
 */
package shared.android.kit.common;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the toolbar layout, under the names its binding uses.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int leftLayout = R.id.frameLayout;
    public static final int rightLayout = R.id.layStart;
    public static final int leftImage = R.id.btnStartImg1;
    public static final int leftText = R.id.btnStartText1;
    public static final int titleIcon = R.id.btnBack;
    public static final int tvTitle = R.id.tvTitle;
    public static final int rightImage = R.id.btnEndImg1;
    public static final int rightText = R.id.btnEndText1;
    public static final int endImage = R.id.btnEndImg2;
    public static final int guideline = R.id.guideline2;
}
