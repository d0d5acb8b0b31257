/*
 * Lets the user read and set a gateway's network host string through the packet request queue,
 * inside an IotSimpleActivity opened by the companion's start. requestData sends a query command.
 * Once the query is acknowledged, it registers getThat() with the WirelessBleManager instance as a
 * pack listener. Data packets that reach onReceiveNewPack are checked, parsed from JSON into a
 * WirelessHost and bound to the layout. The right menu button sends the trimmed host field as a
 * set command and reports success only on an acknowledgement. Both requests dismiss the shared
 * waiting dialog in their finish callbacks.
 */
package com.peltarel.fire.wireless_module.home.functions.system.host;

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
import app.params.ViewStyle;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import d.j.a.ble.ImageRes;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHostBinding;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessHost;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WirelessHostSettingFragment extends BaseWirelessFragment<WirelessFragmentHostBinding> implements MenuClickListener {

    public static final HostSettingCompanion Companion = new HostSettingCompanion();

    public static final class HostSettingCompanion {
        public HostSettingCompanion() {
        }

        /**
         * Builds an intent for IotSimpleActivity that hosts this fragment with the
         * HOST_SETTING_TITLE title and a menu whose ViewStyle carries ImageRes.MENU_ICON, then
         * starts it from the given context.
         */
        public final void start(@NotNull Context cxt) {
            IotSimpleActivity.Companion iotCompanion = IotSimpleActivity.COMPANION3;
            int titleRes = StringIds.HOST_SETTING_TITLE;
            MenuConfig menuConfig = new MenuConfig(new ViewStyle(ImageRes.MENU_ICON, null, null, null, 0, 0, 0, 0, null, null, 1022, null), null, null, 6, null);
            BaseSampleActivity.SampleActivityCompanion sampleCompanion = BaseSampleActivity.Companion;
            cxt.startActivity(sampleCompanion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(WirelessHostSettingFragment.class, titleRes, null, menuConfig, true), null));
        }

    }

    private static final String TAG = "WirelessHostSettingFragment";


    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        // The soft keyboard is hidden before the field is read, so it closes even when validation
        // then stops the send.
        KeyboardUtils.hideSoftInput(requireActivity());
        EditText etContent = getBinding().includeHost.etContent;
        String trimmedText = EditTextExtKt.trimmedText(etContent);
        // An empty trimmed value only shows a toast and sends nothing, so no request reaches the
        // queue.
        if(trimmedText.length() == 0) {
            ToastUtils.showShort("HOST不能为空");
        } else {
            String setNetHost = GatewayCommands.instance.setNetHost(trimmedText);
            PackFactory factory = PackFactory.Companion;
            // The set command string is wrapped in a Packet and queued; the anonymous listener
            // below handles the reply.
            Packet packet = PackFactory.createPack$default(factory, setNetHost, (byte) 0, 0, null, 14, null);
            PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(3L) {
                @Override
                public void finish() {
                    super.finish();
                    // The waiting dialog is dismissed here rather than in onResult, so it closes
                    // whether or not an acknowledgement came back.
                    getWaitingDlg().dismissDialog();
                }

                @Override
                public void onResult(@NotNull DataPacket response) {
                    super.onResult(response);
                    // Only an acknowledgement shows the success toast; any other reply ends
                    // silently apart from the dialog dismissal in finish.
                    if(response.isAck()) {
                        ToastUtils.showShort(StringIds.SET_SUCCESS);
                    }
                }
            });
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryNetHost(),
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
                    // Registration happens only after the query is acknowledged; without an ack,
                    // getThat() is not added from here.
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Packets that are not data packets are ignored entirely and leave the bound bean
        // unchanged.
        if(parseResult.isData()) {
            kotlin.jvm.functions.Function1<String, Boolean> check = WirelessHost.Companion.getCHECK();
            WirelessHost wirelessHost = null;
            if(parseResult.getPayload() != null) {
                byte[] payload = parseResult.getPayload();
                // Payloads under 10 bytes are skipped without logging and leave wirelessHost null.
                if(payload.length >= 10) {
                    // Decodes the payload as UTF-8 and strips carriage returns and line feeds from
                    // both ends, so a reply ending in "\r\n" is left as the bare JSON text.
                    String text = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                    // WirelessHost's CHECK predicate must accept the text before Gson parses it;
                    // rejected text is logged as an error and nothing is bound.
                    if(check.invoke(text)) {
                        try {
                            wirelessHost = GsonUtils.fromJson(text, WirelessHost.class);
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

            if(wirelessHost != null) {
                // Only a successfully parsed host replaces the layout's bean; every earlier exit
                // leaves the displayed values as they were.
                getBinding().setBean(wirelessHost);
            }

        }
    }


}
