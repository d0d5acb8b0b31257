/*
 * Declares the binding for the shareRecyclerItemDialogBottom layout, whose single exposed view is
 * the title text. Each static factory without a component argument fills in DataBindingUtil's
 * default component. It then defers to the deprecated overload, which casts what ViewDataBinding
 * returns for this layout ID.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class ShareRecyclerItemDialogBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    public ShareRecyclerItemDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is stored once, and the field stays final and non-null for the binding's
        // lifetime.
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShareRecyclerItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareRecyclerItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view unattached, so the caller adds it
        // to a parent.
        return (ShareRecyclerItemDialogBottomBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareRecyclerItemDialogBottom, null, false, component);
    }

    @NonNull
    public static ShareRecyclerItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareRecyclerItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the view is not
        // added to it.
        return (ShareRecyclerItemDialogBottomBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareRecyclerItemDialogBottom, root, attachToRoot, component);
    }

    public static ShareRecyclerItemDialogBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareRecyclerItemDialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this for a view already inflated from this layout, and the result is cast to this
        // type.
        return (ShareRecyclerItemDialogBottomBinding) ViewDataBinding.bind(component, view, LayoutIds.shareRecyclerItemDialogBottom);
    }
}
