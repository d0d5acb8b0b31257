/*
 * Wires the device-debug layout's views and its included detail layout into
 * FragmentDeviceDebugBinding, and keeps that child binding in step with this one. mapBindings
 * fills an 18-slot array: slot 0 is the root, slot 1 is the included layout's binding, and slots 2
 * to 17 are the id-tagged views. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are each forwarded to layDetail after this binding's own flags are handled.
 * layDetail is observed as local field 0, so a whole-object change inside it sets a dirty bit
 * here.
 */
package com.peltarel.fire.linear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.linear.ids.LayoutIds;
import app.resources.linear.ids.VariableIds;
import app.resources.linear.ids.ViewIds;

public class FragmentDeviceDebugBindingImpl extends FragmentDeviceDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 must match the slot count given to mapBindings. The include entry says the
        // view at index 0 (the root) holds one included layout, linear_layout_debug_detail, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"linear_layout_debug_detail"},
            new int[] {1},
            new int[] { LayoutIds.linear_layout_debug_detail });
        sViewsWithIds = new SparseIntArray();
        // Views start at slot 2 because slot 1 is taken by the included layout's binding.
        sViewsWithIds.put(ViewIds.frameLayout, 2);
        sViewsWithIds.put(ViewIds.aimView, 3);
        sViewsWithIds.put(ViewIds.layManualFocus, 4);
        sViewsWithIds.put(ViewIds.constraintLayout3, 5);
        sViewsWithIds.put(ViewIds.btnDebugSetting, 6);
        sViewsWithIds.put(ViewIds.ck1, 7);
        sViewsWithIds.put(ViewIds.ck2, 8);
        sViewsWithIds.put(ViewIds.ck3, 9);
        sViewsWithIds.put(ViewIds.ck4, 10);
        sViewsWithIds.put(ViewIds.ck5, 11);
        sViewsWithIds.put(ViewIds.btnFinish, 12);
        sViewsWithIds.put(ViewIds.btnUp, 13);
        sViewsWithIds.put(ViewIds.btnDown, 14);
        sViewsWithIds.put(ViewIds.btnLeft, 15);
        sViewsWithIds.put(ViewIds.btnRight, 16);
        sViewsWithIds.put(ViewIds.btnStopAutoFocus, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDeviceDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for layDetail, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.peltarel.fire.common.widget.AimStateView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (LinearLayoutDebugDetailBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers layDetail as contained in this binding. This must run after super has assigned
        // the layDetail field.
        setContainedBinding(this.layDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Bit 0x1 is kept for changes reported by
                // layDetail.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so a full rebind here redoes the included layout as well.
        layDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (layDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner, so anything it observes follows the
        // same lifecycle as this binding.
        layDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layDetail, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayDetail((LinearLayoutDebugDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayDetail(LinearLayoutDebugDetailBinding LayDetail, int fieldId) {
        // Reacts only to VariableIds._all, meaning the whole child changed. Returning true tells
        // the caller that a rebind is needed. Any narrower field id returns false and leaves the
        // flags alone.
        if (fieldId == VariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs. A layDetail change that
            // arrives during executeBindingsOn therefore sets a fresh 0x1 bit instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layDetail);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
