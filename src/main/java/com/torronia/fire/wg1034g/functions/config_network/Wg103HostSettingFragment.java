/*
 * Lets the user read and change the gateway's network host string on a screen hosted in
 * IotSimpleActivity. requestData sends a query and records ACK_FOR_GET in the inherited wait-ack
 * state. onRightMenuClick checks the edited host, records ACK_FOR_SET and sends the set command.
 * Reply data is decoded from UTF-8 JSON into a WirelessHost bound to the layout, acknowledgements
 * that are not the query's raise a success toast, and onParseFinished closes the waiting dialog.
 */
package com.torronia.fire.wg1034g.functions.config_network;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHostBinding;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import theme.ChartStyles;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import d.j.a.constants.StringRes;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ble.util.BytesUtil;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class Wg103HostSettingFragment extends BaseWg103WirelessFragment<Wg103FragmentHostBinding> implements MenuClickListener {


    @NotNull private static final String TAG = "Wg103HostSettingFragment";

    /**
     * Values stored through setWaitAckFrom so onParseAck can tell a pending query (1) from a
     * pending set (2).
     */
    public static final int ACK_FOR_GET = 1;
    public static final int ACK_FOR_SET = 2;


    @Override public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    public static final class HostSettingCompanion {

        public HostSettingCompanion() {
        }

        /**
         * Opens IotSimpleActivity with ActivityParams carrying this fragment's class, the screen
         * title and a MenuConfig.
         */
        public final void launch(@NotNull Context cxt) {
            MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getBodyStyle(), null, null, 6, null);
            ActivityParams params = new ActivityParams(Wg103HostSettingFragment.class, null,
                    "HOST配置", menuConfig, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }

    @NotNull public static final HostSettingCompanion Companion = new HostSettingCompanion();

    /**
     * {@inheritDoc}
     */
    @Override public void onParseAck(@NotNull DataPacket parseResult) {
        super.onParseAck(parseResult);

        // Any wait value other than ACK_FOR_GET, as set by onRightMenuClick, means the ack
        // confirms a change, so only then is a toast shown; the query's ack stays silent.
        if (getWaitAckFrom() != ACK_FOR_GET) {
            ToastUtils.showShort(StringRes.set_success);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);

        Function1<String, Boolean> check = WirelessHost.Companion.getCHECK();
        WirelessHost bean = null;

        if (parseResult.getPayload() != null) {
            byte[] data = parseResult.getPayload();
            // Payloads under 10 bytes are skipped. A 6-byte payload, for example, never reaches
            // the JSON check, so bean stays null and the layout keeps its old values.
            if (data.length >= 10) {
                // strip line breaks before validating and parsing the JSON payload
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                // A string that WirelessHost's CHECK predicate rejects is only logged and never
                // given to Gson.
                if (check.invoke(json)) {
                    // Parse errors are caught and logged, so bean stays null and the exception
                    // does not leave the callback.
                    try {
                        bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessHost.class);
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

        if (bean != null) {
            getBinding().setBean(bean);
        }
    }

    @Override public void onParseFinished(@NotNull DataPacket parseResult) {
        super.onParseFinished(parseResult);

        // Closes the waiting dialog once parsing ends, whether or not a bean was produced.
        this.getWaitingDlg().dismissDialog();
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);

        KeyboardUtils.hideSoftInput(this.requireActivity());

        EditText etHost = getBinding()
                .includeHost.etContent;

        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any packet is built.
        String host = EditTextExtKt.trimmedText(etHost);

        if (host.length() == 0) {
            ToastUtils.showShort("HOST不能为空");
            return;
        }

        String commandStr = GatewayCommands.instance.setNetHost(host);
        Packet packet = PacketFactory.INSTANCE.createFromString(commandStr, (byte) 0);
        packet.setVersion(0x01);

        // Set before sending so that the ack that follows is treated as a set and shows the
        // success toast.
        setWaitAckFrom(ACK_FOR_SET);

        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void requestData() {
        super.requestData();

        // Marked as a query before sending, so its acknowledgement shows no success toast.
        this.setWaitAckFrom(ACK_FOR_GET);

        String commandStr = GatewayCommands.instance.queryNetHost();
        Packet packet = PacketFactory.INSTANCE.createFromString(commandStr, (byte) 0);
        packet.setVersion(0x01);

        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }
}
