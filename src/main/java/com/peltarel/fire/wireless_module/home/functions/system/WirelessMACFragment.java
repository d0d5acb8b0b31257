/*
 * Screen that shows the gateway's network MAC address. requestData queues a MAC query and, once it
 * is acknowledged, registers getThat() with WirelessBleManager. Data packets reaching
 * onReceiveNewPack are trimmed, checked with WirelessMAC's CHECK predicate, parsed with Gson and
 * shown in the display text. The menu handlers only run their defaults. Companion.start opens the
 * screen inside IotSimpleActivity with a title resource and no menu.
 */
package com.peltarel.fire.wireless_module.home.functions.system;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Log;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDisplayTextBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessMAC;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;

import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import app.ui.menu.MenuClickListener;
import ble.listener.PacketListener;
import app.ble.util.BytesUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WirelessMACFragment extends BaseWirelessFragment<WgxxFragmentDisplayTextBinding> implements MenuClickListener {

    @NotNull
    private static final String TAG = "WirelessMACFragment";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        // Only the default right-menu handling runs; unlike the clock screen, no action follows.
        MenuClickListener.Defaults.defaultRightMenuClick(this);
    }

    @Override
    public void requestData() {
        super.requestData();
        // MAC query packet built with mask 14, so only the command is explicit and the other three
        // arguments take their defaults.
        Packet pack = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryNetMac(), (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(pack, (new PacketListener<DataPacket>(3L) {

            @Override
            public void finish() {
                super.finish();
                // finish closes the waiting dialog; onResult only handles registration.
                WirelessMACFragment.this.getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                // A response that is not an ack adds no listener, and the content stays as it was.
                if (response.isAck()) {
                    WirelessBleManager.Companion.getInstance().addPackListener(WirelessMACFragment.this.getThat());
                }

            }
        }));
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Only data packets are considered; other packets leave the content unchanged.
        if (parseResult.isData()) {
            Function1<String, Boolean> predicate = WirelessMAC.Companion.getCHECK();
            byte[] data = parseResult.getPayload();
            WirelessMAC mac = null;
            // A null payload skips parsing and leaves mac null.
            if (data != null) {
                byte[] payload = parseResult.getPayload();
                // Payloads shorter than 10 bytes are not parsed.
                if (payload.length >= 10) {
                    // Decodes as UTF-8 and removes leading and trailing \r and \n, so a reply
                    // ending with a line break reaches the check without it.
                    String text = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                    // Text that fails the CHECK predicate of WirelessMAC, or fails to parse, is
                    // only logged. mac stays null and the displayed content is left unchanged.
                    if (predicate.invoke(text)) {
                        try {
                            mac = com.blankj.utilcode.util.GsonUtils.fromJson(text, WirelessMAC.class);
                        } catch (Exception e) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + text + "----end");
                            Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("IotJsonUtil", " predicate fail: " + text);
                    }
                }
            }
            if (mac != null) {
                // The content shown is getMAC() of the parsed object, replacing any earlier value.
                getBinding().includeText.setContent(mac.getMAC());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Launches with a title resource id and a null menu config, so this screen gets no
         * MenuConfig.
         */
        public final void start(@NotNull Context cxt) {
            int titleRes = StringIds.macTitle;
            BaseSampleActivity.SampleActivityCompanion companion2 = BaseSampleActivity.Companion;
            ActivityParams params = new ActivityParams(WirelessMACFragment.class, titleRes, null, null, true);
            cxt.startActivity(companion2.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }
}
