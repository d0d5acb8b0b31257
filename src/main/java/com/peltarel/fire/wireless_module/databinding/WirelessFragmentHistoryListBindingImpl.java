/*
 * Binds the history-list fragment layout. It maps the inflated view tree into seven slots, casts
 * them into its parent's fields, and wraps an included search-time layout as the child binding
 * laySearchFilter. The class keeps no variables of its own, so its work is keeping that child in
 * step: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * laySearchFilter. Dirty bits live in mDirtyFlags under the instance lock. A whole-binding change
 * reported by the child sets bit 0x1, and executeBindings clears every bit and then runs the
 * child's pending bindings.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

public class WirelessFragmentHistoryListBindingImpl extends WirelessFragmentHistoryListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the LinearLayoutCompat) holds an include whose binding lands in slot 2. The size
        // 7 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"share_lay_search_time"}, new int[]{2}, new int[]{com.peltarel.fire.sharesystem.LayoutIds.share_lay_search_time});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag take slots 3 to 6. The private constructor
        // casts them from those slots into its parent's fields.
        sViewsWithIds.put(d.j.a.ble.ViewIds.tvHeader, 3);
        sViewsWithIds.put(d.j.a.ble.ViewIds.tvInfo, 4);
        sViewsWithIds.put(d.j.a.ble.ViewIds.refreshLayout, 5);
        sViewsWithIds.put(d.j.a.ble.ViewIds.recyclerView, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WirelessFragmentHistoryListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included laySearchFilter
        // binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.frameLayout.setTag(null);
        // Registering the child as a contained binding makes its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.laySearchFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only bit 0x2, which the flag mapping ties to no
                // variable. Older bits are dropped because a full rebind follows anyway.
                mDirtyFlags = 0x2L;
        }
        laySearchFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked as well, so a pending change inside the included layout counts as
        // pending here.
        if (laySearchFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        laySearchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLaySearchFilter((com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaySearchFilter(com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding LaySearchFilter, int fieldId) {
        // Only a whole-binding change of the child marks this binding dirty; returning true lets
        // ViewDataBinding request a rebind. Any other field id returns false and causes no rebind.
        if (fieldId == d.j.a.ble.BR._all) {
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
            // The bits are cleared without being read because no view of this binding depends on
            // them. The only remaining work is flushing the child's bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(laySearchFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): laySearchFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
