/*
 * An abstract binding base for the IPv4 settings layout. It exposes gateway, address and mask edit
 * texts, three constraint-layout rows, two text views and a bindable WirelessIpv4 bean. The
 * constructor only stores the views it receives, and the subclass decides which inflated view goes
 * to which field. All static inflate and bind overloads end in library calls for
 * LayoutRes.wg103FragmentIpSetting, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessIpv4;

import d.j.a.constants.LayoutRes;

public abstract class Wg103FragmentIpSettingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The three edit texts receive the bean's gateway, ipv4 and mask on each rebind. This binding
     * has no listener that copies typed text back into the bean.
     */
    @NonNull
    public final EditText etGateway;
    @NonNull
    public final EditText etIpv4;
    @NonNull
    public final EditText etMask;
    /**
     * The rows psnView, versionCodeView and versionDateView get a shape background from the
     * subclass on a full refresh.
     */
    @NonNull
    public final ConstraintLayout psnView;
    /**
     * The two text views carry no bound value; the subclass locates them by view id.
     */
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ConstraintLayout versionCodeView;
    @NonNull
    public final ConstraintLayout versionDateView;
    /**
     * May be null, in which case the subclass writes null into all three edit texts.
     */
    @Bindable
    public WirelessIpv4 mBean;

    public Wg103FragmentIpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etGateway
        , EditText etIpv4
        , EditText etMask
        , ConstraintLayout psnView
        , TextView textView2
        , TextView textView3
        , ConstraintLayout versionCodeView
        , ConstraintLayout versionDateView
    ) {
        // _localFieldCount goes straight to the parent; the subclass passes 0 because it observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etGateway = etGateway;
        this.etIpv4 = etIpv4;
        this.etMask = etMask;
        this.psnView = psnView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.versionCodeView = versionCodeView;
        this.versionDateView = versionDateView;
    }
    public abstract void setBean(@Nullable WirelessIpv4 bean);

    @Nullable
    public WirelessIpv4 getBean() {
        return mBean;
    }

    /**
     * Passes the default component, so every overload ends in the library's inflateInternal for
     * this layout.
     */
    @NonNull
    public static Wg103FragmentIpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root, and the binding is returned
     * either way.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentIpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentIpSettingBinding>inflateInternal(inflater, LayoutRes.wg103FragmentIpSetting, root, attachToRoot, component);
    }
    @NonNull
    public static Wg103FragmentIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false mean the returned root is not attached to anything.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentIpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentIpSettingBinding>inflateInternal(inflater, LayoutRes.wg103FragmentIpSetting, null, false, component);
    }
    public static Wg103FragmentIpSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from LayoutRes.wg103FragmentIpSetting.
     */
    @Deprecated
    public static Wg103FragmentIpSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (Wg103FragmentIpSettingBinding)bind(component, view, LayoutRes.wg103FragmentIpSetting);
    }
}
