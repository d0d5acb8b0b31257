/*
 * Binds one registered-device row: setBean or setVariable stores a WirelessRegDevice, sets a dirty
 * bit and requests a rebind, and executeBindings later formats five of its fields with string
 * resources into five TextViews. A single long of dirty flags, guarded by synchronized blocks on
 * the instance, is shared by setBean, invalidateAll, hasPendingBindings and executeBindings; bit 1
 * means the bean changed and bit 2 means a full refresh. The constructor maps the views first and
 * then calls invalidateAll so the first pass fills every text.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.open.jack.wireless_model.bean.gson.WirelessRegDevice;

import app.wireless.model.res.BindingVariableIds;
import app.wireless.model.res.StringIds;

/**
 * The Wireless recycler item device binding impl.
 */
public class WirelessRecyclerItemDeviceBindingImpl extends WirelessRecyclerItemDeviceBinding {

    /**
     * Both static tables are null, so mapBindings looks for no included layouts and no views
     * tracked only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public WirelessRecyclerItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the row's six bound views into an array, index 0 being the root and
        // 1 to 5 the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WirelessRecyclerItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes the base class's tvPsn; a local field count of 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPsn.setTag(null);
        this.setRootTag(root);
        // Requests the first pass so all five texts are written even if no bean is ever set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.BEAN == variableId) {

            this.setBean((WirelessRegDevice) variable);
        } else {
            // An unknown id leaves the bean untouched and returns false, telling the caller the
            // variable is not this layout's.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBean(@Nullable WirelessRegDevice Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a bean
            // set during a pass stays pending for the next one.
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariableIds.BEAN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        String resultStrBusAddrTypeDeviceTypePsn = null;
        String resultStrBusAddrTypeDeviceType = null;
        String resultStrBusAddrType = null;
        String resultStrBusAddr = null;
        String resultStr = null;
        String psn = null;
        String deviceType = null;
        String bus_addr = null;
        String type = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing happen in one locked step; a later setBean sets a fresh bit
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WirelessRegDevice bean = this.mBean;
        // Masking with 3 keeps bits 1 and 2: after setBean the value is 1, after invalidateAll it
        // is 2, and either refreshes all five views.
        long flags = dirtyFlags & 3L;

        if (flags != 0L) {
            // With a null bean every field stays null, and the texts are still rebuilt with null
            // format arguments.
            if (bean != null) {
                resultStr = bean.getResultStr();
                psn = bean.getPsn();
                deviceType = bean.deviceTypeStr();
                bus_addr = bean.getBus_addr();
                type = bean.getType();
            }

            resultStrBusAddrTypeDeviceTypePsn = this.mboundView5.getResources().getString(StringIds.RESULT, new Object[]{resultStr});
            resultStrBusAddrType = this.tvPsn.getResources().getString(StringIds.PSN, new Object[]{psn});
            resultStrBusAddrTypeDeviceType = this.mboundView2.getResources().getString(StringIds.DEVICE_TYPE, new Object[]{deviceType});
            resultStrBusAddr = this.mboundView4.getResources().getString(StringIds.BUS_ADDR, new Object[]{bus_addr});
            // resultStr is reused: from here it holds the formatted type text written to
            // mboundView3, not the bean's result string.
            resultStr = this.mboundView3.getResources().getString(StringIds.TYPE, new Object[]{type});
        }

        if (flags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, resultStrBusAddrTypeDeviceType);
            TextViewBindingAdapter.setText(this.mboundView3, resultStr);
            TextViewBindingAdapter.setText(this.mboundView4, resultStrBusAddr);
            TextViewBindingAdapter.setText(this.mboundView5, resultStrBusAddrTypeDeviceTypePsn);
            TextViewBindingAdapter.setText(this.tvPsn, resultStrBusAddrType);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
