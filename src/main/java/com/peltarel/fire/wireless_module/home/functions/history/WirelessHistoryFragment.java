/*
 * Shows a paged list of history records that are fetched from a wireless device over BLE and can
 * be exported to a spreadsheet. requestHistory sends one query built from the paging offset, the
 * page size, the chosen start time and the keyword. On acknowledgement the fragment registers
 * itself as a packet listener, and onReceiveNewPack then appends each data packet's text to the
 * list. A page ends when the page size is reached or when delayTask times out; either way the
 * buffered records go to checkRequestData. Export parses the loaded items into rows and writes
 * them to a cache file, with isExporting guarding against overlapping runs.
 */
package com.peltarel.fire.wireless_module.home.functions.history;

import android.content.Context;
import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.WirelessDisplayTextFragment;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHistoryListBinding;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemHistoryBinding;
import com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment;
import com.open.jack.componentlibrary.text.AutoClearEditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import d.j.a.e.h0.timedialog.TimeRange;
import d.j.a.e.h0.timedialog.TimeSelectDialog;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.export.ExcelExporter;
import app.export.ShareFiles;
import lib.device.common.core.module.menu.CommonMenus;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import app.ble.packet.FrameConstants;
import d.j.a.ble.ColorIds;
import d.j.a.ble.LayoutIds;
import d.j.a.ble.StringIds;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import app.chart.line.LevelClassifier;
import app.base.BaseSampleActivity;
import app.ui.menu.MenuClickListener;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.util2.EditTextExtKt;
import ble.listener.PacketListener;
import app.share.progress.ProgressDialogHelper;
import app.timer.delay.DelayTaskManager;
import app.timer.delay.DelayTaskTimer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 无线节点——历史数据
 */
public final class WirelessHistoryFragment extends BaseGeneralRecyclerFragment<WirelessFragmentHistoryListBinding, CommonViewModel, String>
        implements WirelessBleManager.PackListener, MenuClickListener {

    /**
     * Shared Launcher instance that other screens use to open this fragment inside its hosting
     * activity.
     */
    public static final Launcher Companion = new Launcher(null);

    private static final String TAG = "WirelessHistoryFragment";
    /**
     * Both dialogs are created lazily because their factories call requireContext, which throws
     * until the fragment is attached.
     */
    private final Lazy<ShareDialog> waitingDlgLazy;
    private final Lazy<TimeSelectDialog> timeDlgLazy;
    /**
     * Records received for the request in flight. Each request and each refresh clears it, and its
     * size is compared with the page size to detect a full page.
     */
    private ArrayList<String> tmpReceiveList;
    private final DelayTaskTimer delayTask;
    private DelayTaskManager taskTimer;
    /**
     * Offset sent in the next query. Each received record raises it by one, so after a full page
     * of 10 it is 10 and the next query continues from there.
     */
    private int nextStartIndex;
    /**
     * Start-time filter for the query. It is 0 until a time is picked, and the refresh button sets
     * it back to 0 with the "all" placeholder text.
     */
    private long selectTime;
    /**
     * While true, requestHistory only shows a "loading" toast. It is set in onReceiveNewPack and
     * cleared by delayTask's state-change callback.
     */
    private boolean isLoading;
    private boolean isExporting;
    /**
     * Header row for the export. Its seven entries must stay in the same order as the cells
     * startExport adds to each row.
     */
    private final String[] excelColumn;

    public WirelessHistoryFragment() {
        super();
        this.waitingDlgLazy = LazyKt.lazy(() -> ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.loadingText));
        this.tmpReceiveList = new ArrayList<>();
        this.taskTimer = new DelayTaskManager();
        // Picking a range keeps only the range's start: its date goes on the label, its timestamp
        // becomes selectTime, and the list reloads from the first record.
        this.timeDlgLazy = LazyKt.lazy(() -> new TimeSelectDialog(requireContext(), true, (TimeRange range) -> {
            getBinding().tvSelectedTime.setText(range.getStartDate());
            setSelectTime(range.getStartTimestamp());
            onRefreshing();
            return Unit.INSTANCE;
        }));
        // Timer that bounds how long one page may keep arriving. Any state change clears the
        // loading flag.
        this.delayTask = new DelayTaskTimer() {
            @Override
            public void onStateChanged() {
                super.onStateChanged();
                WirelessHistoryFragment.this.setLoading(false);
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                // Time is up: hand over whatever arrived so far
                WirelessHistoryFragment.this.checkRequestData(WirelessHistoryFragment.this.getTmpReceiveList());
            }
        };
        this.excelColumn = new String[]{"设备标识", "消息", "包序号", "RSSI", "SNR", "时间", "状态码"};
    }

    @NotNull
    public ShareDialog getWaitingDlg() {
        return this.waitingDlgLazy.getValue();
    }

    @NotNull
    public final ArrayList<String> getTmpReceiveList() {
        return this.tmpReceiveList;
    }

    public final void setTmpReceiveList(@NotNull ArrayList<String> tmpReceiveList) {
        this.tmpReceiveList = tmpReceiveList;
    }

    @NotNull
    public final DelayTaskTimer getDelayTask() {
        return this.delayTask;
    }

    public final int getNextStartIndex() {
        return this.nextStartIndex;
    }

    public final void setNextStartIndex(int nextStartIndex) {
        this.nextStartIndex = nextStartIndex;
    }

    public final long getSelectTime() {
        return this.selectTime;
    }

    public final void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final boolean isExporting() {
        return this.isExporting;
    }

    public final void setExporting(boolean isExporting) {
        this.isExporting = isExporting;
    }

    @NotNull
    public final TimeSelectDialog getTimeDlg() {
        return this.timeDlgLazy.getValue();
    }

    @Override
    @NotNull
    public LayoutIdBindingAdapter<? extends ViewDataBinding, String> getAdapter() {
        return new HistoryAdapter();
    }

    @Override
    public void requestData(boolean refresh) {
        super.requestData(refresh);
        requestHistory();
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        this.taskTimer.start();
        // Paging starts at zero with a page size of 10, which is used both in the query and in the
        // full-page check in onReceiveNewPack.
        setStartIndex(0);
        setNextPageNumber(0);
        this.selectTime = 0;
        setMMaxPageSize(10);
        onRefreshing();
    }

    @Override
    public void initListener() {
        super.initListener();
        WirelessFragmentHistoryListBinding binding = getBinding();
        binding.btnRefresh.setOnClickListener(view -> {
            this.selectTime = 0L;
            getBinding().tvSelectedTime.setText("选择时间（默认所有）");
            onRefreshing();
        });
        binding.tvSelectedTime.setOnClickListener(view -> getTimeDlg().show());
    }

    /**
     * Runs one page query. The timer is started before the packet is sent, so a device that never
     * answers still ends the page through delayTask's timeout.
     */
    final void requestHistory() {
        if (!this.isLoading) {
            ProgressDialogHelper.show(getWaitingDlg(), null, 1, null);
            this.delayTask.start(10L);
            // The timer is registered under the same task key that onReceiveNewPack uses to pop or
            // re-register it, so both places must keep that key in step.
            this.taskTimer.putTask(10086, this.delayTask);
            this.tmpReceiveList.clear();
            AutoClearEditText keywordEdit = getBinding().laySearchFilter.etKeyword;
            String textOrNull = EditTextExtKt.textOrNull(keywordEdit);
            // When the keyword field gives no text, a fixed eight-zero string is sent in its
            // place.
            String command = GatewayCommands.instance.setPrivateMsg(this.nextStartIndex, getMMaxPageSize(), this.selectTime, textOrNull == null ? "00000000" : textOrNull);
            PackRequestQueue.INSTANCE.send(PackFactory.createPack$default(PackFactory.Companion, command, (byte) 0, 0, null, 14, null), new PacketListener<DataPacket>() {
                @Override
                public void finish() {
                    super.finish();
                    WirelessHistoryFragment.this.getWaitingDlg().dismiss();
                }

                @Override
                public void onTimeout() {
                    super.onTimeout();
                    WirelessHistoryFragment.this.getWaitingDlg().dismiss();
                    // requireContext throws on a detached fragment, so the timeout dialog is built
                    // only while the fragment is still added.
                    if (!WirelessHistoryFragment.this.isAdded()) {
                        return;
                    }
                    Context context = WirelessHistoryFragment.this.requireContext();
                    MaterialDialog timeoutDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
                    timeoutDialog.message(null, "请求超时", null);
                    // Retry calls requestHistory again with the current offset and filters. Cancel
                    // closes the whole hosting activity.
                    timeoutDialog.positiveButton(null, "重新请求", it -> {
                        WirelessHistoryFragment.this.requestHistory();
                        return Unit.INSTANCE;
                    });
                    timeoutDialog.negativeButton(null, "取消", it -> {
                        WirelessHistoryFragment.this.requireActivity().finish();
                        return Unit.INSTANCE;
                    });
                    timeoutDialog.show();
                }

                @Override
                public void onResult(@NotNull DataPacket response) {
                    super.onResult(response);
                    // The fragment starts listening for record packets only on an acknowledgement
                    // and while its view exists. onDestroyView removes the listener again.
                    if (response.isAck() && WirelessHistoryFragment.this.getView() != null) {
                        WirelessBleManager.Companion.getInstance().addPackListener(WirelessHistoryFragment.this);
                    }
                }
            });
        } else {
            ToastUtils.showShort("正在加载中，请稍后...");
        }
    }

    /**
     * Zeroes the paging offset and drops buffered records, so the next query starts again from the
     * first record.
     */
    private final void resetParams() {
        this.nextStartIndex = 0;
        this.tmpReceiveList.clear();
    }

    @Override
    public void onRefreshing() {
        // The reset runs before the base refresh, so whatever that refresh starts sees offset 0
        // and an empty buffer.
        resetParams();
        super.onRefreshing();
    }

    private final void startExport() {
        // The flag blocks a second export. It is reset on the empty, zero-row and file-failure
        // exits, and in the export callback.
        if (!this.isExporting) {
            this.isExporting = true;
            ArrayList<String> adapterItems = getAdapterItems();
            if (adapterItems.size() <= 0) {
                this.isExporting = false;
                ToastUtils.showLong("历史记录为空");
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("history-");
            String format = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"));
            sb.append(format);
            sb.append(".xls");
            String fileName = sb.toString();
            // Each export gets a timestamped name such as history-<date-time>.xls under a history
            // folder in the app's internal cache.
            String path = PathUtils.getInternalAppCachePath() + "/history/" + fileName;
            // Any file with the same path is replaced. If the file can't be created, the flag is
            // cleared and a failure toast is shown.
            if (FileUtils.createFileByDeleteOldFile(path)) {
                ExcelExporter.INSTANCE.writeHeaders(path, "历史消息", this.excelColumn);
                ArrayList rows = new ArrayList();
                for (String item : adapterItems) {
                    DataPacket.Companion companion = DataPacket.Companion;
                    Function1<String, Boolean> check = WirelessHistoryBean.Companion.getCHECK();
                    WirelessHistoryBean bean = null;
                    // Null items, items the bean CHECK rejects and items Gson can't parse are all
                    // skipped. The row count can therefore be lower than the item count, and if it
                    // reaches zero the "0 exported" branch runs.
                    if (item != null) {
                        FrameConstants.Companion frameCompanion = FrameConstants.companion;
                        if (check.invoke(item)) {
                            try {
                                bean = GsonUtils.fromJson(item, WirelessHistoryBean.class);
                            } catch (Exception e) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + item + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                    if (bean != null) {
                        ArrayList row = new ArrayList();
                        row.add(bean.getPsn());
                        row.add(bean.msgHexStr());
                        row.add(String.valueOf(bean.getFcnt()));
                        row.add(String.valueOf(bean.getRssi()));
                        row.add(String.valueOf(bean.getSnr()));
                        row.add(bean.getTimeStr());
                        row.add(bean.staStr());
                        rows.add(row);
                    }
                }
                if (rows.size() > 0) {
                    // Writing finishes in a callback. The flag is cleared there whatever code
                    // comes back, and only the exporter's success code leads to the dialog that
                    // offers to share the file.
                    ExcelExporter.INSTANCE.exportData(rows, path, result -> {
                        int code = ((Number) result).intValue();
                        setExporting(false);
                        if (ExcelExporter.INSTANCE.getSuccessCode() == code) {
                            Context context = requireContext();
                            MaterialDialog doneDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
                            doneDialog.message(null, "导出成功，文件位置：" + path, null);
                            doneDialog.positiveButton(null, "分享", it -> {
                                ShareFiles.Companion.shareFile(path, requireContext());
                                return Unit.INSTANCE;
                            });
                            doneDialog.negativeButton(null, "取消", null);
                            doneDialog.show();
                        } else {
                            ToastUtils.showShort("导出失败");
                        }
                        return Unit.INSTANCE;
                    });
                } else {
                    this.isExporting = false;
                    ToastUtils.showShort("导出数量为0");
                }
            } else {
                this.isExporting = false;
                ToastUtils.showShort("导出失败");
            }
        }
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // Only data packets with non-null text count. Each one advances the offset, is buffered
        // and is shown at once.
        if (parseResult.isData()) {
            String dataText = parseResult.getDataText();
            if (dataText != null) {
                this.nextStartIndex++;
                this.tmpReceiveList.add(dataText);
                appendItemData(dataText);
                // While the timer reports pending, it is restarted and re-registered and the
                // loading flag is set, so requestHistory refuses new queries during the page.
                if (this.delayTask.isPending()) {
                    Log.d("DelayTaskTimer", "重新激活 delayTask " + this.tmpReceiveList.size());
                    this.delayTask.start(10L);
                    this.taskTimer.putTask(10086, this.delayTask);
                    this.isLoading = true;
                }
                // Reaching the page size ends the page early. With size 10, the tenth record marks
                // the timer successful, removes its task and hands all 10 records on without
                // waiting. Below 10, the wait is extended instead.
                if (this.tmpReceiveList.size() >= getMMaxPageSize()) {
                    this.delayTask.onSuccess();
                    this.taskTimer.popTask(10086);
                    checkRequestData(this.tmpReceiveList);
                    return;
                }
                this.delayTask.extendTime();
            }
        }
    }

    @Override
    public boolean onLeftMenuClick() {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        // The default handling always runs first. The confirmation dialog is offered only when no
        // export is running, so a click during an export does nothing more.
        MenuClickListener.Defaults.defaultRightMenuClick(this);
        if (!this.isExporting) {
            Context context = requireContext();
            MaterialDialog confirmDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            confirmDialog.message(null, "导出已加载的记录？", null);
            confirmDialog.positiveButton(null, "是", it -> {
                startExport();
                return Unit.INSTANCE;
            });
            confirmDialog.negativeButton(null, "否", it -> Unit.INSTANCE);
            confirmDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending timers are dropped and the packet listener is removed, so late packets or
        // timeouts no longer append to or act on a destroyed view.
        this.taskTimer.clearTasks();
        WirelessBleManager.Companion.getInstance().removePackListener(this);
    }

    /**
     * Inner adapter whose constructor calls requireContext, so it must be created while the
     * fragment is attached. Each item is a raw JSON string.
     */
    public final class HistoryAdapter extends LayoutIdBindingAdapter<WirelessRecyclerItemHistoryBinding, String> {
        public HistoryAdapter() {
            super(WirelessHistoryFragment.this.requireContext());
        }

        @Override
        @Nullable
        public Integer getLayoutId(int viewType) {
            return LayoutIds.historyItem;
        }

        @Override
        public void onBindItemData(@NotNull WirelessRecyclerItemHistoryBinding binding, @NotNull String item, @Nullable RecyclerView.ViewHolder holder) {
            super.onBindItemData(binding, item, holder);
            DataPacket.Companion companion = DataPacket.Companion;
            Function1<String, Boolean> check = WirelessHistoryBean.Companion.getCHECK();
            FrameConstants.Companion frameCompanion = FrameConstants.companion;
            WirelessHistoryBean bean = null;
            // Parsing uses the same CHECK and Gson steps as the export. A rejected or broken item
            // binds a null bean, and its RSSI background is left untouched.
            if (check.invoke(item)) {
                try {
                    bean = GsonUtils.fromJson(item, WirelessHistoryBean.class);
                } catch (Exception e) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + item + "----end");
                    Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }
            binding.setBean(bean);
            if (bean != null) {
                // Background of the RSSI cell reflects the signal level
                Integer level = LevelClassifier.INSTANCE.classify(bean.getDr(), bean.getPower(), bean.getSnr(), bean.getRssi());
                // Levels 1, 2 and 3 each pick their own colour resource. A null level or any other
                // value sets resource 0, which removes the background.
                if (level == null || level.intValue() != 1) {
                    if (level == null || level.intValue() != 2) {
                        if (level == null || level.intValue() != 3) {
                            binding.tvRSSI.setBackgroundResource(0);
                        } else {
                            binding.tvRSSI.setBackgroundResource(ColorIds.signalLevel3);
                        }
                    } else {
                        binding.tvRSSI.setBackgroundResource(ColorIds.signalLevel2);
                    }
                } else {
                    binding.tvRSSI.setBackgroundResource(ColorIds.signalLevel1);
                }
            }
        }

        @Override
        public void onItemClick2(@NotNull String item, int position, @NotNull WirelessRecyclerItemHistoryBinding binding) {
            super.onItemClick2(item, position, binding);
            FragmentActivity activity = WirelessHistoryFragment.this.requireActivity();
            // Opens a detail screen showing the item's raw text unchanged.
            WirelessDisplayTextFragment.Companion.launch(activity, item, null);
        }
    }

    /**
     * Opens this fragment inside IotSimpleActivity, passing the title and the menu configuration
     * in ActivityParams.
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Delegates to the no-argument constructor. The marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(@NotNull Context cxt) {
            IotSimpleActivity.Companion activityCompanion = IotSimpleActivity.COMPANION3;
            int titleRes = StringIds.historyTitle;
            // Supplies the export menu entry and leaves the other menu settings at their defaults.
            MenuConfig menuConfig = new MenuConfig(CommonMenus.export(), null, null, 6, null);
            BaseSampleActivity.SampleActivityCompanion launcher = BaseSampleActivity.Companion;
            ActivityParams params = new ActivityParams(WirelessHistoryFragment.class, titleRes, null, menuConfig, true);
            cxt.startActivity(launcher.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }
}
