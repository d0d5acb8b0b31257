/*
 * Loads a gateway's device topology over BLE page by page, shows it as a signal tree, and lets the
 * user open node details, device info, a per-type count screen and an Excel export. Startup asks
 * for a device summary. Once that reply gives a total, pages of 15 entries are requested from
 * nextStartIndex, and each parsed WirelessTopoBean is placed in the tree and grouped by type in
 * deviceCountMap. Each request sets mReceiveType when the gateway acks, and onReceiveNewPack reads
 * that shared field to decide how to parse the next data packet, so a packet is read as the kind
 * of the most recently acked request. Paging state (isLoading, hasNextPage, nextIndex,
 * nextStartIndex, tmpReceiveCount) is shared by the next-page button, the auto-reload loop, the
 * timeout timer and the packet handler.
 */
package com.peltarel.fire.wireless_module.home.functions.abnormal_topo;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentAbnormalTopoLayoutBinding;
import com.peltarel.fire.wireless_module.databinding.WirelessLayNextPageBinding;
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceCountFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceMoreInfoFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDevSumBean;
import com.peltarel.fire.wireless_module.model.json.WirelessNodeDetail;
import com.peltarel.fire.wireless_module.model.json.WirelessTopoBean;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.wg.protocol.packet.Packet;
import com.peltarel.fire.wireless_module.R;
import app.tree.view.SignalTreeAdapter;
import app.chart.line.TimerHelper;
import app.tree.view.TreeItemHolder;
import app.tree.view.TreeView;
import app.tree.view.Titled;
import app.tree.view.NodeContainerView;
import app.tree.view.TreeNode;
import app.tree.view.NamedData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import androidx.fragment.app.FragmentActivity;
import app.ble.packet.DataPacket;
import app.ble.util.BytesUtil;
import app.device.command.GatewayCommands;
import app.export.ExcelExporter;
import app.export.ShareFiles;
import ble.listener.PacketListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own tree listener, row binder and BLE packet listener. SignalTreeAdapter calls back
 * into onClickItem, selectData and initViewHolderData, and WirelessBleManager delivers packets to
 * onReceiveNewPack once devSum has registered this fragment.
 */
public final class WirelessAbnormalTopoFragment extends BaseFragment<WirelessFragmentAbnormalTopoLayoutBinding, CommonViewModel> implements TreeView.TreeNodeListener, TreeItemHolder.ViewHoldListener, WirelessBleManager.PackListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Built on the first getWaitingDlg call rather than at construction, because requireContext()
     * throws until the fragment is attached. The same dialog is then reused by every request for
     * its progress text.
     */
    private final Lazy waitingDlgDelegate = LazyKt.lazy(new Function0<ShareDialog>() {
        @Override
        public final ShareDialog invoke() {
            ShareDialogManager dialogs = ShareDialogManager.INSTANCE;
            Context requireContext = WirelessAbnormalTopoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            return dialogs.showDialog(requireContext, R.style.ShareDialogStyle);
        }
    });

    /**
     * Set once in initWidget. getTreeViewWrapper throws if it is read earlier, so any tree update
     * must come after initWidget.
     */
    public SignalTreeAdapter treeViewWrapper;
    @NotNull
    private final TreeNode rootNode = TreeNode.Companion.createRoot();
    /**
     * Both colors are resolved at construction for the detail dialog's refresh button: the
     * unenabled color during the countdown and the enabled one after it.
     */
    private final int colorEnable = ColorUtils.getColor(R.color.text_enable);
    private final int colorUnEnable = ColorUtils.getColor(R.color.text_unenable);
    @NotNull
    private final SparseArray<ArrayList<WirelessTopoBean>> deviceCountMap = new SparseArray<>();
    @Nullable
    private WirelessDevSumBean wirelessDevSumBean;
    /**
     * Starts true and turns false when the summary total is zero, when loaded beans reach the
     * total, or when the page timer fires. After that, next-page clicks and the auto-reload loop
     * request nothing, and prepareExport offers the export.
     */
    private boolean hasNextPage = true;
    /**
     * Built in initWidget. Its text reflects the paging state: requesting, loading, load next
     * page, or no more.
     */
    public TextView btnNextPage;
    /**
     * When true, the next-page click and the auto reload re-request the current nextIndex instead
     * of advancing it. Each write to it in this class sets it to false.
     */
    private boolean refreshLastPage;
    /**
     * Set by prepareExport. While it is true, each completed page schedules the next one after one
     * second, and manual next-page clicks are refused with a toast.
     */
    private boolean autoReloadNext;
    /**
     * Number of distinct beans counted so far. It is both the start offset sent with each page
     * request and the loaded figure on the tip, so a repeat bean (addTreeNode returns true) must
     * not advance it.
     */
    private int nextStartIndex;
    /**
     * Page counter advanced by each new page request. Requests that repeat a page pass the current
     * value again without advancing it.
     */
    private int nextIndex;
    /**
     * Guards against overlapping page requests. It is set by request() and cleared when a page
     * brings 15 new beans, when all beans are loaded, or when the page timer fires. While it is
     * set, tree item clicks are refused too.
     */
    private boolean isLoading;
    @NotNull
    private TimerHelper timerHelper = new TimerHelper();
    @Nullable
    private View mDetailNodeView;

    @NotNull
    private String totalStr = "--";
    // 0: device sum, 1: topology page, 2: node detail, 3: device info
    private int mReceiveType;
    /**
     * New beans counted since request() last reset it to 0. Reaching 15, the page size sent to the
     * gateway, marks the page as complete.
     */
    private int tmpReceiveCount;
    /**
     * Set while an export runs. It is cleared on each early exit of startExport, when there are no
     * rows, and in the export result callback.
     */
    private boolean isExporting;
    @NotNull
    private final ThreadUtils.SimpleTask<Object> delayTopoTask = new ThreadUtils.SimpleTask<Object>() {
        @Override
        @NotNull
        public Object doInBackground() {
            // This value reaches onSuccess() and is not read there.
            return 1;
        }

        @Override
        public void onFail(@Nullable Throwable th) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSuccess(@Nullable Object obj) {
            WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
            // Post-increment: the request uses the old index, for example 0, and nextIndex becomes
            // 1.
            int nextIndex = fragment.getNextIndex();
            fragment.setNextIndex(nextIndex + 1);
            fragment.request(nextIndex);
        }
    };
    @NotNull
    private final String[] excelColumn = {"设备类型", "设备标识", "地址号"};

    /**
     * Holds no members. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The first call builds the dialog through the lazy delegate, so it must not run before the
     * fragment has a context.
     */
    private final ShareDialog getWaitingDlg() {
        return (ShareDialog) this.waitingDlgDelegate.getValue();
    }

    /**
     * Delegates to the interface's default implementation, so this listener adds no rule of its
     * own for which nodes have children.
     */
    @Override
    public boolean checkChildren(@NotNull TreeNode node) {
        return TreeView.TreeNodeListener.DefaultImpls.checkChildren(this, node);
    }

    /**
     * Starts the whole load chain by asking for the device summary. devSum's reply handler writes
     * to btnNextPage, so that button must already be built.
     */
    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        devSum();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the device-count tip opens the per-type count screen.
        getBinding().tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WirelessAbnormalTopoFragment.onTipClick(WirelessAbnormalTopoFragment.this, view);
            }
        });
    }

    /**
     * Does nothing until at least one bean has been counted. Each map entry becomes a "type:count"
     * string; for example, a key holding 3 beans gives "<type name>:3". The screen also receives
     * the total text and the loaded count.
     */
    private static void onTipClick(WirelessAbnormalTopoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.deviceCountMap.size() > 0) {
            ArrayList deviceCounts = new ArrayList();
            SparseArray<ArrayList<WirelessTopoBean>> countMap = fragment.deviceCountMap;
            for (int index = 0; index < countMap.size(); index++) {
                int keyAt = countMap.keyAt(index);
                ArrayList<WirelessTopoBean> valueAt = countMap.valueAt(index);
                deviceCounts.add(WirelessTopoBean.Companion.getDeviceType(keyAt) + ":" + valueAt.size());
            }
            WirelessDeviceCountFragment.Companion countLauncher = WirelessDeviceCountFragment.Companion;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            countLauncher.launch(requireActivity, fragment.totalStr, fragment.nextStartIndex, deviceCounts);
        }
    }

    /**
     * Picks the row icon from the signal level. Levels 1 to 4 each have their own icon. Level 0, a
     * null signal, any other value, and a node without data all share the icon ic_signal_0.
     */
    @Override
    public void initViewHolderData(@NotNull View view, @NotNull TreeNode treeNode) {
        int iconRes;
        Intrinsics.checkNotNullParameter(view, "lay");
        Intrinsics.checkNotNullParameter(treeNode, "treeNode");
        // Placeholder parent nodes made in addTreeNode carry a null payload and take the first
        // branch. Rows whose data is not NamedData, or whose payload is some other object, are
        // left with the icon they already had.
        Titled nodeData = treeNode.getData();
        if (nodeData instanceof NamedData) {
            Object data = ((NamedData) nodeData).getPayload();
            if (data == null) {
                ((ImageView) view.findViewById(R.id.imgSignal)).setImageResource(R.drawable.ic_signal_0);
            } else if (data instanceof WirelessTopoBean) {
                WirelessTopoBean wirelessTopoBean = (WirelessTopoBean) data;
                if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 0) {
                    if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 1) {
                        if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 2) {
                            if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 3) {
                                iconRes = (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 4) ? R.drawable.ic_signal_0 : R.drawable.ic_signal_4;
                            } else {
                                iconRes = R.drawable.ic_signal_3;
                            }
                        } else {
                            iconRes = R.drawable.ic_signal_2;
                        }
                    } else {
                        iconRes = R.drawable.ic_signal_1;
                    }
                } else {
                    iconRes = R.drawable.ic_signal_0;
                }
                ((ImageView) view.findViewById(R.id.imgSignal)).setImageResource(iconRes);
            }
        }
    }

    @Override
    public void initWidget(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        super.initWidget(view);
        // The adapter receives this fragment twice, as tree listener and as row binder, which is
        // how clicks and icon binding come back here.
        setTreeViewWrapper(new SignalTreeAdapter(requireContext(), this.rootNode, this, this));
        WirelessFragmentAbnormalTopoLayoutBinding binding = getBinding();
        // The tree content is added first and the button second, so the button follows the tree
        // inside layRoot.
        binding.layRoot.addView(getTreeViewWrapper().getContentView());
        WirelessLayNextPageBinding nextPageBinding = WirelessLayNextPageBinding.inflate(getMInflater());
        TextView textView = nextPageBinding.btnNextPage;
        Intrinsics.checkNotNullExpressionValue(textView, "inflate(mInflater).btnNextPage");
        setBtnNextPage(textView);
        // -1 is MATCH_PARENT for the width. The height is 48dp converted to pixels, while the 10
        // side margins are raw pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, SizeUtils.dp2px(48.0f));
        layoutParams.setMargins(10, 0, 10, 0);
        getBtnNextPage().setLayoutParams(layoutParams);
        getBtnNextPage().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                WirelessAbnormalTopoFragment.onNextPageClick(WirelessAbnormalTopoFragment.this, clickedView);
            }
        });
        binding.layRoot.addView(getBtnNextPage());
    }

    /**
     * Refused while auto reload runs, since that loop issues its own page requests.
     */
    private static void onNextPageClick(WirelessAbnormalTopoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.autoReloadNext) {
            ToastUtils.showShort("自动加载中...");
            return;
        }
        // Set before the request, so data packets are read as topology pages even before the ack
        // handler sets the value again. This happens even when no page is left to request.
        fragment.mReceiveType = 1;
        if (fragment.hasNextPage) {
            if (fragment.refreshLastPage) {
                fragment.request(fragment.nextIndex);
            } else {
                // Passes the current index and then advances it; for example, 2 is requested and
                // nextIndex becomes 3.
                fragment.request(fragment.nextIndex++);
            }
        }
    }

    @Override
    public void onClickItem(@NotNull View view, @NotNull TreeNode node) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(node, "node");
        // A detail request switches mReceiveType on its ack, so page packets still arriving would
        // then be parsed as node details. Refusing clicks during loading keeps the two apart.
        if (this.isLoading) {
            ToastUtils.showShort("加载中,请稍后...");
            return;
        }
        Titled nodeData = node.getData();
        if (nodeData instanceof NamedData) {
            Object data = ((NamedData) nodeData).getPayload();
            if (data instanceof WirelessTopoBean) {
                WirelessTopoBean wirelessTopoBean = (WirelessTopoBean) data;
                if (wirelessTopoBean.getPsn() != null) {
                    // Remembered so that the detail reply can update this row's signal icon.
                    this.mDetailNodeView = view;
                    requestNodeDetail(wirelessTopoBean.getPsn());
                    return;
                }
            }
            // Reached for a NamedData whose payload is not a bean, or whose bean has no PSN,
            // including the placeholder parent rows.
            ToastUtils.showShort("未查找到PSN");
        }
    }

    /**
     * Long presses are accepted and ignored.
     */
    @Override
    public void onLongClickItem(@NotNull View view, @NotNull TreeNode node) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(node, "node");
    }

    /**
     * Shows the selected node's name as a toast.
     */
    @Override
    public void selectData(@NotNull TreeNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        Titled nodeData = node.getData();
        if (nodeData instanceof NamedData) {
            ToastUtils.showShort(((NamedData) nodeData).getName());
        }
    }

    /**
     * Unregisters from the BLE manager, then stops the page timer and the delayed first-page task,
     * so no later packet or timer callback reaches the destroyed view binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WirelessBleManager.ManagerCompanion bleManagerCompanion = WirelessBleManager.Companion;
        bleManagerCompanion.getInstance().removePackListener(this);
        this.timerHelper.dispose();
        this.delayTopoTask.cancel();
    }

    /**
     * Only data packets are handled here; other packet kinds are ignored.
     */
    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        if (parseResult.isData()) {
            // mReceiveType was set by the ack of the latest request, and it picks the bean type
            // the payload is parsed into.
            int receiveType = this.mReceiveType;
            String str = null;
            if (receiveType == 0) {
                Function1<String, Boolean> check = WirelessDevSumBean.Companion.getCHECK();
                WirelessDevSumBean wirelessDevSumBean = null;
                if (parseResult.getPayload() != null) {
                    byte[] bytes = parseResult.getPayload();
                    Intrinsics.checkNotNull(bytes);
                    // Payloads under 10 bytes are dropped. Longer ones are decoded as UTF-8,
                    // stripped of leading and trailing CR and LF, and must pass the bean's CHECK
                    // predicate before Gson parses them. A parse error is logged and leaves the
                    // bean null, so the packet is ignored.
                    if (bytes.length >= 10) {
                        String json = StringsKt.trim(BytesUtil.toText(bytes, Charsets.UTF_8), '\r', '\n');
                        if (check.invoke(json).booleanValue()) {
                            try {
                                wirelessDevSumBean = GsonUtils.fromJson(json, WirelessDevSumBean.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + json);
                        }
                    }
                }
                if (wirelessDevSumBean != null) {
                    // A valid summary cancels the fallback task, so the first page is requested
                    // here.
                    this.delayTopoTask.cancel();
                    // With a positive total, the first page is requested with the current
                    // nextIndex, which then advances. The summary is stored and its total is shown
                    // on the tip.
                    if (wirelessDevSumBean.getTotal() > 0) {
                        int pageIndex = this.nextIndex;
                        this.nextIndex = pageIndex + 1;
                        request(pageIndex);
                        this.wirelessDevSumBean = wirelessDevSumBean;
                        this.totalStr = String.valueOf(wirelessDevSumBean.getTotal());
                        updateDeviceCountTip();
                    } else {
                        // A zero or negative total means there is nothing to load. No page is
                        // requested, and the tip shows 0.
                        this.hasNextPage = false;
                        getBtnNextPage().setText("没有更多了");
                        this.totalStr = "0";
                        updateDeviceCountTip();
                    }
                }
            } else if (receiveType == 1) {
                Function1<String, Boolean> check2 = WirelessTopoBean.Companion.getCHECK();
                WirelessTopoBean wirelessTopoBean = null;
                if (parseResult.getPayload() != null) {
                    byte[] bytes = parseResult.getPayload();
                    Intrinsics.checkNotNull(bytes);
                    if (bytes.length >= 10) {
                        String json = StringsKt.trim(BytesUtil.toText(bytes, Charsets.UTF_8), '\r', '\n');
                        if (check2.invoke(json).booleanValue()) {
                            try {
                                wirelessTopoBean = GsonUtils.fromJson(json, WirelessTopoBean.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + json);
                        }
                    }
                }
                if (wirelessTopoBean != null) {
                    // Only beans new to the tree are counted, advance the start offset, and count
                    // toward the page. A repeat bean still runs the two checks below.
                    if (!addTreeNode(wirelessTopoBean)) {
                        statisticDevice(wirelessTopoBean);
                        this.nextStartIndex++;
                        updateDeviceCountTip();
                        this.tmpReceiveCount++;
                    }
                    // 15 new beans close the page: loading stops, the timer is dropped and, in
                    // auto mode, the next page is scheduled. For example, 15 new beans from offset
                    // 30 leave nextStartIndex at 45 for the next request.
                    if (this.tmpReceiveCount >= 15) {
                        this.refreshLastPage = false;
                        this.isLoading = false;
                        this.timerHelper.dispose();
                        getBtnNextPage().setText("点击加载下一页");
                        checkAutoReloadNext();
                    }
                    WirelessDevSumBean devSumBean = this.wirelessDevSumBean;
                    // Once loaded beans reach the summary total, for example 45 of 45, paging ends
                    // and auto reload stops. This check also catches a last page that brings fewer
                    // than 15 beans.
                    if (devSumBean != null && this.nextStartIndex >= devSumBean.getTotal()) {
                        this.refreshLastPage = false;
                        this.isLoading = false;
                        this.hasNextPage = false;
                        this.timerHelper.dispose();
                        this.autoReloadNext = false;
                        getBinding().tipAutoLoading.setText("所有设备加载完毕");
                        getBtnNextPage().setText("没有更多了");
                    }
                }
            } else if (receiveType == 2) {
                Function1<String, Boolean> check3 = WirelessNodeDetail.Companion.getCHECK();
                WirelessNodeDetail wirelessNodeDetail = null;
                if (parseResult.getPayload() != null) {
                    byte[] bytes = parseResult.getPayload();
                    Intrinsics.checkNotNull(bytes);
                    if (bytes.length >= 10) {
                        String json = StringsKt.trim(BytesUtil.toText(bytes, Charsets.UTF_8), '\r', '\n');
                        if (check3.invoke(json).booleanValue()) {
                            try {
                                wirelessNodeDetail = GsonUtils.fromJson(json, WirelessNodeDetail.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + json);
                        }
                    }
                }
                if (wirelessNodeDetail != null) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Builds a modal dialog from dialog_node_detail and fills it from the detail.
                    // A null PSN, type, RSSI or SNR is shown as empty text.
                    final MaterialDialog dialog = new MaterialDialog(requireContext, ModalDialog.INSTANCE);
                    DialogCustomViewExtKt.customView(dialog, R.layout.dialog_node_detail, null, false, false, false, false);
                    // Holds the refresh button so that the static countdown callbacks can reach
                    // it.
                    final Ref.ObjectRef refreshButtonRef = new Ref.ObjectRef();
                    View customView = DialogCustomViewExtKt.getCustomView(dialog);
                    View detailNodeView = this.mDetailNodeView;
                    // Only a row view of type NodeContainerView gets the fresh detail. Any other
                    // clicked view leaves the tree unchanged.
                    if (detailNodeView instanceof NodeContainerView) {
                        getTreeViewWrapper().bindSignalIcon((NodeContainerView) detailNodeView, wirelessNodeDetail);
                    }
                    String psn = wirelessNodeDetail.getPsn();
                    // The PSN is trimmed of whitespace. This trimmed value is what the refresh and
                    // more-info buttons send.
                    String trimmedPsn = psn == null ? null : StringsKt.trim(psn).toString();
                    if (trimmedPsn == null) {
                        trimmedPsn = "";
                    }
                    final String nodePsn = trimmedPsn;
                    ((TextView) customView.findViewById(R.id.tvPsn)).setText(nodePsn);
                    TextView textView = (TextView) customView.findViewById(R.id.tvType);
                    String type = wirelessNodeDetail.getType();
                    if (type == null) {
                        type = "";
                    }
                    textView.setText(type);
                    ((TextView) customView.findViewById(R.id.tvState)).setText(wirelessNodeDetail.staStr());
                    TextView textView2 = (TextView) customView.findViewById(R.id.tvRssi);
                    Integer rssi = wirelessNodeDetail.getRssi();
                    textView2.setText(rssi == null ? "" : rssi.toString());
                    ((TextView) customView.findViewById(R.id.tvSignal)).setText(WirelessNodeDetail.Companion.getSignalString(wirelessNodeDetail.getSignal()));
                    TextView textView3 = (TextView) customView.findViewById(R.id.tvSnr);
                    Integer snr = wirelessNodeDetail.getSnr();
                    if (snr != null) {
                        str = snr.toString();
                    }
                    textView3.setText(str == null ? "" : str);
                    View findViewById = customView.findViewById(R.id.btnRefresh);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.btnRefresh)");
                    // The refresh button starts disabled, in the unenabled color, with the text
                    // 5s. The countdown re-enables it.
                    refreshButtonRef.element = findViewById;
                    ((TextView) refreshButtonRef.element).setTextColor(this.colorUnEnable);
                    ((TextView) refreshButtonRef.element).setEnabled(false);
                    ((TextView) refreshButtonRef.element).setText("5s");
                    ((TextView) refreshButtonRef.element).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            WirelessAbnormalTopoFragment.onRefreshDetailClick(nodePsn, WirelessAbnormalTopoFragment.this, dialog, clickedView);
                        }
                    });
                    ((TextView) customView.findViewById(R.id.btnMore)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            WirelessAbnormalTopoFragment.onDeviceInfoClick(nodePsn, WirelessAbnormalTopoFragment.this, clickedView);
                        }
                    });
                    // Counts the refresh button down from 5s, then re-enables it
                    Observable interval = Observable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS);
                    // intervalRange emits ticks 0 to 5 one second apart, starting at once. Tick 0
                    // shows 5s and tick 5 shows 0s; completion then restores the label and enables
                    // the button about five seconds after the dialog opens.
                    final Disposable countdown = interval.doOnNext(tick -> onCountdownTick(refreshButtonRef, (Long) tick))
                            .doOnComplete(() -> onCountdownFinished(refreshButtonRef, this)).subscribe();
                    // Dismissing the dialog disposes the countdown, so it stops updating the
                    // button of a closed dialog.
                    DialogCallbackExtKt.onDismiss(dialog, new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            countdown.dispose();
                            return Unit.INSTANCE;
                        }
                    });
                    dialog.show();
                }
            } else if (receiveType == 3) {
                // Device info is passed on as text without the length and CHECK filters used
                // above. Only CR and LF at the ends are trimmed.
                byte[] bytes = parseResult.getPayload();
                if (bytes != null) {
                    String moreInfo = StringsKt.trim(BytesUtil.toText$default(BytesUtil.INSTANCE, bytes, null, 2, null), '\r', '\n');
                    WirelessDeviceMoreInfoFragment.Companion moreInfoLauncher = WirelessDeviceMoreInfoFragment.Companion;
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    moreInfoLauncher.launch(requireActivity, moreInfo);
                }
            }
        }
    }

    /**
     * An empty PSN gets a toast instead of a request. Either way the dialog closes; a successful
     * refresh opens a new dialog from the next detail packet, and that reply updates the same
     * remembered row.
     */
    private static void onRefreshDetailClick(String nodePsn, WirelessAbnormalTopoFragment fragment, MaterialDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (nodePsn.length() == 0) {
            ToastUtils.showShort("PSN为空！");
        } else {
            fragment.requestNodeDetail(nodePsn);
        }
        dialog.dismiss();
    }

    /**
     * Requests extra device info for the PSN shown. Its reply opens the more-info screen through
     * mReceiveType 3.
     */
    private static void onDeviceInfoClick(String nodePsn, WirelessAbnormalTopoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requestDEVINFO(nodePsn);
    }

    /**
     * Observable.intervalRange runs on RxJava's computation scheduler by default, so the text is
     * set through runOnUiThread. The text is 5 minus the tick; for example, tick 2 gives 3s.
     */
    private static void onCountdownTick(Ref.ObjectRef refreshButtonRef, Long tick) {
        Intrinsics.checkNotNullParameter(refreshButtonRef, "$ref");
        ThreadUtils.runOnUiThread(() -> ((TextView) refreshButtonRef.element).setText(5 - tick.longValue() + "s"));
    }

    /**
     * On completion the button gets the enabled color and the refresh label and becomes clickable,
     * again on the UI thread.
     */
    private static void onCountdownFinished(Ref.ObjectRef refreshButtonRef, WirelessAbnormalTopoFragment fragment) {
        Intrinsics.checkNotNullParameter(refreshButtonRef, "$ref");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ThreadUtils.runOnUiThread(() -> {
            ((TextView) refreshButtonRef.element).setTextColor(fragment.colorEnable);
            ((TextView) refreshButtonRef.element).setText("刷新");
            ((TextView) refreshButtonRef.element).setEnabled(true);
        });
    }

    /**
     * Sends the summary query. This is the only place the fragment registers with
     * WirelessBleManager, and it happens when the summary command is acked.
     */
    private final void devSum() {
        String command = GatewayCommands.instance.queryDeviceSummary();
        Packet bleRequest = PackFactory.createPack$default(PackFactory.Companion, command, (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(bleRequest, new PacketListener<DataPacket>(3L) {
            @Override
            public void finish() {
                super.finish();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResult(response);
                // The ack is ignored once the fragment's view is gone.
                if (response.isAck() && WirelessAbnormalTopoFragment.this.getView() != null) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 0;
                    WirelessBleManager.Companion.getInstance().addPackListener(WirelessAbnormalTopoFragment.this);
                    WirelessAbnormalTopoFragment.this.getBtnNextPage().setText("请求中...");
                    // Schedules the fallback first-page request in 3 seconds. A valid summary
                    // packet cancels it.
                    ThreadUtils.executeByCachedWithDelay(WirelessAbnormalTopoFragment.this.getDelayTopoTask(), 3L, TimeUnit.SECONDS);
                }
            }
        });
    }

    /**
     * Requests up to 15 entries; the command is built from nextStartIndex and the count 15,
     * wrapped in a timeout timer and the waiting dialog. A call made while a page is still loading
     * only shows a toast.
     */
    private final void request(int pageIndex) {
        if (this.isLoading) {
            ToastUtils.showShort("正在加载中，请稍后...");
            return;
        }
        this.isLoading = true;
        getBtnNextPage().setText("加载中...");
        // If the timer fires before the page completes, loading is treated as finished. Paging and
        // auto reload stop, and the total becomes the number actually loaded, for example 37.
        this.timerHelper.startDelayed(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
                fragment.setRefreshLastPage(false);
                fragment.setLoading(false);
                fragment.setHasNextPage(false);
                fragment.setAutoReloadNext(false);
                ((WirelessFragmentAbnormalTopoLayoutBinding) fragment.getBinding()).tipAutoLoading.setText("所有设备加载完毕");
                fragment.setTotalStr(String.valueOf(fragment.getNextStartIndex()));
                fragment.updateDeviceCountTip();
                fragment.getBtnNextPage().setText("没有更多了");
                return Unit.INSTANCE;
            }
        });
        getWaitingDlg().show("请求拓扑数据...");
        String command = GatewayCommands.instance.setNodeSecurity(this.nextStartIndex, 15);
        // Reset before sending, so the 15-bean page check counts only replies to this request.
        this.tmpReceiveCount = 0;
        Packet bleRequest = PackFactory.createPack$default(PackFactory.Companion, command, (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(bleRequest, new PacketListener<DataPacket>(3L) {
            @Override
            public void finish() {
                super.finish();
                // Dismisses the waiting dialog when the request finishes. The beans themselves
                // arrive through onReceiveNewPack.
                WirelessAbnormalTopoFragment.this.getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResult(response);
                if (response.isAck()) {
                    // Switches packet parsing to topology pages once the gateway acks. Without an
                    // ack, the previous mode stays.
                    WirelessAbnormalTopoFragment.this.mReceiveType = 1;
                }
            }
        });
    }

    /**
     * Shows the waiting dialog, sends the device-info query for the PSN, and switches parsing to
     * mode 3 on ack.
     */
    private final void requestDEVINFO(String psn) {
        getWaitingDlg().show("请求更多信息...");
        String command = GatewayCommands.instance.queryDeviceInfo(psn);
        Packet bleRequest = PackFactory.createPack$default(PackFactory.Companion, command, (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(bleRequest, new PacketListener<DataPacket>() {
            @Override
            public void finish() {
                super.finish();
                WirelessAbnormalTopoFragment.this.getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResult(response);
                if (response.isAck()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 3;
                }
            }
        });
    }

    /**
     * Same pattern for node details with mode 2. Used by a tree row click and by the detail
     * dialog's refresh button.
     */
    private final void requestNodeDetail(String psn) {
        getWaitingDlg().show("请求节点信息...");
        String command = GatewayCommands.instance.setNodeDevice(psn);
        Packet bleRequest = PackFactory.createPack$default(PackFactory.Companion, command, (byte) 0, 0, null, 14, null);
        PackRequestQueue.INSTANCE.send(bleRequest, new PacketListener<DataPacket>(3L) {
            @Override
            public void finish() {
                super.finish();
                WirelessAbnormalTopoFragment.this.getWaitingDlg().dismissDialog();
            }

            @Override
            public void onResult(@NotNull DataPacket response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResult(response);
                if (response.isAck()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 2;
                }
            }
        });
    }

    // Returns true when the bean must not be counted as a newly loaded device
    private final boolean addTreeNode(WirelessTopoBean wirelessTopoBean) {
        // A bean with ids 1, 2 or 3 is placed at that depth under the root. Only the deepest node
        // carries the bean, and that node's result from findChild decides whether the bean is a repeat.
        boolean alreadyAdded = false;
        // A bean whose ids equals Integer.MIN_VALUE triggers the empty-topology toast and returns
        // true, so it is not counted.
        if (wirelessTopoBean.getIds() != Integer.MIN_VALUE) {
            int ids = wirelessTopoBean.getIds();
            // Values other than 1, 2 and 3 return false, so the bean is counted but gets no tree
            // node.
            if (ids != 1) {
                if (ids != 2) {
                    if (ids == 3) {
                        // Level 3 builds a placeholder parent keyed by parentId with no payload,
                        // then a placeholder child keyed by child1Id, then the leaf carrying the
                        // bean keyed by child2Id. Parents and children that findChild already
                        // finds are reused.
                        NamedData parentData = new NamedData(String.valueOf(wirelessTopoBean.getParentId()), null, wirelessTopoBean.getParentId());
                        TreeNode parentNode = this.rootNode.findChild(parentData);
                        if (parentNode == null) {
                            parentNode = this.rootNode.addChild(parentData);
                            // Only a newly created top node goes to addNode. Deeper nodes go
                            // through onChildAdded, which is called even when the node already
                            // existed.
                            getTreeViewWrapper().addNode(parentNode);
                        }
                        NamedData childData = new NamedData(String.valueOf(wirelessTopoBean.getChild1Id()), null, wirelessTopoBean.getChild1Id());
                        TreeNode childNode = parentNode.findChild(childData);
                        if (childNode == null) {
                            childNode = parentNode.addChild(childData);
                        }
                        getTreeViewWrapper().onChildAdded(parentNode, childNode);
                        NamedData leafData = new NamedData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild2Id());
                        TreeNode leafNode = childNode.findChild(leafData);
                        if (leafNode == null) {
                            leafNode = childNode.addChild(leafData);
                        } else {
                            // A non-null result from findChild at the leaf returns true, so
                            // statisticDevice and nextStartIndex skip this bean.
                            alreadyAdded = true;
                        }
                        getTreeViewWrapper().onChildAdded(childNode, leafNode);
                        return alreadyAdded;
                    }
                    return false;
                }
                // Level 2 builds a placeholder parent keyed by parentId, then the bean's node
                // keyed by child1Id. A node that findChild already finds marks the bean as a
                // repeat.
                NamedData parentData = new NamedData(String.valueOf(wirelessTopoBean.getParentId()), null, wirelessTopoBean.getParentId());
                TreeNode parentNode = this.rootNode.findChild(parentData);
                if (parentNode == null) {
                    parentNode = this.rootNode.addChild(parentData);
                    getTreeViewWrapper().addNode(parentNode);
                }
                NamedData childData = new NamedData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild1Id());
                TreeNode childNode = parentNode.findChild(childData);
                if (childNode == null) {
                    childNode = parentNode.addChild(childData);
                } else {
                    alreadyAdded = true;
                }
                getTreeViewWrapper().onChildAdded(parentNode, childNode);
                return alreadyAdded;
            } else if (wirelessTopoBean.getParentId() == Integer.MIN_VALUE) {
                return false;
            } else {
                // Level 1 node keyed by parentId. When findChild returns an existing node, the method
                // falls through to return true.
                NamedData nodeData = new NamedData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getParentId());
                TreeNode existingNode = this.rootNode.findChild(nodeData);
                if (existingNode == null) {
                    // A new level 1 node is added under the root and shown through addNode, and
                    // the bean is counted.
                    getTreeViewWrapper().addNode(this.rootNode.addChild(nodeData));
                    return false;
                }
            }
        } else {
            ToastUtils.showShort("拓扑信息为空");
        }
        return true;
    }

    /**
     * Groups beans by class. The tip screen and the export both walk these lists, so a bean
     * added twice here would be counted and exported twice.
     */
    private final void statisticDevice(WirelessTopoBean wirelessTopoBean) {
        // The first bean of a key creates the list, and later beans append to it, so each list's
        // size is the count for that key.
        ArrayList<WirelessTopoBean> arrayList = this.deviceCountMap.get(wirelessTopoBean.getClass());
        if (arrayList == null) {
            ArrayList<WirelessTopoBean> newList = new ArrayList<>();
            newList.add(wirelessTopoBean);
            this.deviceCountMap.put(wirelessTopoBean.getClass(), newList);
            return;
        }
        arrayList.add(wirelessTopoBean);
    }

    /**
     * Once hasNextPage is false, asks for confirmation and then exports. Otherwise it turns on
     * auto reload, shows the auto-loading tip, and starts the loop that requests pages until
     * paging ends.
     */
    private final void prepareExport() {
        if (!this.hasNextPage) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            MaterialDialog dialog = new MaterialDialog(requireContext, ModalDialog.INSTANCE);
            dialog.message(null, "所有设备已加载完毕，开始导出？", null);
            dialog.positiveButton(null, "是", new Function1<MaterialDialog, Unit>() {
                @Override
                public Unit invoke(MaterialDialog it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    WirelessAbnormalTopoFragment.this.startExport();
                    return Unit.INSTANCE;
                }
            });
            dialog.negativeButton(null, "否", new Function1<MaterialDialog, Unit>() {
                @Override
                public Unit invoke(MaterialDialog it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                }
            });
            dialog.show();
            return;
        }
        this.autoReloadNext = true;
        getBinding().tipAutoLoading.setVisibility(View.VISIBLE);
        checkAutoReloadNext();
    }

    /**
     * Schedules one reload a second later on the UI thread. It is called after each completed
     * page, so the loop goes on page by page while autoReloadNext stays true.
     */
    private final void checkAutoReloadNext() {
        if (this.autoReloadNext) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public final void run() {
                    WirelessAbnormalTopoFragment.reloadNextPage(WirelessAbnormalTopoFragment.this);
                }
            }, 1000L);
        }
    }

    /**
     * Stops once no pages are left. Otherwise it requests the same or the next page, just as a
     * next-page click does.
     */
    private static void reloadNextPage(WirelessAbnormalTopoFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.hasNextPage) {
            return;
        }
        if (fragment.refreshLastPage) {
            fragment.request(fragment.nextIndex);
            return;
        }
        int pageIndex = fragment.nextIndex;
        fragment.nextIndex = pageIndex + 1;
        fragment.request(pageIndex);
    }

    private final void startExport() {
        this.isExporting = true;
        // The file name carries the current time, as topo-<yyyy-MM-dd-HH-mm-ss>.xls, inside the
        // topo share directory.
        String fileName = "topo-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss")) + ".xls";
        final String filePath = ShareFiles.Companion.buildDirPathDefault(ShareFiles.Companion, "topo", fileName, false, 4, null);
        // A file that cannot be created ends the export with a toast.
        if (!FileUtils.createOrExistsFile(filePath)) {
            this.isExporting = false;
            ToastUtils.showShort("导出文件创建失败");
            return;
        }
        try {
            ExcelExporter.INSTANCE.writeHeaders(filePath, "拓扑数据", this.excelColumn);
        } catch (Exception ex) {
            String message = ex.getMessage();
            // For an InvocationTargetException without its own message, the wrapped exception's
            // message is used. With no message at all, the exception itself is printed.
            if ((ex instanceof InvocationTargetException) && message == null) {
                message = ((InvocationTargetException) ex).getTargetException().getMessage();
            }
            if (message == null) {
                ToastUtils.showLong("发生异常：" + ex);
            } else {
                ToastUtils.showLong("发生异常：" + message);
            }
            this.isExporting = false;
            return;
        }
        // One row per counted bean, grouped by map key in key order: the type name from the key,
        // the PSN or an empty string, and the bus address.
        ArrayList rows = new ArrayList();
        SparseArray<ArrayList<WirelessTopoBean>> countMap = this.deviceCountMap;
        for (int index = 0; index < countMap.size(); index++) {
            int keyAt = countMap.keyAt(index);
            ArrayList<WirelessTopoBean> valueAt = countMap.valueAt(index);
            for (WirelessTopoBean wirelessTopoBean : valueAt) {
                ArrayList row = new ArrayList();
                row.add(WirelessTopoBean.Companion.getDeviceType(keyAt));
                String psn = wirelessTopoBean.getPsn();
                if (psn == null) {
                    psn = "";
                }
                row.add(psn);
                row.add(String.valueOf(wirelessTopoBean.getBus_addr()));
                rows.add(row);
            }
        }
        // Nothing is written when no bean was counted; a toast reports zero instead.
        if (rows.size() > 0) {
            ExcelExporter.INSTANCE.exportData(rows, filePath, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer result) {
                    WirelessAbnormalTopoFragment.this.setExporting(false);
                    // Only a result equal to getSuccessCode() counts as success. Every other value
                    // shows the failure toast.
                    if (ExcelExporter.INSTANCE.getSuccessCode() != result.intValue()) {
                        ToastUtils.showShort("导出失败");
                        return Unit.INSTANCE;
                    }
                    Context requireContext = WirelessAbnormalTopoFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final MaterialDialog dialog = new MaterialDialog(requireContext, ModalDialog.INSTANCE);
                    // On success, a dialog shows the file path and offers to share the file.
                    final String path = filePath;
                    final WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
                    dialog.message(null, "导出成功，文件位置：" + path, null);
                    dialog.positiveButton(null, "分享", new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            ShareFiles.Companion.shareFile(path, fragment.requireContext());
                            return Unit.INSTANCE;
                        }
                    });
                    dialog.negativeButton(null, "取消", null);
                    dialog.show();
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        this.isExporting = false;
        ToastUtils.showShort("导出数量为0");
    }

    /**
     * Tip text combines the total and the loaded count; for example, a total of 120 with 45 loaded
     * shows both numbers.
     */
    private final void updateDeviceCountTip() {
        getBinding().tvTip.setText("设备数共：" + this.totalStr + " 已加载数：" + this.nextStartIndex);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before initWidget. The trailing
     * return is never reached.
     */
    @NotNull
    public final TextView getBtnNextPage() {
        TextView textView = this.btnNextPage;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnNextPage");
        return null;
    }

    public final boolean getAutoReloadNext() {
        return this.autoReloadNext;
    }

    @NotNull
    public final SparseArray<ArrayList<WirelessTopoBean>> getDeviceCountMap() {
        return this.deviceCountMap;
    }

    public final int getColorEnable() {
        return this.colorEnable;
    }

    public final int getColorUnEnable() {
        return this.colorUnEnable;
    }

    public final int getNextIndex() {
        return this.nextIndex;
    }

    /**
     * Throws in the same way when called before initWidget has created the adapter.
     */
    @NotNull
    public final SignalTreeAdapter getTreeViewWrapper() {
        SignalTreeAdapter wrapper = this.treeViewWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("treeViewWrapper");
        return null;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setAutoReloadNext(boolean autoReloadNext) {
        this.autoReloadNext = autoReloadNext;
    }

    public final void setBtnNextPage(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.btnNextPage = textView;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Written by delayTopoTask when it advances the page counter.
     */
    public final void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public final void setTreeViewWrapper(@NotNull SignalTreeAdapter wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "<set-?>");
        this.treeViewWrapper = wrapper;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final boolean getRefreshLastPage() {
        return this.refreshLastPage;
    }

    /**
     * Written by the page timer callback in request().
     */
    public final void setRefreshLastPage(boolean refreshLastPage) {
        this.refreshLastPage = refreshLastPage;
    }

    public final int getNextStartIndex() {
        return this.nextStartIndex;
    }

    public final void setNextStartIndex(int nextStartIndex) {
        this.nextStartIndex = nextStartIndex;
    }

    @NotNull
    public final TimerHelper getTimerHelper() {
        return this.timerHelper;
    }

    public final void setTimerHelper(@NotNull TimerHelper timerHelper) {
        Intrinsics.checkNotNullParameter(timerHelper, "<set-?>");
        this.timerHelper = timerHelper;
    }

    @Nullable
    public final View getMDetailNodeView() {
        return this.mDetailNodeView;
    }

    public final void setMDetailNodeView(@Nullable View view) {
        this.mDetailNodeView = view;
    }

    @NotNull
    public final String getTotalStr() {
        return this.totalStr;
    }

    /**
     * Written by the page timer with the loaded count.
     */
    public final void setTotalStr(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.totalStr = str;
    }

    public final int getTmpReceiveCount() {
        return this.tmpReceiveCount;
    }

    public final void setTmpReceiveCount(int tmpReceiveCount) {
        this.tmpReceiveCount = tmpReceiveCount;
    }

    public final boolean isExporting() {
        return this.isExporting;
    }

    /**
     * Called from the export result callback to clear the running flag.
     */
    public final void setExporting(boolean isExporting) {
        this.isExporting = isExporting;
    }

    /**
     * devSum hands this task to ThreadUtils for the delayed start. The same instance is cancelled
     * by a valid summary and by onDestroyView.
     */
    @NotNull
    public final ThreadUtils.SimpleTask<Object> getDelayTopoTask() {
        return this.delayTopoTask;
    }

    @Nullable
    public final WirelessDevSumBean getWirelessDevSumBean() {
        return this.wirelessDevSumBean;
    }

    public final void setWirelessDevSumBean(@Nullable WirelessDevSumBean wirelessDevSumBean) {
        this.wirelessDevSumBean = wirelessDevSumBean;
    }
}
