/* Stand-in for Huawei's scan kit (com.huawei.hms.*, not served): decoding one bitmap, as HmsScanAnalyzer does. */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.mlsdk.common.MLFrame;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        // Reads any picture set with showToCamera instead of this bitmap, unlike Huawei's kit.
        android.util.SparseArray<HmsScan> found = new HmsScanAnalyzer(options).analyseFrame(MLFrame.fromBitmap(bitmap));
        HmsScan[] result = new HmsScan[found.size()];
        for (int i = 0; i < result.length; i++) result[i] = found.valueAt(i);
        return result;
    }
}
