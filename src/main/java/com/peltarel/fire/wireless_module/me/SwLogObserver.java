/*
 * Kotlin Function1 singleton that takes a Boolean, writes it to the log debug line, and stores it
 * in LogSwitch as the log-enabled flag. WirelessMeFragment passes each new value of its log switch
 * to INSTANCE.
 */
package com.peltarel.fire.wireless_module.me;

import android.util.Log;

import app.eeprom.LogSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwLogObserver extends Lambda implements Function1 {
    public static final com.peltarel.fire.wireless_module.me.SwLogObserver INSTANCE;

    public final void onSwLogChanged(Boolean it) {

        Log.d("TAG", "swLog: " + it);
        LogSwitch logSwitch = LogSwitch.INSTANCE;
        logSwitch.setLogEnabled(it);
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a Boolean throws ClassCastException here. A null passes the cast and
        // goes straight to setLogEnabled.
        this.onSwLogChanged((Boolean)value);
        // Function1 needs a return value, so Unit is returned once the switch has been updated.
        return Unit.INSTANCE;
    }

    public SwLogObserver() {
        super(1);
    }

    static {
        com.peltarel.fire.wireless_module.me.SwLogObserver instance = new com.peltarel.fire.wireless_module.me.SwLogObserver();
        INSTANCE = instance;
    }
}
