/*
 * Shows gateway system information: requestData sends a manufacturer query, and once the query is
 * acknowledged the fragment registers its packet listener with the shared BLE manager, so later
 * data packets reach onReceiveNewPack. The value last passed to setWaitDataFrom decides how each
 * data packet is read: as a Wg103NetDetail bound to the layout, as extra key/value rows for the
 * list adapter, or as a WirelessDeviceVersion shown in the version row. Every sender sets that
 * value before sending, so a packet is parsed for whichever request set it last. A detail with an
 * empty version triggers a model query, and the right menu clears the list and sends the extended
 * manufacturer query.
 */
package com.peltarel.fire.wireless_module.home.functions.system;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentNetInfoBinding;
import com.peltarel.fire.sharesystem.model.TitleValueBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion;

import ble.listener.PacketListener;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import app.eeprom.WGModeManager;
import app.eeprom.WgVersionUtil;
import theme.ChartStyles;
import d.j.a.ble.LayoutIds;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class WirelessSystemInfoFragment extends BaseWirelessFragment<Wg103FragmentNetInfoBinding> implements MenuClickListener {

    @NotNull
    private static final String TAG = "WirelessSystemInfoFragment";
    /**
     * Wait-state codes stored through setWaitDataFrom; onReceiveNewPack switches on them to pick
     * the parser for the next data packet.
     */
    public static final int DATA_FOR_CGMI = 1;
    public static final int DATA_FOR_CGMIEX = 2;
    public static final int DATA_FOR_CGMR = 3;


    @Override
    public void initListener() {
        super.initListener();
        final Wg103FragmentNetInfoBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so onRightMenuClick and the DATA_FOR_CGMIEX branch rely on
        // initListener having run first.
        moreAdapter = new InfoAdapter();
        binding.recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void initWidget(@NotNull final View rootView) {
        super.initWidget(rootView);
        // The version-date row stays visible only when the BLE manager's sequence number is 2 or
        // more; a value of 0 or 1 hides it.
        int seqNo = WirelessBleManager.Companion.getInstance().getSeqNo();
        if (seqNo < 2) {
            getBinding().includeVerDate.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Holds the extra key/value rows; DATA_FOR_CGMIEX packets fill it and onRightMenuClick empties
     * it.
     */
    private InfoAdapter moreAdapter;

    /**
     * Every position uses the same divider-title-text layout, with the bean's title and value
     * bound into it.
     */
    public final class InfoAdapter extends LayoutIdBindingAdapter<ComponentIncludeDividerTitleTextBinding, TitleValueBean> {
        public InfoAdapter() {
            // requireContext runs at construction, so the adapter can only be built while the
            // fragment is attached to a context.
            super(requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }

        @Nullable
        @Override
        public Integer getLayoutId(final int position) {
            return LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT;
        }

        @Override
        public void onBindItem(@NotNull final ComponentIncludeDividerTitleTextBinding binding, final int position, @NotNull final TitleValueBean item, @Nullable final RecyclerView.ViewHolder holder) {
            super.onBindItem(binding, position, item, holder);
            binding.setTitle(item.getTitle());
            binding.setContent(item.getValue());
        }
    }

    @Override
    public void onReceiveNewPack(@NotNull final DataPacket parseResult) {
        // Packets for which isData is false are ignored.
        if (parseResult.isData()) {
            final Function1<String, Boolean> check;
            // bean stays null unless a parse succeeds, so a skipped or failed parse reaches the
            // null checks below and changes nothing on screen.
            Object bean = null;
            switch (getWaitDataFrom()) {
                case DATA_FOR_CGMI:
                    check = Wg103NetDetail.Companion.getCHECK();
                    if (parseResult.getPayload() != null) {
                        final byte[] payload = parseResult.getPayload();
                        // Payloads shorter than 10 bytes are not parsed
                        if (payload.length >= 10) {
                            // The text is decoded as UTF-8 and stripped of leading and trailing CR
                            // and LF, so a reply such as {...}\r\n is checked as {...}.
                            String json = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                            // The Wg103NetDetail predicate gates the Gson parse; a rejected string
                            // is logged and not parsed.
                            if (check.invoke(json)) {
                                try {
                                    bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, Wg103NetDetail.class);
                                } catch (Exception e) {
                                    // A parse exception is only logged, leaving bean null.
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                    Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                Log.e("IotJsonUtil", " predicate fail: " + json);
                            }
                        }
                    }
                    final Wg103NetDetail detail = (Wg103NetDetail) bean;
                    if (detail != null) {
                        getBinding().setBean(detail);
                        // With no version in the detail, a model query follows; requestVersion
                        // switches the wait state to DATA_FOR_CGMR, so the next data packet fills
                        // the version row.
                        if (TextUtils.isEmpty(detail.getVersion())) {
                            requestVersion();
                        }
                    }
                    break;
                case DATA_FOR_CGMIEX:
                    try {
                        // This branch has no length check or predicate; any decoding, JSON or
                        // lookup failure is caught below and drops the packet.
                        final byte[] payload = parseResult.getPayload();
                        if (payload != null) {
                            String jsonBean = BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8);
                            jsonBean = StringsKt.trim(jsonBean, '\r', '\n');
                            JSONObject jsonObject = new JSONObject(jsonBean);
                            // Only an object whose cmd value is +CGMIEX is used, and every other
                            // key becomes one row: {"cmd":"+CGMIEX","a":1} adds a row titled a
                            // with value "1".
                            if ("+CGMIEX".equals(jsonObject.get("cmd"))) {
                                final Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    final String key = iterator.next();
                                    if (!key.equals("cmd")) {
                                        // Rows are appended, so repeated packets add rows again;
                                        // the list is emptied only by onRightMenuClick.
                                        moreAdapter.add(new TitleValueBean(key, String.valueOf(jsonObject.get(key))));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DATA_FOR_CGMR:
                    check = WirelessDeviceVersion.Companion.getCHECK();
                    if (parseResult.getPayload() != null) {
                        final byte[] payload = parseResult.getPayload();
                        if (payload.length >= 10) {
                            String json = StringsKt.trim(BytesUtil.INSTANCE.toText(payload, Charsets.UTF_8), '\r', '\n');
                            if (check.invoke(json)) {
                                try {
                                    bean = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessDeviceVersion.class);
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
                    final WirelessDeviceVersion version = (WirelessDeviceVersion) bean;
                    if (null != version) {
                        // The formatted string from verStr becomes the content of the version row.
                        final String verstr = version.verStr();
                        getBinding().includeVersion.setContent(verstr);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    /**
     * Sends the extended manufacturer query and sets the wait state first, so the reply is parsed
     * into key/value rows. Unlike requestData, its result callback does not register the fragment
     * as a packet listener.
     */
    private void CGMIEX() {
        final Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryManufacturerEx(), (byte) 0, 0, null, 14, null);
        setWaitDataFrom(DATA_FOR_CGMIEX);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                // The waiting dialog is dismissed when the request finishes, whatever the outcome.
                getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull final DataPacket response) {
                super.onResult(response);
                final boolean ack = response.isAck();
            }
        });
    }

    @Override
    public void onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        // Clearing before sending makes the new reply's rows replace the old ones instead of
        // following them.
        moreAdapter.clear();
        CGMIEX();
    }

    @Override
    public void requestData() {
        super.requestData();
        final Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryManufacturer(), (byte) 0, 0, null, 14, null);
        // Set before sending, so the reply is parsed as a Wg103NetDetail.
        setWaitDataFrom(DATA_FOR_CGMI);
        PackRequestQueue.INSTANCE.send(packet, new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                getWaitingDlg().dismiss();
            }

            @Override
            public void onResult(@NotNull final DataPacket response) {
                super.onResult(response);
                final boolean ack = response.isAck();
                if (ack) {
                    // Registration happens only on an acknowledged query; without it this
                    // fragment's onReceiveNewPack is not attached to the BLE manager here.
                    WirelessBleManager.Companion.getInstance().addPackListener(getThat());
                }
            }
        });
    }

    private void requestVersion() {
        final Packet packet = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.queryModel(), (byte) 0, 0, null, 14, null);
        setWaitDataFrom(DATA_FOR_CGMR);
        // Sent with the queue's default arguments and no callback, so nothing dismisses a dialog
        // or registers a listener for this request.
        PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE, packet, null, 2, null);
    }

    @NotNull
    public static final InfoCompanion Companion = new InfoCompanion();

    public static final class InfoCompanion {
        public InfoCompanion() {

        }

        public final void start(@NotNull final Context context) {
            // Only when temp mode is on and the spec index is at least the table's main code does
            // the launched screen get a MenuConfig styled with ChartStyles.subtitleStyle;
            // otherwise the menu config is null.
            if (WGModeManager.INSTANCE.getTempMode() && WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                final int title = StringIds.TITLE_SYSTEM_INFO;
                final MenuConfig menuConfig = new MenuConfig(ChartStyles.subtitleStyle, null, null, 6, null);
                final BaseSampleActivity.SampleActivityCompanion launcher = BaseSampleActivity.Companion;
                final ActivityParams params = new ActivityParams(WirelessSystemInfoFragment.class, title, null, menuConfig, true);
                // Both branches open IotSimpleActivity hosting this fragment class under the
                // system-info title.
                context.startActivity(launcher.createIntent(context, IotSimpleActivity.class, params, null));
            } else {
                final int title = StringIds.TITLE_SYSTEM_INFO;
                final BaseSampleActivity.SampleActivityCompanion launcher = BaseSampleActivity.Companion;
                final ActivityParams params = new ActivityParams(WirelessSystemInfoFragment.class, title, null, null, true);
                context.startActivity(launcher.createIntent(context, IotSimpleActivity.class, params, null));
            }
        }
    }
}
