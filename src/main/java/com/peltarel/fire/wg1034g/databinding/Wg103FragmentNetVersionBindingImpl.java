/*
 * Shows a Wg10NetVersion bean's PSN, version and date string in three text views and draws a shape
 * background on three rows. setBean sets bit 0x1, invalidateAll sets bit 0x2, and no field is
 * observed. executeBindings snapshots and clears the bits under the lock and reads the bean when
 * either bit is set. It reapplies the backgrounds only on a full refresh, then writes the three
 * texts.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;

import app.device.modules.constants.ColorRes;
import d.j.a.constants.DimenRes;
import d.j.a.constants.ModeConstants;

public class Wg103FragmentNetVersionBindingImpl extends Wg103FragmentNetVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookups, every bound view is found by its binding tag, so
        // each one has its tag cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public Wg103FragmentNetVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at 0, then psnView 1, tvPSN 2, versionDateView 3,
        // tvVersionDate 4, versionCodeView 5 and tvVersionCode 6, the order the casts below rely
        // on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentNetVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.psnView.setTag(null);
        this.tvPSN.setTag(null);
        this.tvVersionCode.setTag(null);
        this.tvVersionDate.setTag(null);
        this.versionCodeView.setTag(null);
        this.versionDateView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2, so the first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ModeConstants.MODE_ON is accepted, and a value of another type fails the cast.
        // Other ids return false.
        if (ModeConstants.MODE_ON == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Wg10NetVersion Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone refreshes the texts but not the backgrounds.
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
            // Copying and clearing under one lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDateStr = null;
        java.lang.String beanPsn = null;
        java.lang.String beanVersion = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion bean = mBean;

        // The three values are read only when the bean or a full refresh is pending. A null bean
        // leaves all three null, and the texts are then cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.dateStr()
                    beanDateStr = bean.dateStr();
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.version
                    beanVersion = bean.getVersion();
                }
        }
        // After construction the flags are 0x2, so both blocks run. A later setBean gives 0x1,
        // where 0x1 & 0x2 is zero, so only the text block runs.
        if ((dirtyFlags & 0x2L) != 0) {

            // All three rows use the same shape colour and the netVersionStrokeWidth dimension,
            // read from each view's own resources.
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.psnView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(psnView, ColorRes.shapeColor), this.psnView.getResources().getDimension(DimenRes.netVersionStrokeWidth), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionCodeView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(versionCodeView, ColorRes.shapeColor), this.versionCodeView.getResources().getDimension(DimenRes.netVersionStrokeWidth), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionDateView, 0, androidx.databinding.ViewDataBinding.getColorFromResource(versionDateView, ColorRes.shapeColor), this.versionDateView.getResources().getDimension(DimenRes.netVersionStrokeWidth), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its current text already
            // matches the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPSN, beanPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionCode, beanVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionDate, beanDateStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
