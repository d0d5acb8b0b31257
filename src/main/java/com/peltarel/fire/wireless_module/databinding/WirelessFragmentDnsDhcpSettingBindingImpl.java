/*
 * Styles three included rows and two text views of the DNS/DHCP setting layout from resources,
 * fills the rows from the bean and routes clicks to the listener. State lives in one dirty bit
 * mask under this object's lock. setBean, setListener and child changes OR in their bits, while
 * invalidateAll replaces the mask. executeBindings takes and clears the mask, applies styling on
 * the invalidate bit and row content on the bean or invalidate bits, then runs each child's
 * pending bindings. Three position-tagged click listeners call back into _internalCallbackOnClick,
 * which picks the listener method by source id.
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
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;

public class WirelessFragmentDnsDhcpSettingBindingImpl extends WirelessFragmentDnsDhcpSettingBinding implements app.ui.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, the two text views 1 and 2, and the three included rows 3, 4 and 5,
        // all placed under slot 0. With no id table, every view is found through binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_edit_text", "component_include_divider_title_edit_text", "component_include_divider_title_text_please_select"},
            new int[] {3, 4, 5},
            new int[] {LayoutIds.component_include_divider_title_edit_text, LayoutIds.component_include_divider_title_edit_text,
                LayoutIds.component_include_divider_title_text_please_select});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    public WirelessFragmentDnsDhcpSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentDnsDhcpSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: includeDhcp comes from slot 5, includeIp0 from 3 and
        // includeIp1 from 4. The count 3 covers the three child bindings observed in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding) bindings[5]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[3]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[4]
            );
        // Each row is registered as a child binding so its rebinding follows this one.
        setContainedBinding(this.includeDhcp);
        setContainedBinding(this.includeIp0);
        setContainedBinding(this.includeIp1);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback21 = new app.ui.click.PositionClickListener(this, 2);
        this.mCallback20 = new app.ui.click.PositionClickListener(this, 1);
        this.mCallback22 = new app.ui.click.PositionClickListener(this, 3);
        // Called last so the first binding pass finds all views and listeners assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value and any pending bits with 0x20 alone. That
                // bit gates resource styling and, together with 0x10, row content.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated in the order ip0, ip1, dhcp, the same order hasPendingBindings
        // and executeBindings use.
        includeIp0.invalidateAll();
        includeIp1.invalidateAll();
        includeDhcp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; any set bit, including one set only by a child change or
            // by setListener, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeIp0.hasPendingBindings()) {
            return true;
        }
        if (includeIp1.hasPendingBindings()) {
            return true;
        }
        if (includeDhcp.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout; an object of the wrong type for a known id fails at the cast.
        if (BR.listener == variableId) {
            setListener((com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment.ActionListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment.ActionListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x8 causes a rebind pass, but no branch in executeBindings tests it; the
            // listener is read at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP bean) {
        this.mBean = bean;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x30 test, so the next pass refreshes the three row
            // contents but not the styling.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order in the base class: 0 is includeDhcp, 1 is
        // includeIp1 and 2 is includeIp0, mapped to bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDhcp((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding) object, fieldId);
            case 1 :
                return onChangeIncludeIp1((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
            case 2 :
                return onChangeIncludeIp0((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDhcp(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding IncludeDhcp, int fieldId) {
        // Only BR._all sets the bit. These three child bits trigger a pass but gate no branch
        // beyond running the children's bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeIp1(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeIp1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeIp0(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeIp0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeIp0.setLifecycleOwner(lifecycleOwner);
        includeIp1.setLifecycleOwner(lifecycleOwner);
        includeDhcp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a setter called during this pass sets bits
            // in the fresh mask and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanIp0 = null;
        // Reads the field once, so every value below comes from the same bean even if setBean runs
        // during the pass.
        com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP bean = mBean;
        java.lang.String beanIp1 = null;
        java.lang.String beanEnableStr = null;

        // 0x30 is the bean bit 0x10 plus the invalidate bit 0x20. With a null bean the three
        // strings stay null and are still passed to the rows as null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (bean != null) {
                    // read bean.enableStr()
                    beanEnableStr = bean.enableStr();
                    // read bean.getIp1()
                    beanIp1 = bean.getIp1();
                    // read bean.getIp0()
                    beanIp0 = bean.getIp0();
                }
        }
        // Only invalidateAll sets 0x20, so styling, titles and click listeners are applied on the
        // first pass and after a later invalidateAll, not after setBean. Example: setBean gives
        // mask 0x10, 0x10 & 0x20 is 0, so this block is skipped while the content block still
        // runs.
        if ((dirtyFlags & 0x20L) != 0) {

            this.includeDhcp.setLeftPadding(getRoot().getResources().getDimension(DimenIds.padding_left));
            this.includeDhcp.setRightPadding(getRoot().getResources().getDimension(DimenIds.padding_right));
            this.includeDhcp.setShapeRadius(getRoot().getResources().getDimension(DimenIds.shape_radius));
            this.includeDhcp.setShapeSolid(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.shape_solid));
            this.includeDhcp.setTitle(getRoot().getResources().getString(StringIds.dhcp_title));
            // The whole dhcp row root becomes clickable with source id 2, which maps to
            // showDhcpOptions.
            this.includeDhcp.getRoot().setOnClickListener(mCallback21);
            this.includeIp0.setLeftPadding(getRoot().getResources().getDimension(DimenIds.padding_left));
            this.includeIp0.setRightPadding(getRoot().getResources().getDimension(DimenIds.padding_right));
            this.includeIp0.setShapeRadius(getRoot().getResources().getDimension(DimenIds.shape_radius));
            this.includeIp0.setShapeSolid(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.shape_solid));
            this.includeIp0.setTitle(getRoot().getResources().getString(StringIds.ip0_title));
            this.includeIp0.setContentColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.content_text));
            this.includeIp1.setLeftPadding(getRoot().getResources().getDimension(DimenIds.padding_left));
            this.includeIp1.setRightPadding(getRoot().getResources().getDimension(DimenIds.padding_right));
            this.includeIp1.setShapeRadius(getRoot().getResources().getDimension(DimenIds.shape_radius));
            this.includeIp1.setShapeSolid(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.shape_solid));
            this.includeIp1.setTitle(getRoot().getResources().getString(StringIds.ip1_title));
            this.includeIp1.setContentColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), ColorIds.content_text));
            // Source id 1, which maps to saveIpConfig.
            this.mboundView1.setOnClickListener(mCallback20);
            // Besides the fill color and corner radius read from resources, the adapter gets 0 and
            // null for its other parameters.
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.mboundView1, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, ColorIds.shape_solid), this.mboundView1.getResources().getDimension(DimenIds.shape_radius), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setPaddingDp(this.mboundView1, this.mboundView1.getResources().getDimension(DimenIds.padding_left), this.mboundView1.getResources().getDimension(DimenIds.padding_right), null, null);
            // Source id 3, which maps to toggleDhcp.
            this.mboundView2.setOnClickListener(mCallback22);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.mboundView2, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView2, ColorIds.shape_solid), this.mboundView2.getResources().getDimension(DimenIds.shape_radius), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setPaddingDp(this.mboundView2, this.mboundView2.getResources().getDimension(DimenIds.padding_left), this.mboundView2.getResources().getDimension(DimenIds.padding_right), null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: after invalidateAll (0x20) or setBean (0x10) the 0x30 test passes, and
            // enableStr, getIp0 and getIp1 fill the dhcp, ip0 and ip1 rows; after only setListener
            // (0x8) nothing here runs.
            this.includeDhcp.setContent(beanEnableStr);
            this.includeIp0.setContent(beanIp0);
            this.includeIp1.setContent(beanIp1);
        }
        // Children run after the setters above, so new titles and contents are applied in this
        // same pass.
        executeBindingsOn(includeIp0);
        executeBindingsOn(includeIp1);
        executeBindingsOn(includeDhcp);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment.ActionListener listener = mListener;



        // mListener is read once into a local, so a concurrent setListener cannot change it
        // between the null check and the call; with no listener every click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Source ids come from the PositionClickListener constructors: 1 is mboundView1, 2 the
            // dhcp row root and 3 mboundView2. Any other id does nothing.
            switch(sourceId) {
                case 1: {
                    listener.saveIpConfig();
                    break;
                }
                case 2: {
                    listener.showDhcpOptions();
                    break;
                }
                case 3: {
                    listener.toggleDhcp();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDhcp
        flag 1 (0x2L): includeIp1
        flag 2 (0x4L): includeIp0
        flag 3 (0x8L): listener
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
        flag mapping end*/
}
