/* Stand-in for Huawei's scan kit (com.huawei.hms.*, not served): a decoded code's text. */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    protected final String originalValue;

    public HmsScanBase(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
