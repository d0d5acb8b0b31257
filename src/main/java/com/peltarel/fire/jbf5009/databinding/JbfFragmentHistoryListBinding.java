/*
 * Base type for a history-list layout. It exposes a RecyclerView, a RecyclerRefreshLayout and two
 * text views as public final fields, each set once by the constructor. Static factories either
 * inflate the layout or adopt a view that was already inflated. Each shorter overload supplies
 * DataBindingUtil's default component and forwards to the fuller one, which hands this layout's id
 * to ViewDataBinding so the library picks the right concrete class.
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
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class JbfFragmentHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTimeScope;
    @NonNull
    public final TextView tvTotalCnt;
    /**
     * The view order here must match the order in which the subclass passes its mapped slots.
     */
    public JbfFragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout, TextView tvTimeScope
        , TextView tvTotalCnt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTimeScope = tvTimeScope;
        this.tvTotalCnt = tvTotalCnt;
    }
    @NonNull
    public static JbfFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false yields a detached tree, so the root gets no layout params from
        // a parent.
        return ViewDataBinding.<JbfFragmentHistoryListBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_history_list, null, false, component);
    }
    @NonNull
    public static JbfFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. Otherwise the caller attaches it.
        return ViewDataBinding.<JbfFragmentHistoryListBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_history_list, root, attachToRoot, component);
    }
    @NonNull
    public static JbfFragmentHistoryListBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library build the matching subclass. A view from another layout
        // breaks the cast.
        return (JbfFragmentHistoryListBinding)ViewDataBinding.bind(component, view, LayoutIds.jbf_fragment_history_list);
    }
}
