/*
 * Implements the activity binding, whose root LinearLayout includes a toolbar layout. mapBindings
 * puts the root in slot 0, the included toolbar binding in slot 1 and layContainer in slot 2. The
 * toolbar binding is observed as local field 0. Its changes and lifecycle owner are forwarded
 * between parent and child, and every rebind runs the toolbar's pending bindings too.
 */
package com.peltarel.fire.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

import generated.app.resources.ids.BindableIds;
import generated.app.resources.ids.ViewIdRes;
import generated.library.resources.ids.CommonLayoutIds;

public class ShareDebugActivitySimpleBackBindingImpl extends ShareDebugActivitySimpleBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. The include is declared on slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // common_lay_toolbar is included inside the root and lands in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"common_lay_toolbar"}
            , new int[] {1}
            , new int[] {CommonLayoutIds.common_lay_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIdRes.layContainer, 2);
    }

    /**
     * Non-zero at creation, so bindings count as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ShareDebugActivitySimpleBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareDebugActivitySimpleBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the toolbar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (CommonLayToolbarBinding) bindings[1]
            );
        this.fragmentContainer.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange as field 0.
        setContainedBinding(this.layToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is separate from the 0x1 bit that toolbar changes set.
                // Either bit makes hasPendingBindings true.
                mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so a full invalidation reaches the included layout.
        layToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding as well.
        if (layToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the toolbar's LiveData bindings follow the same lifecycle.
        layToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar binding registered by setContainedBinding.
                return onChangeLayToolbar((CommonLayToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayToolbar(CommonLayToolbarBinding LayToolbar, int fieldId) {
        switch (fieldId) {
            // A change to any bindable property of the toolbar marks bit 0x1 dirty and reports
            // that a rebind is needed.
            case BindableIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so changes made during that run mark
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this binding's pass.
        executeBindingsOn(layToolbar);
    }
}
