/*
 * Base type for a layout with one RecyclerView and two text views, exposed as public final fields
 * that the constructor sets once. Static factories either inflate the layout or wrap a view that
 * is already inflated. Each shorter overload fills in DataBindingUtil's default component and
 * forwards to its fuller form, which passes this layout's id to the library so it can build the
 * matching subclass.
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

public abstract class JbfFragmentFileTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFileName;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
     * come from the subclass's mapped array.
     */
    public JbfFragmentFileTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAction, RecyclerView recyclerView, TextView tvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.recyclerView = recyclerView;
        this.tvFileName = tvFileName;
    }
    @NonNull
    public static JbfFragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the tree is inflated detached and the root gets no
        // parent-derived layout params.
        return ViewDataBinding.<JbfFragmentFileTypeBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_file_type, null, false, component);
    }
    @NonNull
    public static JbfFragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the next overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. The binding is returned in
        // both cases.
        return ViewDataBinding.<JbfFragmentFileTypeBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_file_type, root, attachToRoot, component);
    }
    @NonNull
    public static JbfFragmentFileTypeBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentFileTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The call resolves to the library's three-argument bind. The cast holds only when the
        // view came from this layout.
        return (JbfFragmentFileTypeBinding)bind(component, view, LayoutIds.jbf_fragment_file_type);
    }
}
