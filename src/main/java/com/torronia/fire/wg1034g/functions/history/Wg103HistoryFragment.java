/*
 * Shows a paged list of history records fetched from a gateway and lets the user export the loaded
 * records to a spreadsheet file. Each page is requested by sending one command packet. The
 * fragment listens for gateway packets, and the text of each data packet goes both into the list
 * and into a buffer for the current page. A delay timer, held in a task manager under a fixed key,
 * ends the page when it runs out or when the buffer reaches the page size; either way the buffer
 * is then passed to checkRequestData. nextStartIndex counts received items so the next request
 * continues where the last one stopped, and every refresh resets it to zero.
 */
package com.torronia.fire.wg1034g.functions.history;

import app.share.progress.ProgressDialogHelper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHistoryBean;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHistoryListBinding;
import com.peltarel.fire.wg1034g.databinding.Wg103RecyclerItemHistoryBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment;
import com.open.jack.componentlibrary.text.AutoClearEditText;

import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter;
import app.share.progress.DialogHelper;
import app.timer.delay.DelayTaskManager;
import app.timer.delay.DelayTaskTimer;
import d.j.a.e.h0.timedialog.TimeRange;
import d.j.a.e.h0.timedialog.TimeSelectDialog;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.export.ExcelExporter;
import app.export.ShareFiles;
import app.channel.control.LevelCalculator;
import app.ble.packet.DataPacket;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import theme.ChartStyles;
import d.j.a.constants.IdRes;
import d.j.a.constants.LayoutRes;
import d.j.a.constants.StringRes;
import app.gateway.GatewayClient;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each list item is the raw JSON text of one record, kept as a String and parsed again whenever it
 * is bound or exported.
 */
public final class Wg103HistoryFragment extends BaseGeneralRecyclerFragment<Wg103FragmentHistoryListBinding, CommonViewModel, String> implements GatewayClient.PackListener, MenuClickListener {

    @NotNull
    private static final String TAG = "Wg103HistoryFragment";
    @NotNull
    public static final Launcher Companion = new Launcher(null);
    /**
     * Offset sent with each request, raised by one for each data packet that carries text. With a
     * page size of 10, it is 10 after a full first page, so the next request starts there;
     * resetParams sets it back to 0.
     */
    private int nextStartIndex;
    /**
     * Lazy delegates call requireContext when first read, so the first access must happen while
     * the fragment is attached; the same dialog object is reused after that.
     */
    private final Lazy waitingDlgDelegate = LazyKt.lazy(new WaitingDialogFactory());
    private final Lazy timeDlgDelegate = LazyKt.lazy(new TimeDialogFactory());
    /**
     * Start timestamp of the chosen time range, sent with each request; 0 means no time filter.
     */
    private long selectTime;
    /**
     * Guards against overlapping exports. startExport sets it, and every branch that does not
     * reach the exporter clears it again; otherwise ExportResultCallback clears it.
     */
    private boolean isExporting;
    /**
     * Items of the page currently being received. It is cleared when a request is sent and on
     * reset, and its size is compared with the page size to detect a complete page.
     */
    private ArrayList<String> tmpReceiveList = new ArrayList<>();
    /**
     * Set to true in onParseData when a pending timer is restarted, and set to false by the
     * timer's onStateChanged; while it is true, requestHistory refuses to send.
     */
    private boolean isLoading;
    /**
     * Ends a page. Its timeout and the full-page path in onParseData both pass the buffer to
     * checkRequestData.
     */
    private final DelayTaskTimer delayTask = new DelayTaskTimer() {
        @Override
        public void onStateChanged() {
            super.onStateChanged();
            setLoading(false);
        }

        // Hands the items collected so far over when the delay runs out
        @Override
        public void onTimeout() {
            super.onTimeout();
            // The waiting dialog is also closed here, so it goes away even when no ack packet
            // arrives.
            Wg103HistoryFragment.this.getWaitingDlg().dismiss();
            checkRequestData(getTmpReceiveList());
        }
    };
    /**
     * Holds the running timers by key, and the delay timer is always stored under 10086, so
     * putTask and popTask must use that same key. It is started in initDataAfterWidget and cleared
     * in onDestroyView.
     */
    private DelayTaskManager taskTimer = new DelayTaskManager();
    /**
     * Seven header cells whose order must match the seven values that startExport adds to each
     * row.
     */
    private final String[] excelColumn = new String[]{"设备标识", "消息", "包序号", "RSSI", "SNR", "时间", "状态码"};

    private final TimeSelectDialog getTimeDlg() {
        return (TimeSelectDialog)this.timeDlgDelegate.getValue();
    }

    @Override
    @NotNull
    public BaseRecyclerAdapter<String> getAdapter() {
        // Builds a new adapter on each call.
        return new HistoryAdapter();
    }

    @NotNull
    public final DelayTaskTimer getDelayTask() {
        return this.delayTask;
    }

    public final int getNextStartIndex() {
        return this.nextStartIndex;
    }

    public final long getSelectTime() {
        return this.selectTime;
    }

    @NotNull
    public final ArrayList<String> getTmpReceiveList() {
        return this.tmpReceiveList;
    }

    @NotNull
    public ShareDialog getWaitingDlg() {
        return (ShareDialog)this.waitingDlgDelegate.getValue();
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        // Started before onRefreshing sends the first request and registers the delay timer.
        this.taskTimer.start();
        this.setStartIndex(0);
        this.setNextPageNumber(0);
        this.selectTime = 0L;
        // Page size 10: a page ends as soon as 10 items are in the buffer.
        this.setMMaxPageSize(10);
        this.onRefreshing();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers for gateway packets; onDestroyView removes the listener again.
        GatewayClient.Companion.getInstance().addPackListener(this);
        Wg103FragmentHistoryListBinding binding = this.getBinding();
        binding.btnRefresh.setOnClickListener((view) -> {
            // Clearing the time filter before the refresh makes the next request cover all records
            // again.
            this.selectTime = 0L;
            this.getBinding().tvSelectedTime.setText("选择时间（默认所有）");
            this.onRefreshing();
        });
        binding.tvSelectedTime.setOnClickListener((view) -> this.getTimeDlg().show());
    }

    public final boolean isExporting() {
        return this.isExporting;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending timers so that no timeout runs after the view is gone.
        this.taskTimer.clearTasks();
        GatewayClient.Companion.getInstance().removePackListener(this);
        GatewayClient.Companion.sendPing();
    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    /**
     * An ack only confirms the request; it closes the waiting dialog and adds no items.
     */
    public void onParseAck(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        this.getWaitingDlg().dismiss();
    }

    /**
     * Packets whose text is null are ignored. Otherwise the item is counted, buffered and shown at
     * once, and only then is the page checked for completion.
     */
    public void onParseData(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        String json = parseResult.getDataText();
        if (json != null) {
            // Raised before the page check, so it counts every received item and not only items
            // from finished pages.
            ++this.nextStartIndex;
            this.tmpReceiveList.add(json);
            super.appendItemData(json);
            // Each packet that arrives while the timer is pending starts the timer again with the
            // same delay and stores it under the same key, so the page keeps receiving while
            // packets keep coming.
            if (this.delayTask.isPending()) {
                Log.d("DelayTaskTimer", "重新激活 delayTask " + this.tmpReceiveList.size());
                this.delayTask.start(10L);
                this.taskTimer.putTask(10086, this.delayTask);
                this.isLoading = true;
            }

            // A full page has arrived: stop waiting and hand it over at once
            if (this.tmpReceiveList.size() >= this.getMMaxPageSize()) {
                this.delayTask.onSuccess();
                this.taskTimer.popTask(10086);
                this.checkRequestData(this.tmpReceiveList);
            } else {
                // With fewer than 10 buffered items, for example 4, the timer gets more time to
                // wait for the rest of the page.
                this.delayTask.extendTime();
            }
        }

    }

    /**
     * Packets that are neither an ack nor data are ignored.
     */
    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        if (parseResult.isAck()) {
            this.onParseAck(parseResult);
        } else if (parseResult.isData()) {
            this.onParseData(parseResult);
        }

    }

    @Override
    public void onRefreshing() {
        // The reset runs before the base refresh, so the offset and the buffer are already cleared
        // when that refresh runs.
        this.resetParams();
        super.onRefreshing();
    }

    @Override
    public void onRightMenuClick() {
        // The export prompt appears only when no export is running; while one is running, a tap
        // only gets the default handling.
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        if (!isExporting) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
            dialog.message(null, "导出已加载的记录？", null);
            dialog.positiveButton(null, "是", new ConfirmExportCallback());
            dialog.negativeButton(null, "否", CancelCallback.INSTANCE);
            dialog.show();
        }
    }

    @Override
    public void requestData(boolean isRefresh) {
        // Refreshing and loading more both end in requestHistory; which records are asked for
        // depends on nextStartIndex.
        super.requestData(isRefresh);
        this.requestHistory();
    }

    private final void requestHistory() {
        // A request made while a page is still arriving gets a toast and is not sent.
        if (this.isLoading) {
            ToastUtils.showShort("正在加载中，请稍后...");
        } else {
            ProgressDialogHelper.show(this.getWaitingDlg(), null, 1, null);
            // The timer starts before the packet is sent, so even a request that gets no answer
            // ends through onTimeout.
            this.delayTask.start(10L);
            this.taskTimer.putTask(10086, this.delayTask);
            // Cleared for each request so that the page-size check counts only this page.
            this.tmpReceiveList.clear();
            AutoClearEditText etKeyword = this.getBinding().laySearchFilter.etKeyword;
            Intrinsics.checkNotNullExpressionValue(etKeyword, "binding.laySearchFilter.etKeyword");
            String keyword = EditTextExtKt.textOrNull(etKeyword);
            // Default keyword when the search field is empty
            if (keyword == null) {
                keyword = "00000000";
            }

            // The command carries offset, page size, start timestamp and keyword. For example, the
            // second page with page size 10 and no time filter is sent with offset 10, size 10 and
            // timestamp 0.
            String command = GatewayCommands.instance.setPrivateMsg(this.getNextStartIndex(), this.getMMaxPageSize(), this.selectTime, keyword);
            Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte)0);
            PacketSender.INSTANCE.sendPacket(packet, null, null);
        }
    }

    /**
     * selectTime is left untouched, so a refresh started from the time dialog keeps its filter,
     * while the refresh button clears the filter itself beforehand.
     */
    private final void resetParams() {
        this.nextStartIndex = 0;
        this.tmpReceiveList.clear();
    }

    public final void setExporting(boolean isExporting) {
        this.isExporting = isExporting;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final void setNextStartIndex(int nextStartIndex) {
        this.nextStartIndex = nextStartIndex;
    }

    public final void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public final void setTmpReceiveList(@NotNull ArrayList<String> tmpReceiveList) {
        Intrinsics.checkNotNullParameter(tmpReceiveList, "<set-?>");
        this.tmpReceiveList = tmpReceiveList;
    }

    /**
     * Exports what the adapter currently holds, not what the gateway stores. Items that fail CHECK
     * or parsing are skipped, so a list of 5 items with 2 bad ones gives a file with the header
     * and 3 rows.
     */
    private final void startExport() {
        if (!this.isExporting) {
            this.isExporting = true;
            ArrayList<String> items = super.getAdapterItems();
            if (items.size() > 0) {
                // The name carries a timestamp to the second, so exports made in different seconds
                // get different files.
                String fileName = "history-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss")) + ".xls";
                String savePath = ShareFiles.Companion.buildDirPathDefault(ShareFiles.Companion, "history", fileName, false, 4, null);
                // If createOrExistsFile rejects the path, the export stops silently and only the
                // flag is cleared.
                if (FileUtils.createOrExistsFile(savePath)) {
                    // The header is written before any row is built, so it is written even if no
                    // row survives.
                    ExcelExporter.INSTANCE.writeHeaders(savePath, "历史消息", excelColumn);
                    ArrayList allData = new ArrayList();
                    Iterator<String> iterator = items.iterator();

                    while(iterator.hasNext()) {
                        String item = iterator.next();
                        Function1<String, Boolean> check = WirelessHistoryBean.Companion.getCHECK();
                        WirelessHistoryBean node;
                        // CHECK runs first, so only text that passes it reaches Gson, and null
                        // items are skipped without parsing.
                        if (item != null && check.invoke(item)) {
                            try {
                                node = GsonUtils.fromJson(item, WirelessHistoryBean.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + item + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                                node = null;
                            }
                        } else {
                            node = null;
                        }

                        if (node != null) {
                            // Cells are added in the same order as excelColumn.
                            ArrayList rowData = new ArrayList();
                            rowData.add(node.getPsn());
                            rowData.add(node.msgHexStr());
                            rowData.add(String.valueOf(node.getFcnt()));
                            rowData.add(String.valueOf(node.getRssi()));
                            rowData.add(String.valueOf(node.getSnr()));
                            rowData.add(node.getTimeStr());
                            rowData.add(node.staStr());
                            allData.add(rowData);
                        }
                    }

                    if (allData.size() > 0) {
                        // The flag stays set until ExportResultCallback clears it with the result.
                        ExcelExporter.INSTANCE.exportData(allData, savePath, new ExportResultCallback(savePath));
                    } else {
                        this.isExporting = false;
                        ToastUtils.showShort("导出数量为0");
                    }
                } else {
                    this.isExporting = false;
                }
            } else {
                this.isExporting = false;
                ToastUtils.showLong("历史记录为空");
            }
        }

    }

    /**
     * Opens this screen inside the generic host activity, with the facility item placed in the
     * bundle under BUNDLE_KEY0.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(@NotNull Context cxt, @NotNull FacilityItemBean item) {
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            Intrinsics.checkNotNullParameter(item, "item");
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY0", item);
            int title = StringRes.HISTORY_TITLE;
            MenuConfig menuStyle = new MenuConfig(ChartStyles.instance.getCaptionStyle(), null, null, 6, null);
            BaseSampleActivity.SampleActivityCompanion activityCompanion = BaseSampleActivity.Companion;
            // ActivityParams names this fragment class together with the title and menu style for
            // the host activity.
            ActivityParams params = new ActivityParams(Wg103HistoryFragment.class, title, null, menuStyle, true);
            cxt.startActivity(activityCompanion.createIntent(cxt, IotSimpleActivity.class, params, bundle));
        }

        /**
         * Used only by the Companion field; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Positive-button handler of the export prompt; it runs startExport, which checks isExporting
     * again.
     */
    public final class ConfirmExportCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object dialog) {
            this.onExportConfirmed((MaterialDialog)dialog);
            return Unit.INSTANCE;
        }

        public final void onExportConfirmed(@NotNull MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Wg103HistoryFragment.this.startExport();
        }

        ConfirmExportCallback() {
            super(1);
        }
    }

    /**
     * Shared handler for the negative button that does nothing; the single INSTANCE serves every
     * prompt.
     */
    public static final class CancelCallback extends Lambda implements Function1 {
        public static final CancelCallback INSTANCE = new CancelCallback();

        @Override
        public Object invoke(Object dialog) {
            this.onCancel((MaterialDialog)dialog);
            return Unit.INSTANCE;
        }

        public CancelCallback() {
            super(1);
        }

        public final void onCancel(@NotNull MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }
    }

    /**
     * Keeps savePath so the success dialog can show the file location and share the file.
     */
    public final class ExportResultCallback extends Lambda implements Function1 {
        private final String savePath;

        @Override
        public Object invoke(Object result) {
            this.onExportResult(((Number)result).intValue());
            return Unit.INSTANCE;
        }

        public final void onExportResult(int result) {
            // The flag is cleared before the result is checked, so a new export can also be
            // started after a failed one.
            Wg103HistoryFragment.this.setExporting(false);
            // Only a result equal to the exporter's success code counts as success; any other
            // value shows the failure toast.
            if (ExcelExporter.INSTANCE.getSuccessCode() == result) {
                Context context = Wg103HistoryFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
                dialog.message(null, "导出成功，文件位置：" + savePath, null);
                dialog.positiveButton(null, "分享", new Function1() {
                    @Override
                    public Object invoke(Object it) {
                        this.onShareClick((MaterialDialog)it);
                        return Unit.INSTANCE;
                    }

                    public final void onShareClick(@NotNull MaterialDialog it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Shares the exported file.
                        ShareFiles.Companion.shareFile(savePath, Wg103HistoryFragment.this.requireContext());
                    }
                });
                dialog.negativeButton(null, "取消", null);
                dialog.show();
            } else {
                ToastUtils.showShort("导出失败");
            }

        }

        ExportResultCallback(String savePath) {
            super(1);
            this.savePath = savePath;
        }
    }

    /**
     * Binds each raw JSON item to one row and parses it again on every bind.
     */
    public final class HistoryAdapter extends LayoutIdBindingAdapter<Wg103RecyclerItemHistoryBinding, String> {
        @Override
        @Nullable
        public Integer getLayoutId(int position) {
            // Every position uses the same layout.
            return LayoutRes.ITEM_HISTORY;
        }

        @Override
        public void onBindItemData(@NotNull Wg103RecyclerItemHistoryBinding binding, @NotNull String item, @Nullable RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            super.onBindItemData(binding, item, viewHolder);
            Function1<String, Boolean> check = WirelessHistoryBean.Companion.getCHECK();
            WirelessHistoryBean node;
            // An item that fails CHECK or parsing is bound as a null bean, and its RSSI background
            // is cleared.
            if (check.invoke(item)) {
                try {
                    node = GsonUtils.fromJson(item, WirelessHistoryBean.class);
                } catch (Exception ex) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + item + "----end");
                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                    ex.printStackTrace();
                    node = null;
                }
            } else {
                node = null;
            }
            binding.setBean(node);
            if (node != null) {
                // Background of the RSSI label follows the signal level
                Integer level = LevelCalculator.INSTANCE.computeLevel(node.getDr(), node.getPower(), node.getSnr(), node.getRssi());
                // Level 1, 2 and 3 select BG_LEVEL_1, BG_LEVEL_2 and BG_LEVEL_3. A null level or
                // any other value, such as 4, falls through to 0.
                if (level == null || level != 1) {
                    if (level == null || level != 2) {
                        if (level == null || level != 3) {
                            // Rows are reused by RecyclerView, so clearing the background stops a
                            // previous item's level colour from staying on this row.
                            binding.tvRSSI.setBackgroundResource(0);
                        } else {
                            binding.tvRSSI.setBackgroundResource(IdRes.BG_LEVEL_3);
                        }
                    } else {
                        binding.tvRSSI.setBackgroundResource(IdRes.BG_LEVEL_2);
                    }
                } else {
                    binding.tvRSSI.setBackgroundResource(IdRes.BG_LEVEL_1);
                }
            } else {
                binding.tvRSSI.setBackgroundResource(0);
            }

        }

        @Override
        public void onItemClick2(@NotNull String item, int position, @NotNull Wg103RecyclerItemHistoryBinding binding) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Only delegates to the base class.
            super.onItemClick2(item, position, binding);
        }

        public HistoryAdapter() {
            // Calls requireContext, so the adapter can only be built while the fragment is
            // attached.
            super(Wg103HistoryFragment.this.requireContext());
        }
    }

    /**
     * Builds the time dialog when it is first shown. Picking a range shows the range's first time
     * as the label and refreshes with the new filter.
     */
    public final class TimeDialogFactory extends Lambda implements Function0 {
        @Override
        @NotNull
        public final TimeSelectDialog invoke() {
            Context context = Wg103HistoryFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new TimeSelectDialog(context, true, new Function1() {
                @Override
                public Object invoke(Object range) {
                    this.onTimeSelected((TimeRange)range);
                    return Unit.INSTANCE;
                }

                public final void onTimeSelected(@NotNull TimeRange it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ((Wg103FragmentHistoryListBinding)Wg103HistoryFragment.this.getBinding()).tvSelectedTime.setText(it.getTimeFirst());
                    // The range's start timestamp becomes the request filter, and the refresh
                    // resets the offset so records are fetched from the start of the new range.
                    Wg103HistoryFragment.this.setSelectTime(it.getStartTimestamp());
                    Wg103HistoryFragment.this.onRefreshing();
                }
            });
        }

        TimeDialogFactory() {
            super(0);
        }
    }

    /**
     * Builds the waiting dialog once, through the dialog manager; requestHistory shows it again
     * and ack packets or a timeout close it.
     */
    public final class WaitingDialogFactory extends Lambda implements Function0 {
        @Override
        @NotNull
        public final ShareDialog invoke() {
            ShareDialogManager manager = ShareDialogManager.INSTANCE;
            Context context = Wg103HistoryFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return manager.showDialog(context, StringRes.WAITING_MESSAGE);
        }

        WaitingDialogFactory() {
            super(0);
        }
    }
}
