/*
 * Renders one device row in a tree list from a DeviceTreeNodeData whose WirelessTopoBean supplies
 * signal strength, normal or fault state, and PSN. The constructor registers an init-view
 * callback. When the row layout is built, that callback hides the divider, picks the signal icon
 * and captures the warning image into imgWarn. Taps and long presses go to the optional
 * ClickNodeViewListener only for beans carrying a PSN; otherwise a short toast is shown. Callers
 * later adjust the row through setTitle, setDesc, the background setters and showFault, and
 * showFault needs imgWarn to be captured already.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ColorUtils;
import app.ui.tree.listener.TreeNodeClickListener;
import app.ui.tree.model.TreeNodeData;
import lib.tree.android.edittext.node.view.TreeNodeView;

import lib.app.android.res.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceTitleTreeNodeView extends TreeNodeView<WirelessTopoBean> {

    /**
     * Receives tap and long-press events. When it is null, those events are dropped after the PSN
     * check.
     */
    @Nullable
    private ClickNodeViewListener clickNodeListener;
    /**
     * Only setTvDesc assigns this, so setDesc does nothing until it is called.
     */
    @Nullable
    private TextView tvDesc;


    @Nullable
    public final ClickNodeViewListener getClickNodeListener() {
        return this.clickNodeListener;
    }

    /**
     * imgWarn is assigned only inside the init-view callback (when the row is built), and only when
     * both the node data and its bean are non-null. Until then this throws.
     */
    @NotNull
    public final ImageView getImgWarn() {
        ImageView imgWarn = this.imgWarn;
        if (imgWarn != null) {
            return imgWarn;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imgWarn");
            return null;
        }
    }

    @Nullable
    public final Pair<String, Integer> getStatusBean() {
        return this.statusBean;
    }

    @Nullable
    public final TextView getTvDesc() {
        return this.tvDesc;
    }

    @Override
    public void onBindViewHolder() {
        super.onBindViewHolder();
        // The long-press listener is attached only if the root view exists when binding happens.
        View rootView = this.getRootView();
        if (rootView != null) {
            // Looks up the node data on each press rather than at bind time. Null node data or a
            // null bean does nothing and shows no toast.
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View it) {
                    TreeNodeData<WirelessTopoBean> treeNodeData = getTreeNodeData();
                    WirelessTopoBean data = treeNodeData != null ? treeNodeData.getData() : null;
                    if (data != null) {
                        if (data.getPsn() != null) {
                            ClickNodeViewListener listener = DeviceTitleTreeNodeView.this.clickNodeListener;
                            if (listener != null) {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                listener.onLongClickItem(it, data.getPsn(), DeviceTitleTreeNodeView.this);
                            }
                        } else {
                            // A missing PSN skips the listener and shows the message instead.
                            ToastUtils.showShort("设备PSN不存在");
                        }
                    }

                    // Returning true consumes every long press, including ones with no data, so no
                    // ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public void onClickNodeView(@Nullable Integer viewType, @Nullable TreeNodeData<WirelessTopoBean> treeNodeData) {
        // The base handling runs before the PSN check, so it happens even when the toast is shown.
        super.onClickNodeView(viewType, treeNodeData);
        WirelessTopoBean data = treeNodeData != null ? treeNodeData.getData() : null;
        // Null node data, a null bean and a null PSN all lead to the toast. Only a present PSN
        // calls onClick with the bean.
        String psn = data != null ? data.getPsn() : null;
        if (psn != null) {
            ClickNodeViewListener listener = this.clickNodeListener;
            if (listener != null) {
                listener.onClick(data);
            }
        } else {
            ToastUtils.showShort("设备PSN不存在");
        }

    }

    /**
     * res goes through ColorUtils.getColor, so it must be a color resource id, not an ARGB value.
     * This colors the child container, while setContentBackground colors the root view.
     */
    public final void setBgColor(int res) {
        ViewGroup childViewGroup = this.getChildViewGroup();
        if (childViewGroup != null) {
            childViewGroup.setBackgroundColor(ColorUtils.getColor(res));
        }

    }

    public final void setClickNodeListener(@Nullable ClickNodeViewListener clickNodeListener) {
        this.clickNodeListener = clickNodeListener;
    }

    public final void setContentBackground(int color) {
        View rootView = this.getRootView();
        if (rootView != null) {
            rootView.setBackgroundColor(ColorUtils.getColor(color));
        }

    }

    public final void setDesc(@NotNull String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        TextView tvDesc = this.tvDesc;
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }

    }

    public final void setImgWarn(@NotNull ImageView imgWarn) {
        Intrinsics.checkNotNullParameter(imgWarn, "<set-?>");
        this.imgWarn = imgWarn;
    }

    public final void setStatusBean(@Nullable Pair<String, Integer> statusBean) {
        this.statusBean = statusBean;
    }

    public final void setTvDesc(@Nullable TextView tvDesc) {
        this.tvDesc = tvDesc;
    }

    /** Shows a new title on the node's title row (a placeholder node taking its device's name). */
    public final void setTitle(@NotNull String title) {
        // Does nothing when there is no custom title view. When one exists, it must contain a
        // TextView with id tvTitle for the lookup and cast to succeed.
        View titleView = getCustomTitleView();
        if (titleView != null) {
            ((TextView) titleView.findViewById(R.id.tvTitle)).setText(title);
        }
    }

    public final void showFault(boolean isFault) {
        // A row under a collapsed node is not built yet: building it sets imgWarn.
        getRootView();
        // 8 and 0 are View.GONE and View.VISIBLE. getImgWarn throws if the init callback never
        // captured the image, for example because the node data or its bean was null.
        if (!isFault) {
            this.getImgWarn().setVisibility(8);
        } else {
            this.getImgWarn().setVisibility(0);
        }

    }
    @Nullable
    private Pair<String, Integer> statusBean;
    public ImageView imgWarn;

    public DeviceTitleTreeNodeView(@NotNull Context cxt, @Nullable DeviceTreeNodeData data,
                                   @Nullable TreeNodeClickListener<WirelessTopoBean> treeListener,
                                   @Nullable ClickNodeViewListener clickNodeListener) {
        super(cxt, data, treeListener);
        this.clickNodeListener = clickNodeListener;

        // This runs later, when the row's layout is created and passed in as lay, not during
        // construction.
        this.setInitView((lay) -> {
            Intrinsics.checkNotNullParameter(lay, "lay");
            // With null node data the layout is left untouched, divider included.
            if (data != null) {
                WirelessTopoBean bean = data.getData();

                lay.findViewById(R.id.divider).setVisibility(View.GONE);
                //设置信号
                if (bean == null) {
                    ((ImageView) lay.findViewById(R.id.imgSignal)).setImageResource(R.drawable.ic_signal_0);
                } else {
                    //设置信号强度
                    Integer signal = bean.getSignal();
                    // Maps signal to an icon. 0 gives ic_signal_0, and 1 to 3 get their own icons.
                    // 4 or 5 give ic_signal_4, and null or any other value, such as 7, falls back
                    // to ic_signal_0. For example, signal 5 fails the first four tests, sets the
                    // flag to 1 and shows ic_signal_4.
                    int isNone = (signal != null && signal == 0) ? 1 : 0;
                    int signalRes;
                    if (isNone != 0) {
                        signalRes = R.drawable.ic_signal_0;
                    } else if (signal != null && signal == 1) {
                        signalRes = R.drawable.ic_signal_1;
                    } else if (signal != null && signal == 2) {
                        signalRes = R.drawable.ic_signal_2;
                    } else if (signal != null && signal == 3) {
                        signalRes = R.drawable.ic_signal_3;
                    } else {
                        signalRes = (signal == null || signal != 4 && signal != 5) ? 0 : 1;
                        signalRes = signalRes != 0 ? R.drawable.ic_signal_4 : R.drawable.ic_signal_0;
                    }

                    ((ImageView) lay.findViewById(R.id.imgSignal)).setImageResource(signalRes);

                    // imgWarn is captured only on this non-null-bean branch, so a null bean leaves
                    // it unset.
                    this.setImgWarn(lay.findViewById(R.id.imgWarn));

                    // This sets the initial warning visibility from statNormal; showFault can
                    // change it afterwards.
                    if (bean.statNormal()) {
                        getImgWarn().setVisibility(View.GONE);
                    } else {
                        this.getImgWarn().setVisibility(View.VISIBLE);
                    }
                    //点击事件
                    ((ImageView) lay.findViewById(R.id.btnDetail)).setOnClickListener(view -> {
                    });
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Each set bit in defaultMask replaces its argument with null: bit 4 clears treeListener and
     * bit 8 clears clickNodeListener, so a mask of 12 clears both. marker is ignored.
     */
    public DeviceTitleTreeNodeView(Context cxt, DeviceTreeNodeData data, TreeNodeClickListener<WirelessTopoBean> treeListener,
                                   ClickNodeViewListener clickNodeListener, int defaultMask, DefaultConstructorMarker marker) {
        this(cxt, data, (defaultMask & 4) != 0 ? null : treeListener, (defaultMask & 8) != 0 ? null : clickNodeListener);
    }

    /**
     * Callbacks for row interactions. onLongClickItem receives the pressed view, the non-null PSN
     * and this node, so the handler can call the node's setters.
     */
    public interface ClickNodeViewListener {
        void onClick(@NotNull WirelessTopoBean data);
        void onLongClickItem(@NotNull View view, @NotNull String psn, @NotNull DeviceTitleTreeNodeView node);
    }
}
