/*
 * Handles the gateway's reply to the DNS address request that saveIpConfig sends through
 * PackRequestQueue. finish closes the fragment's waiting dialog, and onResult shows a success
 * toast only when the reply is an ack.
 */
package com.peltarel.fire.wireless_module.home.functions.system.dhcp;

import com.blankj.utilcode.util.ToastUtils;

import app.ble.packet.DataPacket;
import d.j.a.ble.StringIds;
import ble.listener.PacketListener;

import org.jetbrains.annotations.NotNull;

public final class IpSaveCallback extends PacketListener<DataPacket> {

    public final WirelessDnsDhcpSettingFragment fragment;

    public IpSaveCallback(WirelessDnsDhcpSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        super.finish();
        // The dialog is closed on completion whatever the result, so it does not stay open after a
        // non-ack reply.
        fragment.getWaitingDlg().dismissDialog();
    }

    @Override
    public void onResult(@NotNull DataPacket response) {
        super.onResult(response);
        // A reply that is not an ack gets no toast here.
        if (response.isAck()) {
            ToastUtils.showShort(StringIds.settingSuccess);
        }
    }

}
