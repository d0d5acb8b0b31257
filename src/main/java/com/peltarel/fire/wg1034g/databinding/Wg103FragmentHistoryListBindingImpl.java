/*
 * History-list binding with no variables. Its only observed field is the included search-time
 * binding, registered as local field 0. Bit 0x1 marks a whole-object change in that include and
 * 0x2 marks a full invalidate. The constructor maps seven slots, links the include, and
 * invalidates everything. executeBindings only clears the mask and then runs the include's pending
 * bindings, because no view here is bound to data.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wg1034g.BR;

public class Wg103FragmentHistoryListBindingImpl extends Wg103FragmentHistoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The include sits inside the view at slot 1 (frameLayout) and its
        // binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[]{"share_lay_search_time"},
            new int[]{2},
            new int[]{com.peltarel.fire.sharesystem.R.layout.share_lay_search_time});
        // The remaining views are found by id: btnRefresh 3, tvSelectedTime 4, refreshLayout 5 and
        // recyclerView 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltarel.fire.wg1034g.R.id.btnRefresh, 3);
        sViewsWithIds.put(com.peltarel.fire.wg1034g.R.id.tvSelectedTime, 4);
        sViewsWithIds.put(com.peltarel.fire.wg1034g.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.peltarel.fire.wg1034g.R.id.recyclerView, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public Wg103FragmentHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the search-filter include. onFieldChange routes it as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // frameLayout was found through its binding tag as the host of the include, so that tag is
        // cleared after mapping.
        this.frameLayout.setTag(null);
        setContainedBinding(this.laySearchFilter);
        // The root is cast to ConstraintLayout, so this layout must keep that root type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Invalidating the include as well lets its own views
                // refresh in the next pass.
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
        // Pending if this mask has any bit set or the include still has work.
        if (laySearchFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There is no variable to set. The value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so observers inside it share this lifecycle.
        laySearchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLaySearchFilter((com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaySearchFilter(com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding LaySearchFilter, int fieldId) {
        // Only a whole-object change marks bit 0x1. Narrower field changes are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is zeroed under the lock before delegating, so a change during the include's
        // pass sets new bits for another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(laySearchFilter);
    }
    /* flag mapping
        flag 0 (0x1L): laySearchFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
