package testsupport;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.DefaultTestLifecycle;

import java.lang.reflect.Method;

import app.ble.packet.PacketDispatcher;
import app.channel.control.ChannelCounters;
import app.config.PrefsStore;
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
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStarted) {
            // The test never started the Application.
        }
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
        ChannelCounters.INSTANCE.resetCounters(null);
        PacketDispatcher.pendingMagic = null;
        WGModeManager.INSTANCE.load();
        WgVersionUtil.INSTANCE.reset();
    }
}
