/*
 * Edits the gateway's DNS servers and DHCP switch. requestData queries the current settings, and
 * onParseData binds the parsed WirelessDSNDHCP reply to the layout. onSaveDNS checks and sends two
 * server addresses, and onSaveDHCP sends the on/off choice picked in a bottom selector. The
 * inherited waitAckFrom value records which request is outstanding: it is set to ACK_FOR_DNS
 * before the query and to ACK_FOR_SET before each save, and onParseAck shows a save-success toast
 * only when it is not ACK_FOR_DNS. Every parsed packet closes the waiting dialog.
 */
package com.torronia.fire.wg1034g.functions.config_network;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDSNDHCP;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentDnsDhcpSettingBinding;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import java.util.List;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import kotlin.text.StringsKt;
import app.base.BaseSampleActivity;
import app.ui.binding.PairUtil;
import app.params.ActivityParams;
import app.tab.model.TabItem;
import app.util2.EditTextExtKt;
import app.ble.util.BytesUtil;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import d.j.a.constants.StringRes;
import d.j.a.e.h0.sharedialog.BottomSelectorDialog;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Wg103DnsDhcpSettingFragment extends BaseWg103WirelessFragment<Wg103FragmentDnsDhcpSettingBinding> {
    @NotNull
    private static final String TAG = "Wg103DnsDhcpSettingFragment";
    /**
     * Marks the outstanding request as the settings query, whose ACK must not produce a save
     * toast.
     */
    public static final int ACK_FOR_DNS = 1;
    /**
     * Marks the outstanding request as a DNS or DHCP save, whose ACK is reported as success.
     */
    public static final int ACK_FOR_SET = 2;
    /**
     * The dialog is built on first use because requireContext throws while the fragment is
     * detached; the first use comes in onSelectDhcp, after the view exists.
     */
    private final Lazy<BottomSelectorDialog> bottomSelectDlgDelegate = LazyKt.lazy(() ->
            new BottomSelectorDialog(requireContext(), null, 2, null));


    private BottomSelectorDialog getBottomSelectDlg() {
        return bottomSelectDlgDelegate.getValue();
    }


    @Override
    public void initListener() {
        super.initListener();
        final Wg103FragmentDnsDhcpSettingBinding binding = getBinding();

        //事件监听
        binding.btnSaveDNS.setOnClickListener(v -> onSaveDNS());
        // Tapping the whole DHCP row, not a widget inside it, opens the selector.
        binding.includeDhcp.getRoot().setOnClickListener(v -> onSelectDhcp());
        binding.btnSaveDHCP.setOnClickListener(v -> onSaveDHCP());
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        final Wg103FragmentDnsDhcpSettingBinding binding = getBinding();

        EditText etContent0 = binding.includeIp0.etContent;
        etContent0.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 15 characters fits the longest dotted IPv4 address, 255.255.255.255. The key listener
        // allows only digits and dots, so onSaveDNS still checks the format.
        etContent0.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etContent0.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        EditText etContent = binding.includeIp1.etContent;
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etContent.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

    }

    @Override
    public void onParseAck(@NotNull DataPacket parseResult) {
        super.onParseAck(parseResult);
        // Any other value, ACK_FOR_SET included, is treated as a save result.
        if (getWaitAckFrom() != ACK_FOR_DNS) {
            ToastUtils.showShort(StringRes.saveSuccess);
        }
    }

    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // 校验并解析回复中的JSON数据
        Function1<String, Boolean> check = WirelessDSNDHCP.Companion.getCHECK();
        WirelessDSNDHCP item = null;
        if (parseResult.getPayload() != null) {
            byte[] data = parseResult.getPayload();
            // Payloads under 10 bytes, a failed check and a parse exception all leave the bound
            // item unchanged.
            if (data.length >= 10) {
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                if (check.invoke(json)) {
                    try {
                        item = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessDSNDHCP.class);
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

        if (item != null) {
            final Wg103FragmentDnsDhcpSettingBinding binding = getBinding();
            binding.setBean(item);
        }
    }

    @Override
    public void onParseFinished(@NotNull DataPacket parseResult) {
        super.onParseFinished(parseResult);
        // This runs after every parsed packet, so the waiting dialog closes whether or not the
        // packet's data was usable.
        getWaitingDlg().dismiss();
    }


    public final void onSaveDHCP() {
        KeyboardUtils.hideSoftInput(requireActivity());
        TextView tvContent = getBinding().includeDhcp.tvContent;
        String dhcpStr = EditTextExtKt.trimmedText(tvContent);
        // The row text is mapped back to the command value: 打开 gives 1 and 关闭 gives 0. Any other
        // text, such as an empty row before a choice, yields null, and nothing is sent, with no
        // message.
        Integer dhcp = dhcpStr.equals("打开") ? Integer.valueOf(1)
                : dhcpStr.equals("关闭") ? Integer.valueOf(0) : null;

        if (dhcp != null) {
            int dhcp_it = dhcp;
            Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.setNetDhcp(dhcp_it), (byte) 0);
            packet.setVersion(1);
            // This is set before sending so that the ACK is treated as a save and shows the
            // success toast.
            setWaitAckFrom(ACK_FOR_SET);
            PacketSender.INSTANCE.sendPacket(packet, null, null);
        }
    }

    public final void onSaveDNS() {
        KeyboardUtils.hideSoftInput(requireActivity());

        final Wg103FragmentDnsDhcpSettingBinding binding = getBinding();
        EditText etContent0 = binding.includeIp0.etContent;
        String dns0 = EditTextExtKt.trimmedText(etContent0);

        EditText etContent1 = binding.includeIp1.etContent;
        String dns1 = EditTextExtKt.trimmedText(etContent1);

        // Each entry pairs a field's text with the hint resource that is toasted when PairUtil
        // reports it, and the primary field is listed first.
        Pair[] checks = new Pair[]{
                TuplesKt.to(dns0, StringRes.primaryDnsHint),
                TuplesKt.to(dns1, StringRes.secondaryDnsHint)};
        Integer emptyError = (Integer) PairUtil.firstNonEmptyValue(checks);
        if (emptyError != null) {
            ToastUtils.showShort(emptyError);
        } else {
            // These checks run only when both fields are non-empty. Nothing is sent unless both
            // pass RegexUtils.isIP, and the primary field is checked first.
            if (!RegexUtils.isIP(dns0)) {
                ToastUtils.showShort(StringRes.primaryDnsHint);
            } else if (!RegexUtils.isIP(dns1)) {
                ToastUtils.showShort(StringRes.secondaryDnsHint);
            } else {
                // Both addresses go in one command, so neither server can be saved on its own.
                Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.setNetDns(dns0, dns1), (byte) 0);

                packet.setVersion(1);
                setWaitAckFrom(ACK_FOR_SET);
                PacketSender.INSTANCE.sendPacket(packet, null, null);
            }
        }
    }

    public final void onSelectDhcp() {
        // Index 0 is 关闭 and index 1 is 打开. These titles must match the strings onSaveDHCP
        // compares, or saving would send nothing.
        List<TabItem> items = kotlin.collections.CollectionsKt.listOf(new TabItem[]{
                new TabItem("关闭", 0, null, 4, null),
                new TabItem("打开", 1, null, 4, null)
        });
        getBottomSelectDlg().showWithDatas(items, (index, item1) -> {
            // Both branches write the chosen title into the DHCP row; other indices change
            // nothing.
            switch (index) {
                case 0: {
                    getBinding().includeDhcp.setContent(item1.getTitle());
                    break;
                }
                case 1: {
                    getBinding().includeDhcp.setContent(item1.getTitle());
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }


    @Override
    public void requestData() {
        super.requestData();
        // This is set before the query is sent so that its ACK does not show the save toast; the
        // reply data is handled in onParseData.
        setWaitAckFrom(ACK_FOR_DNS);
        Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryNetDns(), (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @NotNull
    public static final DnsDhcpCompanion Companion = new DnsDhcpCompanion();


    public static final class DnsDhcpCompanion {
        /**
         * Opens IotSimpleActivity hosting this fragment under the title DNS与DHCP配置, with no menu
         * config and no extras.
         */
        public final void start(@NotNull Context cxt) {
            ActivityParams params = new ActivityParams(Wg103DnsDhcpSettingFragment.class, null,
                    "DNS与DHCP配置",
                    null, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class,
                    params, null));
        }
    }
}
