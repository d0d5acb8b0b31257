package com.peltarel.fire.sharesystem.base.wgxx;

import androidx.databinding.ViewDataBinding;

import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.share.progress.ProgressDialogHelper;
import d.j.a.constants.StringRes;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the gateway pages whatever the link (the BLE twin is wireless_module's
 * BaseWirelessFragment): a waiting dialog, and a first request once the widgets are up unless
 * autoRequest was turned off.
 */
public abstract class BaseWgxxWirelessFragment<VB extends ViewDataBinding> extends BaseFragment<VB, CommonViewModel> {
    private boolean autoRequest = true;

    /** Built on first use, with requireContext(), so only once the fragment is attached. */
    private final Lazy<ShareDialog> waitingDlg$delegate =
            LazyKt.lazy(() -> ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.waitingMessage));

    public ShareDialog getWaitingDlg() {
        return waitingDlg$delegate.getValue();
    }

    public boolean getAutoRequest() {
        return autoRequest;
    }

    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        if (getAutoRequest()) {
            requestData();
        }
    }

    /** Shows the waiting dialog; subclasses send their request after calling this. */
    public void requestData() {
        ProgressDialogHelper.show(getWaitingDlg(), null, 1, null);
    }
}
