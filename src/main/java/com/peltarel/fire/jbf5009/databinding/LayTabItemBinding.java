/*
 * Exposes the tab view's count and title TextViews to callers, who set their text directly. The
 * inflate and bind methods all call through to the versions that take a component, which use the
 * default one when the caller gives none. Every path resolves against the layout id lay_tab_item.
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
 * Binding for a tab's own view: a title and a count.
 */
public abstract class LayTabItemBinding extends ViewDataBinding {

    /**
     * Holds the count text, filled by the caller.
     */
    @NonNull
    public final android.widget.TextView tvNum;

    /**
     * Holds the title text, filled by the caller.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The subclass passes the TextViews in this order: count first, then title.
     */
    protected LayTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvNum
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root or only sized with root's layout
        // params.
        return ViewDataBinding.<LayTabItemBinding>inflateInternal(inflater, LayoutIds.lay_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not generated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view.
        return ViewDataBinding.<LayTabItemBinding>inflateInternal(inflater, LayoutIds.lay_tab_item, null, false, component);
    }

    public static LayTabItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from lay_tab_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding was created for lay_tab_item.
        return (LayTabItemBinding)bind(component, view, LayoutIds.lay_tab_item);
    }
}
