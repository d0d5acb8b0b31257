/*
 * Mutable settings for sending and receiving AT commands. The send options are hex, delay,
 * timeout, sendCRCL and scheduled send; the receive options control hex display and timestamps.
 * getShowTimeType folds the three timestamp flags into a single code.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

//“发送” AT 指令配置
public final class WgATConfig {
    private boolean hexSend;

    public final boolean getHexSend() {
        return this.hexSend;
    }

    public final void setHexSend(boolean hexSend) {
        this.hexSend = hexSend;
    }
    /**
     * sendDelay and timeout both start at 1000. The setters accept any value, including zero or
     * negative ones, without checks.
     */
    private long sendDelay=1000;

    public final long getSendDelay() {
        return this.sendDelay;
    }

    public final void setSendDelay(long sendDelay) {
        this.sendDelay = sendDelay;
    }
    private int timeout = 1000;

    public final int getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    /**
     * Defaults to true, unlike hexSend and scheduleSend, which start false.
     */
    private boolean sendCRCL = true;

    public final boolean getSendCRCL() {
        return this.sendCRCL;
    }

    public final void setSendCRCL(boolean sendCRCL) {
        this.sendCRCL = sendCRCL;
    }
    private boolean scheduleSend;

    public final boolean getScheduleSend() {
        return this.scheduleSend;
    }

    public final void setScheduleSend(boolean scheduleSend) {
        this.scheduleSend = scheduleSend;
    }

//“接收” AT 指令配置

    private boolean hexShow;

    public final boolean getHexShow() {
        return this.hexShow;
    }

    public final void setHexShow(boolean hexShow) {
        this.hexShow = hexShow;
    }
    private boolean timestampPack = true;

    public final boolean getTimestampPack() {
        return this.timestampPack;
    }

    public final void setTimestampPack(boolean timestampPack) {
        this.timestampPack = timestampPack;
    }

    private boolean hexHMS = true;
    private boolean hexYMD;

    public final boolean getHexHMS() {
        return this.hexHMS;
    }

    public final void setHexHMS(boolean hexHMS) {
        this.hexHMS = hexHMS;
    }

    public final boolean getHexYMD() {
        return this.hexYMD;
    }

    public final void setHexYMD(boolean hexYMD) {
        this.hexYMD = hexYMD;
    }

    /**
     * Returns 3 for both date flags, 1 for hexYMD only, 2 for hexHMS only and 0 for neither; it
     * always returns 0 when timestampPack is off. With the defaults (timestampPack true, hexHMS
     * true, hexYMD false) the result is 2.
     */
    public final int getShowTimeType() {
        if (this.timestampPack) {
            return this.hexYMD && this.hexHMS ? 3
                    : (this.hexYMD ? 1 : (this.hexHMS ? 2 : 0));
        } else {
            return 0;
        }
    }
}
