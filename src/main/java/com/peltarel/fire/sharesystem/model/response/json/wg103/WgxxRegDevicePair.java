/*
 * Pairs a WirelessRegDevice (bean) with a second one (newBean) plus an optional result string. All
 * three fields are nullable and can be replaced through their setters.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class WgxxRegDevicePair {

    @Nullable
    private WirelessRegDevice bean;

    @Nullable
    public final WirelessRegDevice getBean() {
        return this.bean;
    }

    public final void setBean(@Nullable WirelessRegDevice bean) {
        this.bean = bean;
    }

    @Nullable
    private WirelessRegDevice newBean;

    @Nullable
    public final WirelessRegDevice getNewBean() {
        return this.newBean;
    }

    public final void setNewBean(@Nullable WirelessRegDevice newBean) {
        this.newBean = newBean;
    }

    /**
     * No constructor sets this, so it stays null until setResultStr is called.
     */
    @Nullable
    private String resultStr;

    @Nullable
    public final String getResultStr() {
        return this.resultStr;
    }

    public final void setResultStr(@Nullable String resultStr) {
        this.resultStr = resultStr;
    }

    public WgxxRegDevicePair(@Nullable WirelessRegDevice bean, @Nullable WirelessRegDevice newBean) {
        this.bean = bean;
        this.newBean = newBean;
    }

    /**
     * Bit 2 of defaultMask replaces newBean with null, while bean always passes through. marker is
     * ignored.
     */
    public WgxxRegDevicePair(WirelessRegDevice bean, WirelessRegDevice newBean, int defaultMask, DefaultConstructorMarker marker) {
        this(bean, (defaultMask & 2) != 0 ? null : newBean);
    }
}
