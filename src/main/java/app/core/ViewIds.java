/*
 * Collects the view ids that the JBF5009 module's code looks up, each under the same name as its
 * R.id field, so callers depend on this class instead of the generated R. An R.id value is
 * assigned per id name, not per layout. A name used in several layouts therefore gives one int
 * here, and a lookup returns the matching view from whichever hierarchy it searches.
 */
package app.core;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the JBF5009 module's layouts, under the names their callers use.
 */
public final class ViewIds {
    /**
     * A constant whose id name is removed from every layout fails to compile here, so a renamed
     * view shows up at this point instead of at each caller.
     */
    public static final int barChart = R.id.barChart;
    public static final int btnAbout = R.id.btnAbout;
    public static final int btnAction = R.id.btnAction;
    public static final int btnCancelAccount = R.id.btnCancelAccount;
    public static final int btnExit = R.id.btnExit;
    /**
     * The four btnNav ids are distinct values, and nothing here orders them, so callers that treat
     * them as a sequence must list them explicitly.
     */
    public static final int btnNav1 = R.id.btnNav1;
    public static final int btnNav2 = R.id.btnNav2;
    public static final int btnNav3 = R.id.btnNav3;
    public static final int btnNav4 = R.id.btnNav4;
    public static final int btnSure = R.id.btnSure;
    public static final int btnUnRegister = R.id.btnUnRegister;
    public static final int btnregister = R.id.btnregister;
    public static final int constraintLayout2 = R.id.constraintLayout2;
    public static final int etActionTime = R.id.etActionTime;
    public static final int etControl = R.id.etControl;
    public static final int etExpress = R.id.etExpress;
    public static final int etLoop = R.id.etLoop;
    public static final int etModule = R.id.etModule;
    public static final int etStartTime = R.id.etStartTime;
    public static final int fabAdd = R.id.fabAdd;
    public static final int fmContainer = R.id.fmContainer;
    public static final int frameLayout2 = R.id.frameLayout2;
    public static final int imageView2 = R.id.imageView2;
    public static final int lineChart = R.id.lineChart;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int swAction = R.id.swAction;
    public static final int textCode = R.id.textCode;
    public static final int textLoop = R.id.textLoop;
    public static final int textView4 = R.id.textView4;
    public static final int textView5 = R.id.textView5;
    public static final int titleActionTime = R.id.titleActionTime;
    public static final int titleControl = R.id.titleControl;
    public static final int titleExpress = R.id.titleExpress;
    public static final int titleLoop = R.id.titleLoop;
    public static final int titleModule = R.id.titleModule;
    public static final int titleStartTime = R.id.titleStartTime;
    public static final int tvAddr = R.id.tvAddr;
    /**
     * Left-hand names must match what callers reference, and right-hand names must match what the
     * layouts declare. Renaming either side alone breaks compilation.
     */
    public static final int tvChileType = R.id.tvChileType;
    public static final int tvData = R.id.tvData;
    public static final int tvDevType = R.id.tvDevType;
    public static final int tvDeviceNum = R.id.tvDeviceNum;
    public static final int tvFileName = R.id.tvFileName;
    public static final int tvLoop = R.id.tvLoop;
    public static final int tvName = R.id.tvName;
    public static final int tvRemark = R.id.tvRemark;
    public static final int tvState = R.id.tvState;
    public static final int tvTime = R.id.tvTime;
    public static final int tvTimeScope = R.id.tvTimeScope;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTotalCnt = R.id.tvTotalCnt;
    public static final int viewPager2 = R.id.viewPager2;
    public static final int wheelView = R.id.wheelView;
    /**
     * The entries from etCode to btnIncrease fall outside the alphabetical order above. Order has
     * no effect, since each constant is resolved by name.
     */
    public static final int etCode = R.id.etCode;
    public static final int etRemark = R.id.etRemark;
    public static final int titleCode = R.id.titleCode;
    public static final int titleRemark = R.id.titleRemark;
    public static final int tvNum = R.id.tvNum;
    public static final int etNum = R.id.etNum;
    public static final int btnDecrease = R.id.btnDecrease;
    public static final int btnIncrease = R.id.btnIncrease;
}
