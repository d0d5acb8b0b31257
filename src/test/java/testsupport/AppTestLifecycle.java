package testsupport;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.DefaultTestLifecycle;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import app.ble.packet.PacketDispatcher;
import app.channel.control.ChannelCounters;
import app.config.PrefsStore;
import app.gateway.GatewayClient;
import app.gateway.PacketSender;
import app.socket.client.SocketClient;
import app.storage.MemoryCache;
import app.storage.SessionManager;
import app.ui.binding.AppContext;
import auth.AuthManager;
import app.livedata.share.ObservableBus;
import app.eeprom.WGModeManager;
import app.eeprom.WgVersionUtil;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import d.j.a.ble.send.PackRequestQueue;

/**
 * Each test gets a new Application, but the app's process-wide state lives on in the sandbox:
 * after a test its preferences are cleared and ARouter is let go, so the next Application starts
 * as on a fresh install.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    @Override
    public void afterTest(Method method) {
        super.afterTest(method);
        PrefsStore.sharedPreferences.edit().clear().commit();
        resetWireless();
        resetGateway4G();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStarted) {
            // The test never started the Application.
        }
        // The app's event bus outlives the pages; a page a test left open would hear the next test.
        ObservableBus.getInstance().observables.clear();
        try {
            // FileProvider keeps each authority's folders (this test's cache folder) for the process.
            Field folders = FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 4G gateway's link (relay socket, client, sender) and the session and server choice of its login. */
    private static void resetGateway4G() {
        try {
            SocketClient.shared.close();
        } catch (java.io.IOException ignored) {
            // already closed
        }
        SocketClient.shared.setListener(null);
        GatewayClient.instance.packListeners.clear();
        GatewayClient.instance.listenPort = -100;
        PacketSender.currentPack = null;
        PacketSender.queue.clear();
        MemoryCache.cache.clear();
        AppContext.setDebugEnabled(false);
        SessionManager.Companion.getInstance().setSystemResource(null);
        AuthManager.instance.setPermissions(null);
    }

    /** The BLE link to the wireless gateway: one manager, request queue and set of counters. */
    private static void resetWireless() {
        WirelessBleManager ble = WirelessBleManager.instance;
        ble.disconnect();
        ble.stopScan();
        ble.setWritable(false);
        ble.getCallbackHolder().reset();
        ble.packListeners.clear();
        ble.resetSeqListeners.clear();
        PackRequestQueue.currentPack = null;
        PackRequestQueue.requestQueue.clear();
        PackRequestQueue.requestQueue.stopTimer();
        // The looper drops the tick still scheduled, which alone would clear timerPending.
        PackRequestQueue.requestQueue.timerPending = false;
        ChannelCounters.INSTANCE.resetCounters(null);
        PacketDispatcher.pendingMagic = null;
        WGModeManager.INSTANCE.load();
        WgVersionUtil.INSTANCE.reset();
    }
}
