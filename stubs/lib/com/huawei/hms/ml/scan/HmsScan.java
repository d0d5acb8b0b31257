/* Stand-in for Huawei's scan kit (com.huawei.hms.*, not served): a decoded code; no zoom hint (1.0). */
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue) {
        super(originalValue);
    }

    public double getZoomValue() {
        return 1.0D;
    }
}
