package d.j.a.ble.log;

import android.util.Log;

import app.eeprom.LogSwitch;

import d.d.a.c.s;

import g.a0.d.g_2;
import g.a0.d.l;

import org.jetbrains.annotations.NotNull;

public final class WgBleLog {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(g_2 marker) {
            this();
        }

        public final void d(@NotNull String msg) {
            l.f(msg, "msg");
            log("WgBleLog", msg);
        }

        /**
         * Every message always goes to Logcat; it is also passed to s.j, but only while LogSwitch
         * reports logging enabled.
         */
        public final void log(@NotNull String tag, @NotNull String msg) {
            l.f(tag, "tag");
            l.f(msg, "msg");
            if (LogSwitch.INSTANCE.isLogEnabled()) {
                s.j(msg);
            }
            Log.d(tag, msg);
        }
    }

}
