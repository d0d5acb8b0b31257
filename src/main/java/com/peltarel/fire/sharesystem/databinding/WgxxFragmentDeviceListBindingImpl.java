/*
 * Fills the device list layout's bindings, splices in the search filter include and keeps the
 * include in step with this binding. Construction maps eight slots, registers the include as
 * contained, clears view tags and calls invalidateAll, which marks both this binding and the
 * include dirty. On a full rebind, executeBindings sets the container background and the include's
 * search hint; every pass then runs the include's own pending bindings. Pending checks and the
 * lifecycle owner are forwarded to the include as well.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.BindingVariables;
import app.login.ColorIds;
import app.login.Dimen;
import app.login.LayoutIds;
import app.login.StringIds;
import app.login.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

import androidx.databinding.DataBindingComponent;

public class WgxxFragmentDeviceListBindingImpl extends WgxxFragmentDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The share_lay_search_filter include sits inside the view in slot 1, and its binding
        // takes slot 3.
        sIncludes.setIncludes(1
            , new String[] {"share_lay_search_filter"}
            , new int[] {3}
            , new int[] {LayoutIds.share_lay_search_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_total, 4);
        sViewsWithIds.put(ViewIds.scroll, 5);
        sViewsWithIds.put(ViewIds.lay_state, 6);
        sViewsWithIds.put(ViewIds.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    private long mDirtyFlags = -1L;

    public WgxxFragmentDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the refresh layout at the root, 1 and 2 are linear layouts, 3 is the
        // include, and 4 to 7 are the views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WgxxFragmentDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves field 0 for the included binding, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (TextView) bindings[4]
                );
        this.layContainer.setTag(null);
        // Registers the include so that its changes reach this binding through onFieldChange.
        setContainedBinding(this.laySearchFilter);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        laySearchFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // This binding has no variables of its own: every id returns true and nothing is
            // stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        laySearchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the search filter include; any other field id returns false.
                return onChangeLaySearchFilter((com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaySearchFilter(com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding LaySearchFilter, int fieldId) {
        // Bit 0x1 is set only when the include reports BindingVariables.all. Returning true lets
        // the runtime schedule a pass, and executeBindings then re-runs the include even though it
        // acts only on bit 0x2.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.layContainer, 0, androidx.databinding.ViewDataBinding.getColorFromResource(layContainer, ColorIds.transparent), this.layContainer.getResources().getDimension(Dimen.panel_radius), null, null, null, null);
            // The hint is set before executeBindingsOn below, so the include shows it in the same
            // pass.
            this.laySearchFilter.setSearchHint(getRoot().getResources().getString(StringIds.search_hint));
        }
        // This runs on every pass, even without bit 0x2, so changes inside the include are applied
        // through its host.
        executeBindingsOn(laySearchFilter);
    }
}
