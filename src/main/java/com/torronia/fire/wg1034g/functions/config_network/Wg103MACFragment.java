/*
 * Shows the gateway's MAC address as read-only text on a screen hosted in IotSimpleActivity.
 * requestData records DATA_FOR_MAC in the inherited wait-data state and sends the MAC query.
 * onParseData handles a data packet only while that state holds DATA_FOR_MAC. It decodes the UTF-8
 * JSON into a WirelessMAC and writes the MAC string into the text view. Unlike the host and IP
 * screens, it sends no changes and overrides neither onParseAck nor onParseFinished.
 */
package com.torronia.fire.wg1034g.functions.config_network;

import android.content.Context;
import android.util.Log;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDisplayTextBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessMAC;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import d.j.a.constants.StringRes;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.base.BaseSampleActivity;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.ble.util.BytesUtil;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class Wg103MACFragment extends BaseWg103WirelessFragment<WgxxFragmentDisplayTextBinding> implements MenuClickListener {


    @NotNull private static final String TAG = "WirelessMACFragment";

    /**
     * The only wait-data value this screen uses; onParseData ignores data whenever the inherited
     * state holds any other value.
     */
    public static final int DATA_FOR_MAC = 1;


    public static final class MACCompanion {

        public MACCompanion() {
        }

        public final void launch(@NotNull Context cxt) {
            // Unlike the host and IP screens, this passes no MenuConfig, and the title comes from
            // a string resource instead of a literal.
            ActivityParams params = new ActivityParams(Wg103MACFragment.class, StringRes.mac_address, null, null, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }

    @NotNull public static final MACCompanion Companion = new MACCompanion();

    /**
     * {@inheritDoc}
     */
    @Override public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);

        // Data that arrives while the wait state is not DATA_FOR_MAC is dropped without being
        // parsed.
        if (getWaitDataFrom() == DATA_FOR_MAC) {
            Function1<String, Boolean> check = WirelessMAC.Companion.getCHECK();
            WirelessMAC bean = null;

            if (parseResult.getPayload() != null) {
                byte[] data = parseResult.getPayload();
                // Payloads shorter than 10 bytes are skipped. An 8-byte payload, for instance,
                // leaves bean null and the text unchanged.
                if (data.length >= 10) {
                    // strip line breaks before validating and parsing the JSON payload
                    String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                    // Text rejected by WirelessMAC's CHECK predicate is only logged and never
                    // parsed.
                    if (check.invoke(json)) {
                        // Parse errors are logged and swallowed, so bean stays null.
                        try {
                            bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessMAC.class);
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

            // Only the MAC field of the parsed bean is shown. A null bean leaves the previous text
            // in place.
            if (bean != null) {
                getBinding()
                        .includeText.setContent(bean.getMAC());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onRightMenuClick() {
        // Only the default right-menu handling runs, because this screen has nothing to submit.
        MenuClickListener.Defaults.defaultRightMenuClick(this);


    }

    /**
     * {@inheritDoc}
     */
    @Override public void requestData() {
        super.requestData();

        // Set before sending so that the reply passes the DATA_FOR_MAC check in onParseData.
        this.setWaitDataFrom(DATA_FOR_MAC);

        String commandStr = GatewayCommands.instance.queryNetMac();
        Packet packet = PacketFactory.INSTANCE.createFromString(commandStr, (byte) 0);

        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }
}
