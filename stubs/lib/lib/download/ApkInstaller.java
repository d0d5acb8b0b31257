// Stand-in for the unpublished libraries that the first commit reaches as d.k.a.g.f.* and
// d.k.a.a.q.* (no registry serves them): hand a downloaded APK to the system installer, or open
// its URL in the browser.
package lib.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public final class ApkInstaller {
    private ApkInstaller() {
    }

    /** False when there is no file to install; authority is unused (AppUtils brings its own provider). */
    public static boolean install(File apk, String authority) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        AppUtils.installApp(apk);
        return true;
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
