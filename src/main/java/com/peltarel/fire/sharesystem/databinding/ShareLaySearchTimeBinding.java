/*
 * Declares the binding for the shareLaySearchTime layout, which holds a single keyword field. Each
 * inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component. It then defers to the deprecated overload, which casts the object ViewDataBinding
 * returns for this layout ID.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.text.AutoClearEditText;

import app.login.LayoutIds;

public abstract class ShareLaySearchTimeBinding extends ViewDataBinding {
    @NonNull
    public final AutoClearEditText etKeyword;

    public ShareLaySearchTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoClearEditText etKeyword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is set once here and is final, so it refers to the same view for the binding's
        // lifetime.
        this.etKeyword = etKeyword;
    }

    @NonNull
    public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false leaves the inflated view unattached, so
        // the caller must add it to a hierarchy.
        return (ShareLaySearchTimeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLaySearchTime, null, false, component);
    }

    @NonNull
    public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root as it is inflated.
        return (ShareLaySearchTimeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLaySearchTime, root, attachToRoot, component);
    }

    public static ShareLaySearchTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareLaySearchTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout, and the result is cast to this type.
        return (ShareLaySearchTimeBinding) ViewDataBinding.bind(component, view, LayoutIds.shareLaySearchTime);
    }
}
