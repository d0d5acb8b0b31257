/*
 * Shows the wireless devices of a gateway as a tree, pages their topology entries in over the
 * packet link, and exports them to an .xls sheet. On init it sends DEVSUM. onParseData reads each
 * reply according to mReceiveType: first a WirelessDevSumBean that sets the total, then
 * WirelessTopoBean entries fetched with NODESEC requests of 15 starting at nextStartIndex.
 * onParseAck switches mReceiveType to RECV_TOPO once a page request is acknowledged. Each new
 * entry is added to the tree by addTreeNode and grouped by device class in deviceCountMap, which
 * feeds both export layouts and the statistic page opened from the total label. isLoading blocks
 * node clicks and export until nextStartIndex reaches the total.
 */
package com.torronia.fire.wg1034g.functions.topo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.common.lib.data.codec.ByteDecoder;
import app.common.lib.ui.intent.ActivityIntents;
import app.common.lib.ui.menu.TitleMenuListener;
import app.common.lib.ui.page.PageInfo;
import app.common.lib.ui.page.TitleConfig;
import app.common.lib.ui.select.item.SelectItem;
import app.common.lib.widget.tree.node.TreeNode;
import app.core.base.feature.dialog.select.BottomSelectDialog;
import app.core.base.feature.export.ExcelExporter;
import app.core.base.feature.export.ExportFileHelper;
import app.core.base.feature.protocol.wireless.frame.Frame;
import app.core.base.feature.protocol.wireless.frame.command.WgCommandFactory;
import app.core.base.feature.protocol.wireless.parse.ParseResult;
import app.core.base.feature.ui.menu.ToolbarMenus;
import app.core.base.res.R;
import app.net.link.wireless.frame.PacketEncoder;
import app.net.link.wireless.frame.PacketSender;
import app.net.link.wireless.view.topo.TopoNodeData;
import app.net.link.wireless.view.topo.TopoTreeNode;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDeviceListBinding;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDevSumBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean;
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment;

import d.a.a.c_2;
import d.d.a.c.d0;
import d.d.a.c.g0;

import g.f0.n;
import kotlin.collections.CollectionsKt;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class Wg103DeviceListFragment extends BaseWg103WirelessFragment<WgxxFragmentDeviceListBinding> implements TitleMenuListener {
    /**
     * Starts this fragment inside IotSimpleActivity with the title "设备列表". It passes the facility
     * item under "BUNDLE_KEY0" and a title configured with ToolbarMenus.rightMenu().
     */
    public static final class DeviceListLauncher {
        public DeviceListLauncher() {
        }

        public final void launch(@NotNull Context cxt, @NotNull FacilityItemBean item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY0", item);
            TitleConfig titleConfig = new TitleConfig(ToolbarMenus.rightMenu(), null, null, 6, null);
            ActivityIntents.Companion intents = ActivityIntents.Companion;
            cxt.startActivity(intents.createIntent(cxt, IotSimpleActivity.class, new PageInfo(Wg103DeviceListFragment.class, null, "设备列表", titleConfig, true), bundle));
        }

        /**
         * Only delegates to the no-argument constructor; the static Companion field is built
         * through it.
         */
        public DeviceListLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final DeviceListLauncher Companion = new DeviceListLauncher(null);

    /**
     * The number of entries counted per page before the next page is requested. requestNextPage
     * passes the literal 15 to NODESEC, so the two values must be changed together.
     */
    public static final int MAX_PAGE_SIZE = 15;

    /**
     * The STATE_ values are the footer states handled by setFooterState; only STATE_NONE has no
     * text of its own.
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_LOADING = 1;

    public static final int STATE_TIMEOUT = 2;

    public static final int STATE_NO_DATA = 3;

    public static final int STATE_NO_MORE = 4;

    public static final int STATE_MORE = 5;

    /**
     * RECV_DEVSUM and RECV_TOPO tell onParseData which bean to expect. RECV_TOPO also serves as
     * the wait-ack marker set by requestNextPage.
     */
    public static final int RECV_DEVSUM = 0;

    public static final int RECV_TOPO = 1;

    @NotNull
    private final Lazy<BottomSelectDialog> bottomSelectDlg;

    @NotNull
    private static final String TAG = "Wg103DeviceListFragment";

    /**
     * Set from the bottom select dialog. A value of 0 selects the three-column list export; any
     * other value selects the eleven-column full export.
     */
    private int exportType;

    /**
     * Starts as 0 (RECV_DEVSUM) and is set to RECV_DEVSUM again by devSum. It becomes RECV_TOPO
     * only in onParseAck.
     */
    private int mReceiveType;

    /**
     * True from the first page request until nextStartIndex reaches deviceTotalNum. While it is
     * true, node clicks and exports are refused.
     */
    private boolean isLoading;

    private int currentState;

    /**
     * The number of distinct devices received so far. It is also the start index of the next
     * NODESEC request and the second number in the count tip.
     */
    private int nextStartIndex;

    private int deviceTotalNum;

    private TopoTreeNode treeRoot;

    /**
     * The number of new devices counted since the last page request. requestNextPage resets it,
     * and reaching MAX_PAGE_SIZE triggers the next page.
     */
    private int tmpReceiveCount;

    private boolean isExporting;

    @NotNull
    private TopoTreeNode.OnNodeClickListener nodeViewListener;

    /**
     * Devices keyed by device class, each list in arrival order. SparseArray iterates keys in
     * ascending order, so exports and statistics list the classes from lowest key to highest.
     */
    @NotNull
    private final SparseArray<ArrayList<WirelessTopoBean>> deviceCountMap;

    @NotNull
    private final String[] excelColumn;

    @NotNull
    private final String[] excelColumn2;

    public Wg103DeviceListFragment() {
        // Created lazily because requireContext only works once the fragment is attached.
        this.bottomSelectDlg = LazyKt.lazy(() -> new BottomSelectDialog(requireContext(), null, 2, null));
        this.nodeViewListener = new TopoTreeNode.OnNodeClickListener() {

            @Override
            public void onNodeClick(@NotNull String psn) {
                // While pages are still arriving, a toast replaces opening the detail page for the
                // clicked psn.
                if (Wg103DeviceListFragment.this.isLoading) {
                    ToastUtils.showShort("加载中,请稍后...");
                } else {
                    Wg103DeviceMoreInfoFragment.Launcher launcher = Wg103DeviceMoreInfoFragment.Companion;
                    Context requireContext = Wg103DeviceListFragment.this.requireContext();
                    launcher.launch(requireContext, psn);
                }
            }
        };
        this.deviceCountMap = new SparseArray<>();
        this.excelColumn = new String[]{"设备类型", "设备标识", "地址号"};
        this.excelColumn2 = new String[]{"设备类型", "设备标识", "地址号", "中文注释", "离在线状态", "设备状态", "电量", "信号强度", "信噪比", "信号质量", "所属中继PSN"};
    }

    // Returns true when the node is already in the tree or the topology info is empty; the caller then skips counting it.
    private final boolean addTreeNode(WirelessTopoBean bean) {
        // ids is the depth of the entry. With 1 it is a top-level node keyed by parentId; with 2
        // it goes under a parent; with 3 it goes under a parent and then child1. Integer.MIN_VALUE
        // means empty info, and any other depth returns false without drawing. Example: ids 3,
        // parentId 5, child1Id 7, child2Id 9 creates a placeholder "5" under the root and "7"
        // under it if absent, then adds the display-named node keyed 9 under "7" and returns
        // false.
        int ids = bean.getIds();
        if (ids == Integer.MIN_VALUE) {
            ToastUtils.showShort("拓扑信息为空");
            return true;
        }
        if (ids != 1) {
            if (ids == 2) {
                String parentName = String.valueOf(bean.getParentId());
                Integer parentId = bean.getParentId();
                // Placeholder ancestors carry no bean and take their name from the id, so only
                // leaf nodes hold device data.
                TopoNodeData parentKey = new TopoNodeData(parentName, null, parentId);
                TreeNode parentNode = this.treeRoot.findChild(parentKey);
                if (parentNode == null) {
                    Context requireContext = requireContext();
                    parentNode = new TopoTreeNode(requireContext, parentKey, null, this.nodeViewListener);
                    this.treeRoot.addChild(parentNode);
                }
                String childName = bean.getDisplayName();
                Integer child1Id = bean.getChild1Id();
                TopoNodeData child1Key = new TopoNodeData(childName, bean, child1Id);
                if (parentNode.findChild(child1Key) == null) {
                    Context requireContext2 = requireContext();
                    parentNode.addChild(new TopoTreeNode(requireContext2, child1Key, null, this.nodeViewListener));
                    // Only a newly added node returns false. A repeated entry falls through to
                    // return true and is not counted again.
                    return false;
                }
            } else if (ids == 3) {
                String parentName = String.valueOf(bean.getParentId());
                Integer parentId = bean.getParentId();
                TopoNodeData parentKey = new TopoNodeData(parentName, null, parentId);
                TreeNode parentNode = this.treeRoot.findChild(parentKey);
                if (parentNode == null) {
                    Context requireContext = requireContext();
                    parentNode = new TopoTreeNode(requireContext, parentKey, null, this.nodeViewListener);
                    this.treeRoot.addChild(parentNode);
                }
                String child1Name = String.valueOf(bean.getChild1Id());
                Integer child1Id = bean.getChild1Id();
                TopoNodeData child1Key = new TopoNodeData(child1Name, null, child1Id);
                TreeNode child1Node = parentNode.findChild(child1Key);
                if (child1Node == null) {
                    Context requireContext2 = requireContext();
                    child1Node = new TopoTreeNode(requireContext2, child1Key, null, this.nodeViewListener);
                    parentNode.addChild(child1Node);
                }
                String child2Name = bean.getDisplayName();
                Integer child2Id = bean.getChild2Id();
                TopoNodeData child2Key = new TopoNodeData(child2Name, bean, child2Id);
                if (child1Node.findChild(child2Key) == null) {
                    Context requireContext3 = requireContext();
                    child1Node.addChild(new TopoTreeNode(requireContext3, child2Key, null, this.nodeViewListener));
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // A top-level entry without a parentId is counted but gets no tree node.
            if (bean.getParentId() == Integer.MIN_VALUE) {
                return false;
            }
            String parentName = bean.getDisplayName();
            Integer parentId = bean.getParentId();
            TopoNodeData parentKey = new TopoNodeData(parentName, bean, parentId);
            if (this.treeRoot.findChild(parentKey) == null) {
                Context requireContext = requireContext();
                TopoTreeNode parentNode = new TopoTreeNode(requireContext, parentKey, null, this.nodeViewListener);
                // Only ids-1 device nodes are marked root level; placeholder parents are not.
                parentNode.markRootLevel();
                this.treeRoot.addChild(parentNode);
                return false;
            }
        }
        return true;
    }

    private final void devSum() {
        // The receive type is set before sending, so the reply is parsed as a device sum.
        this.mReceiveType = RECV_DEVSUM;
        Frame packet = PacketEncoder.encode$default(PacketEncoder.INSTANCE, WgCommandFactory.INSTANCE.DEVSUM(), (byte) 0, 2, null);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    private final void exportNow() {
        Context context = requireContext();
        c_2 dialog = new c_2(context, null, 2, null);
        c_2.o(dialog, null, "开始导出？", null, 5, null);
        // Only the "是" button starts the export; "否" uses the shared no-op action.
        c_2.u(dialog, null, "是", it -> {
            startExport();
            return Unit.INSTANCE;
        }, 1, null);
        c_2.q(dialog, null, "否", NoOpDialogAction.INSTANCE, 1, null);
        dialog.show();
    }

    private final BottomSelectDialog getBottomSelectDlg() {
        return (BottomSelectDialog) bottomSelectDlg.getValue();
    }

    private final void requestNextPage() {
        // The footer, isLoading, the reset of tmpReceiveCount and the wait-ack marker are all set
        // before sending, so the ack and the entries of this page are counted against it. Example:
        // with nextStartIndex 30, NODESEC asks for 15 entries from index 30.
        setFooterState(STATE_LOADING);
        this.isLoading = true;
        String str = WgCommandFactory.INSTANCE.NODESEC(this.nextStartIndex, 15);
        this.tmpReceiveCount = 0;
        setWaitAckFrom(RECV_TOPO);
        Frame packet = PacketEncoder.encode$default(PacketEncoder.INSTANCE, str, (byte) 0, 2, null);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    private final void setFooterState(int state) {
        // STATE_NONE or any unlisted value updates currentState but leaves the footer text as it
        // was.
        this.currentState = state;
        if (state == STATE_LOADING) {
            getBinding().layState.setText(getString(R.string.list_state_loading));
        } else if (state == STATE_NO_MORE) {
            getBinding().layState.setText(getString(R.string.list_state_no_more));
        } else if (state == STATE_MORE) {
            getBinding().layState.setText(getString(R.string.list_state_more));
        } else if (state == STATE_TIMEOUT) {
            getBinding().layState.setText(getString(R.string.list_state_timeout));
        } else if (state == STATE_NO_DATA) {
            getBinding().layState.setText(getString(R.string.list_state_no_data));
        }
    }

    private final void startExport() {
        isExporting = true;
        String fileName = "topo-" + g0.f(g0.g("yyyy-MM-dd-HH-mm-ss")) + ".xls";
        String filePath = ExportFileHelper.Companion.getFilePath$default(ExportFileHelper.Companion, "topo", fileName, false, 4, null);
        // If this check on filePath fails, no rows are built and the export ends with the
        // file-creation toast.
        if (d.d.a.c.j_2.f(filePath)) {
            // Rows are collected first and written in one writeRows call. Each row is a list of
            // strings in the order of excelColumn or excelColumn2.
            ArrayList list = new ArrayList();
            try {
                // Example: deviceCountMap {1:[A,B], 4:[C]} in the list export gives three rows,
                // those of class 1 first, each with the type, psn and bus address.
                if (exportType == 0) {
                    ExcelExporter.INSTANCE.createSheet(filePath, "拓扑数据", excelColumn);
                    SparseArray<ArrayList<WirelessTopoBean>> sparseArray = deviceCountMap;
                    int size = sparseArray.size();
                    for (int i = 0; i < size; i++) {
                        int deviceClass = sparseArray.keyAt(i);
                        for (WirelessTopoBean it : sparseArray.valueAt(i)) {
                            ArrayList row = new ArrayList();
                            row.add(WirelessTopoBean.Companion.getDeviceType(deviceClass));
                            String psn = it.getPsn();
                            // Null fields become empty strings so that later columns stay aligned
                            // under their headers.
                            if (psn == null) psn = "";
                            row.add(psn);
                            row.add(String.valueOf(it.getBus_addr()));
                            list.add(row);
                        }
                    }
                } else {
                    ExcelExporter.INSTANCE.createSheet(filePath, "拓扑数据", excelColumn2);
                    SparseArray<ArrayList<WirelessTopoBean>> sparseArray2 = deviceCountMap;
                    int size2 = sparseArray2.size();
                    for (int i = 0; i < size2; i++) {
                        int deviceClass = sparseArray2.keyAt(i);
                        for (WirelessTopoBean it2 : sparseArray2.valueAt(i)) {
                            ArrayList row = new ArrayList();
                            row.add(WirelessTopoBean.Companion.getDeviceType(deviceClass));
                            String psn = it2.getPsn();
                            if (psn == null) psn = "";
                            row.add(psn);
                            row.add(String.valueOf(it2.getBus_addr()));
                            String note = it2.getNote();
                            if (note == null) note = "";
                            row.add(note);
                            row.add(it2.onlineStr());
                            String stat = it2.getStat();
                            if (stat == null) stat = "";
                            row.add(stat);
                            String batt = it2.getBatt();
                            if (batt == null) batt = "";
                            row.add(batt);
                            String rssi = it2.getRssi();
                            if (rssi == null) rssi = "";
                            row.add(rssi);
                            String snr = it2.getSnr();
                            if (snr == null) snr = "";
                            row.add(snr);
                            Integer signal = it2.getSignal();
                            String signalStr = null;
                            if (signal != null) signalStr = signal.toString();
                            if (signalStr == null) signalStr = "";
                            row.add(signalStr);
                            String mpsn = it2.getMpsn();
                            if (mpsn == null) mpsn = "";
                            row.add(mpsn);
                            list.add(row);
                        }
                    }
                }
            } catch (Exception e) {
                String message = e.getMessage();
                // A reflection wrapper often has no message of its own, so the message of its
                // target exception is used instead.
                if (e instanceof InvocationTargetException && message == null) {
                    message = ((InvocationTargetException) e).getTargetException().getMessage();
                }
                if (message == null) {
                    ToastUtils.showLong("发生异常：" + e);
                } else {
                    ToastUtils.showLong("发生异常：" + message);
                }
            }
            // With rows present, the writer calls back with a result code. Success opens a dialog
            // showing the path, with share and cancel buttons; any other code shows a failure
            // toast.
            if (list.size() > 0) {
                ExcelExporter.INSTANCE.writeRows(list, filePath, code -> {
                    isExporting = false;
                    if (ExcelExporter.INSTANCE.getSuccessCode() == code) {
                        Context context = requireContext();
                        c_2 dialog = new c_2(context, null, 2, null);
                        c_2.o(dialog, null, "导出成功，文件位置：" + filePath, null, 5, null);
                        c_2.u(dialog, null, "分享", new ShareExportAction(filePath, this), 1, null);
                        // The "取消" button is given no action.
                        c_2.q(dialog, null, "取消", null, 5, null);
                        dialog.show();
                    } else {
                        ToastUtils.showShort("导出失败");
                    }
                    return Unit.INSTANCE;
                });
            } else {
                isExporting = false;
                ToastUtils.showShort("导出数量为0");
            }
        } else {
            isExporting = false;
            ToastUtils.showShort("导出文件创建失败");
        }
    }

    private final void statisticDevice(WirelessTopoBean bean) {
        // The first device of a class creates that class's list; later ones are appended. Each
        // device is counted exactly once because addTreeNode filters repeats.
        ArrayList<WirelessTopoBean> list = deviceCountMap.get(bean.getDeviceClass());
        if (list == null) {
            ArrayList<WirelessTopoBean> newList = new ArrayList<>();
            newList.add(bean);
            deviceCountMap.put(bean.getDeviceClass(), newList);
        } else {
            list.add(bean);
        }
    }

    private final void updateDeviceCountTip() {
        // The device_count_tip text is filled with deviceTotalNum first and nextStartIndex second.
        getBinding().tvTotal.setText(d0.c(R.string.device_count_tip, Integer.valueOf(deviceTotalNum), Integer.valueOf(nextStartIndex)));
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        Context requireContext = requireContext();
        // The invisible, expanded root only holds the top-level nodes. It must exist before
        // devSum, since topology replies add children to treeRoot.
        TopoTreeNode rootNode = new TopoTreeNode(requireContext, null, null, null, 12, null);
        rootNode.setSelfVisible(false);
        rootNode.setExpanded(true);

        treeRoot = rootNode;
        ViewGroup viewGroup = getBinding().layContainer;
        viewGroup.addView(treeRoot.getView());
        devSum();
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().tvTotal.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onTotalClick(Wg103DeviceListFragment.this, view);
            }
        });
    }

    private static final void onTotalClick(Wg103DeviceListFragment fragment, View view) {
        // Nothing opens until at least one device is counted. Each class becomes a "type:count"
        // string, for example a class with two devices gives its type name followed by ":2".
        if (fragment.deviceCountMap.size() > 0) {
            ArrayList list = new ArrayList();
            SparseArray<ArrayList<WirelessTopoBean>> countMap = fragment.deviceCountMap;
            int size = countMap.size();
            for (int i = 0; i < size; i++) {
                int deviceClass = countMap.keyAt(i);
                ArrayList devices = countMap.valueAt(i);
                list.add(WirelessTopoBean.Companion.getDeviceType(deviceClass) + ":" + devices.size());
            }
            Wg03DeviceStatisticFragment.Launcher launcher = Wg03DeviceStatisticFragment.Companion;
            FragmentActivity requireActivity = fragment.requireActivity();
            launcher.launch(requireActivity, fragment.deviceTotalNum, fragment.nextStartIndex, list);
        }
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // Pull-to-refresh is disabled; loading is driven only by packets.
        getBinding().refreshLayout.setEnabled(false);
    }

    @Override
    public boolean onLeftMenuClick() {
        return TitleMenuListener.DefaultImpls.onLeftMenuClick(this);
    }

    @Override
    public void onParseAck(@NotNull ParseResult parseResult) {
        super.onParseAck(parseResult);
        // Only an ack that arrives while a topology page is awaited switches parsing to topology.
        // Data before that is read as a device sum.
        if (getWaitAckFrom() == RECV_TOPO) {
            mReceiveType = RECV_TOPO;
        }
    }

    @Override
    public void onParseData(@NotNull ParseResult parseResult) {
        super.onParseData(parseResult);
        int receiveType = this.mReceiveType;
        Object parsed = null;
        if (receiveType == RECV_DEVSUM) {
            Function1 check = WirelessDevSumBean.Companion.getCHECK();
            if (parseResult.getPayload() != null) {
                byte[] data = parseResult.getPayload();
                // Payloads under 10 bytes, or that fail the CHECK predicate or Gson, leave parsed
                // null, so the reply changes nothing.
                if (data.length >= 10) {
                    String json = n.e0(ByteDecoder.INSTANCE.decode(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                    if ((Boolean) check.invoke(json)) {
                        try {
                            parsed = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessDevSumBean.class);
                        } catch (Exception e) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                            Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("IotJsonUtil", "predicate fail: " + json);
                    }
                }
            }
            WirelessDevSumBean sumBean = (WirelessDevSumBean) parsed;
            if (sumBean != null) {
                // A positive total starts paging and then updates the tip. A total of 0 or less
                // only shows the tip and the no-data footer.
                if (sumBean.getTotal() > 0) {
                    deviceTotalNum = sumBean.getTotal();
                    requestNextPage();
                    updateDeviceCountTip();
                } else {
                    updateDeviceCountTip();
                    setFooterState(STATE_NO_DATA);
                }
            }
        } else if (receiveType == RECV_TOPO) {
            Function1 check = WirelessTopoBean.Companion.getCHECK();
            if (parseResult.getPayload() != null) {
                byte[] data = parseResult.getPayload();
                if (data.length >= 10) {
                    String json = n.e0(ByteDecoder.INSTANCE.decode(data, kotlin.text.Charsets.UTF_8), '\r', '\n');
                    if ((Boolean) check.invoke(json)) {
                        try {
                            parsed = com.blankj.utilcode.util.GsonUtils.fromJson(json, WirelessTopoBean.class);
                        } catch (Exception e) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                            Log.d("IotJsonUtil", "getJsonBean ex: " + e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("IotJsonUtil", "predicate fail: " + json);
                    }
                }
            }
            WirelessTopoBean topoBean = (WirelessTopoBean) parsed;
            if (topoBean != null) {
                // Example with a total of 40: the first page brings 15 new devices, so
                // nextStartIndex is 15 and the page at 15 is requested. After the third page
                // nextStartIndex reaches 40, so isLoading is cleared and the footer shows no more.
                if (!addTreeNode(topoBean)) {
                    statisticDevice(topoBean);
                    nextStartIndex++;
                    updateDeviceCountTip();
                    tmpReceiveCount++;
                }
                // Both conditions are checked after each entry, so the last page triggers no
                // further request once the total is reached.
                if (tmpReceiveCount >= MAX_PAGE_SIZE && nextStartIndex < deviceTotalNum) {
                    requestNextPage();
                }
                if (nextStartIndex >= deviceTotalNum) {
                    isLoading = false;
                    setFooterState(STATE_NO_MORE);
                }
            }
        }
    }

    @Override
    public void onRightMenuClick() {
        TitleMenuListener.DefaultImpls.onRightMenuClick(this);
        // Exporting mid-load would write only part of the devices, so it waits until isLoading is
        // cleared.
        if (isLoading) {
            ToastUtils.showShort("正在加载中，请加载完所有设备再试！");
            return;
        }
        // Index 0 chooses the list export and any other index the full export. exportNow then asks
        // for confirmation before writing.
        getBottomSelectDlg().showItems(CollectionsKt.listOf(new SelectItem[]{new SelectItem("列表信息导出", 0, null, 4, null), new SelectItem("全部信息导出", 1, null, 4, null)}), (index, item) -> {
            if (index == 0) {
                exportType = 0;
            } else {
                exportType = 1;
            }
            exportNow();
            return Unit.INSTANCE;
        });
    }
}
