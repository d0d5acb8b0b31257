/*
 * Configures the included divider-title-text component as a display-only panel. The constructor
 * maps two slots, the root linear layout and the include, then registers the include and calls
 * invalidateAll, which marks both dirty. A full rebind pushes paddings, corner radius, a
 * transparent fill, the display mode, a hidden divider and the title into the include. Every pass
 * then runs the include's own bindings so those values take effect at once. Pending checks and the
 * lifecycle owner are forwarded to the include.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.ColorIds;
import app.login.Dimen;
import app.login.LayoutIds;
import app.login.StringIds;

import androidx.databinding.DataBindingComponent;

public class WgxxFragmentDisplayTextBindingImpl extends WgxxFragmentDisplayTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in the root at slot 0 and its binding fills slot 1. No views are looked
        // up by id, so sViewsWithIds is null.
        sIncludes.setIncludes(0
            , new String[] {"component_include_divider_title_text"}
            , new int[] {1}
            , new int[] {LayoutIds.component_include_divider_title_text});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public WgxxFragmentDisplayTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WgxxFragmentDisplayTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field 0 is the include, which onFieldChange watches for a change reported as all.
        super(bindingComponent, root, 1
                , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[1]
                );
        setContainedBinding(this.includeText);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes it redo its own pass, not only receive new
        // values.
        includeText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // There are no variables here: every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeText((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeText(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeText, int fieldId) {
        // Bit 0x1 is recorded, but executeBindings acts only on 0x2; the pass it triggers still
        // re-runs the include.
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
        // Every value comes from resources or constants, so they are set only on a full rebind,
        // after construction or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includeText.setLeftPadding(getRoot().getResources().getDimension(Dimen.padding_left));
            this.includeText.setRightPadding(getRoot().getResources().getDimension(Dimen.padding_right));
            this.includeText.setShapeRadius(getRoot().getResources().getDimension(Dimen.panel_radius));
            this.includeText.setShapeSolid(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.transparent));
            this.includeText.setMode("display");
            this.includeText.setVisibleDivider(false);
            this.includeText.setTitle(getRoot().getResources().getString(StringIds.display_title));
        }
        // Runs after the setters above so that the include applies them in this same pass.
        executeBindingsOn(includeText);
    }
}
