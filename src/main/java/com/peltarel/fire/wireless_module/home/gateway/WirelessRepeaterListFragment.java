/*
 * Lists repeater devices found by a network search over BLE. Once widgets exist, startScan shows a
 * waiting dialog and sends a search command. When the device acknowledges, the dialog closes and
 * the fragment registers itself as a packet listener with WirelessBleManager. Each later data
 * packet reaches onReceiveNewPack, which parses its JSON payload into a WirelessDevice and appends
 * it to the list. The rssi passed in through the launcher sets one signal icon shared by every
 * row. Tapping a row unregisters the listener and opens the function list for that device, and
 * destroying the view disconnects the BLE manager.
 */
package com.peltarel.fire.wireless_module.home.gateway;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentNetListBinding;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemScanNetBinding;
import com.peltarel.fire.wireless_module.home.functions.WirelessFunctionListFragment2;
import com.peltarel.fire.wireless_module.model.json.WirelessDevice;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment;

import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ble.listener.PacketListener;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import d.j.a.ble.ImageRes;
import d.j.a.ble.LayoutIds;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.ble.packet.DataPacket;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import com.blankj.utilcode.util.GsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 中继器扫描列表
 */
public final class WirelessRepeaterListFragment
        extends BaseGeneralRecyclerFragment<WirelessFragmentNetListBinding, CommonViewModel, WirelessDevice>
        implements WirelessBleManager.PackListener {

    /**
     * 设备启动选项
     */
    public static final class Launcher {
        /**
         * 启动WirelessRepeaterListFragment
         *
         * @param cxt 启动上下文
         * @param rssi 信号强度
         */
        public final void start(@NotNull Context cxt, int rssi) {
            Bundle bundle = new Bundle();
            // This key must match the one initBundle reads, otherwise rssi falls back to 0.
            bundle.putInt("BUNDLE_KEY1", rssi);
            int titleRes = StringIds.REPEATER_TITLE;
            BaseSampleActivity.SampleActivityCompanion activityCompanion = BaseSampleActivity.Companion;
            // Unlike the topple launcher, the title here is a string resource id and the
            // literal-title slot is null.
            ActivityParams params = new ActivityParams(WirelessRepeaterListFragment.class, titleRes, null, null, true);
            cxt.startActivity(activityCompanion.createIntent(cxt, IotSimpleActivity.class, params, bundle));
        }

        public Launcher() {
        }
    }
    @NotNull
    public static final Launcher Companion = new Launcher();
    @NotNull
    private static final String TAG = "WirelessRepeaterListFragment";
    /**
     * 等待对话框
     */
    @NotNull
    private final Lazy<ShareDialog> waitingDlg$delegate;
    /**
     * 信号强度
     */
    private int rssi;

    /**
     * 扫描结果列表适配器
     */
    public final class ScanNetAdapter extends LayoutIdBindingAdapter<WirelessRecyclerItemScanNetBinding, WirelessDevice> {

        /**
         * 根据信号强度选择信号图标
         */
        public final int getSignalIconRes(int rssi) {
            // Each threshold is a strict greater-than. So -69 gives SIGNAL_4, exactly -70 gives
            // SIGNAL_3, -85 gives SIGNAL_2, -95 gives SIGNAL_1, and -100 or lower gives SIGNAL_0.
            return rssi > -70 ? ImageRes.SIGNAL_4
                    : rssi > -80 ? ImageRes.SIGNAL_3
                    : rssi > -90 ? ImageRes.SIGNAL_2
                    : rssi > -100 ? ImageRes.SIGNAL_1
                    : ImageRes.SIGNAL_0;
        }

        @Override
        @Nullable
        public Integer getLayoutId(int viewType) {
            // Every view type uses the same item layout.
            return LayoutIds.SCAN_NET_ITEM;
        }

        @Override
        public void onBindItemData(@NotNull WirelessRecyclerItemScanNetBinding binding, @NotNull WirelessDevice item, @Nullable RecyclerView.ViewHolder holder) {
            super.onBindItemData(binding, item, holder);
            binding.setBean(item);
            // The icon comes from the fragment's launch rssi rather than from the item, so all
            // rows show the same bars.
            int imageRes = getSignalIconRes(WirelessRepeaterListFragment.this.rssi);
            binding.imageSignal.setImageResource(imageRes);
        }

        @Override
        public void onItemClick2(@NotNull WirelessDevice item, int position, @NotNull WirelessRecyclerItemScanNetBinding binding) {
            super.onItemClick2(item, position, binding);
            // Unregistering before navigating stops search packets that arrive while the next
            // screen is open from being appended to this list.
            WirelessBleManager.Companion.getInstance().removePackListener(WirelessRepeaterListFragment.this);
            WirelessFunctionListFragment2.Companion launcher = WirelessFunctionListFragment2.Companion;
            Context context = WirelessRepeaterListFragment.this.requireContext();
            launcher.start(context, item);
        }

        public ScanNetAdapter() {
            // requireContext throws unless the fragment is attached, so the adapter must be
            // created only while it is attached.
            super(WirelessRepeaterListFragment.this.requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }
    }
    public WirelessRepeaterListFragment() {
        // Lazy creation: the first getValue creates the waiting dialog, and later calls return the
        // same instance. requireContext throws if the fragment is not attached at that
        // moment.
        this.waitingDlg$delegate = LazyKt.lazy(new Function0<ShareDialog>() {
            @Override
            @NotNull
            public final ShareDialog invoke() {
                ShareDialogManager manager = ShareDialogManager.INSTANCE;
                Context context = WirelessRepeaterListFragment.this.requireContext();
                return manager.showDialog(context, StringIds.WAITING_TEXT);
            }
        });
    }

    private final ShareDialog getWaitingDlg() { return waitingDlg$delegate.getValue(); }

    /**
     * 开始扫描
     */
    private final void startScan() {
        // The dialog is shown before sending, and only the timeout or an ACK result below
        // dismisses it.
        getWaitingDlg().show();
        Packet packet = PackFactory.createPack$default(PackFactory.Companion,
                GatewayCommands.instance.queryNtpSearch(), (byte) 0, 0, null, 14, null);

        // onTimeout closes the dialog but registers no listener, so no devices will be listed. A
        // result that is not an ACK neither closes the dialog nor registers the listener.
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>() {
            @Override
            public void onTimeout() {
                super.onTimeout();
                getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                super.onResult(response);
                if (response.isAck())
                {
                    getWaitingDlg().dismiss();
                    // Registration waits for the ACK, so device packets reach onReceiveNewPack
                    // only after the search command is accepted.
                    WirelessBleManager.Companion.getInstance().addPackListener(WirelessRepeaterListFragment.this);
                }
            }
        });
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // A missing key yields 0, which is above -70, so every row would show SIGNAL_4.
        rssi = bundle.getInt("BUNDLE_KEY1");
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        // Scanning starts as soon as the data setup runs, with no user action needed.
        startScan();
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // Pull-to-refresh is off, so the list grows only from received packets.
        setRefreshEnable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disconnecting here ends the BLE session when this screen's view is destroyed.
        WirelessBleManager.Companion.getInstance().disconnect();
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Packets that are not data, such as acknowledgements, are ignored here.
        if (parseResult.isData())
        {
            Function1<String, Boolean> check = WirelessDevice.Companion.getCHECK();
            byte[] data = parseResult.getPayload();
            WirelessDevice device = null;

            if (data != null)
            {
                byte[] frame = parseResult.getPayload();
                // The rules match ToppleToggleFragment: null or under-10-byte payloads, predicate
                // failures and Gson errors all leave device null.
                if (frame.length >= 10)
                {
                    // 帧内容按 JSON 文本解析，去掉首尾的回车换行
                    String jsonText = StringsKt.trim(BytesUtil.INSTANCE.toText(frame, StandardCharsets.UTF_8), '\r', '\n');
                    if (check.invoke(jsonText))
                    {
                        try {
                            device = GsonUtils.fromJson(jsonText, WirelessDevice.class);
                        } catch (Exception ex) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + jsonText + "----end");
                            Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                            ex.printStackTrace();
                        }
                    }
                    else
                    {
                        Log.e("IotJsonUtil", " predicate fail: " + jsonText);
                    }
                }
            }

            // A null device (short frame, failed predicate or parse error) adds nothing.
            if (device != null) {
                // Each valid packet appends one row, in arrival order.
                appendItemData(device);
            }
        }
    }

    @Override
    @NotNull
    public LayoutIdBindingAdapter<? extends ViewDataBinding, WirelessDevice> getAdapter() { return new ScanNetAdapter(); }
}
