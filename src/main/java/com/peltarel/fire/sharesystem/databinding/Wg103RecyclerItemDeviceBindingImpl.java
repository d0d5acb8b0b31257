/*
 * Fills a single device list item from one bean. Six text views get resource-formatted strings for
 * device type, type, bus address, result, psn and status, and the root gets a rounded background.
 * setBean sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears those
 * bits, rebuilds all six texts when either bit is set, and redraws the background only for bit
 * 0x2.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindingAdaptersKt;

import app.login.BindingVariables;
import com.peltarel.fire.sharesystem.ColorIds;
import com.peltarel.fire.sharesystem.DimenIds;
import app.login.StringIds;

public class Wg103RecyclerItemDeviceBindingImpl extends Wg103RecyclerItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views mapped by id alone, so mapBindings needs
        // neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public Wg103RecyclerItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 is tvPsn, 2 to 5 are the unnamed text views, and 6 is tvStat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Wg103RecyclerItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clears the binding tags on every mapped view, including the two public ones, then tags
        // the root with this binding.
        this.tvPsn.setTag(null);
        this.tvStat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh overwrites any pending 0x1 bit. Nothing is lost, because 0x2 also
                // satisfies the 0x3 mask that rebuilds every text.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean variable exists; any other id returns false.
        if (BindingVariables.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        // Stores the bean, sets bit 0x1 and defers the rebind, so repeated calls before the pass
        // runs are applied once, with the last bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bean);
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
            // Snapshots and clears the flags under the lock, so a setBean during this pass
            // schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanResultStr = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanDeviceTypeStr = null;
        java.lang.String beanPsn = null;
        java.lang.String beanBusAddr = null;
        java.lang.String beanType = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean = mBean;

        // Example: after only setBean the flags are 0x1. 0x1 & 0x3 is nonzero, so all six texts
        // are rebuilt, while 0x1 & 0x2 is zero, so the background is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all six values stay null, and each format call receives null as
                // its argument.
                if (Bean != null) {
                    // read bean.resultStr
                    beanResultStr = Bean.getResultStr();
                    // read bean.psn
                    beanPsn = Bean.getPsn();
                    // read bean.deviceTypeStr()
                    beanDeviceTypeStr = Bean.deviceTypeStr();
                    // read bean.staStr()
                    beanStaStr = Bean.staStr();
                    // read bean.bus_addr
                    beanBusAddr = Bean.getBus_addr();
                    // read bean.type
                    beanType = Bean.getType();
                }

                // each value is formatted through its own string resource
                java.lang.String beanResultStrJavaLangStringFormatResultSBeanResultStr = this.mboundView5.getResources().getString(StringIds.ResultS, beanResultStr);
                // Each format call resolves resources from the view that will show the text; the
                // results are held here and applied below.
                java.lang.String beanPsnJavaLangStringFormatIDSBeanPsn = this.tvPsn.getResources().getString(StringIds.IDS, beanPsn);
                java.lang.String beanDeviceTypeStrJavaLangStringFormatDeviceTypeSBeanDeviceTypeStr = this.mboundView2.getResources().getString(StringIds.DeviceTypeS, beanDeviceTypeStr);
                java.lang.String beanStaStrJavaLangStringFormatStatusSBeanStaStr = this.tvStat.getResources().getString(StringIds.StatusS, beanStaStr);
                java.lang.String beanBusAddrJavaLangStringFormatAddressSBeanBusAddr = this.mboundView4.getResources().getString(StringIds.AddressS, beanBusAddr);
                java.lang.String beanTypeJavaLangStringFormatModelSBeanType = this.mboundView3.getResources().getString(StringIds.ModelS, beanType);
            // This test sits inside the 0x3 block, but 0x2 is part of 0x3, so a full refresh
            // always reaches it.
            if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(this.mboundView0, ColorIds.colorBackground), this.mboundView0.getResources().getDimension(DimenIds.shapeRadius), null, null, null, null);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Texts go through TextViewBindingAdapter.setText, which skips the update when the
                // new text equals the current one.
                TextViewBindingAdapter.setText(this.mboundView2, beanDeviceTypeStrJavaLangStringFormatDeviceTypeSBeanDeviceTypeStr);
                TextViewBindingAdapter.setText(this.mboundView3, beanTypeJavaLangStringFormatModelSBeanType);
                TextViewBindingAdapter.setText(this.mboundView4, beanBusAddrJavaLangStringFormatAddressSBeanBusAddr);
                TextViewBindingAdapter.setText(this.mboundView5, beanResultStrJavaLangStringFormatResultSBeanResultStr);
                TextViewBindingAdapter.setText(this.tvPsn, beanPsnJavaLangStringFormatIDSBeanPsn);
                TextViewBindingAdapter.setText(this.tvStat, beanStaStrJavaLangStringFormatStatusSBeanStaStr);
            }
        }
    }
}
