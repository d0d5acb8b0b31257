/*
 * Concrete binding for the fragmentJbf5009Me layout, holding only view references. The constructor
 * maps eight slots, with the root ConstraintLayout at 0 and the seven views that have ids at 1 to
 * 7. It then passes them to the parent in the parent's parameter order. With no variables, a
 * rebind only clears the single dirty bit.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.ViewIds;
import androidx.databinding.DataBindingComponent;

public class FragmentJbf5009MeBindingImpl extends FragmentJbf5009MeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this list, not the parent's parameter order: btnAbout is slot 7 but the
        // first view argument to super. Adding a view needs a new slot here, a larger count in
        // mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(ViewIds.constraintLayout2, 1);
        sViewsWithIds.put(ViewIds.frameLayout2, 2);
        sViewsWithIds.put(ViewIds.imageView2, 3);
        sViewsWithIds.put(ViewIds.tvName, 4);
        sViewsWithIds.put(ViewIds.btnExit, 5);
        sViewsWithIds.put(ViewIds.btnCancelAccount, 6);
        sViewsWithIds.put(ViewIds.btnAbout, 7);
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentJbf5009MeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentJbf5009MeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it is set so hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports true for any variableId even though nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
