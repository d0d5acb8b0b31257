package com.peltarel.fire.wireless_module.home.functions.system.ip;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import ble.listener.PacketListener;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.ui.menu.MenuClickListener;
import com.common.lib.ui.params.ActivityParams;
import com.common.lib.ui.params.MenuConfig;
import com.common.lib.widget.dialog.WaitingDialog;
import com.device.app.gateway.protocol.frame.request.Packet;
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

import d.d.a.c.m;
import d.d.a.c.y;

import g.f0.c_2;
import g.f0.o;

import org.jetbrains.annotations.NotNull;

/**
 * Screen for reading and setting the gateway's IPv4 address, subnet mask and gateway. The right
 * menu item sends all three together.
 */
public final class WirelessIpSettingFragment extends BaseWirelessFragment<WirelessFragmentIpSettingBinding> implements MenuClickListener {

    public static final IpSettingCompanion Companion = new IpSettingCompanion();

    public static final class IpSettingCompanion {

        public IpSettingCompanion() {
        }

        /**
         * Opens IotSimpleActivity hosting this fragment, titled IP_SETTING_TITLE, with a menu
         * styled by ChartStyles.getBodyStyle().
         */
        public final void start(@NotNull Context cxt) {
            IotSimpleActivity.IotSimpleActivityCompanion iotCompanion = IotSimpleActivity.COMPANION3;

            int titleRes = StringIds.IP_SETTING_TITLE;
            MenuConfig menuConfig = new MenuConfig(ChartStyles.getBodyStyle(), null, null, 6, null);
            BaseSampleActivity.SampleActivityCompanion sampleCompanion = BaseSampleActivity.COMPANION2;
            cxt.startActivity(sampleCompanion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(WirelessIpSettingFragment.class, titleRes, null, menuConfig, true), null));
        }

    }

    private static final String TAG = "WirelessIpSettingFragment";

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.DefaultImpls.onLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.DefaultImpls.onRightMenuClick(this);
        WirelessFragmentIpSettingBinding binding = getBinding();
        EditText etIpv4 = binding.etIpv4;
        String ip = EditTextExtKt.trimmedText(etIpv4);
        // The fields are checked in order: IP, then mask, then gateway. The first one that fails
        // y.a shows its own toast and stops, so nothing is sent unless all three pass.
        boolean b = y.a(ip);
        if(b) {
            EditText etMask = binding.etMask;
            String mask = EditTextExtKt.trimmedText(etMask);
            b = y.a(mask);
            if(b) {
                EditText etGateway = binding.etGateway;
                String gateway = EditTextExtKt.trimmedText(etGateway);
                b = y.a(gateway);
                if(b) {
                    // The waiting dialog opens only after every field has passed, and the
                    // listener's finish closes it.
                    WaitingDialog.show$default(getWaitingDlg(), null, 1, null);
                    String setNetIpv4 = GatewayCommands.Companion.setNetIpv4(ip, mask, gateway);
                    PackFactory.Companion factory = PackFactory.Companion;
                    Packet packet = PackFactory.createPack$default(factory, setNetIpv4, (byte) 0, 0, null, 14, null);
                    PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(3L) {
                        @Override
                        public void finish() {
                            super.finish();
                            getWaitingDlg().dismissDialog();
                        }

                        @Override
                        public void onResult(@NotNull DataPacket response) {
                            super.onResult(response);
                            // Only an ack shows the success toast. Other replies leave the form
                            // unchanged and show no message.
                            if(response.isAck()) {
                                ToastUtils.showShort(StringIds.SET_SUCCESS);
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("网关地址格式有误");
                }
            } else {
                ToastUtils.showShort("子网掩码格式有误");
            }
        } else {
            ToastUtils.showShort("IP地址格式有误");
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.Companion.queryNetIpv4(),
                (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(3L) {
            @Override
            public void finish() {
                super.finish();
                getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                if(response.isAck()) {
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Only data packets are handled. Payloads under 10 bytes, text that fails WirelessIpv4's
        // CHECK, or JSON that does not parse all leave parsed null.
        if(parseResult.isData()) {
            kotlin.jvm.functions.Function1 check = WirelessIpv4.Companion.getCHECK();
            Object parsed = null;
            if(parseResult.getPayload() != null) {
                byte[] payload = parseResult.getPayload();
                if(payload.length >= 10) {
                    String text = o.r0(BytesUtil.INSTANCE.toText(payload, c_2.b), '\r', '\n');
                    if((Boolean) check.invoke(text)) {
                        // Exceptions are logged and swallowed, so a malformed frame only leaves
                        // the form as it was.
                        try {
                            parsed = m.d(text, WirelessIpv4.class);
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
            WirelessIpv4 bean = (WirelessIpv4) parsed;

            // A null result keeps the previous bean in the binding rather than clearing the
            // fields.
            if(bean != null) {
                getBinding().setBean(bean);
            }
        }
    }
}
