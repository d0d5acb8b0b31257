/*
 * Shows details of one device, identified by the PSN passed to launch, by sending gateway query
 * commands and rendering the replies. Opening the page sends the basic device-info query, and the
 * parsed bean is bound to the layout while its staStr value is posted on a LiveDataBus channel
 * keyed by TAG. The right menu button clears the list and sends the extended query, whose JSON
 * reply fills a RecyclerView of key/value rows; launch adds that menu only in temp mode at or
 * above spec threshold two. The waitDataFrom value set before each send tells onParseData which
 * reply to expect.
 */
package com.torronia.fire.wg1034g.functions.topo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.sharesystem.databinding.WirelessFragmentNodeMoreBinding;
import com.peltarel.fire.sharesystem.model.TitleValueBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.base.BaseSampleActivity;
import app.livedata.LiveDataBus;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.ble.util.BytesUtil;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.eeprom.WGModeManager;
import app.eeprom.WgVersionUtil;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import theme.ChartStyles;
import d.j.a.constants.LayoutRes;

/**
 * 设备详情页面，查询设备信息及扩展信息
 */
public final class Wg103DeviceMoreInfoFragment extends BaseWg103WirelessFragment<WirelessFragmentNodeMoreBinding>
        implements MenuClickListener {

    public static final String TAG = "Wg103DeviceMoreInfoFragment";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The PSN travels under "BUNDLE_KEY0", which initBundle reads back; both branches open the
         * same page and differ only in whether a menu config is passed.
         */
        public final void launch(@NotNull Context cxt, @NotNull String psn) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY0", psn);
            if (WGModeManager.INSTANCE.getTempMode()
                    && WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_TWO()) {
                MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getSubtitleStyle(), null, null, 6, null);
                ActivityParams params = new ActivityParams(Wg103DeviceMoreInfoFragment.class, null, "设备详情"
                        , menuConfig, true);
                cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, bundle));
            } else {
                ActivityParams params = new ActivityParams(Wg103DeviceMoreInfoFragment.class, null, "设备详情"
                        , null, true);
                cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, bundle));
            }
        }
    }

    /**
     * Values stored with setWaitDataFrom to mark which query's reply is pending; onParseData sets
     * -1 to mean none.
     */
    public static final int DATA_FOR_DEVINFO = 1;
    public static final int DATA_FOR_DEVINFOEX = 2;

    /**
     * Created in initListener; onRightMenuClick and the DATA_FOR_DEVINFOEX branch use it, so they
     * depend on initListener having run.
     */
    private MoreInfoAdapter moreAdapter;

    private @NotNull String devicePSN = "";

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // Throws if the bundle lacks the PSN, so the page must be opened through launch or with
        // that key set.
        devicePSN = Objects.requireNonNull(bundle.getString("BUNDLE_KEY0"));
    }

    @Override
    public void initListener() {
        super.initListener();
        WirelessFragmentNodeMoreBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        moreAdapter = new MoreInfoAdapter();
        binding.recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void requestData() {
        super.requestData();
        // Set before sending so that the reply is routed to the DATA_FOR_DEVINFO branch of
        // onParseData.
        setWaitDataFrom(DATA_FOR_DEVINFO);
        String rawCmd = GatewayCommands.instance.queryDeviceInfo(devicePSN);
        Packet packet = PacketFactory.INSTANCE.createFromString(rawCmd, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // Dispatches on the pending query; any other value, including -1, ignores the packet.
        switch (getWaitDataFrom()) {
            case DATA_FOR_DEVINFO: {
                final Function1<String, Boolean> check = WirelessTopoDeviceMore.Companion.getCHECK();
                WirelessTopoDeviceMore bean = null;
                if (parseResult.getPayload() != null) {
                    byte[] data = parseResult.getPayload();
                    // 数据过短时不解析
                    if (data.length >= 10) {
                        // The payload is decoded as UTF-8 and only CR/LF at either end are
                        // stripped. The bean's CHECK predicate must accept the text before Gson
                        // parses it, and parse failures are only logged, which leaves bean null.
                        String dataText = StringsKt.trim(BytesUtil.INSTANCE.toText(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                        if (check.invoke(dataText)) {
                            try {
                                bean = GsonUtils.fromJson(dataText, WirelessTopoDeviceMore.class);
                            } catch (Exception e) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + dataText + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + dataText);
                        }
                    }
                }
                // The wait state stays at DATA_FOR_DEVINFO here, so each later packet that arrives
                // before another query is parsed the same way; a null bean leaves the binding
                // unchanged.
                if (bean != null) {
                    getBinding().setBean(bean);
                    LiveDataBus.getInstance().getOrCreate(TAG, String.class).postValue(bean.staStr());
                }
            }
            break;

            case DATA_FOR_DEVINFOEX: {
                // Cleared before parsing, so only the first reply after a DEVINFOEX send is
                // handled, even if parsing then fails.
                setWaitDataFrom(-1);
                try {
                    byte[] data = parseResult.getPayload();

                    if (data != null) {
                        BytesUtil bytesUtil = BytesUtil.INSTANCE;
                        String dataText = bytesUtil.toText(data, kotlin.text.Charsets.UTF_8);
                        dataText = StringsKt.trim(dataText, '\r', '\n');
                        JSONObject jsonObject = new JSONObject(dataText);

                        // A missing cmd key throws JSONException, which is caught below, so no
                        // rows are added. Otherwise every key except cmd and psn becomes a row in
                        // JSONObject key order; for example,
                        // {"cmd":"+DEVINFOEX","psn":"1","rssi":-70} yields the single row rssi /
                        // -70.
                        if ("+DEVINFOEX".equals(jsonObject.get("cmd"))) {
                            Iterator<String> it = jsonObject.keys();

                            while (it.hasNext()) {
                                String key = it.next();

                                if (!key.equals("cmd")
                                        && !key.equals("psn")) {
                                    moreAdapter.add(new TitleValueBean(key, String.valueOf(jsonObject.get(key))));

                                }
                            }//_while
                        }//_if

                    }//_if
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

        }//_switch
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        // Clearing first keeps rows from an earlier extended query from piling up with the new
        // ones.
        moreAdapter.clear();
        DEVINFOEX();
    }

    public final void DEVINFOEX() {
        if (devicePSN != null) {
            // Routes the reply to the DATA_FOR_DEVINFOEX branch of onParseData.
            setWaitDataFrom(DATA_FOR_DEVINFOEX);
            String rawCmd = GatewayCommands.instance.queryDeviceInfoEx(devicePSN);
            Packet packet = PacketFactory.INSTANCE.createFromString(rawCmd, (byte) 0);
            PacketSender.INSTANCE.sendPacket(packet, null, null);
        }

    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    public final class MoreInfoAdapter extends LayoutIdBindingAdapter<ComponentIncludeDividerTitleTextBinding, TitleValueBean> {

        /**
         * Calls requireContext, so the adapter can only be built while the fragment is attached,
         * as it is in initListener.
         */
        public MoreInfoAdapter() {
            super(requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }

        @Override
        public @Nullable
        Integer getLayoutId(int position) {
            // 所有条目使用同一布局
            return LayoutRes.component_include_divider_title_text;
        }

        @Override
        public void onBindItem(@NotNull ComponentIncludeDividerTitleTextBinding binding, int position, @NotNull TitleValueBean item, @Nullable RecyclerView.ViewHolder holder) {
            super.onBindItem(binding, position, item, holder);
            // Each row shows a JSON key as its title and the value rendered with String.valueOf as
            // its content.
            binding.setTitle(item.getTitle());
            binding.setContent(item.getValue());
        }
    }

}
