package app.fire.jbf5009.res;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the JBF5009 module, under the names their callers use.
 */
public final class LayoutIds {
    public static final int activityMainJbf5009 = R.layout.activity_main_jbf5009;
    public static final int fragmentJbf5009Home = R.layout.fragment_jbf5009_home;
    public static final int fragmentJbf5009Me = R.layout.fragment_jbf5009_me;
    public static final int itemAlarmList = R.layout.item_alarm_list;
    public static final int itemIconView = R.layout.item_icon_view;
}
