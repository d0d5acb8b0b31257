/*
 * Keeps its view state in mDirtyFlags: setBean stores the device, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock, then rewrites both texts whenever either bit was set.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import d.j.a.ble.BR;

/**
 * Binds one repeater row: bean.psn and bean.type into the two texts. The signal icon is set by
 * the adapter, not here.
 */
public class WirelessRecyclerItemScanNetBindingImpl extends WirelessRecyclerItemScanNetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all four slots (the root and three children) from
        // the views' binding tags, and the constructor clears each of those tags afterwards.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WirelessRecyclerItemScanNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WirelessRecyclerItemScanNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageSignal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPsn.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than ORing can replace a pending 0x1, but 0x2 alone still
                // passes the 0x3 mask, so the texts are rewritten anyway.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; any other id returns false and leaves the row unchanged.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.wireless_module.model.json.WirelessDevice Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count passed up is 0, so there is
     * never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltarel.fire.wireless_module.model.json.WirelessDevice bean = mBean;
        java.lang.String beanPsn = null;
        java.lang.String beanType = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves both strings null, so the pass clears both texts; for
                // example, setBean(null) after a device was shown blanks the row.
                if (bean != null) {
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.type
                    beanType = bean.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvPsn, beanPsn);
            TextViewBindingAdapter.setText(this.tvType, beanType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
