package app.firealarm.protocol;

import org.jetbrains.annotations.NotNull;

public final class Settings2 {

    @NotNull
    public static final Settings2 INSTANCE = new Settings2();

    /**
     * Static, so one value is shared process-wide; it starts at 100.
     */
    public static int interval = 100;

    public final int getInterval() {
        return interval;
    }

    public final void setInterval(int value) {
        interval = value;
    }
}
