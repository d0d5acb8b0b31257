/*
 * Reads and changes a device's topple-detection switch through BLE packets. requestData sends a
 * query. onParseData turns the reply payload into a WirelessDropenBean, reveals the switch row and
 * posts the enabled state into swDropenLiveData, which is bound to the layout. Touching the switch
 * does not flip it. It opens a confirmation dialog, and the dialog's confirm button calls
 * setDROPEN, which sends the inverse of the current live value, so the shown state follows parsed
 * replies rather than the touch.
 */
package com.peltarel.fire.wireless_module.home.functions.topple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentToppleToggleBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean;
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.livedata.StickyLiveData;
import app.params.ActivityParams;
import com.afollestad.materialdialogs.MaterialDialog;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import app.ble.packet.DataPacket;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.DebouncingUtils;

import org.jetbrains.annotations.NotNull;

public final class ToppleToggleFragment extends BaseWirelessFragment<Wg103FragmentToppleToggleBinding>{

    /**
     * ToppleToggleFragment 启动选项
     */
    @NotNull
    public static final ToppleLauncher Companion = new ToppleLauncher();

    /**
     * 日志TAG
     */
    @NotNull
    private static final String TAG = "ToppleToggleFragment";
    /**
     * DROPEN开关状态数据
     */
    private StickyLiveData<Boolean> swDropenLiveData;

    /**
     * 设置DROPEN
     */
    final void setDROPEN() {
        // TRUE sends 0 and anything else (FALSE or null) sends 1, the opposite of what is shown.
        // For example, a switch shown as on leads to setDropEnable(0). A null field, meaning this
        // runs before initDataAfterWidget, would throw here.
        Packet packet = PackFactory.createPack$default(PackFactory.Companion
                , GatewayCommands.instance
                        .setDropEnable(Boolean.TRUE.equals(this.swDropenLiveData.getValue()) ? 0 : 1), (byte) 0, 0, null, 14, null);
        packet.setValid(false);
        PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE,
                packet, null, 2, null);
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        // Starting at FALSE means that before any reply the dialog asks to turn on ("打开") and
        // confirming sends 1.
        swDropenLiveData = new StickyLiveData<>(Boolean.FALSE, null);
        Wg103FragmentToppleToggleBinding binding = getBinding();
        binding.setSwDropenLiveData(swDropenLiveData);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        super.initListener();
        Wg103FragmentToppleToggleBinding binding = getBinding();
        // Returning true consumes every touch event, so the switch never toggles by itself. Only
        // ACTION_DOWN opens the dialog, and DebouncingUtils.isValid rejects another press on the
        // same view within 2000 ms, which stops quick repeat taps from stacking dialogs.
        binding.includeSwitch.switchButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && DebouncingUtils.isValid(v, 2000L)) {
                Context requireContext = requireContext();
                MaterialDialog confirmDialog = new MaterialDialog(requireContext, MaterialDialog.getDEFAULT_BEHAVIOR());
                // With cancelable off, back press and outside touches do nothing, so the dialog
                // closes only through its buttons.
                confirmDialog.setCancelable(false);
                confirmDialog.message(null,
                        "是否" + (Boolean.TRUE.equals(swDropenLiveData.getValue()) ? "关闭" : "打开") + "倾倒检测?", null);
                confirmDialog.positiveButton(null,
                        "确定", new DropenConfirmCallback(ToppleToggleFragment.this));
                // With a null callback, cancel only closes the dialog and nothing is sent.
                confirmDialog.negativeButton(null,
                        "取消", null);
                confirmDialog.show();
            }
            return true;
        });

    }

    @Override
    public void onParseData(@NotNull DataPacket parseResult) {
        super.onParseData(parseResult);
        // This predicate decides whether the text is parsed at all. Text it rejects is logged and
        // ignored.
        Function1<String, Boolean> check = WirelessDropenBean.Companion.getCHECK();
        byte[] data = parseResult.getPayload();
        Object result;
        if (data != null) {
            byte[] frame = parseResult.getPayload();
            // A null payload, one under 10 bytes, a failed predicate or a Gson error all leave
            // result null. The screen then stays unchanged; for example, a 9-byte payload is
            // ignored.
            if (frame.length >= 10) {
                // 帧内容按 JSON 文本解析，去掉首尾的回车换行
                String jsonText = StringsKt.trim(BytesUtil.INSTANCE.toText(frame, StandardCharsets.UTF_8), '\r', '\n');
                if (check.invoke(jsonText)) {
                    try {
                        // Parse exceptions are caught and logged, so a malformed reply cannot
                        // crash the fragment and counts as no reply.
                        result = GsonUtils.fromJson(jsonText, WirelessDropenBean.class);
                    } catch (Exception ex) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + jsonText + "----end");
                        Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                        ex.printStackTrace();
                        result = null;
                    }
                } else {
                    Log.e("IotJsonUtil", " predicate fail: " + jsonText);
                    result = null;
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        WirelessDropenBean bean = (WirelessDropenBean) result;
        if (bean != null) {
            // The waiting dialog is closed only on a valid bean, so it stays up through ignored
            // packets.
            getWaitingDlg().dismiss();
            // The switch row is made visible here, once a real state is known.
            this.getBinding().includeSwitch.getRoot().setVisibility(View.VISIBLE);
            StickyLiveData<Boolean> swDropenLiveData = this.swDropenLiveData;
            boolean enabled;
            // Only drop_enable == 1 means on, so any other value, such as 0 or 2, shows off.
            if (bean.getDrop_enable() == 1) {
                enabled = true;
            } else {
                enabled = false;
            }

            swDropenLiveData.postValue(enabled);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // This query's reply is what onParseData turns into the switch state.
        Packet packet = PackFactory.createPack$default(PackFactory.Companion
                , GatewayCommands.instance.queryDrop(), (byte) 0, 0, null, 14, null);
        packet.setValid(false);
        PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE,
                packet, null, 2, null);
    }

    /**
     * ToppleToggleFragment 启动选项
     */
    public static final class ToppleLauncher {
        public ToppleLauncher() {
        }

        /**
         * 启动ToppleToggleFragment
         */
        public final void start(@NotNull Context cxt) {
            BaseSampleActivity.SampleActivityCompanion activityCompanion = BaseSampleActivity.Companion;
            // Here the title is given as a string and the resource-id slot is null, and no bundle
            // is passed.
            ActivityParams params = new ActivityParams(ToppleToggleFragment.class, null, "倾倒检测开关", null, true);
            cxt.startActivity(activityCompanion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }
}
