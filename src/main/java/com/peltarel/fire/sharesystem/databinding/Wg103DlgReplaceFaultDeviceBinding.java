/*
 * Declares the dialog binding's two buttons, two nullable device fields and the static ways to get
 * an instance, and leaves both setters to a subclass. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind with the WG103_DLG_REPLACE_FAULT_DEVICE layout.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice;

/**
 * Binding for the replace-fault-device dialog: the new device (newBean) above the old one (bean),
 * and the cancel and confirm buttons.
 */
public abstract class Wg103DlgReplaceFaultDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSure;

    /**
     * These are protected so that a subclass's setter can store the device; both fields are null
     * until one is assigned, and the getters return them as stored.
     */
    @Nullable
    protected WirelessRegDevice mBean;
    @Nullable
    protected WirelessRegDevice mNewBean;

    protected Wg103DlgReplaceFaultDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCancel
            , Button btnSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
    }

    public abstract void setBean(@Nullable WirelessRegDevice bean);

    @Nullable
    public WirelessRegDevice getBean() {
        return mBean;
    }

    public abstract void setNewBean(@Nullable WirelessRegDevice newBean);

    @Nullable
    public WirelessRegDevice getNewBean() {
        return mNewBean;
    }

    @NonNull
    public static Wg103DlgReplaceFaultDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Wg103DlgReplaceFaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root gets no layout params from a container and is not
        // added to any view hierarchy.
        return ViewDataBinding.<Wg103DlgReplaceFaultDeviceBinding>inflateInternal(inflater, LayoutIds.WG103_DLG_REPLACE_FAULT_DEVICE, null, false, component);
    }

    @NonNull
    public static Wg103DlgReplaceFaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Wg103DlgReplaceFaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<Wg103DlgReplaceFaultDeviceBinding>inflateInternal(inflater, LayoutIds.WG103_DLG_REPLACE_FAULT_DEVICE, root, attachToRoot, component);
    }

    public static Wg103DlgReplaceFaultDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Wg103DlgReplaceFaultDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a WG103_DLG_REPLACE_FAULT_DEVICE layout.
        return (Wg103DlgReplaceFaultDeviceBinding) ViewDataBinding.bind(component, view, LayoutIds.WG103_DLG_REPLACE_FAULT_DEVICE);
    }
}
