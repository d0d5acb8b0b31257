/*
 * Response listener that runs the base onResult handling, then shows a short success toast only
 * for an acknowledged packet and stays silent otherwise.
 */
package com.peltarel.fire.wireless_module.home.functions.system;

import com.blankj.utilcode.util.ToastUtils;

import app.ble.packet.DataPacket;
import ble.listener.PacketListener;

import org.jetbrains.annotations.NotNull;

public final class SyncResponseCallback extends PacketListener<DataPacket> {

    @Override
    public void onResult(@NotNull DataPacket pack) {
        super.onResult(pack);
        if (pack.isAck()) {
            ToastUtils.showShort("同步请求成功");
        }
    }
}
