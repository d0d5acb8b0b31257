/*
 * Declares the binding for the shareLayoutSelectorDialog layout. It exposes a title, a cancel text
 * view, a container layout and a recycler view as public final fields. Here the cancel control is
 * a TextView rather than a frame. The constructor only stores the views it receives. Each static
 * factory without a component argument uses DataBindingUtil's default component and defers to the
 * deprecated overload, which casts what ViewDataBinding returns for this layout ID.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LayoutIds;

public abstract class ShareLayoutSelectorDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final LinearLayout fragmentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    public ShareLayoutSelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , LinearLayout fragmentContainer
            , RecyclerView recyclerView
            , TextView tvTitle
    ) {
        // The views arrive in field order, and the concrete binding chooses which mapped slot
        // fills each one.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShareLayoutSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLayoutSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view unattached.
        return (ShareLayoutSelectorDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLayoutSelectorDialog, null, false, component);
    }

    @NonNull
    public static ShareLayoutSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLayoutSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareLayoutSelectorDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLayoutSelectorDialog, root, attachToRoot, component);
    }

    public static ShareLayoutSelectorDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareLayoutSelectorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this on a view already inflated from this layout, and the result is cast to this
        // type.
        return (ShareLayoutSelectorDialogBinding) ViewDataBinding.bind(component, view, LayoutIds.shareLayoutSelectorDialog);
    }
}
