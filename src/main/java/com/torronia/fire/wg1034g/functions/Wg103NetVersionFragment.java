/*
 * Shows the gateway's version details. requestData sends a model query. onParseData turns the
 * reply payload into text, checks it with the Wg10NetVersion CHECK predicate, parses it with Gson
 * and binds the result to the layout. Replies that are null, under 10 bytes, rejected or
 * unparseable leave the bound data as it was; rejected and unparseable ones are logged.
 */
package com.torronia.fire.wg1034g.functions;

import android.util.Log;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentNetVersionBinding;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import kotlin.text.StringsKt;
import app.ble.util.BytesUtil;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.wg.protocol.packet.Packet;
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
        Function1<String, Boolean> check = Wg10NetVersion.Companion.getCHECK();
        Object bean = null;
        if (parseResult.getPayload() != null) {
            byte[] data = parseResult.getPayload();
            // The 10-byte minimum drops short payloads before decoding, and the predicate then
            // guards Gson so that only text it accepts is parsed.
            if (data.length >= 10) {
                String json = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                if (check.invoke(json)) {
                    try {
                        bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, Wg10NetVersion.class);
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
        // The cast cannot fail, because bean is either null or a Gson result built for
        // Wg10NetVersion.
        Wg10NetVersion item = (Wg10NetVersion) bean;
        if (item != null) {
            getBinding().setBean(item);
        }
    }

    /**
     * 主动刷新
     */
    @Override
    public void requestData() {
        super.requestData();
        GatewayCommands orderCommand = GatewayCommands.instance;
        // The reply to this query reaches onParseData, which fills the layout.
        Packet packet = PacketFactory.INSTANCE.createFromString(orderCommand.queryModel(), (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @NotNull
    public static final Companion Companion = new Companion();


    public static final class Companion {
    }
}
