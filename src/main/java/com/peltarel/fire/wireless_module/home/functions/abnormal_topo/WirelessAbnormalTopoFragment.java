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

import d.d.a.c.c0;
import d.d.a.c.e0;
import com.blankj.utilcode.util.ThreadUtils;
import d.j.a.e.d0.a.c_2;
import d.j.a.e.y.a.b.d_2;
import d.j.a.g.g_2;
import d.j.a.g.l.d.b.j_2;
import d.j.a.g.n.b_2;
import d.j.a.g.n.e.e_2;
import d.j.a.g.n.e.h_2;
import d.j.a.g.n.e.i_2;

import g.a0.d.k_2;
import g.a0.d.v;
import g.f0.o;
import g.f_2;
import g.t;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Paged view of the wireless topology. DEVSUM first gives the device total, then pages of 15 nodes
 * are requested with NODESEC and added to a tree. Loaded devices are also grouped by class for the
 * count screen and the Excel export.
 */
public final class WirelessAbnormalTopoFragment extends BaseFragment<WirelessFragmentAbnormalTopoLayoutBinding, CommonViewModel> implements d.j.a.g.n.e.k_2.a, e_2.c_2, WirelessBleManager.b_2 {
    public static final Companion Companion = new Companion(null);

    private final g.e_2 waitingDlgDelegate = f_2.b(new g.a0.c.a<d.j.a.e.d0.a.b_2>() {
        @Override
        public final d.j.a.e.d0.a.b_2 invoke() {
            c_2 dialogs = c_2.a;
            Context requireContext = WirelessAbnormalTopoFragment.this.requireContext();
            k_2.e(requireContext, "requireContext()");
            return dialogs.b(requireContext, g_2.h0);
        }
    });

    public j_2 treeViewWrapper;
    @NotNull
    private final h_2 rootNode = h_2.a.a();
    private final int colorEnable = d.d.a.c.f_2.a(d.j.a.g.b_2.b);
    private final int colorUnEnable = d.d.a.c.f_2.a(d.j.a.g.b_2.c);
    @NotNull
    private final SparseArray<ArrayList<WirelessTopoBean>> deviceCountMap = new SparseArray<>();
    @Nullable
    private WirelessDevSumBean wirelessDevSumBean;
    private boolean hasNextPage = true;
    public TextView btnNextPage;
    private boolean refreshLastPage;
    private boolean autoReloadNext;
    private int nextStartIndex;
    private int nextIndex;
    private boolean isLoading;
    @NotNull
    private b_2 timerHelper = new b_2();
    @Nullable
    private View mDetailNodeView;

    @NotNull
    private String totalStr = "--";
    // 0: device sum, 1: topology page, 2: node detail, 3: device info
    private int mReceiveType;
    private int tmpReceiveCount;
    private boolean isExporting;
    @NotNull
    private final e0.f_2<Object> delayTopoTask = new e0.f_2<Object>() {
        @Override
        @NotNull
        public Object f() {
            // This value reaches l() and is not read there.
            return 1;
        }

        @Override
        public void k(@Nullable Throwable th) {
        }

        @Override
        public void i() {
        }

        @Override
        public void l(@Nullable Object obj) {
            WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
            int nextIndex = fragment.getNextIndex();
            fragment.setNextIndex(nextIndex + 1);
            fragment.request(nextIndex);
        }
    };
    @NotNull
    private final String[] excelColumn = {"设备类型", "设备标识", "地址号"};

    public static final class Companion {
        public Companion() {
        }

        public Companion(g.a0.d.g_2 marker) {
            this();
        }
    }

    private final d.j.a.e.d0.a.b_2 getWaitingDlg() {
        return (d.j.a.e.d0.a.b_2) this.waitingDlgDelegate.getValue();
    }

    @Override
    public boolean checkChildren(@NotNull h_2 node) {
        return d.j.a.g.n.e.k_2.a.a_2.a(this, node);
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        devSum();
    }

    @Override
    public void initListener() {
        super.initListener();
        ((WirelessFragmentAbnormalTopoLayoutBinding) getBinding()).tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WirelessAbnormalTopoFragment.onTipClick(WirelessAbnormalTopoFragment.this, view);
            }
        });
    }

    /**
     * Opens the count screen only after at least one device has been counted. Each entry is
     * "typeName:count" for one class key, e.g. "烟感:12".
     */
    private static void onTipClick(WirelessAbnormalTopoFragment fragment, View view) {
        k_2.f(fragment, "this$0");
        if (fragment.deviceCountMap.size() > 0) {
            ArrayList deviceCounts = new ArrayList();
            SparseArray<ArrayList<WirelessTopoBean>> countMap = fragment.deviceCountMap;
            for (int index = 0; index < countMap.size(); index++) {
                int keyAt = countMap.keyAt(index);
                ArrayList<WirelessTopoBean> valueAt = countMap.valueAt(index);
                deviceCounts.add(WirelessTopoBean.Companion_2.getDeviceType(keyAt) + ":" + valueAt.size());
            }
            WirelessDeviceCountFragment.a countLauncher = WirelessDeviceCountFragment.Companion;
            c.m.d.d_2 requireActivity = fragment.requireActivity();
            k_2.e(requireActivity, "requireActivity()");
            countLauncher.a(requireActivity, fragment.totalStr, fragment.nextStartIndex, deviceCounts);
        }
    }

    /**
     * Picks the row icon from the signal level. Levels 1 to 4 each have their own icon. Level 0, a
     * null signal, any other value, and a node without data all share the icon d_2.e.
     */
    @Override
    public void initViewHolderData(@NotNull View view, @NotNull h_2 treeNode) {
        int iconRes;
        k_2.f(view, "lay");
        k_2.f(treeNode, "treeNode");
        d.j.a.g.n.e.f_2 nodeData = treeNode.f();
        if (nodeData instanceof i_2) {
            Object data = ((i_2) nodeData).d();
            if (data == null) {
                ((ImageView) view.findViewById(d.j.a.g.e_2.y)).setImageResource(d.j.a.g.d_2.e);
            } else if (data instanceof WirelessTopoBean) {
                WirelessTopoBean wirelessTopoBean = (WirelessTopoBean) data;
                if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 0) {
                    if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 1) {
                        if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 2) {
                            if (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 3) {
                                iconRes = (wirelessTopoBean.getSignal() == null || wirelessTopoBean.getSignal().intValue() != 4) ? d.j.a.g.d_2.e : d.j.a.g.d_2.i;
                            } else {
                                iconRes = d.j.a.g.d_2.h;
                            }
                        } else {
                            iconRes = d.j.a.g.d_2.g;
                        }
                    } else {
                        iconRes = d.j.a.g.d_2.f;
                    }
                } else {
                    iconRes = d.j.a.g.d_2.e;
                }
                ((ImageView) view.findViewById(d.j.a.g.e_2.y)).setImageResource(iconRes);
            }
        }
    }

    @Override
    public void initWidget(@NotNull View view) {
        k_2.f(view, "rootView");
        super.initWidget(view);
        setTreeViewWrapper(new j_2(requireContext(), this.rootNode, this, this));
        WirelessFragmentAbnormalTopoLayoutBinding binding = getBinding();
        binding.layRoot.addView(getTreeViewWrapper().p());
        WirelessLayNextPageBinding nextPageBinding = WirelessLayNextPageBinding.inflate(getMInflater());
        TextView textView = nextPageBinding.btnNextPage;
        k_2.e(textView, "inflate(mInflater).btnNextPage");
        setBtnNextPage(textView);
        // A width of -1 is MATCH_PARENT. setMargins takes pixels, so the 10 px side margins do not
        // scale with screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, c0.a(48.0f));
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
     * While auto-loading is running, manual paging is refused, so only one request chain advances
     * nextIndex.
     */
    private static void onNextPageClick(WirelessAbnormalTopoFragment fragment, View view) {
        k_2.f(fragment, "this$0");
        if (fragment.autoReloadNext) {
            ToastUtils.y("自动加载中...");
            return;
        }
        fragment.mReceiveType = 1;
        if (fragment.hasNextPage) {
            if (fragment.refreshLastPage) {
                fragment.request(fragment.nextIndex);
            } else {
                fragment.request(fragment.nextIndex++);
            }
        }
    }

    /**
     * Clicks are ignored while a page is loading. Otherwise a detail response would reset
     * mReceiveType, and the remaining topology packs would be parsed as node detail.
     */
    @Override
    public void onClickItem(@NotNull View view, @NotNull h_2 node) {
        k_2.f(view, "view");
        k_2.f(node, "node");
        // The clicked view is kept so that the detail response can update this row in the tree.
        if (this.isLoading) {
            ToastUtils.y("加载中,请稍后...");
            return;
        }
        d.j.a.g.n.e.f_2 nodeData = node.f();
        if (nodeData instanceof i_2) {
            Object data = ((i_2) nodeData).d();
            if (data instanceof WirelessTopoBean) {
                WirelessTopoBean wirelessTopoBean = (WirelessTopoBean) data;
                if (wirelessTopoBean.getPsn() != null) {
                    this.mDetailNodeView = view;
                    requestNodeDetail(wirelessTopoBean.getPsn());
                    return;
                }
            }
            ToastUtils.y("未查找到PSN");
        }
    }

    @Override
    public void onLongClickItem(@NotNull View view, @NotNull h_2 node) {
        k_2.f(view, "view");
        k_2.f(node, "node");
    }

    @Override
    public void selectData(@NotNull h_2 node) {
        k_2.f(node, "node");
        d.j.a.g.n.e.f_2 nodeData = node.f();
        if (nodeData instanceof i_2) {
            ToastUtils.y(((i_2) nodeData).c());
        }
    }

    /**
     * The fragment is passed back to the BLE manager here, so packs that arrive after the view is
     * gone are not delivered to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WirelessBleManager.a bleManagerCompanion = WirelessBleManager.x;
        bleManagerCompanion.a().z0(this);
        bleManagerCompanion.b();
    }

    @Override
    public void onReceiveNewPack(@NotNull d.j.a.e.y.a.c.c_2 parseResult) {
        k_2.f(parseResult, "parseResult");
        // Each branch below drops packs shorter than 10 bytes, and packs that fail the bean's
        // CHECK predicate or fail to parse. A dropped pack changes no state.
        if (parseResult.i()) {
            int receiveType = this.mReceiveType;
            String str = null;
            if (receiveType == 0) {
                g.a0.c.l<String, Boolean> check = WirelessDevSumBean.Companion_2.getCHECK();
                WirelessDevSumBean wirelessDevSumBean = null;
                if (parseResult.a() != null) {
                    byte[] bytes = parseResult.a();
                    k_2.c(bytes);
                    if (bytes.length >= 10) {
                        String json = o.e0(d.k.a.c.m.b_2.a_4.b(bytes, g.f0.c_2.b), '\r', '\n');
                        if (check.invoke(json).booleanValue()) {
                            try {
                                wirelessDevSumBean = (WirelessDevSumBean) d.d.a.c.k_2.c(json, WirelessDevSumBean.class);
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
                // Only a parsed sum reaches this point. If it never arrives, delayTopoTask is the
                // only thing that requests the first page.
                if (wirelessDevSumBean != null) {
                    this.delayTopoTask.d();
                    // The sum is stored after request() is called. The completion check in the
                    // type 1 branch reads it only once topology packs arrive.
                    if (wirelessDevSumBean.getTotal() > 0) {
                        int pageIndex = this.nextIndex;
                        this.nextIndex = pageIndex + 1;
                        request(pageIndex);
                        this.wirelessDevSumBean = wirelessDevSumBean;
                        this.totalStr = String.valueOf(wirelessDevSumBean.getTotal());
                        updateDeviceCountTip();
                    } else {
                        // A total of 0 ends paging at once, and no NODESEC request is made.
                        this.hasNextPage = false;
                        getBtnNextPage().setText("没有更多了");
                        this.totalStr = "0";
                        updateDeviceCountTip();
                    }
                }
            } else if (receiveType == 1) {
                g.a0.c.l<String, Boolean> check2 = WirelessTopoBean.Companion_2.getCHECK();
                WirelessTopoBean wirelessTopoBean = null;
                if (parseResult.a() != null) {
                    byte[] bytes = parseResult.a();
                    k_2.c(bytes);
                    if (bytes.length >= 10) {
                        String json = o.e0(d.k.a.c.m.b_2.a_4.b(bytes, g.f0.c_2.b), '\r', '\n');
                        if (check2.invoke(json).booleanValue()) {
                            try {
                                wirelessTopoBean = (WirelessTopoBean) d.d.a.c.k_2.c(json, WirelessTopoBean.class);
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
                    // Only beans that addTreeNode reports as new are counted. This keeps
                    // nextStartIndex, the class counts and tmpReceiveCount free of repeats and
                    // empty topology packs.
                    if (!addTreeNode(wirelessTopoBean)) {
                        statisticDevice(wirelessTopoBean);
                        this.nextStartIndex++;
                        updateDeviceCountTip();
                        this.tmpReceiveCount++;
                    }
                    // 15 must match the page size sent in request(). A page counts as finished
                    // only when 15 new devices have arrived in it.
                    if (this.tmpReceiveCount >= 15) {
                        this.refreshLastPage = false;
                        this.isLoading = false;
                        this.timerHelper.b();
                        getBtnNextPage().setText("点击加载下一页");
                        checkAutoReloadNext();
                    }
                    WirelessDevSumBean devSumBean = this.wirelessDevSumBean;
                    // The last page may be short. With a total of 40, pages bring 15, 15 and 10
                    // devices. After the third page nextStartIndex is 40, so this check ends
                    // paging even though tmpReceiveCount is only 10.
                    if (devSumBean != null && this.nextStartIndex >= devSumBean.getTotal()) {
                        this.refreshLastPage = false;
                        this.isLoading = false;
                        this.hasNextPage = false;
                        this.timerHelper.b();
                        this.autoReloadNext = false;
                        ((WirelessFragmentAbnormalTopoLayoutBinding) getBinding()).tipAutoLoading.setText("所有设备加载完毕");
                        getBtnNextPage().setText("没有更多了");
                    }
                }
            } else if (receiveType == 2) {
                g.a0.c.l<String, Boolean> check3 = WirelessNodeDetail.Companion_2.getCHECK();
                WirelessNodeDetail wirelessNodeDetail = null;
                if (parseResult.a() != null) {
                    byte[] bytes = parseResult.a();
                    k_2.c(bytes);
                    if (bytes.length >= 10) {
                        String json = o.e0(d.k.a.c.m.b_2.a_4.b(bytes, g.f0.c_2.b), '\r', '\n');
                        if (check3.invoke(json).booleanValue()) {
                            try {
                                wirelessNodeDetail = (WirelessNodeDetail) d.d.a.c.k_2.c(json, WirelessNodeDetail.class);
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
                    k_2.e(requireContext, "requireContext()");
                    final d.a.a.c_2 dialog = new d.a.a.c_2(requireContext, null, 2, null);
                    d.a.a.q.a.b(dialog, d.j.a.g.f_2.e, null, false, false, false, false, 62, null);
                    // The refresh button is held in this holder so that the countdown callbacks,
                    // which run outside this method, can reach it.
                    final v refreshButtonRef = new v();
                    View customView = d.a.a.q.a.c(dialog);
                    View detailNodeView = this.mDetailNodeView;
                    // Only a row view of type d.j.a.g.n.e.j_2 gets the fresh detail. Any other
                    // clicked view leaves the tree unchanged.
                    if (detailNodeView instanceof d.j.a.g.n.e.j_2) {
                        getTreeViewWrapper().A((d.j.a.g.n.e.j_2) detailNodeView, wirelessNodeDetail);
                    }
                    String psn = wirelessNodeDetail.getPsn();
                    String trimmedPsn = psn == null ? null : o.d0(psn).toString();
                    // A null PSN becomes "". The refresh click then shows a toast instead of
                    // sending a request.
                    if (trimmedPsn == null) {
                        trimmedPsn = "";
                    }
                    final String nodePsn = trimmedPsn;
                    ((TextView) customView.findViewById(d.j.a.g.e_2.R)).setText(nodePsn);
                    TextView textView = (TextView) customView.findViewById(d.j.a.g.e_2.a0);
                    String type = wirelessNodeDetail.getType();
                    if (type == null) {
                        type = "";
                    }
                    textView.setText(type);
                    ((TextView) customView.findViewById(d.j.a.g.e_2.X)).setText(wirelessNodeDetail.staStr());
                    TextView textView2 = (TextView) customView.findViewById(d.j.a.g.e_2.T);
                    Integer rssi = wirelessNodeDetail.getRssi();
                    textView2.setText(rssi == null ? "" : rssi.toString());
                    ((TextView) customView.findViewById(d.j.a.g.e_2.V)).setText(WirelessNodeDetail.Companion_2.getSignalString(wirelessNodeDetail.getSignal()));
                    TextView textView3 = (TextView) customView.findViewById(d.j.a.g.e_2.W);
                    Integer snr = wirelessNodeDetail.getSnr();
                    if (snr != null) {
                        str = snr.toString();
                    }
                    textView3.setText(str == null ? "" : str);
                    View findViewById = customView.findViewById(d.j.a.g.e_2.j);
                    k_2.e(findViewById, "findViewById<TextView>(R.id.btnRefresh)");
                    refreshButtonRef.a = findViewById;
                    ((TextView) refreshButtonRef.a).setTextColor(this.colorUnEnable);
                    ((TextView) refreshButtonRef.a).setEnabled(false);
                    ((TextView) refreshButtonRef.a).setText("5s");
                    ((TextView) refreshButtonRef.a).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            WirelessAbnormalTopoFragment.onRefreshDetailClick(nodePsn, WirelessAbnormalTopoFragment.this, dialog, clickedView);
                        }
                    });
                    ((TextView) customView.findViewById(d.j.a.g.e_2.f)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            WirelessAbnormalTopoFragment.onDeviceInfoClick(nodePsn, WirelessAbnormalTopoFragment.this, clickedView);
                        }
                    });
                    // Counts the refresh button down from 5s, then re-enables it
                    e.a.c_2 interval = e.a.c_2.i(0L, 6L, 0L, 1L, TimeUnit.SECONDS);
                    final e.a.k.b_2 countdown = interval.g(tick -> onCountdownTick(refreshButtonRef, (Long) tick))
                            .e(() -> onCountdownFinished(refreshButtonRef, this)).o();
                    // Disposing here stops the countdown from writing to the button after this
                    // dialog is finished with.
                    d.a.a.o.a.b(dialog, new g.a0.c.l<d.a.a.c_2, t>() {
                        @Override
                        public t invoke(d.a.a.c_2 it) {
                            k_2.f(it, "it");
                            countdown.dispose();
                            return t.a;
                        }
                    });
                    dialog.show();
                }
            } else if (receiveType == 3) {
                // Device info skips the length and CHECK filters used above. Any non-null payload
                // is shown as text.
                byte[] bytes = parseResult.a();
                if (bytes != null) {
                    String moreInfo = o.e0(d.k.a.c.m.b_2.c(d.k.a.c.m.b_2.a_4, bytes, null, 2, null), '\r', '\n');
                    WirelessDeviceMoreInfoFragment.a moreInfoLauncher = WirelessDeviceMoreInfoFragment.Companion;
                    c.m.d.d_2 requireActivity = requireActivity();
                    k_2.e(requireActivity, "requireActivity()");
                    moreInfoLauncher.a(requireActivity, moreInfo);
                }
            }
        }
    }

    /**
     * The dialog is dismissed in both cases. A successful refresh opens a new detail dialog when
     * its pack arrives.
     */
    private static void onRefreshDetailClick(String nodePsn, WirelessAbnormalTopoFragment fragment, d.a.a.c_2 dialog, View view) {
        k_2.f(fragment, "this$0");
        k_2.f(dialog, "$dialog");
        if (nodePsn.length() == 0) {
            ToastUtils.y("PSN为空！");
        } else {
            fragment.requestNodeDetail(nodePsn);
        }
        dialog.dismiss();
    }

    private static void onDeviceInfoClick(String nodePsn, WirelessAbnormalTopoFragment fragment, View view) {
        k_2.f(fragment, "this$0");
        fragment.requestDEVINFO(nodePsn);
    }

    /**
     * Converts the elapsed tick into the seconds left, e.g. tick 2 shows "3s".
     */
    private static void onCountdownTick(v refreshButtonRef, Long tick) {
        k_2.f(refreshButtonRef, "$ref");
        e0.m(() -> ((TextView) refreshButtonRef.a).setText(5 - tick.longValue() + "s"));
    }

    private static void onCountdownFinished(v refreshButtonRef, WirelessAbnormalTopoFragment fragment) {
        k_2.f(refreshButtonRef, "$ref");
        k_2.f(fragment, "this$0");
        e0.m(() -> {
            ((TextView) refreshButtonRef.a).setTextColor(fragment.colorEnable);
            ((TextView) refreshButtonRef.a).setText("刷新");
            ((TextView) refreshButtonRef.a).setEnabled(true);
        });
    }

    /**
     * Asks for the device total. Only after the command is accepted does the fragment set receive
     * type 0, pass itself to the BLE manager, and start the 3 second delayTopoTask.
     */
    private final void devSum() {
        String command = d.j.a.e.y.a.b.f.b_2.a_4.DEVSUM();
        d_2 bleRequest = d.j.a.g.i.c.c_2.d(d.j.a.g.i.c.c_2.a, command, (byte) 0, 0, null, 14, null);
        d.j.a.g.i.c.b_2.a_4.d(bleRequest, new d.k.a.c.j.g_2<d.j.a.e.y.a.c.c_2>(3L) {
            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e(@NotNull d.j.a.e.y.a.c.c_2 response) {
                k_2.f(response, "response");
                super.e(response);
                if (response.h()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 0;
                    WirelessBleManager.x.a().k0(WirelessAbnormalTopoFragment.this);
                    WirelessAbnormalTopoFragment.this.getBtnNextPage().setText("请求中...");
                    e0.f(WirelessAbnormalTopoFragment.this.getDelayTopoTask(), 3L, TimeUnit.SECONDS);
                }
            }
        });
    }

    /**
     * pageIndex is not part of the command. The page always starts at nextStartIndex, so calling
     * this again before new devices arrive asks for the same window.
     */
    private final void request(int pageIndex) {
        // This guard keeps a single page in flight. isLoading is cleared only when a page
        // completes, when paging ends, or by the timerHelper callback.
        if (this.isLoading) {
            ToastUtils.y("正在加载中，请稍后...");
            return;
        }
        this.isLoading = true;
        getBtnNextPage().setText("加载中...");
        // If this callback runs, paging ends with whatever has loaded so far. The total shown
        // becomes the loaded count: with 42 loaded, the tip reads "设备数共：42 已加载数：42".
        this.timerHelper.c(new g.a0.c.a<t>() {
            @Override
            public t invoke() {
                WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
                fragment.setRefreshLastPage(false);
                fragment.setLoading(false);
                fragment.setHasNextPage(false);
                fragment.setAutoReloadNext(false);
                ((WirelessFragmentAbnormalTopoLayoutBinding) fragment.getBinding()).tipAutoLoading.setText("所有设备加载完毕");
                fragment.setTotalStr(String.valueOf(fragment.getNextStartIndex()));
                fragment.updateDeviceCountTip();
                fragment.getBtnNextPage().setText("没有更多了");
                return t.a;
            }
        });
        getWaitingDlg().j("请求拓扑数据...");
        String command = d.j.a.e.y.a.b.f.b_2.a_4.NODESEC(this.nextStartIndex, 15);
        // Resetting the count here is what lets onReceiveNewPack detect a full page of 15.
        this.tmpReceiveCount = 0;
        d_2 bleRequest = d.j.a.g.i.c.c_2.d(d.j.a.g.i.c.c_2.a, command, (byte) 0, 0, null, 14, null);
        d.j.a.g.i.c.b_2.a_4.d(bleRequest, new d.k.a.c.j.g_2<d.j.a.e.y.a.c.c_2>(3L) {
            @Override
            public void d() {
                super.d();
                WirelessAbnormalTopoFragment.this.getWaitingDlg().c();
            }

            @Override
            public void e(@NotNull d.j.a.e.y.a.c.c_2 response) {
                k_2.f(response, "response");
                super.e(response);
                // The receive type switches only when the command is accepted. A rejected request
                // leaves the previous parsing mode in place.
                if (response.h()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 1;
                }
            }
        });
    }

    private final void requestDEVINFO(String psn) {
        getWaitingDlg().j("请求更多信息...");
        String command = d.j.a.e.y.a.b.f.b_2.a_4.DEVINFO(psn);
        d_2 bleRequest = d.j.a.g.i.c.c_2.d(d.j.a.g.i.c.c_2.a, command, (byte) 0, 0, null, 14, null);
        d.j.a.g.i.c.b_2.a_4.d(bleRequest, new d.k.a.c.j.g_2<d.j.a.e.y.a.c.c_2>() {
            @Override
            public void d() {
                super.d();
                WirelessAbnormalTopoFragment.this.getWaitingDlg().c();
            }

            @Override
            public void e(@NotNull d.j.a.e.y.a.c.c_2 response) {
                k_2.f(response, "response");
                super.e(response);
                if (response.h()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 3;
                }
            }
        });
    }

    private final void requestNodeDetail(String psn) {
        getWaitingDlg().j("请求节点信息...");
        String command = d.j.a.e.y.a.b.f.b_2.a_4.VG01_NODEDEV(psn);
        d_2 bleRequest = d.j.a.g.i.c.c_2.d(d.j.a.g.i.c.c_2.a, command, (byte) 0, 0, null, 14, null);
        d.j.a.g.i.c.b_2.a_4.d(bleRequest, new d.k.a.c.j.g_2<d.j.a.e.y.a.c.c_2>(3L) {
            @Override
            public void d() {
                super.d();
                WirelessAbnormalTopoFragment.this.getWaitingDlg().c();
            }

            @Override
            public void e(@NotNull d.j.a.e.y.a.c.c_2 response) {
                k_2.f(response, "response");
                super.e(response);
                if (response.h()) {
                    WirelessAbnormalTopoFragment.this.mReceiveType = 2;
                }
            }
        });
    }

    // Returns true when the bean must not be counted as a newly loaded device
    private final boolean addTreeNode(WirelessTopoBean wirelessTopoBean) {
        // A bean with ids 1, 2 or 3 is placed at that depth under the root. Only the deepest node
        // carries the bean, and that node's result from c decides whether the bean is a repeat.
        boolean alreadyAdded = false;
        // Integer.MIN_VALUE in ids marks an empty topology entry. It shows a toast and returns
        // true, so the entry is not counted.
        if (wirelessTopoBean.getIds() != Integer.MIN_VALUE) {
            int ids = wirelessTopoBean.getIds();
            if (ids != 1) {
                if (ids != 2) {
                    if (ids == 3) {
                        // Level 3 path: parentId, then child1Id, then a leaf keyed by child2Id.
                        // Intermediate nodes are created on demand and are never reported as
                        // repeats.
                        i_2 parentData = new i_2(String.valueOf(wirelessTopoBean.getParentId()), null, wirelessTopoBean.getParentId());
                        h_2 parentNode = this.rootNode.c(parentData);
                        if (parentNode == null) {
                            parentNode = this.rootNode.a(parentData);
                            getTreeViewWrapper().g(parentNode);
                        }
                        i_2 childData = new i_2(String.valueOf(wirelessTopoBean.getChild1Id()), null, wirelessTopoBean.getChild1Id());
                        h_2 childNode = parentNode.c(childData);
                        if (childNode == null) {
                            childNode = parentNode.a(childData);
                        }
                        getTreeViewWrapper().h(parentNode, childNode);
                        i_2 leafData = new i_2(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild2Id());
                        h_2 leafNode = childNode.c(leafData);
                        if (leafNode == null) {
                            leafNode = childNode.a(leafData);
                        } else {
                            // A non-null result from c at the leaf returns true, so
                            // statisticDevice and nextStartIndex skip this bean.
                            alreadyAdded = true;
                        }
                        getTreeViewWrapper().h(childNode, leafNode);
                        return alreadyAdded;
                    }
                    // An ids value outside 1 to 3 returns false. The bean is counted even though
                    // no tree node is added.
                    return false;
                }
                // Level 2 path: parentId, then a leaf keyed by child1Id that carries the bean.
                i_2 parentData = new i_2(String.valueOf(wirelessTopoBean.getParentId()), null, wirelessTopoBean.getParentId());
                h_2 parentNode = this.rootNode.c(parentData);
                if (parentNode == null) {
                    parentNode = this.rootNode.a(parentData);
                    getTreeViewWrapper().g(parentNode);
                }
                i_2 childData = new i_2(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getChild1Id());
                h_2 childNode = parentNode.c(childData);
                if (childNode == null) {
                    childNode = parentNode.a(childData);
                } else {
                    alreadyAdded = true;
                }
                getTreeViewWrapper().h(parentNode, childNode);
                return alreadyAdded;
            } else if (wirelessTopoBean.getParentId() == Integer.MIN_VALUE) {
                // Level 1 without a parentId returns false as well. The bean is counted without a
                // tree node.
                return false;
            } else {
                // Level 1 node keyed by parentId. When c returns an existing node, the method
                // falls through to return true.
                i_2 nodeData = new i_2(wirelessTopoBean.getDisplayName(), wirelessTopoBean, wirelessTopoBean.getParentId());
                h_2 existingNode = this.rootNode.c(nodeData);
                if (existingNode == null) {
                    getTreeViewWrapper().g(this.rootNode.a(nodeData));
                    return false;
                }
            }
        } else {
            ToastUtils.y("拓扑信息为空");
        }
        return true;
    }

    /**
     * Groups beans by getClass_2. The tip screen and the export both walk these lists, so a bean
     * added twice here would be counted and exported twice.
     */
    private final void statisticDevice(WirelessTopoBean wirelessTopoBean) {
        ArrayList<WirelessTopoBean> arrayList = this.deviceCountMap.get(wirelessTopoBean.getClass_2());
        if (arrayList == null) {
            ArrayList<WirelessTopoBean> newList = new ArrayList<>();
            newList.add(wirelessTopoBean);
            this.deviceCountMap.put(wirelessTopoBean.getClass_2(), newList);
            return;
        }
        arrayList.add(wirelessTopoBean);
    }

    /**
     * When paging has ended, the user confirms before exporting. Otherwise auto-loading is
     * switched on so the remaining pages load first.
     */
    private final void prepareExport() {
        if (!this.hasNextPage) {
            Context requireContext = requireContext();
            k_2.e(requireContext, "requireContext()");
            d.a.a.c_2 dialog = new d.a.a.c_2(requireContext, null, 2, null);
            d.a.a.c_2.o(dialog, null, "所有设备已加载完毕，开始导出？", null, 5, null);
            d.a.a.c_2.u(dialog, null, "是", new g.a0.c.l<d.a.a.c_2, t>() {
                @Override
                public t invoke(d.a.a.c_2 it) {
                    k_2.f(it, "it");
                    WirelessAbnormalTopoFragment.this.startExport();
                    return t.a;
                }
            }, 1, null);
            d.a.a.c_2.q(dialog, null, "否", new g.a0.c.l<d.a.a.c_2, t>() {
                @Override
                public t invoke(d.a.a.c_2 it) {
                    k_2.f(it, "it");
                    return t.a;
                }
            }, 1, null);
            dialog.show();
            return;
        }
        this.autoReloadNext = true;
        ((WirelessFragmentAbnormalTopoLayoutBinding) getBinding()).tipAutoLoading.setVisibility(0);
        checkAutoReloadNext();
    }

    /**
     * Schedules the next page with a 1000 ms delay. Each full page calls this again, so the chain
     * continues until a page falls short or paging ends.
     */
    private final void checkAutoReloadNext() {
        if (this.autoReloadNext) {
            e0.n(new Runnable() {
                @Override
                public final void run() {
                    WirelessAbnormalTopoFragment.reloadNextPage(WirelessAbnormalTopoFragment.this);
                }
            }, 1000L);
        }
    }

    /**
     * Advances nextIndex unless refreshLastPage is set, in which case the same index is requested
     * again.
     */
    private static void reloadNextPage(WirelessAbnormalTopoFragment fragment) {
        k_2.f(fragment, "this$0");
        if (fragment.refreshLastPage) {
            fragment.request(fragment.nextIndex);
            return;
        }
        int pageIndex = fragment.nextIndex;
        fragment.nextIndex = pageIndex + 1;
        fragment.request(pageIndex);
    }

    /**
     * isExporting stays true until the write callback runs, and is cleared on every early exit.
     */
    private final void startExport() {
        this.isExporting = true;
        // The timestamped name keeps exports from overwriting each other, e.g.
        // "topo-2024-01-31-18-05-09.xls".
        String fileName = "topo-" + g0.f(g0.g("yyyy-MM-dd-HH-mm-ss")) + ".xls";
        final String filePath = d.j.a.e.b0.g_2.a.g(d.j.a.e.b0.g_2.a, "topo", fileName, false, 4, null);
        if (!d.d.a.c.j_2.f(filePath)) {
            this.isExporting = false;
            ToastUtils.y("导出文件创建失败");
            return;
        }
        try {
            d.j.a.e.b0.h_2.a_4.c(filePath, "拓扑数据", this.excelColumn);
        } catch (Exception ex) {
            String message = ex.getMessage();
            // Some failures have no message of their own. The message of the wrapped target
            // exception is used instead.
            if ((ex instanceof InvocationTargetException) && message == null) {
                message = ((InvocationTargetException) ex).getTargetException().getMessage();
            }
            if (message == null) {
                ToastUtils.v("发生异常：" + ex);
            } else {
                ToastUtils.v("发生异常：" + message);
            }
        }
        ArrayList rows = new ArrayList();
        SparseArray<ArrayList<WirelessTopoBean>> countMap = this.deviceCountMap;
        for (int index = 0; index < countMap.size(); index++) {
            int keyAt = countMap.keyAt(index);
            ArrayList<WirelessTopoBean> valueAt = countMap.valueAt(index);
            for (WirelessTopoBean wirelessTopoBean : valueAt) {
                ArrayList row = new ArrayList();
                row.add(WirelessTopoBean.Companion_2.getDeviceType(keyAt));
                String psn = wirelessTopoBean.getPsn();
                if (psn == null) {
                    psn = "";
                }
                row.add(psn);
                // Each device becomes one row in excelColumn order. A null PSN becomes "".
                row.add(String.valueOf(wirelessTopoBean.getBus_addr()));
                rows.add(row);
            }
        }
        // An empty export creates no rows and reports a count of 0 instead.
        if (rows.size() > 0) {
            d.j.a.e.b0.h_2.a_4.d(rows, filePath, new g.a0.c.l<Integer, t>() {
                @Override
                public t invoke(Integer result) {
                    WirelessAbnormalTopoFragment.this.setExporting(false);
                    // Only a result equal to h_2.a_4.b() counts as success. Every other value
                    // shows the failure toast.
                    if (d.j.a.e.b0.h_2.a_4.b() != result.intValue()) {
                        ToastUtils.y("导出失败");
                        return t.a;
                    }
                    Context requireContext = WirelessAbnormalTopoFragment.this.requireContext();
                    k_2.e(requireContext, "requireContext()");
                    final d.a.a.c_2 dialog = new d.a.a.c_2(requireContext, null, 2, null);
                    final String path = filePath;
                    final WirelessAbnormalTopoFragment fragment = WirelessAbnormalTopoFragment.this;
                    d.a.a.c_2.o(dialog, null, "导出成功，文件位置：" + path, null, 5, null);
                    d.a.a.c_2.u(dialog, null, "分享", new g.a0.c.l<d.a.a.c_2, t>() {
                        @Override
                        public t invoke(d.a.a.c_2 it) {
                            k_2.f(it, "it");
                            d.j.a.e.b0.g_2.a.l(path, fragment.requireContext());
                            return t.a;
                        }
                    }, 1, null);
                    d.a.a.c_2.q(dialog, null, "取消", null, 5, null);
                    dialog.show();
                    return t.a;
                }
            });
            return;
        }
        this.isExporting = false;
        ToastUtils.y("导出数量为0");
    }

    /**
     * The tip shows the total from the device sum, or "--" before it arrives, next to the devices
     * counted so far.
     */
    private final void updateDeviceCountTip() {
        ((WirelessFragmentAbnormalTopoLayoutBinding) getBinding()).tvTip.setText("设备数共：" + this.totalStr + " 已加载数：" + this.nextStartIndex);
    }

    @NotNull
    public final TextView getBtnNextPage() {
        TextView textView = this.btnNextPage;
        if (textView != null) {
            return textView;
        }
        k_2.v("btnNextPage");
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

    @NotNull
    public final j_2 getTreeViewWrapper() {
        j_2 wrapper = this.treeViewWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        k_2.v("treeViewWrapper");
        return null;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setAutoReloadNext(boolean autoReloadNext) {
        this.autoReloadNext = autoReloadNext;
    }

    public final void setBtnNextPage(@NotNull TextView textView) {
        k_2.f(textView, "<set-?>");
        this.btnNextPage = textView;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public final void setTreeViewWrapper(@NotNull j_2 wrapper) {
        k_2.f(wrapper, "<set-?>");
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
    public final b_2 getTimerHelper() {
        return this.timerHelper;
    }

    public final void setTimerHelper(@NotNull b_2 timerHelper) {
        k_2.f(timerHelper, "<set-?>");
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

    public final void setTotalStr(@NotNull String str) {
        k_2.f(str, "<set-?>");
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

    public final void setExporting(boolean isExporting) {
        this.isExporting = isExporting;
    }

    @NotNull
    public final e0.f_2<Object> getDelayTopoTask() {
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
