/*
 * Fills a history row from a WirelessHistoryBean: eight TextViews get string resources formatted
 * with fcnt, rssi, snr, psn, timeStr, staStr(), msgHexStr() and type, and the ConstraintLayout
 * root gets a shaped background. setBean records the bean with dirty bit 0x1, invalidateAll
 * records a full refresh with bit 0x2, and each requests a rebind. executeBindings copies and
 * clears the bits under the lock, then draws the background for 0x2 and the texts for either bit.
 * The bean's own fields are not observed, so edits to it need another setBean or invalidateAll.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;

public class WirelessRecyclerItemHistoryBindingImpl extends com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    public WirelessRecyclerItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        // Nine slots: the root and eight text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WirelessRecyclerItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters, not the slots. tvFcnt is slot 4, tvModel 2,
        // tvMsg 3, tvPsn 1, tvRSSI 5, tvSNR 6, tvStat 8 and tvTime 7. Both lists must change
        // together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFcnt.setTag(null);
        this.tvModel.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRSSI.setTag(null);
        this.tvSNR.setTag(null);
        this.tvStat.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first full pass sets the background and texts even when no bean is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. That is harmless because 0x2 also triggers every
                // text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; other ids return false. A value of the wrong class fails the
        // cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A new bean sets just bit 0x1, so the background is not redrawn for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean during this pass is not lost but
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fcnt is an int, so with a null bean tvFcnt is formatted with 0. The Integer values rssi
        // and snr stay null.
        int beanFcnt = 0;
        java.lang.Integer beanRssi = null;
        java.lang.String resourcesGetStringBeanGetFcntRefFcntBeanGetFcnt = null;
        java.lang.String beanMsgHexStr = null;
        java.lang.Integer beanSnr = null;
        java.lang.String beanTimeStr = null;
        java.lang.String beanPsn = null;
        com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean bean = mBean;
        java.lang.String resourcesGetStringBeanGetSnrRefSnrBeanGetSnr = null;
        java.lang.String resourcesGetStringBeanTimeStrRefTimeBeanTimeStr = null;
        java.lang.String resourcesGetStringBeanGetPsn = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanType = null;
        java.lang.String resourcesGetStringBeanGetType = null;
        java.lang.String resourcesGetStringBeanGetRssiRefRssiBeanGetRssi = null;
        java.lang.String resourcesGetStringBeanStaStr = null;
        java.lang.String resourcesGetStringBeanMsgHexStr = null;

        // Either bit rebuilds all eight strings. The bean is read only when non-null, but
        // getString runs in both cases, so a null bean still rewrites every text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.fcnt
                    beanFcnt = bean.getFcnt();
                    // read bean.rssi
                    beanRssi = bean.getRssi();
                    // read bean.snr
                    beanSnr = bean.getSnr();
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.timeStr
                    beanTimeStr = bean.getTimeStr();
                    // read bean.staStr()
                    beanStaStr = bean.staStr();
                    // read bean.msgHexStr()
                    beanMsgHexStr = bean.msgHexStr();
                    // read bean.type
                    beanType = bean.getType();
                }


            // read @{bean.fcnt}
            resourcesGetStringBeanGetFcntRefFcntBeanGetFcnt = tvFcnt.getResources().getString(StringIds.fcnt, beanFcnt);
            // read @{bean.rssi}
            resourcesGetStringBeanGetRssiRefRssiBeanGetRssi = tvRSSI.getResources().getString(StringIds.rssi, beanRssi);
            // read @{bean.snr}
            resourcesGetStringBeanGetSnrRefSnrBeanGetSnr = tvSNR.getResources().getString(StringIds.snr, beanSnr);
            // read @{bean.psn}
            resourcesGetStringBeanGetPsn = tvPsn.getResources().getString(StringIds.psn, beanPsn);
            // read @{bean.timeStr}
            resourcesGetStringBeanTimeStrRefTimeBeanTimeStr = tvTime.getResources().getString(StringIds.time, beanTimeStr);
            // read @{bean.staStr}
            resourcesGetStringBeanStaStr = tvStat.getResources().getString(StringIds.sta, beanStaStr);
            // read @{bean.msgHexStr}
            resourcesGetStringBeanMsgHexStr = tvMsg.getResources().getString(StringIds.msg, beanMsgHexStr);
            // read @{bean.type}
            resourcesGetStringBeanGetType = tvModel.getResources().getString(StringIds.type, beanType);
        }
        // The background reads only a color and a dimension, so it is drawn for bit 0x2 alone. For
        // example, flags 0x1 skip it and flags 0x3 include it.
        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(mboundView0, ColorIds.backgroundColor), this.mboundView0.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFcnt, resourcesGetStringBeanGetFcntRefFcntBeanGetFcnt);
            // tvModel shows the type value through the type string resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModel, resourcesGetStringBeanGetType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, resourcesGetStringBeanMsgHexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, resourcesGetStringBeanGetPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRSSI, resourcesGetStringBeanGetRssiRefRssiBeanGetRssi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSNR, resourcesGetStringBeanGetSnrRefSnrBeanGetSnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, resourcesGetStringBeanStaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, resourcesGetStringBeanTimeStrRefTimeBeanTimeStr);
        }
    }
}
