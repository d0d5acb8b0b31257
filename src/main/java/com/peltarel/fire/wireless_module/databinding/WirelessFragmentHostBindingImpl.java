/*
 * Binds a WirelessHost bean to an included title and edit-text component. The root layout holds
 * one include, whose binding becomes includeHost and is registered as observed field 0. Three
 * dirty bits drive executeBindings. Bit 0x4, set by invalidateAll, applies padding, corner radius,
 * fill color and title from resources. Bits 0x2 (set by setBean) and 0x4 both refresh the content
 * text from the bean's host name. Bit 0x1 records a whole-binding change in the child. Every pass
 * ends by flushing the child's own bindings, so values pushed into includeHost reach its views in
 * the same pass.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.model.json.WirelessHost;

public class WirelessFragmentHostBindingImpl extends WirelessFragmentHostBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the component whose binding fills slot 1. No views are looked up by
        // id, so the id map is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"component_include_divider_title_edit_text"}, new int[]{1}, new int[]{com.peltarel.fire.sharesystem.LayoutIds.component_include_divider_title_edit_text});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WirelessFragmentHostBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[1]
            );
        setContainedBinding(this.includeHost);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left set. Because 0x4 lies inside the 0x6 mask, a full
                // invalidation also rewrites the host-name content.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too makes its views rebind during the flush at the end of
        // executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (d.j.a.ble.BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@androidx.annotation.Nullable WirelessHost Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 triggers only the content update. With flags 0x2, 0x2 & 0x6 = 0x2, so
            // setContent runs, while 0x2 & 0x4 = 0 skips the resource styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(d.j.a.ble.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same lifecycle owner as this binding.
        includeHost.setLifecycleOwner(lifecycleOwner);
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
        // Any other field id is ignored. For BR._all, bit 0x1 is set and true is returned, which
        // requests a rebind.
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
        long dirtyFlags = 0;
        java.lang.String stringJavaLangStringHostName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so every read in this pass uses the same object even
        // if setBean replaces mBean meanwhile.
        com.peltarel.fire.wireless_module.model.json.WirelessHost beanHost = mBean;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the host name null, and that null is then passed to
                // setContent.
                if (beanHost != null) {
                    // read bean.host_name
                    stringJavaLangStringHostName = beanHost.getHost_name();
                }
        }
        // Resource values are re-read only on a full invalidation, not when the bean changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includeHost.setLeftPadding(getRoot().getResources().getDimension(d.j.a.ble.DimenIds.padding_start));
            this.includeHost.setRightPadding(getRoot().getResources().getDimension(d.j.a.ble.DimenIds.padding_end));
            this.includeHost.setShapeRadius(getRoot().getResources().getDimension(d.j.a.ble.DimenIds.item_corner_radius));
            this.includeHost.setShapeSolid(ViewDataBinding.getColorFromResource(getRoot(), d.j.a.ble.ColorIds.item_background));
            this.includeHost.setTitle(getRoot().getResources().getString(d.j.a.ble.StringIds.host_name));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeHost.setContent(stringJavaLangStringHostName);
        }
        // Runs the child's pending bindings now, including the setters above. Bit 0x1 has no other
        // effect in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeHost);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHost
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
