/*
 * A data-binding implementation for a toolbar layout. A static table maps eleven view IDs to slots
 * 1 to 11 of the array that mapBindings fills, with the root LinearLayout in slot 0. The
 * constructor casts those slots into the typed view fields of the superclass. No views are updated
 * through binding: the setters only store values, and executeBindings just clears the dirty flag.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.android.kit.common.ViewIds;

public class CommonLayToolbarBindingImpl extends CommonLayToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor; for example,
        // toolbar maps to slot 1, which is cast to Toolbar.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.leftLayout, 2);
        sViewsWithIds.put(ViewIds.rightLayout, 3);
        sViewsWithIds.put(ViewIds.leftImage, 4);
        sViewsWithIds.put(ViewIds.leftText, 5);
        sViewsWithIds.put(ViewIds.titleIcon, 6);
        sViewsWithIds.put(ViewIds.tvTitle, 7);
        sViewsWithIds.put(ViewIds.rightImage, 8);
        sViewsWithIds.put(ViewIds.rightText, 9);
        sViewsWithIds.put(ViewIds.endImage, 10);
        sViewsWithIds.put(ViewIds.guideline, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CommonLayToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // The 12 slots are the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    private CommonLayToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order; titleIcon at
        // slot 6 is passed first. The 0 means no observable local fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView)bindings[6],
                (android.widget.ImageView)bindings[8],
                (android.widget.ImageView)bindings[10],
                (android.widget.TextView)bindings[9],
                (android.widget.ImageView)bindings[4],
                (android.widget.TextView)bindings[5],
                (android.widget.FrameLayout)bindings[2],
                (androidx.constraintlayout.widget.Guideline)bindings[11],
                (android.widget.FrameLayout)bindings[3],
                (androidx.appcompat.widget.Toolbar)bindings[1],
                (android.widget.TextView)bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        // Clears the layout tag on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules a rebind, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setBackDrawable(@Nullable android.graphics.drawable.Drawable backDrawable) {
        // Stores the drawable without marking anything dirty, so no rebind is scheduled.
        this.mBackDrawable = backDrawable;
    }

    @Override
    public void setTitleColor(@Nullable Integer titleColor) {
        this.mTitleColor = titleColor;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state that hasPendingBindings checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
