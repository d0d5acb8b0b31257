/*
 * Keeps one LinkageBeam and copies seven of its string fields into the row's TextViews. setBean
 * stores the bean, sets flag 0x1 and asks for a rebind, and invalidateAll sets flag 0x2.
 * executeBindings then takes both flags, reads the bean's getters and writes them to columns 1 to
 * 7 in this order: no, control, loop, module, startTime, actionTime, express. Flags are read and
 * changed only under the object's lock. mBean itself is read without it.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.BR;

/**
 * Binds a LinkageBeam's seven fields to the row's columns. Flag 0x1 is the bean and 0x2 is a
 * full rebind.
 */
public class LayLinkageItemBindingImpl extends LayLinkageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the 8 slots are filled from the layout's tagged views: the root in slot
        // 0 and the seven columns in slots 1 to 7.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayLinkageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayLinkageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the mapping tag once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass fills every column even if no bean was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any bits still set, including the all-ones
                // start value, and leaves only the full-rebind flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs, because
            // invalidateAll always leaves a flag set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.bean == variableId) {
            // The cast throws ClassCastException if the value is not a LinkageBeam. A null value
            // passes through.
            setBean((com.peltarel.fire.jbf5009.model.LinkageBeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.jbf5009.model.LinkageBeam Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The flag must be set before requestRebind so that the scheduled pass sees it.
            // Example: when setBean runs before the first pass, the flags are 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bean property before the views are refreshed.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable field is ever
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean during the pass raises a new
            // flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltarel.fire.jbf5009.model.LinkageBeam bean = mBean;
        java.lang.String beanGetNo = null;
        java.lang.String beanGetControl = null;
        java.lang.String beanGetLoop = null;
        java.lang.String beanGetModule = null;
        java.lang.String beanGetStartTime = null;
        java.lang.String beanGetActionTime = null;
        java.lang.String beanGetExpress = null;

        // The mask 0x3 covers both a new bean (0x1) and a full rebind (0x2), so either one
        // triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean, all seven locals stay null and each column is given null.
                if (bean != null) {
                    // read bean.no
                    beanGetNo = bean.getNo();
                    // read bean.control
                    beanGetControl = bean.getControl();
                    // read bean.loop
                    beanGetLoop = bean.getLoop();
                    // read bean.module
                    beanGetModule = bean.getModule();
                    // read bean.startTime
                    beanGetStartTime = bean.getStartTime();
                    // read bean.actionTime
                    beanGetActionTime = bean.getActionTime();
                    // read bean.express
                    beanGetExpress = bean.getExpress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, beanGetNo);
            // Views 2 to 7 receive control, loop, module, startTime, actionTime and express,
            // matching the getter order above.
            TextViewBindingAdapter.setText(this.mboundView2, beanGetControl);
            TextViewBindingAdapter.setText(this.mboundView3, beanGetLoop);
            TextViewBindingAdapter.setText(this.mboundView4, beanGetModule);
            TextViewBindingAdapter.setText(this.mboundView5, beanGetStartTime);
            TextViewBindingAdapter.setText(this.mboundView6, beanGetActionTime);
            TextViewBindingAdapter.setText(this.mboundView7, beanGetExpress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
