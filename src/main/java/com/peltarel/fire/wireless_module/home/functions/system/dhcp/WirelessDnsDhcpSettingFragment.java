/*
 * Screen for viewing and changing a wireless gateway's two DNS addresses and its DHCP switch over
 * BLE. requestData sends a DNS query. Once that query is acked, getThat() is added to the BLE
 * manager's packet listeners, and data packets passed to onReceiveNewPack are parsed from JSON
 * into WirelessDSNDHCP and bound to the layout. initWidget limits what the two IP fields accept,
 * and initListener binds ActionListener, whose methods save the IPs, open the DHCP selector or
 * send the DHCP state. Each request goes through PackRequestQueue with a callback that closes the
 * waiting dialog when it finishes.
 */
package com.peltarel.fire.wireless_module.home.functions.system.dhcp;

import kotlin.collections.CollectionsKt;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDnsDhcpSettingBinding;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP;

import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import d.j.a.e.h0.sharedialog.BottomSelectorDialog;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.ble.util.BytesUtil;
import ble.listener.PacketListener;
import app.base.BaseSampleActivity;
import app.ui.binding.PairUtil;
import app.util2.EditTextExtKt;
import app.params.ActivityParams;
import app.tab.model.TabItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class WirelessDnsDhcpSettingFragment extends BaseWirelessFragment<WirelessFragmentDnsDhcpSettingBinding> {

    /**
     * Handlers set on the binding in initListener. The class is inner so that each method can
     * reach the fragment's binding, activity and dialog.
     */
    public final class ActionListener {

        public final void saveIpConfig(){
            KeyboardUtils.hideSoftInput(requireActivity());
            WirelessFragmentDnsDhcpSettingBinding binding = getBinding();
            String ip1 = EditTextExtKt.trimmedText(binding.includeIp0.etContent);
            String ip2 = EditTextExtKt.trimmedText(binding.includeIp1.etContent);

            // Each field's text is paired with its tip id. A non-null result is shown as the
            // error, and null means neither field was rejected by this first check.
            Integer error  = (Integer) PairUtil.firstNonEmptyValue(new Pair[]{TuplesKt.to(ip1, StringIds.ip0Tip),
                    TuplesKt.to(ip2, StringIds.ip1Tip)});

            if (error == null) {
                // The format check runs only after the first check passes. The first bad field is
                // the one named in the toast, and nothing is sent unless both texts pass
                // RegexUtils.isIP.
                if (!RegexUtils.isIP(ip1)) {
                    ToastUtils.showShort(StringIds.ip0Tip);
                } else if (!RegexUtils.isIP(ip2)) {
                    ToastUtils.showShort(StringIds.ip1Tip);
                } else {
                    // mask 14: defaults for the last three parameters
                    Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.setNetDns(ip1,ip2), (byte) 0, 0, null, 14, null);
                    // IpSaveCallback closes the waiting dialog when the request finishes and shows
                    // a toast on ack.
                    PackRequestQueue.INSTANCE.send(packet, new IpSaveCallback(WirelessDnsDhcpSettingFragment.this));
                }
            } else {
                ToastUtils.showShort(error);
            }
        }

        public final void toggleDhcp(){
            KeyboardUtils.hideSoftInput(requireActivity());
            WirelessFragmentDnsDhcpSettingBinding binding = getBinding();
            // The row's text is compared with the two titles used in showDhcpOptions. The value
            // sent equals the index of the matching TabItem: index 1's title gives 1 and index 0's
            // title gives 0.
            String value = EditTextExtKt.trimmedText(binding.includeDhcp.tvContent);
            Integer dhcp = null;
            if (value.equals("\u6253\u5f00")) {
                dhcp = 1;
            } else if (value.equals("\u5173\u95ed")) {
                dhcp = 0;
            }

            // Any other text, such as an empty row, sends nothing and shows no message.
            if (dhcp != null) {
                Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.setNetDhcp(dhcp), (byte) 0, 0, null, 14, null);
                PackRequestQueue.INSTANCE.send(packet, new DhcpSwitchCallback(WirelessDnsDhcpSettingFragment.this));
            }
        }

        public final void showDhcpOptions(){
            // The callback only rewrites the DHCP row; sending the choice is left to toggleDhcp.
            DhcpOptionCallback callback = new DhcpOptionCallback(WirelessDnsDhcpSettingFragment.this);
            BottomSelectorDialog dlg = getBottomSelectDlg();
            dlg.showWithDatas(CollectionsKt.listOf(new TabItem[]{new TabItem("\u5173\u95ed", 0, null, 4, null),
                    new TabItem("\u6253\u5f00", 1, null, 4, null)}),callback);
        }

    }

    private static final String TAG = "WirelessDnsDhcpSettingFragment";

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * The dialog is built on first use, because requireContext() needs the fragment to be
     * attached. Later calls reuse the same dialog.
     */
    private final Lazy bottomSelectDlgLazy = LazyKt.lazy(new Function0<BottomSelectorDialog>() {
        @NotNull
        @Override
        public BottomSelectorDialog invoke() {
            return new BottomSelectorDialog(requireContext(), null, 2, null);
        }
    });

    private BottomSelectorDialog getBottomSelectDlg() {
        return (BottomSelectorDialog)bottomSelectDlgLazy.getValue();
    }

    /**
     * 功能描述：DNS,DHCP Init listener
     */
    @Override
    public void initListener() {
        super.initListener();
        // Each call installs a new ActionListener on the binding.
        getBinding().setListener(new ActionListener());
    }

    /**
     * 功能描述：DNS,DHCP Init view
     */
    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        WirelessFragmentDnsDhcpSettingBinding binding = getBinding();

        EditText et_0 = binding.includeIp0.etContent;
        et_0.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The limit is 0xF, which is 15 characters: exactly the length of the longest dotted
        // address, 255.255.255.255.
        et_0.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(0xF)});
        // DigitsKeyListener admits only digits and the dot, so letters and other symbols cannot be
        // typed into the IP field.
        et_0.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        EditText et_1 = binding.includeIp1.etContent;
        et_1.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_1.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(0xF)});
        et_1.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Non-data packets, such as acks, are ignored here.
        if (!parseResult.isData()) {
            return;
        }

        // CHECK is a test on the raw text. Text that fails it is logged and never handed to Gson.
        Function1<String, Boolean> predicate = WirelessDSNDHCP.Companion.getCHECK();
        WirelessDSNDHCP data = null;
        if (parseResult.getPayload() != null) {
            byte[] bytes = parseResult.getPayload();
            // shorter payloads are ignored
            if (bytes.length >= 10) {
                // The payload is decoded as UTF-8, and leading and trailing CR and LF are trimmed
                // so the check and Gson see bare JSON.
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(bytes, Charsets.UTF_8), '\r', '\n');
                if (predicate.invoke(json)) {
                    try {
                        // On a parse failure the full text and the error are logged and data stays
                        // null, so the screen keeps whatever it showed before.
                        data = GsonUtils.fromJson(json, WirelessDSNDHCP.class);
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

        if (data != null) {
            // The binding is updated only when parsing succeeded.
            getBinding().setBean(data);
        }
    }

    /**
     * 功能描述：DNS,DHCP Initial request
     */
    @Override
    public void requestData() {
        super.requestData();
        // A DNS query is sent on every requestData call.
        Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryNetDns(), (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>(){

            @Override
            public void finish() {
                super.finish();
                // The waiting dialog is closed once the query finishes, whether it was acked or
                // not.
                getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                if (response.isAck()) {
                    // getThat() is registered with the BLE manager only after the query is acked.
                    // A query that is not acked adds no listener.
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });

    }

    public static final class Companion {
        /**
         * Opens this fragment hosted in IotSimpleActivity, using the DNS/DHCP setting string as
         * the title.
         */
        public final void start(@NotNull Context cxt){
            int titleId = StringIds.dnsDhcpSetting;
            ActivityParams params = new ActivityParams(WirelessDnsDhcpSettingFragment.class, titleId, null, null, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }

    }
}
