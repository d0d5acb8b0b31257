/*
 * Lets the user read and set a gateway's IPv4 address, subnet mask and gateway through the packet
 * request queue. requestData sends a query command. Only after that query is acknowledged does it
 * register getThat() with the WirelessBleManager instance as a pack listener. Data packets that
 * reach onReceiveNewPack are decoded, checked and parsed into a WirelessIpv4 that is bound to the
 * layout. The right menu button validates the three fields, shows the waiting dialog and sends all
 * three values in one set command. It toasts success on an acknowledgement, and each request's
 * finish callback dismisses the dialog.
 */
package com.peltarel.fire.wireless_module.home.functions.system.ip;

import kotlin.text.Charsets;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import ble.listener.PacketListener;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.share.progress.ProgressDialogHelper;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import theme.ChartStyles;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentIpSettingBinding;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessIpv4;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WirelessIpSettingFragment extends BaseWirelessFragment<WirelessFragmentIpSettingBinding> implements MenuClickListener {

    public static final IpSettingCompanion Companion = new IpSettingCompanion();

    public static final class IpSettingCompanion {

        public IpSettingCompanion() {
        }

        /**
         * Opens IotSimpleActivity hosting this fragment, titled IP_SETTING_TITLE, with a menu
         * styled by ChartStyles.bodyStyle.
         */
        public final void start(@NotNull Context cxt) {
            IotSimpleActivity.Companion iotCompanion = IotSimpleActivity.COMPANION3;

            int titleRes = StringIds.IP_SETTING_TITLE;
            MenuConfig menuConfig = new MenuConfig(ChartStyles.bodyStyle, null, null, 6, null);
            BaseSampleActivity.SampleActivityCompanion sampleCompanion = BaseSampleActivity.Companion;
            cxt.startActivity(sampleCompanion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(WirelessIpSettingFragment.class, titleRes, null, menuConfig, true), null));
        }

    }

    private static final String TAG = "WirelessIpSettingFragment";

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        // Each field is read only after the previous one has passed, so a bad IP stops before the
        // mask or gateway fields are even read.
        WirelessFragmentIpSettingBinding binding = getBinding();
        EditText etIpv4 = binding.etIpv4;
        String ip = EditTextExtKt.trimmedText(etIpv4);
        // The fields are checked in order: IP, then mask, then gateway. The first one that fails
        // RegexUtils.isIP shows its own toast and stops, so nothing is sent unless all three pass.
        boolean valid = RegexUtils.isIP(ip);
        if(valid) {
            EditText etMask = binding.etMask;
            String mask = EditTextExtKt.trimmedText(etMask);
            valid = RegexUtils.isIP(mask);
            if(valid) {
                EditText etGateway = binding.etGateway;
                String gateway = EditTextExtKt.trimmedText(etGateway);
                valid = RegexUtils.isIP(gateway);
                if(valid) {
                    // The waiting dialog is shown only once all three fields pass; the listener's
                    // finish callback is what closes it again.
                    ProgressDialogHelper.show(getWaitingDlg(), null, 1, null);
                    String setNetIpv4 = GatewayCommands.instance.setNetIpv4(ip, mask, gateway);
                    PackFactory factory = PackFactory.Companion;
                    Packet packet = PackFactory.createPack$default(factory, setNetIpv4, (byte) 0, 0, null, 14, null);
                    PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(3L) {
                        @Override
                        public void finish() {
                            super.finish();
                            // Dismissing here covers both an acknowledged and an unacknowledged
                            // reply, so the dialog shown above does not stay open.
                            getWaitingDlg().dismissDialog();
                        }

                        @Override
                        public void onResult(@NotNull DataPacket response) {
                            super.onResult(response);
                            // Only an acknowledgement shows the success toast; any other reply
                            // ends with just the dialog dismissal in finish.
                            if(response.isAck()) {
                                ToastUtils.showShort(StringIds.SET_SUCCESS);
                            }
                        }
                    });
                } else {
                    // Reached when the IP and mask pass but the gateway does not; the dialog was
                    // never shown, so nothing needs dismissing.
                    ToastUtils.showShort("网关地址格式有误");
                }
            } else {
                // Reached when the IP passes but the mask fails, for example 255.255.255 with only
                // three parts; nothing is sent.
                ToastUtils.showShort("子网掩码格式有误");
            }
        } else {
            ToastUtils.showShort("IP地址格式有误");
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryNetIpv4(),
                (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(3L) {
            @Override
            public void finish() {
                super.finish();
                // The same cleanup as the set request: the waiting dialog closes whatever the
                // query's outcome.
                getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                if(response.isAck()) {
                    // The listener is added only after the query is acknowledged; an
                    // unacknowledged query registers nothing from here.
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Only data packets are handled; any other packet leaves the bound bean unchanged.
        if(parseResult.isData()) {
            kotlin.jvm.functions.Function1<String, Boolean> check = WirelessIpv4.Companion.getCHECK();
            WirelessIpv4 bean = null;
            if(parseResult.getPayload() != null) {
                byte[] payload = parseResult.getPayload();
                // Payloads shorter than 10 bytes are dropped without a log, leaving bean null.
                if(payload.length >= 10) {
                    // Decodes the payload as UTF-8 and strips carriage returns and line feeds from
                    // both ends before any check, so a trailing "\r\n" does not reach Gson.
                    String text = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                    // WirelessIpv4's CHECK predicate gates parsing; text it rejects is logged as
                    // an error and not bound.
                    if(check.invoke(text)) {
                        try {
                            bean = GsonUtils.fromJson(text, WirelessIpv4.class);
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

            if(bean != null) {
                // Only a fully parsed WirelessIpv4 replaces the layout's bean.
                getBinding().setBean(bean);
            }
        }
    }
}
