/*
 * Shows a wireless device topology as a tree, loaded in pages over a packet protocol, and exports
 * the loaded devices to an .xls file. The DEVSUM ack registers the fragment as pack listener, and
 * every later data packet reaches onReceiveNewPack. That method parses the packet by mReceiveType,
 * which each request's ack callback sets. A device total starts NODESEC paging of 15: addTreeNode
 * places each bean under rootNode, and new ones are grouped in deviceCountMap. isLoading,
 * hasNextPage, refreshLastPage, autoReloadNext and timerHelper decide when a page ends and what
 * loads next. Tapping a device requests its detail, shown in a countdown dialog.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharelibrary.config.ui.ToolbarStyles;
import com.peltarel.fire.sharelibrary.file.ExcelHelper;
import com.peltarel.fire.sharelibrary.file.FileHelper;
import com.peltarel.fire.sharelibrary.protocol.wireless.request.RequestPacket;
import com.peltarel.fire.sharelibrary.protocol.wireless.request.command.WirelessCommand;
import com.peltarel.fire.sharelibrary.protocol.wireless.response.ParseResult;
import com.peltarel.fire.sharelibrary.widget.dialog.BottomSelectDialog;
import com.peltarel.fire.sharelibrary.widget.dialog.LoadingDialog;
import com.peltarel.fire.sharelibrary.widget.dialog.LoadingDialogFactory;
import com.peltarel.fire.wireless_module.R;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.comm.packet.PacketBuilder;
import com.peltarel.fire.wireless_module.comm.packet.PacketSender;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceTopologyBinding;
import com.peltarel.fire.wireless_module.databinding.WirelessLayNextPageBinding;
import com.peltarel.fire.wireless_module.helper.TimerHelper;
import com.peltarel.fire.wireless_module.helper.tree.NodeData;
import com.peltarel.fire.wireless_module.helper.tree.NodeItemView;
import com.peltarel.fire.wireless_module.helper.tree.SubNodeData;
import com.peltarel.fire.wireless_module.helper.tree.TreeNode;
import com.peltarel.fire.wireless_module.helper.tree.TreeNodeAdapter;
import com.peltarel.fire.wireless_module.helper.tree.TreeViewBinder;
import com.peltarel.fire.wireless_module.helper.tree.TreeViewWrapper;
import com.peltarel.fire.wireless_module.model.json.WirelessDevSumBean;
import com.peltarel.fire.wireless_module.model.json.WirelessNodeDetail;
import com.peltarel.fire.wireless_module.model.json.WirelessTopoBean;
import com.open.core.base.activity.FragmentHostActivity;
import com.open.core.base.menu.ToolbarMenuListener;
import com.open.core.base.page.FragmentLaunchInfo;
import com.open.core.base.page.ToolbarConfig;
import com.open.core.base.select.bean.BottomSelectItem;
import com.open.core.common.callback.ResponseCallback;
import com.open.core.common.util.ByteUtils;
import com.open.core.widget.dialog.WaitingDialog;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import d.a.a.c_2;
import d.d.a.c.c0;
import d.d.a.c.e0;
import com.blankj.utilcode.util.ThreadUtils;

import g.f0.n;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 拓扑
 */
public final class WirelessTopologyFragment extends BaseFragment<WirelessFragmentDeviceTopologyBinding, CommonViewModel> implements TreeViewBinder.Callback, TreeNodeAdapter.OnNodeClickListener, WirelessBleManager.OnPackReceiveListener, ToolbarMenuListener {
    /**
     * Values for mReceiveType. Each request's ack callback stores the matching one, and
     * onReceiveNewPack picks its parser from it, so data packets are read according to whichever
     * request was acked last.
     */
    public static final int RECV_TOPO = 1;
    public static final int RECV_NODE_DETAIL = 2;
    public static final int RECV_NODE_MORE = 3;
    public static final int RECV_DEVSUM = 0;//设备数量请求

    private static final String TAG = "WirelessTopologyFragment";

    /**
     * Created in initWidget around rootNode. It is read through getTreeViewWrapper, which throws
     * until then, so addTreeNode and detail refreshes need the widget step done first.
     */
    public TreeViewWrapper treeViewWrapper;
    /**
     * Invisible root of the tree model. addTreeNode looks up and adds first-level children here
     * and mirrors new ones into treeViewWrapper with addRootNode.
     */
    private final TreeNode rootNode;
    /**
     * Besides the listed values it holds -1 after delayTopoTask runs. -1 matches no case in
     * onReceiveNewPack, so data packets are dropped until the NODESEC ack sets RECV_TOPO.
     */
    private int mReceiveType;//0-请求设备总数，1-请求拓扑，2-请求节点详细,3-请求更多信息
    /**
     * Text colors of the refresh button in the node-detail dialog: colorUnEnable during the
     * countdown and colorEnable once refreshing is allowed. Both are resolved once, in the
     * constructor.
     */
    private final int colorEnable;
    private final int colorUnEnable;
    /**
     * Tree item last tapped in onClickItem. When a node detail arrives and this view is a
     * NodeItemView, that row is refreshed with the detail.
     */
    private View mDetailNodeView;
    private boolean requestDetailing;
    /**
     * Beans counted so far, grouped by getDeviceClass. Only beans that addTreeNode reports as new
     * are added, and the map feeds the tvTip summary and both export formats.
     */
    private final SparseArray<ArrayList<WirelessTopoBean>> deviceCountMap = new SparseArray<>();
    /**
     * Starts true. It becomes false when the total is zero, when nextStartIndex reaches the total,
     * or when the page timer fires before any total was received; while false, the next-page
     * button and prepareExport stop requesting.
     */
    private boolean hasNextPage = true;
    /**
     * Set by request and cleared by the page timer callback or when a page completes. While true,
     * request only toasts, node taps are refused and export is deferred.
     */
    private boolean isLoading;
    /**
     * request starts it with the callback that ends a stalled page. onReceiveNewPack calls stop()
     * when a page fills or the total is reached.
     */
    private TimerHelper timerHelper = new TimerHelper();
    /**
     * Header row for the list export. startExport builds each row with the same three fields in
     * this order; the full export uses excelColumn2 with eleven.
     */
    private final String[] excelColumn = new String[]{"设备类型", "设备标识", "地址号"};
    private final String[] excelColumn2 = new String[]{"设备类型", "设备标识", "地址号", "中文注释", "离在线状态", "设备状态", "电量", "信号强度", "信噪比", "信号质量", "所属中继PSN"};
    /**
     * Number of distinct devices received, used both as the start index of the next NODESEC page
     * and as the loaded count. Example: two full pages plus 4 more give 34, so the next request
     * asks from index 34.
     */
    private int nextStartIndex;
    /**
     * New devices counted in the current page; reaching 15 ends the page. request(false) resets it
     * and request(true) keeps it. Example: the timer fires after 9 new devices with a total known,
     * so refreshLastPage becomes true. The next tap requests from the advanced nextStartIndex with
     * the count still at 9, and that page ends after 6 more.
     */
    private int tmpReceiveCount;
    /**
     * Null until a DEVSUM reply with a parsable body arrives. The page timer callback reads null
     * as "no total known" and treats a stall as the end of the list. prepareExportData refuses
     * only when it is non-null with a total of 0 or less.
     */
    private WirelessDevSumBean wirelessDevSumBean;
    /**
     * Built in initWidget from WirelessLayNextPageBinding and appended below the tree; its text
     * reports the loading state.
     */
    public TextView btnNextPage;
    /**
     * Raised by startExport and lowered in the writeRows callback or when startExport stops early.
     * prepareExportData refuses while it is set.
     */
    private boolean isExporting;
    /**
     * "--" until known. It then holds the DEVSUM total, "0" for an empty total, or nextStartIndex
     * when paging ends without a total.
     */
    private String totalStr = "--";
    private int exportType;//0-拓扑导出，1-详细导出
    /**
     * True only after the page timer fired with a total known. The next-page button and
     * checkAutoReloadNext pass it to request, so tmpReceiveCount is kept for the unfinished page;
     * a completed page sets it back to false.
     */
    private boolean refreshLastPage;
    /**
     * Set by prepareExport to keep requesting pages, and cleared when the total is reached or the
     * page timer fires. While it is set, manual next-page taps only toast.
     */
    private boolean autoReloadNext;

    /**
     * Both dialogs are created lazily because requireContext only works once the fragment is
     * attached. The loading-dialog lambda returns null when the fragment is not added, so every
     * caller null-checks getWaitingDlg.
     */
    private final Lazy bottomSelectDlgDelegate;
    private final Lazy waitingDlgDelegate;
    //设备总数请求应答后，延时3秒仍未收到总数则直接请求拓扑
    private final e0.f_2<Object> delayTopoTask = new e0.f_2<Object>() {
        @NotNull
        @Override
        public Object f() {
            return 1;
        }

        // Fallback for when no total arrives. mReceiveType becomes -1 so stray packets are
        // ignored, then the first page is requested without a total, which makes the page timer
        // treat a stall as the end of the list. The isAdded check skips the request once the
        // fragment is detached.
        @Override
        public void l(@Nullable Object o) {
            mReceiveType = -1;
            if (isAdded()) {
                request(false);
            }
        }

        @Override
        public void i() {

        }

        @Override
        public void k(@Nullable Throwable e) {

        }
    };

    public WirelessTopologyFragment() {
        bottomSelectDlgDelegate = LazyKt.lazy((Function0<BottomSelectDialog>) () -> new BottomSelectDialog(requireContext(), null, 2, null));
        waitingDlgDelegate = LazyKt.lazy((Function0<LoadingDialog>) () -> {
            if (isAdded()) {
                return LoadingDialogFactory.INSTANCE.create(requireContext(), R.string.string_load_loading_tip);
            }
            return null;
        });
        rootNode = TreeNode.Companion.createRoot();
        colorEnable = d.d.a.c.f_2.a(R.color.skin_main_color);
        colorUnEnable = d.d.a.c.f_2.a(R.color.color_text_enable);
    }

    private BottomSelectDialog getBottomSelectDlg() {
        return (BottomSelectDialog) bottomSelectDlgDelegate.getValue();
    }

    private LoadingDialog getWaitingDlg() {
        return (LoadingDialog) waitingDlgDelegate.getValue();
    }

    /**
     * Opens this fragment inside IotSimpleActivity. launchActivity packs the class, title resource
     * and toolbar style into a FragmentLaunchInfo and starts the intent built by
     * FragmentHostActivity.createIntent.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void launchActivity(@NotNull Context cxt) {
            ToolbarConfig toolbarConfig = new ToolbarConfig(ToolbarStyles.defaultStyle(), null, null, 6, null);
            FragmentLaunchInfo launchInfo = new FragmentLaunchInfo(
                    WirelessTopologyFragment.class, //跳转的fragment
                    R.string.string_text_bus_device_list,//标题id
                    null, //bundle数据
                    toolbarConfig,
                    true);
            cxt.startActivity(FragmentHostActivity.Companion.createIntent(cxt, IotSimpleActivity.class, launchInfo, null));
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared Launcher, so callers write
     * WirelessTopologyFragment.Companion.launchActivity(context).
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Starts the whole load. devSum's ack handler writes btnNextPage, which initWidget creates, so
     * this has to run after the widgets exist.
     */
    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        devSum();
    }

    @Override
    public void initListener() {
        super.initListener();
        // tvTip opens the per-type count page with one "type name:count" line per device class;
        // for example, a class holding 3 beans gives "<type>:3". Nothing happens while
        // deviceCountMap is empty.
        getBinding().tvTip.setOnClickListener(view -> {
            if (deviceCountMap.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                int size = deviceCountMap.size();
                for (int i = 0; i < size; i++) {
                    int keyAt = deviceCountMap.keyAt(i);
                    ArrayList<WirelessTopoBean> typeList = deviceCountMap.valueAt(i);
                    list.add(WirelessTopoBean.Companion.getDeviceType(keyAt) + ":" + typeList.size());
                }
                WirelessDeviceCountFragment.Companion.launch(requireActivity(), totalStr, nextStartIndex, list);
            }
        });
    }

    /**
     * 将设备数加入树形结构中，并展示出来
     *
     * @return 节点已在拓扑中（无需计数）时返回true
     */
    private boolean addTreeNode(WirelessTopoBean wirelessTopoBean) {
        boolean inChildList = false;
        // getIds is the bean's depth. MIN_VALUE toasts and returns true, so the bean is not
        // counted. Depth 1 hangs the bean under root, keyed by getParentId, and returns true for a
        // repeat; with parentId MIN_VALUE nothing is added and false is returned. Depths 2 and 3
        // first find or create placeholder nodes named by ids and holding null data, then add the
        // bean as the leaf. Any other depth adds nothing and returns false, so the caller still
        // counts the bean.
        switch (wirelessTopoBean.getIds()) {
            case Integer.MIN_VALUE:
                //未被加入拓扑
                ToastUtils.y("拓扑信息为空");
                inChildList = true;
                break;
            case 1:
                int phyId = wirelessTopoBean.getParentId();
                //第一层节点，直接挂在根节点下
                if (phyId != Integer.MIN_VALUE) {
                    SubNodeData pelData = new SubNodeData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, phyId);
                    TreeNode pelNode = rootNode.findChild(pelData);
                    if (pelNode != null) {
                        inChildList = true;
                    } else {
                        pelNode = rootNode.addChild(pelData);
                        getTreeViewWrapper().addRootNode(pelNode);
                    }
                }
                break;
            case 2:
                int spelId = wirelessTopoBean.getParentId();
                // Placeholder for the depth-1 parent, named by its id, with null data;
                // initViewHolderData gives such nodes the default image. Each lookup builds a new
                // SubNodeData and relies on findChild to match an existing one.
                SubNodeData data1 = new SubNodeData(String.valueOf(spelId), null, spelId);
                TreeNode parent1 = rootNode.findChild(data1);
                if (parent1 == null) {
                    parent1 = rootNode.addChild(data1);
                    getTreeViewWrapper().addRootNode(parent1);
                }
                //第二层子节点
                SubNodeData data2 = new SubNodeData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild1Id());
                TreeNode parent2 = parent1.findChild(data2);
                if (parent2 == null) {
                    parent2 = parent1.addChild(data2);
                } else {
                    inChildList = true;
                }
                // Called even when the leaf already existed, so the view wrapper is given the pair
                // again.
                getTreeViewWrapper().addChildNode(parent1, parent2);
                break;
            case 3:
                int gelId = wirelessTopoBean.getParentId();
                SubNodeData data3 = new SubNodeData(String.valueOf(gelId), null, gelId);
                TreeNode parent3 = rootNode.findChild(data3);
                if (parent3 == null) {
                    parent3 = rootNode.addChild(data3);
                    getTreeViewWrapper().addRootNode(parent3);
                }
                //第二层子节点
                SubNodeData data4 = new SubNodeData(String.valueOf(wirelessTopoBean.getChild1Id()), null, wirelessTopoBean.getChild1Id());
                // Second-level placeholder keyed by getChild1Id. Only the third-level leaf, keyed
                // by getChild2Id, decides whether the bean counts as new.
                TreeNode parent4 = parent3.findChild(data4);
                if (parent4 == null) {
                    parent4 = parent3.addChild(data4);
                }
                getTreeViewWrapper().addChildNode(parent3, parent4);
                //第三层子节点
                SubNodeData data5 = new SubNodeData(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild2Id());
                TreeNode parent5 = parent4.findChild(data5);
                if (parent5 == null) {
                    parent5 = parent4.addChild(data5);
                } else {
                    //子节点已在拓扑中，无需再计数
                    inChildList = true;
                }
                getTreeViewWrapper().addChildNode(parent4, parent5);
                break;
        }

        return inChildList;
    }

    /**
     * 获取设备总数
     */
    private void devSum() {
        // Asks for the device total. Only an ack that arrives while the view still exists
        // continues. mReceiveType is set before the listener is added, so the first data packet is
        // read as the total, and delayTopoTask is handed to e0.f with 3 seconds as the fallback.
        String s = WirelessCommand.INSTANCE.DEVSUM();
        RequestPacket data = PacketBuilder.createPacket$default(PacketBuilder.INSTANCE, s, (byte) 0, 0, null, 14, null);
        PacketSender.INSTANCE.send(data, new ResponseCallback<ParseResult>(3L) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(@NotNull ParseResult response) {
                super.onSuccess(response);
                if (response.isAck() && WirelessTopologyFragment.this.getView() != null) {
                    mReceiveType = RECV_DEVSUM;
                    WirelessBleManager.Companion.getInstance().addPackListener(WirelessTopologyFragment.this);
                    btnNextPage.setText("请求中...");
                    e0.f(delayTopoTask, 3L, TimeUnit.SECONDS);
                }
            }
        });
    }

    /**
     * 分页请求拓扑返回数据
     */
    final void request(boolean refresh) {
        // One page at a time: a second call while loading only toasts.
        if (isLoading) {
            ToastUtils.y("正在加载中，请稍后...");
            return;
        }
        isLoading = true;
        btnNextPage.setText("加载中...");
        // Stalled-page handler. With a total known it keeps the page open for a retry:
        // refreshLastPage becomes true and the button returns to "load more". With no total it
        // treats the stall as the end and uses nextStartIndex as the total. Example: no total and
        // 23 devices loaded make the tip read 设备数共：23 已加载数：23.
        timerHelper.start(() -> {
            setLoading(false);
            setAutoReloadNext(false);
            if (wirelessDevSumBean != null) {
                setRefreshLastPage(true);
                btnNextPage.setText("点击加载更多");
            } else {
                setRefreshLastPage(false);
                setHasNextPage(false);
                getBinding().tipAutoLoading.setText("所有设备加载完毕");
                btnNextPage.setText("没有更多了");
                setTotalStr(String.valueOf(nextStartIndex));
            }
            updateDeviceCountTip();
            return Unit.INSTANCE;
        });
        WaitingDialog waitingDlg = getWaitingDlg();
        if (waitingDlg != null) {
            waitingDlg.showDialog("请求拓扑数据...");
        }

        //重新获取拓扑数据
        String s = WirelessCommand.INSTANCE.NODESEC(nextStartIndex, 15);
        // Page size 15 matches the tmpReceiveCount >= 15 check in onReceiveNewPack. A refresh
        // keeps the counter, so a resumed page still ends after 15 new devices in total.
        if (!refresh) tmpReceiveCount = 0;
        RequestPacket data = PacketBuilder.createPacket$default(PacketBuilder.INSTANCE, s, (byte) 0, 0, null, 14, null);
        PacketSender.INSTANCE.send(data, new ResponseCallback<ParseResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                WaitingDialog waitingDlg = getWaitingDlg();
                if (waitingDlg != null) {
                    waitingDlg.dismissDialog();
                }
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                // On timeout, "重新请求" repeats request with the same refresh flag and "取消" finishes
                // the host activity.
                c_2 dialog = new c_2(requireContext(), null, 2, null);
                c_2.o(dialog, null, "请求超时", null, 5, null);
                c_2.u(dialog, null, "重新请求", new RetryRequestAction(WirelessTopologyFragment.this, refresh), 1, null);
                c_2.q(dialog, null, "取消", new FinishActivityAction(WirelessTopologyFragment.this), 1, null);
                dialog.show();
            }

            @Override
            public void onSuccess(@NotNull ParseResult response) {
                super.onSuccess(response);
                // From this ack on, data packets are parsed as topology beans.
                if (response.isAck()) {
                    mReceiveType = RECV_TOPO;
                }
            }
        });
    }

    /**
     * 获取更多信息
     */
    final void requestDEVINFO(String psn) {
        // Sends DEVINFO for the PSN. Its ack sets RECV_NODE_MORE, so the next data packet opens
        // the more-info page with the reply text. A timeout offers a retry with the same PSN or a
        // cancel that does nothing.
        WaitingDialog waitingDlg = getWaitingDlg();
        if (waitingDlg != null) {
            waitingDlg.showDialog("请求更多信息...");
        }

        final String cmd = WirelessCommand.INSTANCE.DEVINFO(psn);
        RequestPacket data = PacketBuilder.createPacket$default(PacketBuilder.INSTANCE, cmd, (byte) 0, 0, null, 14, null);
        PacketSender.INSTANCE.send(data, new ResponseCallback<ParseResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                WaitingDialog waitingDlg = getWaitingDlg();
                if (waitingDlg != null) {
                    waitingDlg.dismissDialog();
                }
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                c_2 dialog = new c_2(requireContext(), null, 2, null);
                c_2.o(dialog, null, "请求超时", null, 5, null);
                c_2.u(dialog, null, "重新请求", new RetryDevInfoAction(WirelessTopologyFragment.this, psn), 1, null);
                c_2.q(dialog, null, "取消", NoOpDialogAction.INSTANCE, 1, null);
                dialog.show();
            }

            @Override
            public void onSuccess(@NotNull ParseResult response) {
                super.onSuccess(response);
                if (response.isAck()) {
                    mReceiveType = RECV_NODE_MORE;
                }
            }
        });
    }

    /**
     * 根据PSN获取节点详细信息
     */
    final void requestNodeDetail(String psn) {
        // Guard against overlapping detail requests. It is cleared when the request finishes, on
        // timeout, or when any detail data packet arrives.
        if (requestDetailing) return;

        WaitingDialog waitingDlg = getWaitingDlg();
        if (waitingDlg != null) {
            waitingDlg.showDialog("请求节点信息...");
        }

        requestDetailing = true;
        final String cmd = WirelessCommand.INSTANCE.VG01_NODEDEV(psn);
        RequestPacket data = PacketBuilder.createPacket$default(PacketBuilder.INSTANCE, cmd, (byte) 0, 0, null, 14, null);
        PacketSender.INSTANCE.send(data, new ResponseCallback<ParseResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                requestDetailing = false;
                WaitingDialog waitingDlg = getWaitingDlg();
                if (waitingDlg != null) {
                    waitingDlg.dismissDialog();
                }
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                // Lowered before the dialog is built, so the RetryNodeDetailAction it offers can
                // pass the guard.
                requestDetailing = false;
                c_2 dialog = new c_2(requireContext(), null, 2, null);
                c_2.o(dialog, null, "请求超时", null, 5, null);
                c_2.u(dialog, null, "重新请求", new RetryNodeDetailAction(WirelessTopologyFragment.this, psn), 1, null);
                c_2.q(dialog, null, "取消", NoOpNodeDialogAction.INSTANCE, 1, null);
                dialog.show();
            }

            @Override
            public void onSuccess(@NotNull ParseResult response) {
                super.onSuccess(response);
                // The VG01_NODEDEV reply is parsed as a WirelessNodeDetail only after this ack
                // sets RECV_NODE_DETAIL.
                if (response.isAck()) {
                    mReceiveType = RECV_NODE_DETAIL;
                }
            }
        });
    }

    /**
     * Example: before any total it reads "设备数共：-- 已加载数：0"; with a total of 40 after one full page
     * it reads "设备数共：40 已加载数：15".
     */
    private void updateDeviceCountTip() {
        getBinding().tvTip.setText("设备数共：" + totalStr + " 已加载数：" + nextStartIndex);
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // The fragment serves as both TreeViewBinder.Callback and node click listener. The tree
        // view is added to layRoot first so the next-page button sits after it.
        treeViewWrapper = new TreeViewWrapper(requireContext(), rootNode, this, this);
        WirelessFragmentDeviceTopologyBinding binding = getBinding();
        binding.layRoot.addView(getTreeViewWrapper().getView());

        WirelessLayNextPageBinding inflate = WirelessLayNextPageBinding.inflate(getMInflater());
        btnNextPage = inflate.btnNextPage;
        // -1 is MATCH_PARENT width; the height comes from c0.a(48.0F), and the side margins are 10
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, c0.a(48.0F));
        params.setMargins(10, 0, 10, 0);
        btnNextPage.setLayoutParams(params);

        // Manual paging is blocked while auto-loading. mReceiveType is set to RECV_TOPO even when
        // no page remains, which also moves it off RECV_DEVSUM. The request passes refreshLastPage
        // so a stalled page resumes its count.
        btnNextPage.setOnClickListener(view -> {
            if (autoReloadNext) {
                ToastUtils.y("自动加载中...");
            } else {
                mReceiveType = RECV_TOPO;
                if (hasNextPage) {
                    request(refreshLastPage);
                }
            }
        });
        binding.layRoot.addView(btnNextPage);
    }

    @Override
    public boolean onLeftMenuClick() {
        return ToolbarMenuListener.DefaultImpls.onLeftMenuClick(this);
    }

    @Override
    public void onRightMenuClick() {
        ToolbarMenuListener.DefaultImpls.onRightMenuClick(this);
        // Two export choices: position 0 is the three-column list export and any other position is
        // the eleven-column full export. Both go through prepareExportData.
        getBottomSelectDlg().showItems(g.v.j_2.g(new BottomSelectItem[]{
                new BottomSelectItem("列表信息导出", 0, null, 4, null),
                new BottomSelectItem("全部信息导出", 1, null, 4, null)
        }), (i, item) -> {
            if (((Number) i).intValue() == 0) {
                setExportType(0);
            } else {
                setExportType(1);
            }
            prepareExportData();
            return Unit.INSTANCE;
        });
    }

    /**
     * 导出数据
     */
    private void prepareExportData() {
        // Checks run in this order and the first hit only toasts: auto-loading, still waiting for
        // the total (mReceiveType RECV_DEVSUM), a page loading, an export running. With no total
        // yet the export still proceeds; only a known total of 0 or less is refused.
        if (autoReloadNext) {
            ToastUtils.y("自动加载中,请稍后...");
        } else if (mReceiveType == RECV_DEVSUM) {
            ToastUtils.y("请求中...");
        } else if (isLoading) {
            ToastUtils.y("加载中...");
        } else if (isExporting) {
            ToastUtils.y("导出中...");
        } else {
            if (wirelessDevSumBean != null && wirelessDevSumBean.getTotal() <= 0) {
                ToastUtils.y("无数据导出，设备数量为0");
            } else {
                c_2 dialog = new c_2(requireContext(), null, 2, null);
                c_2.o(dialog, null, "所有设备加载完毕方可导出，开启自动加载可能花费较长时间，是否导出？", null, 5, null);
                // "是" moves on to prepareExport, and "否" gets ExportDeclineAction, which does
                // nothing.
                c_2.u(dialog, null, "是", (dialog1 -> {
                    prepareExport();
                    return Unit.INSTANCE;
                }), 1, null);
                c_2.q(dialog, null, "否", ExportDeclineAction.INSTANCE, 1, null);
                dialog.show();
            }
        }
    }

    /**
     * 准备导出数据
     */
    private void prepareExport() {
        // With pages left it only turns on auto-loading and requests the next page. Once paging
        // ends, hasNextPage is false and choosing export again reaches the confirm branch. With no
        // pages left it asks for confirmation, then runs startExport.
        if (hasNextPage) {
            setAutoReloadNext(true);
            getBinding().tipAutoLoading.setVisibility(View.VISIBLE);
            checkAutoReloadNext();
        } else {
            //数据已加载完毕，开始导出
            c_2 dialog = new c_2(requireContext(), null, 2, null);
            c_2.o(dialog, null, "所有设备已加载完毕，开始导出？", null, 5, null);
            c_2.u(dialog, null, "是", (dialog1 -> {
                startExport();
                return Unit.INSTANCE;
            }), 1, null);
            c_2.q(dialog, null, "否", ExportCancelAction.INSTANCE, 1, null);
            dialog.show();
        }
    }

    private void checkAutoReloadNext() {
        if (autoReloadNext) {
            // The flag is tested again inside the Runnable given to e0.n with 1000L, so clearing
            // autoReloadNext in between drops the pending request. request gets refreshLastPage,
            // which is false after a full page, so tmpReceiveCount restarts at 0.
            e0.n(() -> {
                if (autoReloadNext) {
                    request(refreshLastPage);
                }
            }, 1000L);

        }
    }

    /**
     * 导出数据，excel导出，存入文件夹下
     */
    private void startExport() {
        // isExporting is raised first and lowered on each path below: in the writeRows callback,
        // or directly when there are no rows or the path is rejected.
        isExporting = true;
        //将数据提交到excel上
        String time = g0.f(g0.g("yyyy-MM-dd-HH-mm-ss"));

        String subFilePath = "topo";
        String fileName = "topo-" + time + ".xls";
        // The path comes from FileHelper for the topo subfolder with the name topo-<time>.xls.
        // Rows are built only when d.d.a.c.j_2.f accepts that path.
        String filePath = FileHelper.Companion.getFilePath$default(FileHelper.Companion, subFilePath, fileName, false, 4, null);
        if (d.d.a.c.j_2.f(filePath)) {
            ArrayList<ArrayList<String>> dataList = new ArrayList<>();
            try {
                //准备数据
                if (exportType == 0) {
                    //先创建文件，并加上标题
                    ExcelHelper.INSTANCE.createExcel(filePath, "拓扑数据", excelColumn);

                    // List export: one row per bean, with its class key turned into a type name
                    // and a null PSN written as an empty cell. Example: classes with 2 and 1 beans
                    // give 3 rows.
                    int size = deviceCountMap.size();
                    for (int i = 0; i < size; i++) {
                        int keyAt = deviceCountMap.keyAt(i);
                        ArrayList<WirelessTopoBean> wirelessTopoBeans = deviceCountMap.valueAt(i);
                        ArrayList<String> rowData;
                        for (WirelessTopoBean wirelessTopoBean : wirelessTopoBeans) {
                            rowData = new ArrayList<>();
                            rowData.add(WirelessTopoBean.Companion.getDeviceType(keyAt));
                            String psn = wirelessTopoBean.getPsn();
                            rowData.add(psn == null ? "" : psn);
                            rowData.add(String.valueOf(wirelessTopoBean.getBus_addr()));
                            dataList.add(rowData);
                        }
                    }
                } else {
                    ExcelHelper.INSTANCE.createExcel(filePath, "拓扑数据", excelColumn2);

                    // Full export: the same first three cells, then note, online text, status,
                    // battery, RSSI, signal and mPSN. Each null becomes an empty cell, so every
                    // row has 11 cells matching excelColumn2.
                    int size = deviceCountMap.size();
                    for (int i = 0; i < size; i++) {
                        int keyAt = deviceCountMap.keyAt(i);
                        ArrayList<WirelessTopoBean> wirelessTopoBeans = deviceCountMap.valueAt(i);
                        ArrayList<String> rowData;
                        for (WirelessTopoBean wirelessTopoBean : wirelessTopoBeans) {
                            rowData = new ArrayList<>();
                            rowData.add(WirelessTopoBean.Companion.getDeviceType(keyAt));
                            String psn = wirelessTopoBean.getPsn();
                            rowData.add(psn == null ? "" : psn);
                            rowData.add(String.valueOf(wirelessTopoBean.getBus_addr()));

                            String note = wirelessTopoBean.getNote();
                            rowData.add(note == null ? "" : note);

                            rowData.add(wirelessTopoBean.onlineStr());
                            String stat = wirelessTopoBean.getStat();
                            rowData.add(stat == null ? "" : stat);
                            String batt = wirelessTopoBean.getBatt();
                            rowData.add(batt == null ? "" : batt);
                            String rssi = wirelessTopoBean.getRssi();
                            rowData.add(rssi == null ? "" : rssi);
                            Integer signal = wirelessTopoBean.getSignal();
                            rowData.add(signal == null ? "" : signal.toString());
                            String mpsn = wirelessTopoBean.getMpsn();
                            rowData.add(mpsn == null ? "" : mpsn);

                            dataList.add(rowData);
                        }
                    }
                }

            } catch (Exception ex) {
                // For an InvocationTargetException without its own message, the target exception's
                // message is shown; if there is still none, the exception itself is shown. Rows
                // gathered before the failure are still written below.
                String msg = ex.getMessage();
                if ((ex instanceof InvocationTargetException) && msg == null) {
                    InvocationTargetException exception = (InvocationTargetException) ex;
                    msg = exception.getTargetException().getMessage();
                }
                if (msg == null){
                    ToastUtils.v("发生异常：" + ex);
                }else {
                    ToastUtils.v("发生异常：" + msg);
                }
            }
            // writeRows reports a code, and only ExcelHelper.getSuccessCode counts as success;
            // success shows the path with a share action. isExporting is cleared in the callback
            // before either outcome.
            if (dataList.size() > 0) {
                ExcelHelper.INSTANCE.writeRows(dataList, filePath, (integer) -> {
                    setExporting(false);
                    if (ExcelHelper.INSTANCE.getSuccessCode() == ((Number) integer).intValue()) {
                        c_2 dialog = new c_2(requireContext(), null, 2, null);
                        c_2.o(dialog, null, "导出成功，文件位置：" + filePath, null, 5, null);
                        c_2.u(dialog, null, "分享", new ShareExportFileAction(filePath, this), 1, null);
                        c_2.q(dialog, null, "取消", null, 5, null);
                        dialog.show();
                    } else {
                        ToastUtils.y("导出失败");
                    }
                    return Unit.INSTANCE;
                });
            } else {
                isExporting = false;
                ToastUtils.y("导出数量为0");
            }
        } else {
            isExporting = false;
            ToastUtils.y("导出文件创建失败");
        }
    }

    @Override
    public void onReceiveNewPack(@NotNull ParseResult parseResult) {
        // Only data packets are handled, and how they are parsed depends on mReceiveType. For the
        // first three types the bytes become text and are passed to n.e0 with CR and LF. The data
        // must be at least 10 bytes and pass the bean's CHECK predicate before JSON parsing; any
        // failure is logged and the packet is ignored.
        if (parseResult.isData()) {
            WirelessTopoBean wirelessTopoBean;
            WirelessNodeDetail node;

            WirelessDevSumBean wirelessDevSumBean;
            switch (mReceiveType) {
                case RECV_DEVSUM://收到设备总数
                    Function1<String, Boolean> devSumCheck = WirelessDevSumBean.Companion.getCHECK();
                    wirelessDevSumBean = null;
                    if (parseResult.getData() != null) {
                        byte[] data = parseResult.getData();
                        if (data.length >= 10) {
                            String json = n.e0(ByteUtils.INSTANCE.bytesToString(data, g.f0.c_2.b), '\r', '\n');
                            if (devSumCheck.invoke(json)) {
                                try {
                                    wirelessDevSumBean = (WirelessDevSumBean) d.d.a.c.k_2.c(json, WirelessDevSumBean.class);
                                } catch (Exception ex) {
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                    ex.printStackTrace();
                                }
                            } else {
                                Log.e("IotJsonUtil", "predicate fail: " + json);
                            }
                        }
                    }
                    if (null != wirelessDevSumBean) {
                        // A usable total first calls delayTopoTask.d(). A positive total starts
                        // the first page with request(false), then stores the bean and total; a
                        // total of 0 or less ends paging without any NODESEC request. mReceiveType
                        // stays RECV_DEVSUM until the NODESEC ack.
                        delayTopoTask.d();
                        if (wirelessDevSumBean.getTotal() > 0) {
                            request(false);
                            this.wirelessDevSumBean = wirelessDevSumBean;
                            this.totalStr = String.valueOf(wirelessDevSumBean.getTotal());
                            updateDeviceCountTip();
                        } else {
                            setHasNextPage(false);
                            btnNextPage.setText("没有更多了");
                            this.totalStr = "0";
                            updateDeviceCountTip();
                        }
                    }
                    break;
                case RECV_TOPO://收到拓扑
                    Function1<String, Boolean> topoCheck = WirelessTopoBean.Companion.getCHECK();
                    wirelessTopoBean = null;
                    if (parseResult.getData() != null) {
                        byte[] data = parseResult.getData();
                        if (data.length >= 10) {
                            String json = n.e0(ByteUtils.INSTANCE.bytesToString(data, g.f0.c_2.b), '\r', '\n');
                            if (topoCheck.invoke(json)) {
                                try {
                                    wirelessTopoBean = (WirelessTopoBean) d.d.a.c.k_2.c(json, WirelessTopoBean.class);
                                } catch (Exception ex) {
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                    ex.printStackTrace();
                                }
                            } else {
                                Log.e("IotJsonUtil", "predicate fail: " + json);
                            }
                        }
                    }
                    if (null != wirelessTopoBean) {
                        // Only a bean that addTreeNode reports as new is counted: it joins
                        // deviceCountMap and advances nextStartIndex and tmpReceiveCount. Repeats
                        // still pass through the page checks below.
                        if (!addTreeNode(wirelessTopoBean)) {
                            statisticDevice(wirelessTopoBean);
                            nextStartIndex++;
                            updateDeviceCountTip();
                            tmpReceiveCount++;
                        }

                        //每页最大15条
                        if (tmpReceiveCount >= 15) {
                            // A full page ends loading and stops the timer. refreshLastPage false
                            // makes the next request reset tmpReceiveCount, and
                            // checkAutoReloadNext chains the next page when auto-loading.
                            setRefreshLastPage(false);
                            setLoading(false);
                            timerHelper.stop();
                            btnNextPage.setText("点击加载下一页");
                            checkAutoReloadNext();
                        }
                        // Reaching the total overrides the full-page state and ends paging.
                        // Example: with a total of 20, the first page gives 15, then the fifth
                        // device of page two brings nextStartIndex to 20 and stops. With no total
                        // this check cannot pass, and the page timer decides the end.
                        if (null != this.wirelessDevSumBean && nextStartIndex >= this.wirelessDevSumBean.getTotal()) {
                            setRefreshLastPage(false);
                            setLoading(false);
                            setHasNextPage(false);
                            timerHelper.stop();
                            setAutoReloadNext(false);
                            getBinding().tipAutoLoading.setText("所有设备加载完毕");
                            btnNextPage.setText("没有更多了");
                        }
                    }
                    break;
                case RECV_NODE_DETAIL://收到节点详细
                    // The guard is lowered as soon as any detail packet arrives, parsable or not.
                    requestDetailing = false;
                    Function1<String, Boolean> detailCheck = WirelessNodeDetail.Companion.getCHECK();
                    node = null;
                    if (parseResult.getData() != null) {
                        byte[] data = parseResult.getData();
                        if (data.length >= 10) {
                            String json = n.e0(ByteUtils.INSTANCE.bytesToString(data, g.f0.c_2.b), '\r', '\n');
                            if (detailCheck.invoke(json)) {
                                try {
                                    node = (WirelessNodeDetail) d.d.a.c.k_2.c(json, WirelessNodeDetail.class);
                                } catch (Exception ex) {
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + json + "----end");
                                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                    ex.printStackTrace();
                                }
                            } else {
                                Log.e("IotJsonUtil", "predicate fail: " + json);
                            }
                        }
                    }
                    if (null != node) {
                        c_2 dialog = new c_2(requireContext(), null, 2, null);
                        // The detail layout is attached to the dialog with d.a.a.q.a.b and its
                        // view is fetched with d.a.a.q.a.c. The tapped tree row is refreshed
                        // before the fields are filled.
                        d.a.a.q.a.b(dialog, R.layout.topo_dialog_receive_node_detail, null, false, false, false, false, 62, null);
                        Ref.ObjectRef<TextView> btnHolder = new Ref.ObjectRef<>();
                        View view = d.a.a.q.a.c(dialog);
                        if (mDetailNodeView instanceof NodeItemView) {
                            getTreeViewWrapper().refreshNodeView((NodeItemView) mDetailNodeView, node);
                        }

                        String psn = node.getPsn();
                        // The PSN is passed through n.d0 and falls back to an empty string; an
                        // empty PSN makes the refresh button toast instead of requesting.
                        String nodePsn = psn != null ? n.d0(psn).toString() : "";
                        ((TextView) view.findViewById(R.id.nodePsn)).setText(nodePsn);
                        ((TextView) view.findViewById(R.id.nodeNotes)).setText(node.getNote());
                        ((TextView) view.findViewById(R.id.type)).setText(node.getType() == null ? "" : node.getType());
                        ((TextView) view.findViewById(R.id.odStatus)).setText(node.staStr());
                        ((TextView) view.findViewById(R.id.realBattPer)).setText(node.getRssi() == null ? "" : node.getRssi().toString());
                        ((TextView) view.findViewById(R.id.signalQ)).setText(WirelessNodeDetail.Companion.getSignalString(node.getSignal()));
                        ((TextView) view.findViewById(R.id.sNRatio)).setText(node.getSnr() == null ? "" : node.getSnr().toString());

                        // The refresh button starts disabled, showing "5s" in the disabled color.
                        // btnHolder holds it so CountdownTextUpdater and the completion action
                        // reach the same view. A click requests the detail again, subject to
                        // requestDetailing, and dismisses this dialog.
                        View inflate = view.findViewById(R.id.btnRefresh);
                        btnHolder.element = (TextView) inflate;
                        ((TextView) inflate).setTextColor(colorUnEnable);
                        btnHolder.element.setEnabled(false);
                        btnHolder.element.setText("5s");
                        btnHolder.element.setOnClickListener(v -> {
                            if (nodePsn.length() == 0) {
                                ToastUtils.y("PSN为空！");
                            } else {
                                requestNodeDetail(nodePsn);
                            }
                            dialog.dismiss();
                        });
                        ((TextView) view.findViewById(R.id.btnMoreInfo)).setOnClickListener(v -> requestDEVINFO(nodePsn));

                        //5秒倒计时结束后才允许刷新
                        Function1 updater = new CountdownTextUpdater(btnHolder);

                        // e.a.c_2.i is given 0, 6, 0, 1 and seconds. Each Long it emits goes to
                        // the updater, which shows 5 minus that value. The action given to e
                        // re-enables the button as "刷新" through e0.m. The b_2 returned by o() is
                        // kept for disposal.
                        e.a.k.b_2 sequence = e.a.c_2.i(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                                .g(updater::invoke)
                                .e(() -> {
                                    e0.m(() -> {
                                        btnHolder.element.setTextColor(colorEnable);
                                        btnHolder.element.setText("刷新");
                                        btnHolder.element.setEnabled(true);
                                    });
                                })
                                .o();

                        // DisposeOnClickAction is registered on the dialog through d.a.a.o.a.b;
                        // when invoked, it disposes the countdown subscription.
                        d.a.a.o.a.b(dialog, new DisposeOnClickAction(sequence));
                        dialog.show();
                    }
                    break;
                case RECV_NODE_MORE://收到更多节点详细信息
                    // More-info replies skip the length and CHECK tests. Any data is converted
                    // with ByteUtils' defaulted charset argument, passed to n.e0 with 13 and 10,
                    // and opened as raw text in the more-info page.
                    if (parseResult.getData() != null) {
                        byte[] data = parseResult.getData();
                        String axisString = ByteUtils.bytesToString$default(ByteUtils.INSTANCE, data, null, 2, null);
                        axisString = n.e0(axisString, (char) 13, (char) 10);
                        WirelessDeviceMoreInfoFragment.Companion.launch(requireActivity(), axisString);
                    }
                    break;
            }
        }
    }

    /**
     * 统计各个类型数量
     */
    private void statisticDevice(WirelessTopoBean wirelessTopoBean) {

        // Groups by getDeviceClass: the first bean of a class creates its list and later ones
        // append. Example: three beans of one class give one key with a list of size 3.
        final ArrayList<WirelessTopoBean> list = deviceCountMap.get(wirelessTopoBean.getDeviceClass());
        if (list == null) {
            ArrayList<WirelessTopoBean> typeList = new ArrayList<>();
            typeList.add(wirelessTopoBean);
            deviceCountMap.put(wirelessTopoBean.getDeviceClass(), typeList);
        } else {
            list.add(wirelessTopoBean);
        }
    }

    @Override
    public boolean checkChildren(@NotNull TreeNode treeNode) {
        return TreeViewBinder.Callback.DefaultImpls.checkChildren(this, treeNode);
    }

    @Override
    public void initViewHolderData(@NotNull View lay, @NotNull TreeNode treeNode) {
        // Placeholder nodes with null data get the one-bar image. For beans, signal 0 to 4 picks
        // the signal1 to signal5 images, and null or any other value falls back to signal1; for
        // example, signal 3 shows dev_signal4_status1. The status overlay shows whenever
        // statNormal is false.
        NodeData nodeData = treeNode.getValue();
        if (nodeData instanceof SubNodeData) {
            SubNodeData subNodeData = (SubNodeData) nodeData;
            Object data = subNodeData.getData();
            if (null == data) {
                ((ImageView) lay.findViewById(R.id.ivDevImg)).setImageResource(R.drawable.dev_signal1_status1);
            } else if (data instanceof WirelessTopoBean) {
                WirelessTopoBean wirelessTopoBean = (WirelessTopoBean) data;
                //信号强度：1-5格
                Integer signal = wirelessTopoBean.getSignal();
                int imgId = R.drawable.dev_signal1_status1;
                if (signal == null || signal != 0) {
                    if (signal == null || signal != 1) {
                        if (signal == null || signal != 2) {
                            if (signal == null || signal != 3) {
                                if (signal == null || signal != 4) {
                                    imgId = R.drawable.dev_signal1_status1;
                                } else {
                                    imgId = R.drawable.dev_signal5_status1;
                                }
                            } else {
                                imgId = R.drawable.dev_signal4_status1;
                            }
                        } else {
                            imgId = R.drawable.dev_signal3_status1;
                        }
                    } else {
                        imgId = R.drawable.dev_signal2_status1;
                    }
                } else {
                    imgId = R.drawable.dev_signal1_status1;
                }
                ((ImageView) lay.findViewById(R.id.ivDevImg)).setImageResource(imgId);
                ImageView ivDevImgStatus2 = (ImageView) lay.findViewById(R.id.ivDevImgStatus2);
                if (wirelessTopoBean.statNormal()) {
                    ivDevImgStatus2.setVisibility(View.GONE);
                } else {
                    ivDevImgStatus2.setVisibility(View.VISIBLE);
                }

                ((ImageView) lay.findViewById(R.id.ivDevState)).setOnClickListener(view -> {
                    // Every device's state icon opens the same settings page; no device data is
                    // passed.
                    WirelessDeviceSettingFragment.Companion.launch(requireContext());
                });
            }
        }
    }

    @Override
    public void selectData(@NotNull TreeNode tNode) {
        // Selecting a tree node only toasts its name.
        NodeData nodeData = tNode.getValue();
        if (nodeData instanceof SubNodeData) {
            SubNodeData subNodeData = (SubNodeData) nodeData;
            ToastUtils.y(subNodeData.getName());
        }
    }

    @Override
    public void onClickItem(@NotNull View v, @NotNull TreeNode tNode) {
        // Refused while a page loads. Only nodes holding a WirelessTopoBean with a PSN request
        // detail; placeholders or a null PSN toast instead. The tapped view is kept so it can be
        // refreshed when the detail comes back.
        if (isLoading) {
            ToastUtils.y("加载中,请稍后...");
        } else {
            NodeData nodeData = tNode.getValue();
            if (nodeData instanceof SubNodeData) {
                SubNodeData subNodeData = (SubNodeData) nodeData;
                Object data = subNodeData.getData();
                if (data instanceof WirelessTopoBean && ((WirelessTopoBean) data).getPsn() != null) {
                    mDetailNodeView = v;
                    String psn = ((WirelessTopoBean) data).getPsn();
                    requestNodeDetail(psn);
                    return;
                }
                ToastUtils.y("未查找到PSN");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener that devSum's ack added, then calls release on the manager.
        super.onDestroyView();
        WirelessBleManager.Companion.getInstance().removePackListener(this);
        WirelessBleManager.Companion.release();
    }

    public final WirelessDevSumBean getWirelessDevSumBean() {
        return wirelessDevSumBean;
    }

    public final void setWirelessDevSumBean(WirelessDevSumBean wirelessDevSumBean) {
        this.wirelessDevSumBean = wirelessDevSumBean;
    }

    /**
     * Non-null accessor: it throws UninitializedPropertyAccessException until initWidget sets
     * btnNextPage, so the null return is not reached.
     */
    public final TextView getBtnNextPage() {
        TextView textView = btnNextPage;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnNextPage");
        return null;
    }

    public final void setBtnNextPage(TextView textView) {
        btnNextPage = textView;
    }

    public final int getTmpReceiveCount() {
        return tmpReceiveCount;
    }

    public final void setTmpReceiveCount(int tmpReceiveCount) {
        this.tmpReceiveCount = tmpReceiveCount;
    }

    public final boolean getAutoReloadNext() {
        return autoReloadNext;
    }

    public final void setAutoReloadNext(boolean autoReloadNext) {
        this.autoReloadNext = autoReloadNext;
    }

    public final boolean getRefreshLastPage() {
        return refreshLastPage;
    }

    public final void setRefreshLastPage(boolean refreshLastPage) {
        this.refreshLastPage = refreshLastPage;
    }

    public final e0.f_2<Object> getDelayTopoTask() {
        return delayTopoTask;
    }

    public final int getColorUnEnable() {
        return colorUnEnable;
    }

    public final int getColorEnable() {
        return colorEnable;
    }

    public final int getExportType() {
        return exportType;
    }

    public final void setExportType(int exportType) {
        this.exportType = exportType;
    }

    public final int getNextStartIndex() {
        return nextStartIndex;
    }

    public final void setNextStartIndex(int nextStartIndex) {
        this.nextStartIndex = nextStartIndex;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    /**
     * Used by the page timer callback and the page-end checks; request sets the field directly.
     */
    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final SparseArray<ArrayList<WirelessTopoBean>> getDeviceCountMap() {
        return deviceCountMap;
    }

    public final TimerHelper getTimerHelper() {
        return timerHelper;
    }

    public final void setTimerHelper(TimerHelper timerHelper) {
        this.timerHelper = timerHelper;
    }

    public final boolean getHasNextPage() {
        return hasNextPage;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final View getMDetailNodeView() {
        return mDetailNodeView;
    }

    public final void setMDetailNodeView(View view) {
        mDetailNodeView = view;
    }

    public final String getTotalStr() {
        return totalStr;
    }

    public final void setTotalStr(String str) {
        totalStr = str;
    }

    /**
     * Throws UninitializedPropertyAccessException until initWidget creates the wrapper, so
     * addTreeNode must not run before then.
     */
    public final TreeViewWrapper getTreeViewWrapper() {
        TreeViewWrapper wrapper = treeViewWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("treeViewWrapper");
        return null;
    }

    public final void setTreeViewWrapper(TreeViewWrapper treeViewWrapper) {
        this.treeViewWrapper = treeViewWrapper;
    }

    public final boolean isExporting() {
        return isExporting;
    }

    /**
     * Called from the writeRows callback in startExport so the next export is allowed.
     */
    public final void setExporting(boolean isExporting) {
        this.isExporting = isExporting;
    }
}
