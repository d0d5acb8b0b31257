/*
 * Shows a WirelessHost's host name in an included divider-title-edit-text component and styles
 * that component from resources. setBean stores the bean, sets dirty bit 0x2 and requests a
 * rebind. invalidateAll sets 0x4 and also invalidates the included binding, and a change reported
 * by the included binding sets 0x1. executeBindings snapshots and clears the bits under the lock,
 * then reapplies padding, radius, colour and title only on a full refresh (0x4). It pushes the
 * host name when the bean or a full refresh is pending (0x6), and finally runs the included
 * binding.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.device.modules.constants.ColorRes;
import d.j.a.constants.DimenRes;
import d.j.a.constants.ModeConstants;
import d.j.a.constants.StringRes;
import app.device.modules.share.ShareLayoutIds;

public class Wg103FragmentHostBindingImpl extends Wg103FragmentHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots, the root at 0 and the included component at 1, match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_edit_text"},
            new int[] {1},
            new int[] {ShareLayoutIds.componentIncludeDividerTitleEditText});
        // No view is looked up by id; bound views come only from tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * All bits are set at creation, and the constructor's invalidateAll overwrites them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public Wg103FragmentHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[1]
            );
        // Marks the include as contained, so rebinds it requests go through this binding. This
        // binding also forwards the lifecycle owner and invalidation to it.
        setContainedBinding(this.includeHost);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeHost.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id ModeConstants.MODE_ON is accepted, and the value is cast to
        // WirelessHost, so an object of another type throws ClassCastException. Any other id
        // stores nothing and returns false.
        if (ModeConstants.MODE_ON == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost Bean) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under the same id that setVariable accepts, then schedules
        // the rebind.
        notifyPropertyChanged(ModeConstants.MODE_ON);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHost.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHost((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHost(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeHost, int fieldId) {
        // Only the field id ModeConstants.MODE_OFF sets 0x1. No block in executeBindings tests
        // that bit, but it keeps hasPendingBindings true until the next pass clears it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHostName = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost bean = mBean;

        // Mask 0x6 covers the bean bit 0x2 and the full-refresh bit 0x4. After setBean alone the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so the name is read, while 0x2 & 0x4 is zero, so
        // the styling block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves beanHostName null, and that null is what the component
                // receives as content.
                if (bean != null) {
                    // read bean.host_name
                    beanHostName = bean.getHost_name();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Dimensions, colour and title are read from the root's resources at bind time, so
            // they follow the current configuration.
            this.includeHost.setLeftPadding(getRoot().getResources().getDimension(DimenRes.leftPadding));
            this.includeHost.setRightPadding(getRoot().getResources().getDimension(DimenRes.rightPadding));
            this.includeHost.setShapeRadius(getRoot().getResources().getDimension(DimenRes.shapeRadius));
            this.includeHost.setShapeSolid(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorRes.shapeColor));
            this.includeHost.setTitle(getRoot().getResources().getString(StringRes.hostTitle));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeHost.setContent(beanHostName);
        }
        // Runs the included binding last so the values just set on it are applied in the same
        // pass.
        executeBindingsOn(includeHost);
    }
    /* flag mapping
        flag 0 (0x1L): includeHost
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
