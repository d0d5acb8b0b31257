/*
 * Binds one WirelessDSNDHCP bean to a DNS/DHCP settings screen made of two save buttons and three
 * included rows: two edit-text rows and one please-select row. A single long bit mask,
 * mDirtyFlags, records what has changed. Bits 0x1–0x4 are set when the includes change, 0x8 when
 * the bean changes, and 0x10 on a full invalidate. setBean and invalidateAll set bits and request
 * a rebind. executeBindings later snapshots and clears the mask, styles the buttons and rows only
 * on a full invalidate, and copies bean text into the rows when the bean bit or the full bit is
 * set. It then runs the pending bindings of the three includes.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindingAdaptersKt;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDSNDHCP;
import com.peltarel.fire.wg1034g.BR;

public class Wg103FragmentDnsDhcpSettingBindingImpl extends Wg103FragmentDnsDhcpSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots. The root at slot 0 hosts the three includes, which land
        // in slots 3, 4 and 5 of the bindings array, so the edit-text layout fills slots 3 and 4
        // and the please-select layout fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[]{"component_include_divider_title_edit_text", "component_include_divider_title_edit_text", "component_include_divider_title_text_please_select"},
            new int[]{3, 4, 5},
            new int[]{com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_edit_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_edit_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text_please_select});
        // No view is looked up by id. Every slot is filled from a layout tag or from an include.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with the single
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public Wg103FragmentDnsDhcpSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentDnsDhcpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three included bindings that onFieldChange handles as ids
        // 0–2. The slot order is: save-DHCP button 2, save-DNS button 1, DHCP row 5, IP rows 3 and
        // 4.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding) bindings[5]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[3]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[4]
            );
        // Clears the tags used only to locate these views during mapping.
        this.btnSaveDHCP.setTag(null);
        this.btnSaveDNS.setTag(null);
        // Registers each include as a contained binding of this one.
        setContainedBinding(this.includeDhcp);
        setContainedBinding(this.includeIp0);
        setContainedBinding(this.includeIp1);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both the styling and the
        // bean text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because executeBindings tests the
                // bean block with mask 0x18, which includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their own views are recomputed when this binding
        // next executes them.
        includeIp0.invalidateAll();
        includeIp1.invalidateAll();
        includeDhcp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding's mask is set, or if any of the three includes
            // reports pending work.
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
        // BR.bean is the only variable id accepted. Any other id returns false and leaves state
        // untouched. A value of the wrong type fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDSNDHCP) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable WirelessDSNDHCP Bean) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 alone later selects only the bean-text block, not the styling block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include, so observers inside them follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeIp0.setLifecycleOwner(lifecycleOwner);
        includeIp1.setLifecycleOwner(lifecycleOwner);
        includeDhcp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includeDhcp (0), includeIp1 (1) and includeIp0 (2). A true return
        // means a bit was set and a rebind is wanted.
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
        // Only a whole-object change (BR._all) marks bit 0x1. A change to a single field returns
        // false and sets nothing.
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
    public void executeBindings() {
        // The mask is read and zeroed inside one lock. A change that arrives while the views are
        // being updated sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanEnableStr = null;
        java.lang.String beanIp1 = null;
        java.lang.String beanIp0 = null;
        // Works from a local copy of mBean so the whole pass uses one bean.
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDSNDHCP bean = mBean;

        // 0x18 is the bean bit 0x8 plus the full bit 0x10. After setBean alone the mask is 0x8,
        // and 0x8 & 0x18 is non-zero, so the getters are read. A null bean leaves all three
        // strings null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (bean != null) {
                    // read bean.enableStr()
                    beanEnableStr = bean.enableStr();
                    // read bean.ip1
                    beanIp1 = bean.getIp1();
                    // read bean.ip0
                    beanIp0 = bean.getIp0();
                }
        }
        // Static styling runs only on a full invalidate. For example, a mask of 0x8 from setBean
        // gives 0x8 & 0x10 = 0, so this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each button gets a colorPrimary solid background with the shape_radius corner
            // radius. It also gets left and right padding read from dimension resources.
            ViewBindingAdaptersKt.setShapeBackground(this.btnSaveDHCP, 0, ViewDataBinding.getColorFromResource(this.btnSaveDHCP, com.peltarel.fire.wg1034g.R.color.colorPrimary), this.btnSaveDHCP.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.shape_radius), null, null, null, null);
            ViewBindingAdaptersKt.setPaddingDp(this.btnSaveDHCP, this.btnSaveDHCP.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_left), this.btnSaveDHCP.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_right), null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.btnSaveDNS, 0, ViewDataBinding.getColorFromResource(this.btnSaveDNS, com.peltarel.fire.wg1034g.R.color.colorPrimary), this.btnSaveDNS.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.shape_radius), null, null, null, null);
            ViewBindingAdaptersKt.setPaddingDp(this.btnSaveDNS, this.btnSaveDNS.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_left), this.btnSaveDNS.getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_right), null, null);

            // Each row gets the same padding, radius and fill colour as the buttons, plus its own
            // title. The two IP rows also receive a colorText content colour; the DHCP row does
            // not.
            this.includeDhcp.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_left));
            this.includeDhcp.setRightPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_right));
            this.includeDhcp.setShapeRadius(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.shape_radius));
            this.includeDhcp.setShapeSolid(ViewDataBinding.getColorFromResource(getRoot(), com.peltarel.fire.wg1034g.R.color.colorPrimary));
            this.includeDhcp.setTitle(getRoot().getResources().getString(com.peltarel.fire.wg1034g.R.string.title_dhcp));

            this.includeIp0.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_left));
            this.includeIp0.setRightPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_right));
            this.includeIp0.setShapeRadius(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.shape_radius));
            this.includeIp0.setShapeSolid(ViewDataBinding.getColorFromResource(getRoot(), com.peltarel.fire.wg1034g.R.color.colorPrimary));
            this.includeIp0.setTitle(getRoot().getResources().getString(com.peltarel.fire.wg1034g.R.string.title_ip_0));
            this.includeIp0.setContentColor(ViewDataBinding.getColorFromResource(getRoot(), com.peltarel.fire.wg1034g.R.color.colorText));

            includeIp1.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_left));
            includeIp1.setRightPadding(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.padding_right));
            includeIp1.setShapeRadius(getRoot().getResources().getDimension(com.peltarel.fire.wg1034g.R.dimen.shape_radius));
            includeIp1.setShapeSolid(ViewDataBinding.getColorFromResource(getRoot(), com.peltarel.fire.wg1034g.R.color.colorPrimary));
            includeIp1.setTitle(getRoot().getResources().getString(com.peltarel.fire.wg1034g.R.string.title_ip_1));
            includeIp1.setContentColor(ViewDataBinding.getColorFromResource(getRoot(), com.peltarel.fire.wg1034g.R.color.colorText));
        }
        // Runs after styling on the same 0x18 test. A null bean pushes null into all three rows.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeDhcp.setContent(beanEnableStr);
            this.includeIp0.setContent(beanIp0);
            includeIp1.setContent(beanIp1);
        }
        // Runs each include's pending bindings now, so the setters called above reach their views
        // in this same pass.
        executeBindingsOn(includeIp0);
        executeBindingsOn(includeIp1);
        executeBindingsOn(includeDhcp);
    }
    /* flag mapping
        flag 0 (0x1L): IncludeDhcp
        flag 1 (0x2L): IncludeIp1
        flag 2 (0x4L): IncludeIp0
        flag 3 (0x8L): Bean
        flag 4 (0x10L): null
    flag mapping end*/
}
