/*
 * Binds a dialog layout whose root LinearLayout holds three button TextViews and two copies of an
 * included divider-title-edit-text layout. The buttons get rounded backgrounds and the included
 * fields get their titles once per full invalidation. The constructor maps the views with
 * mapBindings, registers both includes as contained bindings, and then calls invalidateAll.
 * invalidateAll sets the constant bit 0x8 and also invalidates both includes. Dirty bits live in
 * mDirtyFlags under the instance lock. executeBindings takes a snapshot of the bits and clears
 * them, applies the constant work only when 0x8 is set, and always forwards execution to both
 * includes.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.login.BR;
import app.ui.binding.ViewBindingAdaptersKt;

public class WgDlgModifyCmdBindingImpl extends WgDlgModifyCmdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, slots 1 to 3 are the buttons, and slots 4 and 5 are the
        // two includes. setIncludes places slots 4 and 5 under the root at index 0, and both use
        // the same included layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_edit_text", "component_include_divider_title_edit_text"},
            new int[] {4, 5},
            new int[] {app.login.LayoutIds.component_include_divider_title_edit_text, app.login.LayoutIds.component_include_divider_title_edit_text});
        // Null means no view is looked up by id alone, so every mapped view here comes from a
        // tagged slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WgDlgModifyCmdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the size given to IncludedLayouts, because mapBindings fills an
        // array of exactly that many entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WgDlgModifyCmdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1, which onFieldChange routes to
        // includeDesc and includeCmd. The casts pass slots 2, 1 and 3, then 4 and 5, in the
        // superclass's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[4]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[5]
            );
        // The tags used for mapping are cleared once each view has its field.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSure.setTag(null);
        // Registering both includes as contained bindings ties them to this binding, and their
        // changes come back through onFieldChange.
        setContainedBinding(this.includeCmd);
        setContainedBinding(this.includeDesc);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the first rebind request sees fully
        // built views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x8 set. The include bits are not needed here
                // because each include is invalidated on its own just below.
                mDirtyFlags = 0x8L;
        }
        includeCmd.invalidateAll();
        includeDesc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has dirty bits or if either include still has pending work,
        // and false only when all three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCmd.hasPendingBindings()) {
            return true;
        }
        if (includeDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted. Any other id returns false so the caller knows the variable is
        // not on this layout, and a value of the wrong type fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps both includes under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeCmd.setLifecycleOwner(lifecycleOwner);
        includeDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two includes. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDesc((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCmd((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCmd(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeCmd, int fieldId) {
        // Only a change to the whole object (BR._all) marks bit 0x2 and returns true to ask for a
        // rebind. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDesc(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeDesc, int fieldId) {
        // Same rule as for includeCmd, but it sets bit 0x1.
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
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x8 triggers work here. With bits 0x1 or 0x2 alone this block is skipped and
        // only the includes below run.
        if ((dirtyFlags & 0x8L) != 0) {
                // Each button gets a shape filled with its color resource, with the corner_radius
                // dimension read as a float through getDimension. The remaining shape arguments
                // are left null.
                ViewBindingAdaptersKt.setShapeBackground(this.btnCancel, 0, androidx.databinding.ViewDataBinding.getColorFromResource(btnCancel, app.login.Color2.cancel_bg), btnCancel.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnDelete, 0, androidx.databinding.ViewDataBinding.getColorFromResource(btnDelete, app.login.Color2.delete_bg), btnDelete.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnSure, 0, androidx.databinding.ViewDataBinding.getColorFromResource(btnSure, app.login.Color2.primary_bg), btnSure.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                includeCmd.setTitle("命令");
                includeDesc.setTitle("注释");
        }
        // The includes are executed on every pass, whatever bits were set.
        executeBindingsOn(includeCmd);
        executeBindingsOn(includeDesc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDesc
        flag 1 (0x2L): includeCmd
        flag 3 (0x8L): null
    flag mapping end*/
}
