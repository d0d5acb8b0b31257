/*
 * Abstract binding for the LayoutIds.ACTIVITY_SIMPLE_BACK layout, holding its fragmentContainer,
 * its layContainer and the included toolbar binding in final fields set by the subclass
 * constructor. Each inflate or bind overload without a component fetches DataBindingUtil's default
 * component and delegates to the matching deprecated overload. That overload hands the layout id
 * to ViewDataBinding.inflateInternal or bind.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySimpleBackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fragmentContainer;

    @NonNull
    public final FrameLayout layContainer;

    @NonNull
    public final CommonLayToolbarBinding layToolbar;

    /**
     * The local field count is passed straight to ViewDataBinding, and the views are stored as
     * given.
     */
    public ActivitySimpleBackBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout fragmentContainer, FrameLayout layContainer,
        CommonLayToolbarBinding layToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.layContainer = layContainer;
        this.layToolbar = layToolbar;
    }

    @NonNull
    public static ActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root view comes back detached and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<ActivitySimpleBackBinding>inflateInternal(inflater, LayoutIds.ACTIVITY_SIMPLE_BACK, null, false, component);
    }

    @NonNull
    public static ActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated root to root, and
        // false only uses root for layout parameters.
        return ViewDataBinding.<ActivitySimpleBackBinding>inflateInternal(inflater, LayoutIds.ACTIVITY_SIMPLE_BACK, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySimpleBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySimpleBackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view and layout id is of this type.
        return (ActivitySimpleBackBinding)bind(component, view, LayoutIds.ACTIVITY_SIMPLE_BACK);
    }
}
