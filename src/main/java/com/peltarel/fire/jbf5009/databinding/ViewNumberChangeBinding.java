/*
 * Exposes the number stepper's decrease button, increase button and number field as fixed public
 * fields, plus static factories for the view_number_change layout. Every inflate overload ends in
 * inflateInternal with that layout id. Overloads without a component pass DataBindingUtil's
 * default component. The overloads without a parent inflate with no root and attachToRoot false.
 * bind wraps a view that is already inflated. A subclass hands in the three views through the
 * protected constructor.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

/**
 * Binding for the number stepper: a number field between a decrease and an increase button.
 */
public abstract class ViewNumberChangeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnDecrease;

    @NonNull
    public final android.widget.Button btnIncrease;

    @NonNull
    public final android.widget.EditText etNum;

    /**
     * The subclass passes the views it mapped. The three fields cannot change after construction.
     */
    protected ViewNumberChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDecrease
        , android.widget.Button btnIncrease
        , android.widget.EditText etNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDecrease = btnDecrease;
        this.btnIncrease = btnIncrease;
        this.etNum = etNum;
    }

    @NonNull
    public static ViewNumberChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewNumberChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to view_number_change. inflateInternal inflates that
        // layout and returns the binding typed as this class.
        return ViewDataBinding.<ViewNumberChangeBinding>inflateInternal(inflater, LayoutIds.view_number_change, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNumberChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component. The chosen overload then inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewNumberChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a root view that is not attached to
        // anything.
        return ViewDataBinding.<ViewNumberChangeBinding>inflateInternal(inflater, LayoutIds.view_number_change, null, false, component);
    }

    /**
     * Uses the default component for a view that was already inflated from this layout.
     */
    public static ViewNumberChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewNumberChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view is cast to this class. A binding of any other class fails
        // the cast.
        return (ViewNumberChangeBinding)bind(component, view, LayoutIds.view_number_change);
    }
}
