/*
 * Base type for a register-info layout. It exposes a RecyclerView and three text views as public
 * final fields that the constructor sets once. Static factories either inflate the layout or adopt
 * a view that was already inflated. Each shorter overload supplies DataBindingUtil's default
 * component and forwards to the fuller overload. That overload hands this layout's id to
 * ViewDataBinding so the concrete class is chosen.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;

public abstract class JbfFragmentRegisterInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvDeviceNum;
    @NonNull
    public final TextView tvLoop;
    /**
     * The view parameters must follow the order in which the subclass passes its mapped slots.
     */
    public JbfFragmentRegisterInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TextView textView5, TextView tvDeviceNum,
        TextView tvLoop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView5 = textView5;
        this.tvDeviceNum = tvDeviceNum;
        this.tvLoop = tvLoop;
    }
    @NonNull
    public static JbfFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false gives a detached tree, so the root takes no parent layout
        // params.
        return ViewDataBinding.<JbfFragmentRegisterInfoBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_register_info, null, false, component);
    }
    @NonNull
    public static JbfFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. Otherwise the caller attaches it.
        return ViewDataBinding.<JbfFragmentRegisterInfoBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_register_info, root, attachToRoot, component);
    }
    @NonNull
    public static JbfFragmentRegisterInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the concrete subclass. A view from any other layout breaks the cast.
        return (JbfFragmentRegisterInfoBinding)ViewDataBinding.bind(component, view, LayoutIds.jbf_fragment_register_info);
    }
}
