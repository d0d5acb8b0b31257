/*
 * Abstract base fragment that receives packets from the WirelessBleManager singleton while it
 * lives: initListener registers it as a pack listener and onDestroy removes it. When
 * initDataAfterWidget runs with autoRequest true, requestData shows a waiting dialog, and an
 * incoming ack packet dismisses that same dialog. onReceiveNewPack sends each packet to onParseAck
 * or onParseData and then to onParseFinished; subclasses override these hooks. waitAckFrom and
 * waitDataFrom start at -1 and are only stored here, for subclasses to read and write.
 */
package com.peltarel.fire.wireless_module.home;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.share.progress.ProgressDialogHelper;
import app.ble.packet.DataPacket;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import d.j.a.ble.StringIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseWirelessFragment<VB extends ViewDataBinding> extends BaseFragment<VB, CommonViewModel> implements WirelessBleManager.PackListener {

    /**
     * 等待回执的来源
     */
    private int waitAckFrom = -1;

    /**
     * 待接收数据的来源
     */
    private int waitDataFrom = -1;

    /**
     * 是否初始化时自动请求数据
     */
    private boolean autoRequest = true;

    /**
     * Lazily yields this same fragment instance, which getThat returns.
     */
    @NotNull
    private final Lazy<BaseWirelessFragment<VB>> that$delegate;

    @NotNull
    private final Lazy<ShareDialog> waitingDlg$delegate;

    public BaseWirelessFragment() {
        that$delegate = LazyKt.lazy(new Function0<BaseWirelessFragment<VB>>() {
            @NotNull
            @Override
            public final BaseWirelessFragment<VB> invoke() {
                return BaseWirelessFragment.this;
            }
        });
        // The dialog is built on the first getWaitingDlg call and the same instance is reused
        // afterwards; requireContext throws IllegalStateException if the fragment is not attached
        // at that moment.
        waitingDlg$delegate = LazyKt.lazy(new Function0<ShareDialog>() {
            @NotNull
            @Override
            public final ShareDialog invoke() {
                return ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.waitingText);
            }
        });
    }

    public boolean getAutoRequest() {
        return autoRequest;
    }

    public int getWaitAckFrom() {
        return waitAckFrom;
    }

    public int getWaitDataFrom() {
        return waitDataFrom;
    }

    @NotNull
    public ShareDialog getWaitingDlg() {
        return waitingDlg$delegate.getValue();
    }

    @NotNull
    public BaseWirelessFragment<VB> getThat() {
        return that$delegate.getValue();
    }

    /**
     * autoRequest must already be false before this runs to suppress the first request; changing
     * it later has no effect here.
     */
    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        if (getAutoRequest()) {
            requestData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each registration here is matched by removePackListener in onDestroy.
        WirelessBleManager.Companion.getInstance().addPackListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WirelessBleManager.Companion.getInstance().removePackListener(this);
    }

    /**
     * The base version only shows the waiting dialog, which onParseAck later dismisses.
     */
    public void requestData() {
        // 以默认参数显示等待对话框
        ProgressDialogHelper.show(getWaitingDlg(), null, 1, null);
    }

    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }

    public void setWaitAckFrom(int waitAckFrom) {
        this.waitAckFrom = waitAckFrom;
    }

    public void setWaitDataFrom(int waitDataFrom) {
        this.waitDataFrom = waitDataFrom;
    }

    /**
     * A packet that is both ack and data goes only to onParseAck, and one that is neither still
     * reaches onParseFinished, which runs for every packet.
     */
    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        if (parseResult.isAck()) {
            onParseAck(parseResult);
        } else if (parseResult.isData()) {
            onParseData(parseResult);
        }
        onParseFinished(parseResult);
    }

    /**
     * An override that skips super leaves the waiting dialog open after the ack.
     */
    public void onParseAck(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
        getWaitingDlg().dismiss();
    }

    /**
     * Empty hook for data packets.
     */
    public void onParseData(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
    }

    /**
     * Empty hook run after every packet, whatever its kind.
     */
    public void onParseFinished(@NotNull DataPacket parseResult) {
        Intrinsics.checkNotNullParameter(parseResult, "parseResult");
    }
}
