/*
 * Binds one event row: setBean or setVariable stores a WirelessEventBean, marks the instance's
 * dirty flags and requests a rebind, and executeBindings then reads nine values from the bean and
 * formats each into its TextView through a string resource. The dirty-flag long is guarded by
 * synchronized blocks on the instance and is shared by setBean, invalidateAll, hasPendingBindings
 * and executeBindings; bit 1 records a new bean and bit 2 a full refresh. The constructor maps the
 * ten inflated views and ends with invalidateAll so the first pass writes every text.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.open.jack.wireless_model.bean.gson.WirelessEventBean;

import app.wireless.model.res.BindingVariableIds;
import app.wireless.model.res.StringIds;

/**
 * The Wireless recycler item event binding impl.
 */
public class WirelessRecyclerItemEventBindingImpl extends WirelessRecyclerItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public WirelessRecyclerItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers ten views: index 0 is the root ConstraintLayout and 1 to 9 are the
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WirelessRecyclerItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: tvPsn is 1, tvEvent 2, tvDeviceNo 3,
        // tvMsg 4, tvFcnt 5, tvRSSI 6, tvSNR 7, tvTime 8 and tvStat 9, so reordering views in the
        // layout means changing these indices.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        this.setRootTag(root);
        // Sets bit 2 and requests a rebind so all nine texts are written even before a bean
        // arrives.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.BEAN == variableId) {

            this.setBean((WirelessEventBean) variable);
        } else {
            // Any other variable id returns false and leaves the bean unchanged.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBean(@Nullable WirelessEventBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Set under the lock executeBindings uses to read and clear the flags, so a bean set
            // mid-pass stays pending for the next pass.
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariableIds.BEAN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so field changes never trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        String rssiSnrPsnTimeDataBusAddrEvent = null;
        int rssi = 0;
        int snr = 0;
        long dirtyFlags = 0L;
        int fcnt = 0;
        String psn = null;
        String rssiSnrPsnTimeDataBusAddrEventMsg = null;
        String snrText = null;
        String psnText = null;
        String timeText = null;
        String statText = null;
        String deviceNoText = null;
        String eventText = null;
        String msgText = null;
        String time = null;
        String data = null;
        String bus_addr = null;
        String event = null;
        String msg = null;
        synchronized (this) {
            // Reading and clearing in one locked step means a setBean arriving after this point
            // sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WirelessEventBean bean = this.mBean;
        // Masking with 3 keeps bits 1 and 2: after setBean the value is 1, after invalidateAll 2;
        // either refreshes all nine views.
        long flags = dirtyFlags & 3L;
        if (flags != 0L) {
            // With a null bean the three counters keep their default 0 and the six strings stay
            // null, and all nine texts are still formatted from those values.
            if (bean != null) {
                fcnt = bean.getFcnt();
                rssi = bean.getRssi();
                snr = bean.getSnr();
                psn = bean.getPsn();
                time = bean.getTimeStr();
                data = bean.getData();
                bus_addr = bean.getBus_addr();
                event = bean.eventString();
                msg = bean.msgHexStr();
            }

            // The int is boxed into the Object array; with a null bean tvFcnt is formatted from 0.
            rssiSnrPsnTimeDataBusAddrEventMsg = this.tvFcnt.getResources().getString(StringIds.FCNT, new Object[]{fcnt});
            rssiSnrPsnTimeDataBusAddrEvent = this.tvRSSI.getResources().getString(StringIds.RSSI, new Object[]{rssi});
            snrText = this.tvSNR.getResources().getString(StringIds.SNR, new Object[]{snr});
            psnText = this.tvPsn.getResources().getString(StringIds.PSN, new Object[]{psn});
            timeText = this.tvTime.getResources().getString(StringIds.TIME, new Object[]{time});
            // tvStat is filled from the bean's data value, using the STAT resource.
            statText = this.tvStat.getResources().getString(StringIds.STAT, new Object[]{data});
            // tvDeviceNo shows the bus address, formatted with the BUS_ADDR resource.
            deviceNoText = this.tvDeviceNo.getResources().getString(StringIds.BUS_ADDR, new Object[]{bus_addr});
            eventText = this.tvEvent.getResources().getString(StringIds.EVENT, new Object[]{event});
            msgText = this.tvMsg.getResources().getString(StringIds.MSG, new Object[]{msg});
        }

        // Same condition as above, so views are written only in a pass where the texts were
        // rebuilt.
        if (flags != 0L) {
            TextViewBindingAdapter.setText(this.tvDeviceNo, deviceNoText);
            TextViewBindingAdapter.setText(this.tvEvent, eventText);
            TextViewBindingAdapter.setText(this.tvFcnt, rssiSnrPsnTimeDataBusAddrEventMsg);
            TextViewBindingAdapter.setText(this.tvMsg, msgText);
            TextViewBindingAdapter.setText(this.tvPsn, psnText);
            TextViewBindingAdapter.setText(this.tvRSSI, rssiSnrPsnTimeDataBusAddrEvent);
            TextViewBindingAdapter.setText(this.tvSNR, snrText);
            TextViewBindingAdapter.setText(this.tvStat, statText);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
