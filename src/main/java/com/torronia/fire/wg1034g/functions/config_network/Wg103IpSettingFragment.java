/*
 * Reads and edits the gateway's IPv4 address, subnet mask and default gateway on a screen hosted
 * in IotSimpleActivity. requestData records ACK_FOR_IP and sends the query. The JSON reply is
 * decoded into a WirelessIpv4 and bound to the layout. onRightMenuClick checks the three fields in
 * turn with RegexUtils.isIP, shows the waiting dialog, records ACK_FOR_IP_SET and sends the set
 * command. onParseAck shows a success toast only when the pending ack is not the query's, and
 * onParseFinished closes the dialog.
 */
package com.torronia.fire.wg1034g.functions.config_network;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessIpv4;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentIpSettingBinding;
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
import app.share.progress.ProgressDialogHelper;
import com.blankj.utilcode.util.RegexUtils;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class Wg103IpSettingFragment extends BaseWg103WirelessFragment<Wg103FragmentIpSettingBinding> implements MenuClickListener {


    @NotNull private static final String TAG = "Wg103IpSettingFragment";

    /**
     * Stored through setWaitAckFrom. A value of 1 marks a pending query and 2 a pending set;
     * onParseAck compares the stored value against ACK_FOR_IP.
     */
    public static final int ACK_FOR_IP = 1;
    public static final int ACK_FOR_IP_SET = 2;


    @Override public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    public static final class IpSettingCompanion {

        public IpSettingCompanion() {
        }

        /**
         * Starts IotSimpleActivity with ActivityParams that name this fragment's class, its title
         * and a MenuConfig.
         */
        public final void launch(@NotNull Context cxt) {
            MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getBodyStyle(), null, null, 6, null);
            ActivityParams params = new ActivityParams(Wg103IpSettingFragment.class, null,
                    "IP地址信息配置", menuConfig, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }

    @NotNull public static final IpSettingCompanion Companion = new IpSettingCompanion();

    /**
     * {@inheritDoc}
     */
    @Override public void onParseAck(@NotNull DataPacket parseResult) {
        super.onParseAck(parseResult);

        // A success toast appears only when the pending ack is not the query's, which in practice
        // means after onRightMenuClick sent a set.
        if (getWaitAckFrom() != ACK_FOR_IP) {
            ToastUtils.showShort(StringRes.set_success);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);

        Function1<String, Boolean> check = WirelessIpv4.Companion.getCHECK();
        WirelessIpv4 bean = null;

        if (parseResult.getPayload() != null) {
            byte[] data = parseResult.getPayload();
            // Payloads shorter than 10 bytes are ignored. A 4-byte reply, for example, leaves bean
            // null and the displayed addresses unchanged.
            if (data.length >= 10) {
                // strip line breaks before validating and parsing the JSON payload
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                // Text rejected by WirelessIpv4's CHECK predicate is only logged, and Gson never
                // sees it.
                if (check.invoke(json)) {
                    // A Gson failure is caught and logged, leaving bean null.
                    try {
                        bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessIpv4.class);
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

        // The binding is replaced only with a fully parsed bean.
        if (bean != null) {
            getBinding().setBean(bean);
        }
    }

    @Override public void onParseFinished(@NotNull DataPacket parseResult) {
        super.onParseFinished(parseResult);

        // Closes the dialog that onRightMenuClick opened, once the packet has been parsed.
        this.getWaitingDlg().dismissDialog();
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);

        Wg103FragmentIpSettingBinding binding = getBinding();

        // Each field is trimmed and checked in order, and the first failure shows its own toast
        // and returns. For example, a valid address with mask 255.255.255 stops at the mask check,
        // so no dialog opens and no packet is sent.
        final String ip = EditTextExtKt.trimmedText(binding.etIpv4);

        if (!RegexUtils.isIP(ip)) {
            ToastUtils.showShort("IP地址格式有误");
            return;
        }

        final String mask = EditTextExtKt.trimmedText(binding.etMask);

        if (!RegexUtils.isIP(mask)) {
            ToastUtils.showShort("子网掩码格式有误");
            return;
        }

        final String gateway = EditTextExtKt.trimmedText(binding.etGateway);

        if (!RegexUtils.isIP(gateway)) {
            ToastUtils.showShort("网关地址格式有误");
            return;
        }

        // The dialog opens only after all three fields pass, so an early return never leaves it
        // showing.
        ProgressDialogHelper.show(this.getWaitingDlg(), null, 1, null);

        // The arguments are passed in the order address, mask, gateway.
        String commandStr = GatewayCommands.instance.setNetIpv4(ip, mask, gateway);
        Packet packet = PacketFactory.INSTANCE.createFromString(commandStr, (byte) 0);
        packet.setVersion(0x01);

        // Recorded before sending so the ack is recognised as a set and shows the success toast.
        setWaitAckFrom(ACK_FOR_IP_SET);

        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void requestData() {
        super.requestData();

        // Marks the pending ack as the query's so that onParseAck stays silent for it.
        this.setWaitAckFrom(ACK_FOR_IP);

        String commandStr = GatewayCommands.instance.queryNetIpv4();

        Packet packet = PacketFactory.INSTANCE.createFromString(commandStr, (byte) 0);

        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }
}
