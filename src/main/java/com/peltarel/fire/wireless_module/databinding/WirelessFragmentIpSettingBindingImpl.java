/*
 * Fills the IP-setting screen from a WirelessIpv4 bean and styles its three containers. The
 * constructor maps nine slots, seven by binding tag and the two text views by id, then clears the
 * tags and requests a first bind. executeBindings reads the bean once and copies ipv4, mask and
 * gateway into their edit fields whenever bit 0x1 (setBean) or bit 0x2 (invalidateAll) is set. It
 * applies shaped backgrounds only for 0x2. Binding runs one way: nothing in this class copies
 * typed text back into the bean.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.model.json.WirelessIpv4;

public class WirelessFragmentIpSettingBindingImpl extends WirelessFragmentIpSettingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // textView3 and textView2 are the only views found by id, in slots 7 and 8. The other
        // slots come from binding tags.
        sViewsWithIds.put(d.j.a.ble.ViewIds.textView3, 7);
        sViewsWithIds.put(d.j.a.ble.ViewIds.textView2, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WirelessFragmentIpSettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentIpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor: etGateway 6, etIpv4 2, etMask 4, psnView 1,
        // textView2 8, textView3 7, versionCodeView 5, versionDateView 3. Slot 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Only the tagged views have their tag cleared; textView2 and textView3 were matched by
        // id.
        this.etGateway.setTag(null);
        this.etIpv4.setTag(null);
        this.etMask.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.psnView.setTag(null);
        this.versionCodeView.setTag(null);
        this.versionDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left set. Because it lies inside the 0x3 mask, a full
                // invalidation also rewrites the three edit fields from the current bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted; any other id returns false.
        if (d.j.a.ble.BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessIpv4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@androidx.annotation.Nullable WirelessIpv4 Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 covers only the text fields. With flags 0x1, 0x1 & 0x3 = 0x1 refreshes the
            // edits, while 0x1 & 0x2 = 0 leaves the backgrounds alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(d.j.a.ble.BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringJavaLangStringMask = null;
        java.lang.String stringJavaLangStringGateway = null;
        java.lang.String stringJavaLangStringIpv4 = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of mBean for this pass. A null bean leaves all three strings null.
        com.peltarel.fire.wireless_module.model.json.WirelessIpv4 beanHostIpConfig = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                if (beanHostIpConfig != null) {
                    // read bean.mask
                    stringJavaLangStringMask = beanHostIpConfig.getMask();
                    // read bean.gateway
                    stringJavaLangStringGateway = beanHostIpConfig.getGateway();
                    // read bean.ipv4
                    stringJavaLangStringIpv4 = beanHostIpConfig.getIpv4();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a field whose text already matches, so a rebind
            // with unchanged values leaves the text being edited alone. A null value clears a
            // non-empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGateway, stringJavaLangStringGateway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIpv4, stringJavaLangStringIpv4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMask, stringJavaLangStringMask);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The backgrounds use the item_background color and view_corner_radius dimension. They
            // are applied only on a full invalidation, not when the bean changes.
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.psnView, 0, ViewDataBinding.getColorFromResource(psnView, d.j.a.ble.ColorIds.item_background), this.psnView.getResources().getDimension(d.j.a.ble.DimenIds.view_corner_radius), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionCodeView, 0, ViewDataBinding.getColorFromResource(versionCodeView, d.j.a.ble.ColorIds.item_background), this.versionCodeView.getResources().getDimension(d.j.a.ble.DimenIds.view_corner_radius), null, null, null, null);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.versionDateView, 0, ViewDataBinding.getColorFromResource(versionDateView, d.j.a.ble.ColorIds.item_background), this.versionDateView.getResources().getDimension(d.j.a.ble.DimenIds.view_corner_radius), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
