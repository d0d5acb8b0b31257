package com.torronia.fire.wg1034g.functions;

import android.util.Log;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentNetVersionBinding;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import g.f0.o;
import app.ble.util.BytesUtil;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import iot.system.core.device.wireless.protocol.request.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 获取版本信息。
 */
public final class Wg103NetVersionFragment extends BaseWg103WirelessFragment<Wg103FragmentNetVersionBinding> {
    @NotNull
    private static final String TAG = "Wg103NetVersionFragment";

    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // 校验并解析回复中的JSON数据
        Function1 check = Wg10NetVersion.Companion.getCHECK();
        Object bean = null;
        if (parseResult.getData() != null) {
            byte[] data = parseResult.getData();
            // Payloads under 10 bytes, a failed check and a parse exception all leave item null.
            if (data.length >= 10) {
                String json = o.r0(BytesUtil.INSTANCE.decode(data, g.f0.c_2.b), '\r', '\n');
                if ((Boolean) check.invoke(json)) {
                    try {
                        bean = d.d.a.c.m.d(json, Wg10NetVersion.class);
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
        Wg10NetVersion item = (Wg10NetVersion) bean;
        if (item != null) {
            // The bean is bound only after a successful parse, so a bad reply never clears the
            // version shown.
            getBinding().setBean(item);
        }
    }

    /**
     * 主动刷新
     */
    @Override
    public void requestData() {
        super.requestData();
        GatewayCommands orderCommand = GatewayCommands.INSTANCE;
        // Unlike the clock and network requests, this query is sent without setting a packet
        // version.
        Packet packet = PacketFactory.createSend$default(PacketFactory.INSTANCE, orderCommand.queryModel(),
                (byte) 0, 2, null);
        PacketSender.sendPacket$default(PacketSender.INSTANCE, packet, null, null, 6, null);
    }

    @NotNull
    public static final Companion Companion = new Companion();


    public static final class Companion {
    }
}
