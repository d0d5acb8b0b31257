/*
 * Wraps one signed status byte; values above 127 read back negative.
 */
package app.alarm.model;

public final class StatusByte {

    public byte status;

    public StatusByte(byte statusByte) {
        this.status = statusByte;
    }

    public final byte getStatus() {
        return status;
    }

}
