/*
 * Gateway detail screen that queries a gateway over the packet sender and shows the answer in two
 * ways. requestData sends the manufacturer query, and the JSON reply is parsed into a
 * Wg103NetDetail that is bound to the layout. The right menu sends the extended query, and each
 * key except cmd in that JSON reply becomes a title/value row in a list. waitDataFrom is set
 * before each send and tells onParseData which reply format to expect, so only one query should be
 * pending at a time. The launcher adds the right menu only in temp mode on gateways whose spec
 * index reaches THRESHOLD_TWO.
 */
package com.torronia.fire.wg1034g.functions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentNetInfoBinding;
import com.peltarel.fire.sharesystem.model.TitleValueBean;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.base.BaseSampleActivity;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ble.util.BytesUtil;
import ble.listener.PacketListener;
import com.blankj.utilcode.util.GsonUtils;
import d.j.a.constants.LayoutRes;
import app.eeprom.WGModeManager;
import app.eeprom.WgVersionUtil;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import theme.ChartStyles;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 网关详情
 */
public final class Wg103NetInfoFragment extends BaseWg103WirelessFragment<Wg103FragmentNetInfoBinding> implements MenuClickListener {
    private static final String TAG = "Wg103NetInfoFragment";
    /**
     * These values are stored in waitDataFrom to mark which query the next reply answers.
     */
    public static final int DATA_FOR_CGMI = 1;
    public static final int DATA_FOR_CGMIEX = 2;
    /**
     * Created in initListener; onParseData and onRightMenuClick use it, so they need initListener
     * to have run first.
     */
    private MoreAdapter moreAdapter;

    @Override
    public void initListener() {
        super.initListener();
        Wg103FragmentNetInfoBinding binding = getBinding();

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        moreAdapter = new MoreAdapter();
        RecyclerView recyclerView2 = binding.recyclerView;
        recyclerView2.setAdapter(moreAdapter);
    }

    @Override
    public void requestData() {
        super.requestData();
        // Set before sending, so that the reply is routed to the DATA_FOR_CGMI branch.
        this.setWaitDataFrom(DATA_FOR_CGMI);
        Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryManufacturer(), (byte) 0);
        // No listener is given here, unlike CGMIEX, which dismisses the waiting dialog from its
        // listener.
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // The branch is chosen by the last query sent, not by the packet's content.
        switch (getWaitDataFrom()) {
            case DATA_FOR_CGMIEX:
                try {
                    byte[] bytes = parseResult.getPayload();
                    if (null != bytes) {
                        // The payload is decoded as UTF-8 and CR/LF are stripped from both ends
                        // before JSON parsing. For example, "\r\n{...}\r\n" becomes "{...}".
                        String data = BytesUtil.INSTANCE.toText(bytes, kotlin.text.Charsets.UTF_8);
                        data = StringsKt.trim(data, '\r', '\n');
                        JSONObject jsonObject = new JSONObject(data);
                        // A reply whose cmd is anything other than +CGMIEX adds no rows.
                        if ("+CGMIEX".equals(jsonObject.get("cmd"))) {
                            Iterator<String> iterator = jsonObject.keys();

                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (!key.equals("cmd")) {
                                    // Values go through String.valueOf, so numbers and nested
                                    // objects appear as text. Rows follow the order of
                                    // jsonObject.keys.
                                    this.moreAdapter.add(new TitleValueBean(key, String.valueOf(jsonObject.get(key))));
                                }
                            }
                        }

                        return;
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing cmd key ends up here. The stack trace is
                    // printed, and any rows already added stay.
                    e.printStackTrace();
                }
                break;

            case DATA_FOR_CGMI:
                // The CHECK predicate screens the decoded text before Gson is tried.
                Function1<String, Boolean> check = Wg103NetDetail.Companion.getCHECK();
                Wg103NetDetail netDetail = null;
                if (parseResult.getPayload() != null) {
                    byte[] bytes = parseResult.getPayload();
                    // 数据过短时不解析
                    if (bytes.length >= 10) {
                        String data = StringsKt.trim(BytesUtil.INSTANCE.toText(bytes, kotlin.text.Charsets.UTF_8), '\r', '\n');
                        if (check.invoke(data)) {
                            try {
                                // A parse failure is logged and leaves netDetail null.
                                netDetail = GsonUtils.fromJson(data, Wg103NetDetail.class);
                            } catch (Exception e) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + data + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + data);
                        }
                    }
                }

                // Only a successful parse replaces the bound bean, so a bad reply keeps the
                // previous details on screen.
                if (netDetail != null) {
                    this.getBinding().setBean(netDetail);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        // Clearing before the send means the list shows only the newest extended reply.
        this.moreAdapter.clear();
        CGMIEX();
    }


    private void CGMIEX() {
        Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryManufacturerEx(), (byte) 0);
        // Set before sending, so that the reply reaches the DATA_FOR_CGMIEX branch.
        this.setWaitDataFrom(DATA_FOR_CGMIEX);
        PacketSender.INSTANCE.sendPacket(packet, new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                // The waiting dialog is tied to the end of this request, not to the parsing of the
                // reply in onParseData.
                Wg103NetInfoFragment.this.getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResult(response);
                response.getPayload();
            }
        }, null);
    }

    /**
     * Shows each TitleValueBean in the divider/title/text row, with the JSON key as title and its
     * text as content.
     */
    public final class MoreAdapter extends LayoutIdBindingAdapter<ComponentIncludeDividerTitleTextBinding, TitleValueBean> {

        public MoreAdapter() {
            // requireContext throws if the fragment is not attached, which is why the adapter is
            // built in initListener.
            super(Wg103NetInfoFragment.this.requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }

        @Override
        public void onBindItem(@NotNull ComponentIncludeDividerTitleTextBinding binding, int position, @NotNull TitleValueBean item, @Nullable RecyclerView.ViewHolder holder) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            super.onBindItem(binding, position, item, holder);
            binding.setTitle(item.getTitle());
            binding.setContent(item.getValue());
        }

        @Override
        @Nullable
        public Integer getLayoutId(int viewType) {
            // Every row uses this one layout, whatever the viewType.
            return LayoutRes.componentIncludeDividerTitleText;
        }
    }

    /**
     * 启动器
     */
    @NotNull
    public static final NetInfoLauncher Companion= new NetInfoLauncher(null);

    public final static class NetInfoLauncher {

        public final void launch(@NotNull Context cxt, @NotNull FacilityItemBean item) {
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            Intrinsics.checkNotNullParameter(	item, "item");
            Bundle bundle = new Bundle();
            // The facility item is stored under BUNDLE_KEY0 for the opened fragment to read.
            bundle.putParcelable("BUNDLE_KEY0", item);

            // Both conditions must hold for the screen to open with a MenuConfig: temp mode, and a
            // spec index at or above THRESHOLD_TWO. Otherwise it opens with no menu configuration.
            if (WGModeManager.INSTANCE.getTempMode() &&
                    WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_TWO()) {
                cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt,IotSimpleActivity.class,new ActivityParams(Wg103NetInfoFragment.class,null,"网关详情",new MenuConfig( ChartStyles.instance.getSubtitleStyle(),null,null, 6, null),true),bundle));
            } else {
                cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, new ActivityParams(Wg103NetInfoFragment.class, null, "网关详情", null, true), bundle));
            }
        }

        public NetInfoLauncher() {
        }

        /**
         * The marker is ignored; this overload only lets Companion be built with null.
         */
        public NetInfoLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
