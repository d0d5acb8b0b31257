/*
 * An abstract binding base for a screen showing a Wg10NetVersion bean, with three text views for
 * PSN, version code and version date, each inside one of three constraint-layout rows. The
 * constructor only stores the views, while the subclass maps the inflated views and implements
 * setBean. All inflate and bind overloads resolve LayoutRes.wg103FragmentNetVersion, and those
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;

import d.j.a.constants.LayoutRes;

public abstract class Wg103FragmentNetVersionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The rows psnView, versionCodeView and versionDateView get a shape background from the
     * subclass on a full refresh.
     */
    @NonNull
    public final ConstraintLayout psnView;
    /**
     * The text views tvPSN, tvVersionCode and tvVersionDate are filled from the bean's psn,
     * version and dateStr() respectively.
     */
    @NonNull
    public final TextView tvPSN;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    public final TextView tvVersionDate;
    @NonNull
    public final ConstraintLayout versionCodeView;
    @NonNull
    public final ConstraintLayout versionDateView;
    /**
     * May be null; the text views then receive null.
     */
    @Bindable
    public Wg10NetVersion mBean;

    public Wg103FragmentNetVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout psnView
        , TextView tvPSN
        , TextView tvVersionCode
        , TextView tvVersionDate
        , ConstraintLayout versionCodeView
        , ConstraintLayout versionDateView
    ) {
        // The subclass passes 0 local fields because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.psnView = psnView;
        this.tvPSN = tvPSN;
        this.tvVersionCode = tvVersionCode;
        this.tvVersionDate = tvVersionDate;
        this.versionCodeView = versionCodeView;
        this.versionDateView = versionDateView;
    }
    public abstract void setBean(@Nullable Wg10NetVersion bean);

    @Nullable
    public Wg10NetVersion getBean() {
        return mBean;
    }

    /**
     * Uses the default component, so every path ends in the library's inflateInternal for this
     * layout.
     */
    @NonNull
    public static Wg103FragmentNetVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root, and the binding is returned
     * either way.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentNetVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentNetVersionBinding>inflateInternal(inflater, LayoutRes.wg103FragmentNetVersion, root, attachToRoot, component);
    }
    @NonNull
    public static Wg103FragmentNetVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false returns an unattached root.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentNetVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentNetVersionBinding>inflateInternal(inflater, LayoutRes.wg103FragmentNetVersion, null, false, component);
    }
    public static Wg103FragmentNetVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from LayoutRes.wg103FragmentNetVersion.
     */
    @Deprecated
    public static Wg103FragmentNetVersionBinding bind(@NonNull View view, @Nullable Object component) {
        return (Wg103FragmentNetVersionBinding)bind(component, view, LayoutRes.wg103FragmentNetVersion);
    }
}
