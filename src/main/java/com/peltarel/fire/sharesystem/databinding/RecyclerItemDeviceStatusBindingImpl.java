/*
 * Connects the device-status item layout to its parent's fields without any bound expressions.
 * mapBindings fills a nine-slot array: the root goes in slot 0, found by its tag, and the eight
 * views with ids go in slots 1 to 8 from the static table. The constructor then casts these into
 * the parent's parameter order. One dirty bit, 0x1, tracks a pending refresh: invalidateAll sets
 * it and executeBindings clears it without touching any view.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;

public class RecyclerItemDeviceStatusBindingImpl extends RecyclerItemDeviceStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All child views are found by id, so only the root, in slot 0, is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSignal, 1);
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvState, 5);
        sViewsWithIds.put(R.id.imgWarn, 6);
        sViewsWithIds.put(R.id.btnSetting, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemDeviceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the highest slot, 8, plus one; a new view with an id needs a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerItemDeviceStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: btnSetting, in slot 7, is first, and
        // view, in slot 8, is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag, so only the root has its tag cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one refresh bit, so hasPendingBindings returns true until the next
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the bits so that hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
