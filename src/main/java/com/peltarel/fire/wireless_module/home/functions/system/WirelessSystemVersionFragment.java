/*
 * Shows the device version. requestData sends a model query, and when it is acknowledged the
 * fragment registers its packet listener with the shared BLE manager. Each later data packet is
 * decoded as UTF-8, trimmed of CR and LF, checked by the WirelessDeviceVersion predicate and
 * parsed with Gson, and a successful result replaces the layout's bound bean. Companion.start
 * opens it inside IotSimpleActivity under the system-version title.
 */
package com.peltarel.fire.wireless_module.home.functions.system;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Log;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentSystemVersionBinding;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion;

import ble.listener.PacketListener;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class WirelessSystemVersionFragment extends BaseWirelessFragment<WirelessFragmentSystemVersionBinding> {

    @NotNull
    private static final String TAG = "WirelessSystemVersionFragment";

    @Override
    public void onReceiveNewPack(@NotNull final DataPacket parseResult) {
        if (parseResult.isData()) {
            // The predicate gates the Gson parse, so a string it rejects is logged and never
            // parsed.
            final Function1<String, Boolean> check = WirelessDeviceVersion.Companion.getCHECK();
            final byte[] payload = parseResult.getPayload();

            WirelessDeviceVersion version = null;
            if (payload != null) {
                final byte[] data = parseResult.getPayload();
                // Payloads shorter than 10 bytes are not parsed
                if (data.length >= 10) {
                    // A reply such as {...}\r\n is checked and parsed as {...}, since CR and LF
                    // are stripped from both ends.
                    String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, Charsets.UTF_8), '\r', '\n');
                    if (check.invoke(json)) {
                        try {
                            version = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessDeviceVersion.class);
                        } catch (Exception e) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                            Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("IotJsonUtil", " predicate fail: " + json);
                    }
                }
            }
            // version is still null if the payload is missing or shorter than 10 bytes, if the
            // predicate fails, or if parsing throws. In those cases the binding keeps its previous
            // bean.
            if (null != version) {
                getBinding().setBean(version);
            }
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // No wait state is set because this fragment has a single parser and does not switch on
        // it.
        final Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryModel(), (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                // The waiting dialog is dismissed when the request finishes, whatever the outcome.
                getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull final DataPacket response) {
                super.onResult(response);

                final boolean ack = response.isAck();
                // Registration happens only on an acknowledged query, so an unacknowledged query
                // leaves the bound bean unchanged.
                if (ack) {
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });
    }

    @NotNull
    public static final VersionCompanion Companion = new VersionCompanion();

    public static final class VersionCompanion {
        public VersionCompanion() {}

        public final void start(@NotNull final Context context) {
            final int title = StringIds.TITLE_SYSTEM_VERSION;
            final BaseSampleActivity.SampleActivityCompanion launcher = BaseSampleActivity.Companion;
            // The fragment class and title travel in ActivityParams; no menu config is given, so
            // this screen gets none.
            final ActivityParams params = new ActivityParams(WirelessSystemVersionFragment.class, title, null, null, true);
            context.startActivity(launcher.createIntent(context, IotSimpleActivity.class, params, null));
        }
    }
}
