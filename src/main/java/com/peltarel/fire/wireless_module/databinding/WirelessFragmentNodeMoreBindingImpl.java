/*
 * Concrete binding for the node detail layout: it maps the seventeen views once, then copies eight
 * text values from the WirelessTopoDeviceMore bean into the value TextViews when a rebind runs. A
 * long of dirty bits records what changed: bit 0x1 for a new bean and bit 0x2 for a full
 * invalidation. setBean and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the bits under the object lock, then reads the bean and writes all eight texts if either
 * bit was set.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltarel.fire.wireless_module.model.json.WirelessTopoDeviceMore;

import lib.app.core.resources.BR;
import lib.app.core.resources.ViewIds;

public class WirelessFragmentNodeMoreBindingImpl extends WirelessFragmentNodeMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.TITLE_PSN, 9);
        sViewsWithIds.put(ViewIds.TITLE_TYPE, 10);
        sViewsWithIds.put(ViewIds.TITLE_STAT, 11);
        sViewsWithIds.put(ViewIds.TITLE_RSSI, 12);
        sViewsWithIds.put(ViewIds.TITLE_SIGNAL, 13);
        sViewsWithIds.put(ViewIds.TITLE_TEMPERATURE, 14);
        sViewsWithIds.put(ViewIds.TITLE_VOLTAGE, 15);
        sViewsWithIds.put(ViewIds.TITLE_SNR, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so pending work shows until invalidateAll in the constructor
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WirelessFragmentNodeMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seventeen slots: the root, eight value fields and eight titles.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private WirelessFragmentNodeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the value fields: tvPsn 1, tvType 2, tvStat 3, tvRssi 4, tvSignal 5,
        // tvTemperature 6, tvVoltage 7, tvSnr 8; the titles follow the id map above, and these
        // indexes must change together with the layout's slot numbering.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags left by view mapping so the tag slot is free for other code.
        mboundView0.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRssi.setTag(null);
        this.tvSignal.setTag(null);
        this.tvSnr.setTag(null);
        this.tvStat.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvType.setTag(null);
        this.tvVoltage.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, so a pending 0x1 bit is dropped; 0x2 alone still triggers
            // the full update in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean variable id is accepted and any other id returns false; a value of the
        // wrong type for BEAN throws ClassCastException.
        if (BR.BEAN == variableId) {
            setBean((WirelessTopoDeviceMore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable WirelessTopoDeviceMore bean) {
        this.mBean = bean;
        synchronized (this) {
            // OR keeps a pending invalidation bit while adding the bean bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BEAN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the local field count passed up
        // is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setBean that runs during this update set its bit
            // again and get another pass.
            mDirtyFlags = 0;
        }
        WirelessTopoDeviceMore bean = mBean;
        java.lang.String beanVoltageStr = null;
        java.lang.String beanRssiStr = null;
        java.lang.String beanSnrStr = null;
        java.lang.String beanSignalString = null;
        java.lang.String beanTemperatureStr = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanType = null;
        java.lang.String beanPsn = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean all eight strings stay null, and the TextViews then show empty
            // text.
            if (bean != null) {
                // read bean.temperatureStr()
                beanTemperatureStr = bean.temperatureStr();
                // read bean.rssiStr()
                beanRssiStr = bean.rssiStr();
                // read bean.voltageStr()
                beanVoltageStr = bean.voltageStr();
                // read bean.snrStr()
                beanSnrStr = bean.snrStr();
                // read bean.signalString()
                beanSignalString = bean.signalString();
                // read bean.getPsn()
                beanPsn = bean.getPsn();
                // read bean.staStr()
                beanStaStr = bean.staStr();
                // read bean.getType()
                beanType = bean.getType();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask 0x3 covers both bits, so either a new bean or a full invalidation rewrites
            // all eight fields; tvStat takes staStr and tvSignal takes signalString.
            TextViewBindingAdapter.setText(this.tvPsn, beanPsn);
            TextViewBindingAdapter.setText(this.tvRssi, beanRssiStr);
            TextViewBindingAdapter.setText(this.tvSignal, beanSignalString);
            TextViewBindingAdapter.setText(this.tvSnr, beanSnrStr);
            TextViewBindingAdapter.setText(this.tvStat, beanStaStr);
            TextViewBindingAdapter.setText(this.tvTemperature, beanTemperatureStr);
            TextViewBindingAdapter.setText(this.tvType, beanType);
            TextViewBindingAdapter.setText(this.tvVoltage, beanVoltageStr);
        }
    }
}
