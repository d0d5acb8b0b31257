/*
 * Maps the inflated device topology tree into six slots and keeps the included search filter
 * binding as a child. On each binding pass it sets that child's search hint from a string
 * resource. Changes are kept in a dirty bit mask guarded by this object's lock: invalidateAll
 * marks it, and executeBindings swaps it to zero, applies what was marked, then runs the child's
 * pending bindings. Lifecycle owner, invalidation and pending checks are forwarded to the child so
 * both stay in step.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.fire.module.login.LayoutIds;

import d.j.a.ble.BR;
import d.j.a.ble.StringIds;
import d.j.a.ble.ViewIds;

public class WirelessFragmentDeviceTopologyBindingImpl extends WirelessFragmentDeviceTopologyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: the include sits inside slot 1 and takes slot 2, while slots 3 to 5
        // are looked up by view id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"share_lay_search_filter"},
            new int[] {2},
            new int[] {LayoutIds.share_lay_search_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvTip, 3);
        sViewsWithIds.put(ViewIds.layRoot, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public WirelessFragmentDeviceTopologyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-element array from the include and id
        // tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentDeviceTopologyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the search filter binding is the only observed
        // field, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.laySearchFilter);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags only served mapBindings in finding these views, so they are cleared once the
        // views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 0x2, the bit executeBindings tests
                // to reapply the hint. The all-ones initial value is replaced here too, since the
                // field initializer runs before the constructor body calls this.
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
        if (laySearchFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything; no variable id is handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLaySearchFilter((com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaySearchFilter(com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding LaySearchFilter, int fieldId) {
        // Only a change to the whole child (BR._all) sets bit 0x1; other field ids return false
        // and leave the mask alone. Bit 0x1 triggers a pass but gates no branch in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        laySearchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while bindings run lands in the
            // fresh mask and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll the mask is 0x2, the test passes and the hint is set; a
            // pass caused only by a child change (mask 0x1) skips it.
            this.laySearchFilter.setSearchHint(getRoot().getResources().getString(StringIds.search_hint));
        }
        // Runs the child's pending bindings after the hint is set, so the new hint is applied in
        // this same pass.
        executeBindingsOn(laySearchFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): laySearchFilter
        flag 1 (0x2L): null
        flag mapping end*/
}
