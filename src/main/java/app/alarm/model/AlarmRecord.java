/*
 * Pairs an integer alarm type with a JBFAlarmBean. Only the bean is checked for null at
 * construction; the type is taken as given, with no range check.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import com.peltarel.fire.jbf5009.model.JBFAlarmBean;

import org.jetbrains.annotations.NotNull;

/**
 * Holds an alarm type together with its alarm bean.
 */
public final class AlarmRecord {

    public int alarmType;

    @NotNull
    public JBFAlarmBean alarmBean;

    public AlarmRecord(int alarmType, @NotNull JBFAlarmBean alarmBean) {
        Intrinsics.checkNotNullParameter(alarmBean, "alarmBean");
        this.alarmType = alarmType;
        this.alarmBean = alarmBean;
    }

    @NotNull
    public final JBFAlarmBean getAlarmBean() {
        return alarmBean;
    }

    public final int getAlarmType() {
        return alarmType;
    }

}
