/*
 * Gives view ids from the app's R class under field names this package can use, for the linear
 * detector's setting and aiming pages. Each field copies the R.id entry with the same name. A
 * renamed or removed layout id therefore has to be renamed here too. Two fields share their value
 * with EditTextViewIds, because both read the same R.id entry.
 */
package app.resources.linear.ids;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the linear detector's setting and aiming pages.
 */
public final class ViewIds {
    /**
     * The name on the left and the R.id name on the right are the same for every field below, so a
     * search for either name finds the other.
     */
    public static final int aimView = R.id.aimView;
    public static final int btnDebugSetting = R.id.btnDebugSetting;
    public static final int btnDown = R.id.btnDown;
    public static final int btnExit = R.id.btnExit;
    public static final int btnFinish = R.id.btnFinish;
    public static final int btnLeft = R.id.btnLeft;
    public static final int btnRight = R.id.btnRight;
    public static final int btnStopAutoFocus = R.id.btnStopAutoFocus;
    public static final int btnUp = R.id.btnUp;
    public static final int ck1 = R.id.ck1;
    public static final int ck2 = R.id.ck2;
    public static final int ck3 = R.id.ck3;
    public static final int ck4 = R.id.ck4;
    public static final int ck5 = R.id.ck5;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int constraintLayout3 = R.id.constraintLayout3;
    public static final int frameLayout = R.id.frameLayout;
    public static final int layManualFocus = R.id.layManualFocus;
    public static final int line1 = R.id.line1;
    public static final int line2 = R.id.line2;
    public static final int line3 = R.id.line3;
    /**
     * Holds the same value as EditTextViewIds.progressBar. A lookup by this id returns the first
     * view with that id in the hierarchy being searched.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int switchView = R.id.switchView;
    public static final int textLabel = R.id.textLabel;
    public static final int textStatus = R.id.textStatus;
    public static final int textView7 = R.id.textView7;
    public static final int textView8 = R.id.textView8;
    public static final int tv6 = R.id.tv6;
    /**
     * Holds the same value as EditTextViewIds.tvTitle, for the same reason as progressBar above.
     */
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvValue1 = R.id.tvValue1;
    public static final int tvValue2 = R.id.tvValue2;
    public static final int tvValue3 = R.id.tvValue3;
    public static final int tvValue4 = R.id.tvValue4;
    public static final int textView9 = R.id.textView9;
    public static final int textView10 = R.id.textView10;
    public static final int tvName = R.id.tvName;
    public static final int tvPwd = R.id.tvPwd;
    public static final int tvValue = R.id.tvValue;
    public static final int etDistance = R.id.etDistance;
    public static final int btnSure = R.id.btnSure;
    /**
     * These six names match the six fields of AimEvent.AimDetail, in the same order.
     */
    public static final int tvLightIntensity = R.id.tvLightIntensity;
    public static final int tvXLow = R.id.tvXLow;
    public static final int tvXHigh = R.id.tvXHigh;
    public static final int tvYLow = R.id.tvYLow;
    public static final int tvYHigh = R.id.tvYHigh;
    public static final int tvMotorState = R.id.tvMotorState;
}
