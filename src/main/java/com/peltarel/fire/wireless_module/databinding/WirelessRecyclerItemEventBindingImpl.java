/*
 * Fills an event row from a WirelessEventBean: nine TextViews each receive a string resource
 * formatted with one bean value, and the ConstraintLayout root gets a shaped background built from
 * a color and a stroke-width dimension. setBean stores the bean, raises dirty bit 0x1 and requests
 * a rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears the bits under
 * the instance lock, redraws the background only for 0x2 and rewrites the texts for either bit. No
 * bean field is observed, so a change inside the same bean shows only after setBean or
 * invalidateAll is called again.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;

public class WirelessRecyclerItemEventBindingImpl extends com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh. The initial -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public WirelessRecyclerItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        // Ten slots: the root at 0 and the nine text views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WirelessRecyclerItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. tvDeviceNo is slot 3,
        // tvEvent 2, tvFcnt 5, tvMsg 4, tvPsn 1, tvRSSI 6, tvSNR 7, tvStat 9 and tvTime 8.
        // Reordering one list without the other puts values in the wrong views.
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
        // The binding markers used by mapBindings are cleared once the views are held.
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
        // Guarantees a first full pass, so the background appears even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. A pending 0x1 is absorbed because the 0x2 pass also rewrites
                // every text.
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
        // Any id other than BR.bean returns false. A value that is not a WirelessEventBean fails
        // the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Only the bean bit is set, so the following pass skips the background: 0x1 & 0x2 is
            // 0.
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
            // Taking and clearing the flags inside the lock lets a setBean made during this pass
            // schedule a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fcnt is a primitive int, so a null bean leaves it at 0 and tvFcnt is formatted with 0.
        // rssi and snr are Integer and stay null in that case.
        int beanFcnt = 0;
        java.lang.Integer beanRssi = null;
        java.lang.String resourcesGetStringBeanGetFcntRefFcntBeanGetFcnt = null;
        java.lang.String beanMsgHexStr = null;
        java.lang.Integer beanSnr = null;
        java.lang.String beanTimeStr = null;
        java.lang.String beanBus_addr = null;
        java.lang.String beanPsn = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean bean = mBean;
        java.lang.String resourcesGetStringBeanGetSnrRefSnrBeanGetSnr = null;
        java.lang.String resourcesGetStringBeanTimeStrRefTimeBeanTimeStr = null;
        java.lang.String resourcesGetStringBeanGetPsn = null;
        java.lang.String resourcesGetStringBeanGetBus_addr = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanEventString = null;
        java.lang.String resourcesGetStringBeanGetRssiRefRssiBeanGetRssi = null;
        java.lang.String resourcesGetStringBeanStaStr = null;
        java.lang.String resourcesGetStringBeanMsgHexStr = null;
        java.lang.String resourcesGetStringBeanEventString = null;

        // Bit 0x1 or 0x2 rebuilds the texts. The getters run only for a non-null bean, but every
        // getString call below runs regardless, receiving null or 0 when no bean is set.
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
                    // read bean.bus_addr
                    beanBus_addr = bean.getBus_addr();
                    // read bean.eventString()
                    beanEventString = bean.eventString();
                    // read bean.msgHexStr()
                    beanMsgHexStr = bean.msgHexStr();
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
            // read @{bean.bus_addr}
            resourcesGetStringBeanGetBus_addr = tvDeviceNo.getResources().getString(StringIds.busAddr, beanBus_addr);
            // read @{bean.eventString}
            resourcesGetStringBeanEventString = tvEvent.getResources().getString(StringIds.event, beanEventString);
            // read @{bean.msgHexStr}
            resourcesGetStringBeanMsgHexStr = tvMsg.getResources().getString(StringIds.msg, beanMsgHexStr);
        }
        // Only a full refresh redraws the background, which depends on resources alone. For
        // example, flags 0x2 or 0x3 enter this block, while 0x1 does not.
        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(mboundView0, ColorIds.backgroundColor), this.mboundView0.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Strings are applied only after all of them are built. setText skips a view whose
            // text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNo, resourcesGetStringBeanGetBus_addr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvent, resourcesGetStringBeanEventString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFcnt, resourcesGetStringBeanGetFcntRefFcntBeanGetFcnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, resourcesGetStringBeanMsgHexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, resourcesGetStringBeanGetPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRSSI, resourcesGetStringBeanGetRssiRefRssiBeanGetRssi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSNR, resourcesGetStringBeanGetSnrRefSnrBeanGetSnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, resourcesGetStringBeanStaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, resourcesGetStringBeanTimeStrRefTimeBeanTimeStr);
        }
    }
}
