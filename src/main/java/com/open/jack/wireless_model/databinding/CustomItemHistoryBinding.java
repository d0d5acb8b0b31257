/*
 * Binding for the history item layout that exposes no view fields and no variables. It only offers
 * inflate and bind overloads, all routed to ViewDataBinding with LayoutIds.custom_item_history,
 * using DataBindingUtil's default component when none is given.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wireless.core.model.LayoutIds;

public abstract class CustomItemHistoryBinding extends ViewDataBinding {

    /**
     * No view references are kept, so only the component, root and observed-field count are passed
     * up.
     */
    public CustomItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CustomItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // attachToRoot chooses between adding the layout to root and using root only for layout
        // parameters.
        return ViewDataBinding.<CustomItemHistoryBinding>inflateInternal(inflater, LayoutIds.custom_item_history, root, attachToRoot, component);
    }

    @NonNull
    public static CustomItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the inflated view is left detached for the caller to add.
        return ViewDataBinding.<CustomItemHistoryBinding>inflateInternal(inflater, LayoutIds.custom_item_history, null, false, component);
    }

    public static CustomItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (CustomItemHistoryBinding)bind(component, view, LayoutIds.custom_item_history);
    }
}
