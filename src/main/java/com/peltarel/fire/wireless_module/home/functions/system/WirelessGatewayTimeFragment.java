/*
 * Screen that reads the gateway clock over BLE and offers to set it to the phone's time.
 * requestData queues a clock query; once the query is acknowledged, getThat() is registered with
 * WirelessBleManager. Data packets reaching onReceiveNewPack are then checked, parsed into
 * WirelessCCLK and shown as a date string. The right menu opens a confirmation dialog: confirming
 * sends a set-clock packet with the phone's current seconds, and cancelling closes the hosting
 * activity.
 */
package com.peltarel.fire.wireless_module.home.functions.system;

import com.afollestad.materialdialogs.MaterialDialog;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Log;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentTextBinding;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessCCLK;

import d.j.a.ble.ColorIds;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.params.ViewStyle;
import app.ui.menu.MenuClickListener;
import ble.listener.PacketListener;
import app.ble.util.BytesUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WirelessGatewayTimeFragment extends BaseWirelessFragment<WirelessFragmentTextBinding> implements MenuClickListener {

    @NotNull
    private static final String TAG = "WirelessGatewayTimeFragment";

    /**
     * The launcher sits in a field named Companion, so callers start this screen through
     * WirelessGatewayTimeFragment.Companion.start.
     */
    @NotNull
    public static final Launcher Companion = new Launcher(null);

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    /**
     * The default right-menu handling runs first. A dialog then asks for confirmation and shows
     * the phone time that would be sent.
     */
    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        Context context = this.requireContext();
        final MaterialDialog dlg = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Milliseconds are cut to whole seconds before display and sending. For example,
        // 1700000000999 ms becomes 1700000000 s and is shown as 1700000000000 ms, so the dialog
        // matches what setCCLK receives.
        final long seconds = com.blankj.utilcode.util.TimeUtils.getNowMills() / 1000;
        dlg.message(null, "是否同步为当前手机时间[" + TimeUtils.millis2String(seconds * 1000) + "]", null);
        // seconds is captured once, when the dialog opens, so confirming later still sends the
        // time that was shown, not the time of the click.
        dlg.positiveButton(null, "确定", new Function1() {
            public final void onClick(@NotNull MaterialDialog it) {
                WirelessGatewayTimeFragment.this.setCCLK(seconds);
            }

            @Override
            public Object invoke(Object dialog) {
                this.onClick((MaterialDialog) dialog);
                return Unit.INSTANCE;
            }
        });
        dlg.negativeButton(null, "取消", new Function1() {
            public final void onClick(@NotNull MaterialDialog it) {
                // Cancelling closes the whole hosting activity and not only the dialog.
                WirelessGatewayTimeFragment.this.requireActivity().finish();
            }

            @Override
            public Object invoke(Object dialog) {
                this.onClick((MaterialDialog) dialog);
                return Unit.INSTANCE;
            }
        });
        dlg.show();
    }

    @Override
    public void requestData() {
        super.requestData();
        // Clock query packet. Mask 14 (bits 2, 4 and 8) gives the three arguments after the
        // command their defaults, so only the command is set here.
        Packet pack = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryClock(), (byte) 0, 0, null, 14, null);
        PacketListener<DataPacket> packetListener = new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                // The waiting dialog is closed in finish; onResult does not touch it.
                WirelessGatewayTimeFragment.this.getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                // Only an acknowledged query registers getThat() with the shared
                // WirelessBleManager. A non-ack response registers nothing, and the clock text
                // stays as it was.
                if (response.isAck()) {
                    WirelessBleManager.Companion.getInstance().addPackListener(WirelessGatewayTimeFragment.this.getThat());
                }
            }
        };
        PackRequestQueue.INSTANCE.send(pack, packetListener);
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Only data packets are read; any other packet leaves the screen unchanged.
        if (parseResult.isData()) {
            Function1<String, Boolean> predicate = WirelessCCLK.Companion.getCHECK();
            byte[] data = parseResult.getPayload();
            WirelessCCLK CLK = null;
            // A null payload skips parsing and leaves CLK null.
            if (data != null) {
                byte[] payload = parseResult.getPayload();
                // Payloads shorter than 10 bytes are not parsed.
                if (payload.length >= 10) {
                    // Decodes as UTF-8 and strips carriage returns and line feeds from both ends.
                    // For example, a reply ending in \r\n loses that ending before the check.
                    String text = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                    // The text must pass the CHECK predicate of WirelessCCLK before parsing. A
                    // failed check or a parse exception is only logged. CLK then stays null, and
                    // the shown text is left as it was.
                    if (predicate.invoke(text)) {
                        try {
                            CLK = com.blankj.utilcode.util.GsonUtils.fromJson(text, WirelessCCLK.class);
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
            if (CLK != null) {
                // tvContent shows dateStr() of the parsed clock, replacing whatever an earlier
                // packet set.
                getBinding().tvContent.setText(CLK.dateStr());
            }
        }
    }

    /**
     * Sends the set-clock command for the given seconds, with the same default mask as the query.
     * SyncResponseCallback toasts on ack, and the shown time is not re-read here.
     */
    private final void setCCLK(long seconds) {
        Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.setClock(seconds), (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(packet, new SyncResponseCallback());
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(@NotNull Context cxt) {
            BaseSampleActivity.SampleActivityCompanion companion2 = BaseSampleActivity.Companion;
            int titleRes = StringIds.gatewayTimeTitle;
            int colorRes = ColorIds.menuTextColor;
            // Mask 1017 sets defaults for every ViewStyle argument except the second and third, so
            // only the sync text and menu color are explicit. Mask 6 leaves the second and third
            // MenuConfig arguments at their defaults.
            MenuConfig menuConfig = new MenuConfig(new ViewStyle(null, StringIds.syncMenuText, colorRes, null, 0, 0, 0, 0, null, null, 1017, null), null, null, 6, null);
            // The title goes in as a resource id, and the menu config built above is attached.
            ActivityParams params = new ActivityParams(WirelessGatewayTimeFragment.class, titleRes, null, menuConfig, true);
            cxt.startActivity(companion2.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }
}
