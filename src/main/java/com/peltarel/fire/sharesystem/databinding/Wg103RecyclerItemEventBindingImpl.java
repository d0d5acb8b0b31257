/*
 * Concrete binding that copies a WirelessEventBean into the row's nine TextViews and paints a
 * rounded background on the root. Its state is one dirty-flag word guarded by this object's lock:
 * bit 0x1 marks a new bean and bit 0x2 marks a full invalidation. setBean and invalidateAll set
 * bits and ask for a rebind, and executeBindings later takes and clears the flags and updates only
 * the views the bits call for. Construction maps the ten tagged views, clears their tags and
 * invalidates, so the first pass draws everything.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.BindingVariables;
import app.login.Color2;
import app.login.Dimen;
import app.login.StringIds;
import app.ui.binding.ViewBindingAdaptersKt;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean;

public class Wg103RecyclerItemEventBindingImpl extends Wg103RecyclerItemEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null because the layout has no included layouts and no views that are found by id
     * alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Wg103RecyclerItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the number of views mapBindings collects: index 0 is the root ConstraintLayout and
        // indexes 1 to 9 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Wg103RecyclerItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the layout's tag order, not the parameter order. For example, index
        // 1 is tvPsn and index 3 is tvDeviceNo. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, so they do not remain on the
        // views.
        this.mboundView0.setTag(null);
        this.tvDeviceNo.setTag(null);
        this.tvEvent.setTag(null);
        this.tvFcnt.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRSSI.setTag(null);
        this.tvSNR.setTag(null);
        this.tvStat.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
                // because the 0x3 mask in executeBindings still rebinds the text when only 0x2 is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setBean or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted. Any other id returns false and changes nothing.
        if (BindingVariables.bean == variableId) {
            setBean((WirelessEventBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(WirelessEventBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Only bit 0x1 is set, so the background step is skipped on a plain bean change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean itself never trigger a
        // rebind, and setBean must be called again.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setBean that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingSnr = null;
        java.lang.String bindingStat = null;
        java.lang.String bindingPSN = null;
        java.lang.String bindingRssi = null;
        java.lang.String bindingMsg = null;
        java.lang.String bindingDn = null;
        java.lang.String bindingEvent = null;
        java.lang.String bindingFcnt = null;
        java.lang.String bindingTimeStr = null;
        WirelessEventBean Bean = mBean;

        // Mask 0x3 catches either a new bean or a full invalidation. Example: after setBean the
        // flags are 0x1, so 0x1 & 0x3 is nonzero and the texts update, while 0x1 & 0x2 is zero and
        // the background is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                int beanGetFcnt = 0;
                java.lang.Object beanGetRssi = null;
                java.lang.Integer beanGetSnr = null;
                java.lang.String beanGetPsn = null;
                java.lang.String beanGetTimeStr = null;
                java.lang.String beanStaStr = null;
                java.lang.String beanGetBus_addr = null;
                java.lang.String beanEventString = null;
                java.lang.String beanMsgHexStr = null;

                // With a null bean the reads are skipped, so the formats below receive 0 for
                // getFcnt and null for every other value.
                if (Bean != null) {
                    // read Bean.getFcnt()
                    beanGetFcnt = Bean.getFcnt();
                    // read Bean.getRssi()
                    beanGetRssi = Bean.getRssi();
                    // read Bean.getSnr()
                    beanGetSnr = Bean.getSnr();
                    // read Bean.getPsn()
                    beanGetPsn = Bean.getPsn();
                    // read Bean.getTimeStr()
                    beanGetTimeStr = Bean.getTimeStr();
                    // read Bean.staStr()
                    beanStaStr = Bean.staStr();
                    // read Bean.getBus_addr()
                    beanGetBus_addr = Bean.getBus_addr();
                    // read Bean.eventString()
                    beanEventString = Bean.eventString();
                    // read Bean.msgHexStr()
                    beanMsgHexStr = Bean.msgHexStr();
                }

                // read tvFcnt.getResources().getString(StringIds.FCNT, var)
                bindingFcnt = tvFcnt.getResources().getString(StringIds.FCNT, beanGetFcnt);
                // read tvRSSI.getResources().getString(StringIds.RSSI, var)
                bindingRssi = tvRSSI.getResources().getString(StringIds.RSSI, beanGetRssi);
                // read tvSNR.getResources().getString(StringIds.SNR, var)
                bindingSnr = tvSNR.getResources().getString(StringIds.SNR, beanGetSnr);
                // read tvPsn.getResources().getString(StringIds.PSN, var)
                bindingPSN = tvPsn.getResources().getString(StringIds.PSN, beanGetPsn);
                // read tvTime.getResources().getString(StringIds.TIME, var)
                bindingTimeStr = tvTime.getResources().getString(StringIds.TIME, beanGetTimeStr);
                // read tvStat.getResources().getString(StringIds.STAT, var)
                bindingStat = tvStat.getResources().getString(StringIds.STAT, beanStaStr);
                // read tvDeviceNo.getResources().getString(StringIds.DEVICE_NO, var)
                bindingDn = tvDeviceNo.getResources().getString(StringIds.DEVICE_NO, beanGetBus_addr);
                // read tvEvent.getResources().getString(StringIds.EVENT, var)
                bindingEvent = tvEvent.getResources().getString(StringIds.EVENT, beanEventString);
                // read tvMsg.getResources().getString(StringIds.MSG, var)
                bindingMsg = tvMsg.getResources().getString(StringIds.MSG, beanMsgHexStr);
        }
        // The background depends only on resources, so it is drawn only when invalidateAll has set
        // 0x2, which includes construction.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, ViewDataBinding.getColorFromResource(mboundView0, Color2.ITEM_BACKGROUND), this.mboundView0.getResources().getDimension(Dimen.RADIUS), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceNo, bindingDn);
            TextViewBindingAdapter.setText(this.tvEvent, bindingEvent);
            TextViewBindingAdapter.setText(this.tvFcnt, bindingFcnt);
            TextViewBindingAdapter.setText(this.tvMsg, bindingMsg);
            TextViewBindingAdapter.setText(this.tvPsn, bindingPSN);
            TextViewBindingAdapter.setText(this.tvRSSI, bindingRssi);
            TextViewBindingAdapter.setText(this.tvSNR, bindingSnr);
            TextViewBindingAdapter.setText(this.tvStat, bindingStat);
            TextViewBindingAdapter.setText(this.tvTime, bindingTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
