/*
 * Declares the typed binding for the wireless_fragment_ip_setting layout. It holds three edit
 * fields, three ConstraintLayout containers, two text views and a bindable WirelessIpv4 bean.
 * Static factories inflate the layout or bind a view already inflated from it, supplying
 * DataBindingUtil's default component when none is given. They then delegate to the
 * ViewDataBinding helpers with the layout id. setBean is left to the concrete subclass, which
 * fills etIpv4, etMask and etGateway from the bean.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import com.peltarel.fire.wireless_module.model.json.WirelessIpv4;

public abstract class WirelessFragmentIpSettingBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.EditText etGateway;
    @androidx.annotation.NonNull
    public final android.widget.EditText etIpv4;
    @androidx.annotation.NonNull
    public final android.widget.EditText etMask;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout psnView;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView2;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView3;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout versionCodeView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout versionDateView;
    /**
     * The subclass reads ipv4, mask and gateway from this bean. A null bean sends null to all
     * three edit fields.
     */
    @androidx.databinding.Bindable
    public WirelessIpv4 mBean;
    /**
     * The view arguments arrive in this fixed order, each cast from the subclass's slot array, so
     * the subclass's super call must list them the same way.
     */
    public WirelessFragmentIpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etGateway
        , android.widget.EditText etIpv4
        , android.widget.EditText etMask
        , androidx.constraintlayout.widget.ConstraintLayout psnView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , androidx.constraintlayout.widget.ConstraintLayout versionCodeView
        , androidx.constraintlayout.widget.ConstraintLayout versionDateView
        ) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etGateway = etGateway;
        // Only the bean binding writes etIpv4; nothing in these bindings reads typed text back.
        this.etIpv4 = etIpv4;
        this.etMask = etMask;
        this.psnView = psnView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.versionCodeView = versionCodeView;
        this.versionDateView = versionDateView;
    }
    public abstract void setBean(@androidx.annotation.Nullable WirelessIpv4 Bean);
    @androidx.annotation.Nullable
    public WirelessIpv4 getBean() {
        return mBean;
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentIpSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentIpSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_ip_setting, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentIpSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentIpSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Always inflates detached, with a null root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_ip_setting, null, false, component);
    }
    public static WirelessFragmentIpSettingBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessFragmentIpSettingBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only for a view inflated from wireless_fragment_ip_setting.
        return (WirelessFragmentIpSettingBinding)bind(component, view, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_ip_setting);
    }
}
