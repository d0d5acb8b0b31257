package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testsupport.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's update check against a local API server that answers the latest version. */
@RunWith(AppTestRunner.class)
public class UpdateCheckerTest {
    private HttpServer server;
    private volatile int remoteVersion;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAnEqualOneNothing() throws Exception {
        // The API base URL comes from the app.api.baseUrl setting (pom: surefire), read by ApiClient.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("app.api.baseUrl")).getPort()), 0);
        server.createContext("/api/ops/download/latestNew", ex -> {
            byte[] body = ("{\"code\":1,\"message\":\"ok\",\"data\":{\"code\":" + remoteVersion + ",\"descr\":\"fixes " + ex.getRequestURI().getQuery()
                    + "\",\"updateUrl\":\"app.apk\",\"name\":\"n\",\"releaseTime\":\"t\",\"id\":1}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        remoteVersion = 1; // the manifest's versionCode
        assertEquals(-1, check());
        assertNull(ShadowDialog.getLatestDialog());

        remoteVersion = 2;
        assertEquals(1, check());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("fixes name=青鸟调试助手-Android&fileType=3"));
    }

    /** Runs UpdateChecker's request with UpdateDialogShower behind it; returns the code it got. */
    private int check() throws InterruptedException {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        UpdateChecker.instance.requestUpdate((code, bean) -> {
            codes.add(code);
            UpdateDialogShower.instance.showUpdateDialog(code, bean);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && codes.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return codes.get(0);
    }

    private static List<String> texts(View v) {
        List<String> out = new CopyOnWriteArrayList<>();
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
