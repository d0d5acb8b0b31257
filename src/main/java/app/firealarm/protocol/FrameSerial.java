/*
 * Holds one process-wide number, starting at 100, which the singleton's getter and setter read and
 * overwrite.
 */
package app.firealarm.protocol;

import org.jetbrains.annotations.NotNull;

public final class FrameSerial {

    @NotNull
    public static final FrameSerial INSTANCE = new FrameSerial();

    /**
     * Public and static, so direct writes and setSerialNum change the same value.
     */
    public static int serialNum = 100;

    public final int getSerialNum() {
        return serialNum;
    }

    public final void setSerialNum(int value) {
        serialNum = value;
    }
}
