/*
 * Holds the six views of one file row, three image buttons and the name, path and size texts, and
 * builds or attaches it with the data binding library. Every inflate and bind overload ends in a
 * deprecated one that passes LayoutIds.shareRecyclerItemFile, with the default binding component
 * unless one is given. The binding has no variables, so callers fill the texts and set the click
 * listeners on these fields themselves.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class ShareRecyclerItemFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView btnEdit;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvSize;

    /**
     * Called by the concrete binding once it has mapped the layout; each view is stored once here
     * and the fields never change after.
     */
    public ShareRecyclerItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnDelete
            , ImageView btnEdit
            , ImageView btnShare
            , TextView tvName
            , TextView tvPath
            , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
    }

    @NonNull
    public static ShareRecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareRecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false the row comes back unattached, and the layout_
        // attributes of its root are not applied because there is no parent to build layout params
        // from.
        return (ShareRecyclerItemFileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareRecyclerItemFile, null, false, component);
    }

    @NonNull
    public static ShareRecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the future parent as root with attachToRoot false to keep the root's layout params
        // while leaving the adding to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareRecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareRecyclerItemFileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shareRecyclerItemFile, root, attachToRoot, component);
    }

    /**
     * The view must come from shareRecyclerItemFile, or the cast of the returned binding fails.
     */
    public static ShareRecyclerItemFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareRecyclerItemFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareRecyclerItemFileBinding) ViewDataBinding.bind(component, view, LayoutIds.shareRecyclerItemFile);
    }
}
