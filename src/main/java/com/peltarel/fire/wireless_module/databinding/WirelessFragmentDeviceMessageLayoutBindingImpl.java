/*
 * Implements the device-detail binding with two dirty bits: 0x1 when setBean replaces the bean and
 * 0x2 for a full invalidation. setBean and invalidateAll each set a bit and request a rebind.
 * executeBindings then swaps the flags out under the lock, reads the bean's fields and writes them
 * to the four TextViews. The stroked row backgrounds depend only on resources, so they are applied
 * only on a full invalidation, which the constructor triggers once.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.ViewIds;

public class WirelessFragmentDeviceMessageLayoutBindingImpl extends WirelessFragmentDeviceMessageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_deviceNameTitle carries no binding tag, so it is located by view id and placed in
        // slot 9, after the nine tagged views in slots 0 to 8.
        sViewsWithIds.put(ViewIds.tv_deviceNameTitle, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public WirelessFragmentDeviceMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentDeviceMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Mapping tags are cleared once each view is captured. tvDeviceNameTitle is skipped
        // because it was found by id and has no tag.
        this.detailMessageView.setTag(null);
        this.deviceNameView.setTag(null);
        this.manufactureDateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.psnView.setTag(null);
        this.tvDetailMessage.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvManufactureDate.setTag(null);
        this.tvPSN.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. No text update is lost,
                // because the text step runs for either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false and nothing is stored.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail Bean) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new bean; notifyPropertyChanged then informs observers of BR.bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int 	fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setBean that arrives during a pass
        // therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanInfo = null;
        java.lang.String beanDateStr = null;
        java.lang.String beanPsn = null;
        java.lang.String beanName = null;

        Wg103NetDetail bean = mBean;

        // 0x3 covers both bits, so the texts are refreshed after setBean and after a full
        // invalidation. With a null bean the four locals stay null and every text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.dateStr()
                    beanDateStr = bean.dateStr();
                    // read bean.Psn
                    beanPsn = bean.getPsn();
                    // read bean.Info
                    beanInfo = bean.getInfo();
                    // read bean.Name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailMessage, beanInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufactureDate, beanDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPSN, beanPsn);
        }
        // Only bit 0x2 passes this test. After setBean alone, dirtyFlags is 0x1, and 0x1 & 0x2 is
        // 0, so the backgrounds are left as they are; the constructor's invalidateAll gives 0x2
        // and draws them. Each row takes the colorStroke colour and strokeWidth dimension from its
        // own resources.
        if ((dirtyFlags & 0x2L) != 0) {
            // stroked shape background for each row
            ViewBindingAdaptersKt.setShapeBackground(this.detailMessageView, 0, getColorFromResource(this.detailMessageView, ColorIds.colorStroke), this.detailMessageView.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.deviceNameView, 0, getColorFromResource(this.deviceNameView, ColorIds.colorStroke), this.deviceNameView.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.manufactureDateView, 0, getColorFromResource(this.manufactureDateView, ColorIds.colorStroke), this.manufactureDateView.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.psnView, 0, getColorFromResource(this.psnView, ColorIds.colorStroke), this.psnView.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
        }
    }
}
