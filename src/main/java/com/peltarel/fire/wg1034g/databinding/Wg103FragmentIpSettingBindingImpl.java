/*
 * Fills the gateway, IPv4 and mask edit texts from a WirelessIpv4 bean and gives three rows a
 * shape background from colour and dimension resources. There is no included layout and no
 * observed field, so the dirty bits change only through setBean (0x1) and invalidateAll (0x2).
 * executeBindings copies and clears the bits under the lock. It rewrites the three texts when
 * either bit is set (mask 0x3) and reapplies the backgrounds only on a full refresh (0x2).
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.device.modules.constants.ColorRes;
import d.j.a.constants.DimenRes;
import d.j.a.constants.ModeConstants;
import app.device.modules.constants.ViewIds;

public class Wg103FragmentIpSettingBindingImpl extends Wg103FragmentIpSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, the two text views are found by id, which puts textView3 in slot 7 and
        // textView2 in slot 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textView3, 7);
        sViewsWithIds.put(ViewIds.textView2, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public Wg103FragmentIpSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0 and views at 1 to 8. The casts below rely on this order:
        // psnView 1, etIpv4 2, versionDateView 3, etMask 4, versionCodeView 5, etGateway 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentIpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags mapBindings used to find these views. textView2 and textView3 were found
        // by id, so they are not touched here.
        this.etGateway.setTag(null);
        this.etIpv4.setTag(null);
        this.etMask.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.psnView.setTag(null);
        this.versionCodeView.setTag(null);
        this.versionDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L, so the first pass runs as a full refresh.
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
        // Only ModeConstants.MODE_ON is accepted; the cast throws ClassCastException for an object
        // that is not a WirelessIpv4, and other ids return false.
        if (ModeConstants.MODE_ON == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessIpv4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessIpv4 Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone triggers the text block but not the background block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ModeConstants.MODE_ON);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setBean during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessIpv4 bean = mBean;
        java.lang.String beanGateway = null;
        java.lang.String beanIpv4 = null;
        java.lang.String beanMask = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, which empties the edit texts.
                if (bean != null) {
                    // read bean.gateway
                    beanGateway = bean.getGateway();
                    // read bean.ipv4
                    beanIpv4 = bean.getIpv4();
                    // read bean.mask
                    beanMask = bean.getMask();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose current text already matches, so
            // rebinding an unchanged value does not reset a field being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGateway, beanGateway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIpv4, beanIpv4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMask, beanMask);
        }
        // The constructor leaves the flags at 0x2, so the first pass runs both blocks (0x2 & 0x3
        // and 0x2 & 0x2 are both nonzero). A later setBean alone gives 0x1, which runs only the
        // text block.
        if ((dirtyFlags & 0x2L) != 0) {

            // All three rows get the same shape colour and ipSettingStrokeWidth dimension, with
            // the 0 and null arguments passed as they stand.
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.psnView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(psnView, ColorRes.shapeColor), this.psnView.getResources().getDimension(DimenRes.ipSettingStrokeWidth), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionCodeView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(versionCodeView, ColorRes.shapeColor), this.versionCodeView.getResources().getDimension(DimenRes.ipSettingStrokeWidth), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionDateView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(versionDateView, ColorRes.shapeColor), this.versionDateView.getResources().getDimension(DimenRes.ipSettingStrokeWidth), null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
