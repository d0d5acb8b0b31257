/*
 * Binds a layout whose root LinearLayout includes a toolbar sub-binding and also holds a refresh
 * layout and a recycler view, none of which take data from this binding. The constructor maps the
 * inflated views into a four-slot array, hands the toolbar, recycler and refresh views to the
 * parent class, and then marks everything dirty. Dirty state is one bit field guarded by the
 * instance lock. invalidateAll sets the full-refresh bit 0x2 and a toolbar change sets bit 0x1.
 * executeBindings clears both bits and only asks the toolbar binding to run its own pending
 * bindings.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import d.j.a.constants.ModeConstants;
import app.device.modules.constants.ViewIds;
import app.shared.common.library.LayoutIds;

public class Wg103FragmentHomeBindingImpl extends Wg103FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings. The include entry at slot 0 (the root)
        // says the root contains the toolbar layout, which mapBindings places in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_lay_toolbar"},
            new int[] {1},
            new int[] {LayoutIds.commonLayToolbar});
        // These views are found by view id rather than by binding tag, and each value is the slot
        // that receives the view: the refresh layout lands in bindings[2] and the recycler in
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public Wg103FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener id 0 for the toolbar binding, which
        // onFieldChange handles in its case 0.
        super(bindingComponent, root, 1
            , (com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[2]
            );
        // Registers the toolbar as contained in this binding, so a rebind it requests is routed
        // through this one.
        setContainedBinding(this.layToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the toolbar's own bindings.
        layToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first, then asks the toolbar, so pending work in
            // either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layToolbar.hasPendingBindings()) {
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
        this.layToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayToolbar((com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayToolbar(com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding LayToolbar, int fieldId) {
        // Only the field id ModeConstants.MODE_OFF sets bit 0x1 and returns true; any other id is
        // ignored and returns false.
        if (fieldId == ModeConstants.MODE_OFF) {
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
            // Flags are cleared before the child runs, so changes that arrive during execution set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): layToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
