/*
 * Shows the gateway's clock and lets the user set it to the phone's time. requestData sends a
 * clock query. The reply arrives in onParseData, which checks the JSON payload, parses it into
 * WirelessCCLK and writes its date into the text view. The right menu opens a confirmation dialog.
 * Its positive button passes the phone's current time in seconds to setCCLK, and the
 * waitSettingAck flag ties that send to the next ACK so a success toast appears once. Launcher
 * starts the screen inside IotSimpleActivity with the facility item in the extras.
 */
package com.torronia.fire.wg1034g.functions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.ShareFragmentTextBinding;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessCCLK;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.text.StringsKt;
import app.base.BaseSampleActivity;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ble.util.BytesUtil;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import theme.ChartStyles;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import app.ble.packet.DataPacket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 校验/设置系统时间
 */
public final class Wg103NetTimeFragment extends BaseWg103WirelessFragment<ShareFragmentTextBinding>
        implements MenuClickListener {
    @NotNull
    private static final String TAG = "Wg103NetTimeFragment";

    /**
     * Only setCCLK sets this flag. The first ACK that arrives afterwards clears it, whatever
     * command that ACK answers, so each set request is followed by at most one success toast.
     */
    private boolean waitSettingAck = false; // 设置/同步的回复

    /**
     * 设置系统时间
     */
    private void setCCLK(long timeS) {
        // The flag is raised before the send so that an ACK arriving right after it is still
        // matched to this request.
        waitSettingAck = true;
        Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.setClock(timeS), (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    /**
     * 设置/同步时间的ACK
     */
    @Override
    public void onParseAck(@NotNull DataPacket parseResult) {
        super.onParseAck(parseResult);
        // ACKs that arrive while no set is pending pass through without a toast.
        if (waitSettingAck) {
            waitSettingAck = false;
            ToastUtils.showShort("同步请求成功");
        }
    }

    /**
     * 设置系统时间/获取当前系统时间
     */
    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // 校验并解析回复中的JSON数据
        Function1<String, Boolean> check = WirelessCCLK.Companion.getCHECK();
        WirelessCCLK item = null;
        if (parseResult.getPayload() != null) {
            byte[] data = parseResult.getPayload();
            // Payloads that are null or shorter than 10 bytes, that fail the CHECK predicate, or
            // that throw while parsing leave the text view unchanged; the last two cases are only
            // logged.
            if (data.length >= 10) {
                // The payload is decoded as UTF-8, and carriage returns and line feeds are
                // stripped from both ends so that the predicate and Gson see bare JSON.
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                if (check.invoke(json)) {
                    try {
                        item = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessCCLK.class);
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
            getBinding().tvContent.setText("当前网关时间：" + item.dateStr());
        }
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        MaterialDialog dlg = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
        // Only whole seconds are kept, and the dialog formats now * 1000, so the time shown is
        // exactly what setCCLK sends; for example, 12345678 ms becomes 12345 s and is shown as
        // 12345000 ms.
        long now = TimeUtils.getNowMills() / 1000;
        dlg.message(null, "是否同步为当前手机时间[" + TimeUtils.millis2String(now * 1000) + "]", null);
        dlg.positiveButton(null, "确定", it -> {
            setCCLK(now);
            return Unit.INSTANCE;
        });
        dlg.
                negativeButton(null, "取消", it -> {
                    // Cancelling closes the host activity, not just the dialog.
                    requireActivity().finish();
                    return Unit.INSTANCE;
                });
        dlg.show();
    }


    /**
     * 主动刷新
     */
    @Override
    public void requestData() {
        super.requestData();
        GatewayCommands orderCommand = GatewayCommands.instance;
        Packet packet = PacketFactory.INSTANCE.createFromString(orderCommand.queryClock(), (byte) 0);
        packet.setVersion(1);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @NotNull
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        public final void start(@NotNull Context cxt, @NotNull FacilityItemBean item) {
            Bundle extras = new Bundle();
            // The facility item travels under BUNDLE_KEY0 in the extras passed to the host
            // activity.
            extras.putParcelable("BUNDLE_KEY0", item);
            MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getBodyStyle(), null, null, 6, null);
            ActivityParams params = new ActivityParams(Wg103NetTimeFragment.class,
                    null,
                    "网关时间",
                    menuConfig,
                    true);
            // The fragment class and title go in ActivityParams, and BaseSampleActivity builds the
            // intent for IotSimpleActivity, which hosts the fragment.
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class,
                    params, extras));
        }
    }
}
