/*
 * Declares the binding for the shareLayoutDialogBottomSelector layout. It exposes a cancel button
 * frame, its text, a container layout and a recycler view as public final fields. The constructor
 * only stores the views it is handed, and the concrete binding decides which mapped view fills
 * each one. Each static factory without a component argument fills in DataBindingUtil's default
 * component. It then defers to the deprecated overload, which casts the object ViewDataBinding
 * returns for this layout ID.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LayoutIds;

public abstract class ShareLayoutDialogBottomSelectorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout btnCancel;
    @NonNull
    public final LinearLayout fragmentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;

    public ShareLayoutDialogBottomSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout btnCancel
            , LinearLayout fragmentContainer
            , RecyclerView recyclerView
            , TextView tvCancel
    ) {
        // The local field count passes to the base class unchanged, and the views follow in the
        // order the fields are declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ShareLayoutDialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLayoutDialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached to any hierarchy.
        return (ShareLayoutDialogBottomSelectorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLayoutDialogBottomSelector, null, false, component);
    }

    @NonNull
    public static ShareLayoutDialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareLayoutDialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root as it is inflated.
        return (ShareLayoutDialogBottomSelectorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareLayoutDialogBottomSelector, root, attachToRoot, component);
    }

    public static ShareLayoutDialogBottomSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareLayoutDialogBottomSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this for a view already inflated from this layout, and the result is cast to this
        // type.
        return (ShareLayoutDialogBottomSelectorBinding) ViewDataBinding.bind(component, view, LayoutIds.shareLayoutDialogBottomSelector);
    }
}
