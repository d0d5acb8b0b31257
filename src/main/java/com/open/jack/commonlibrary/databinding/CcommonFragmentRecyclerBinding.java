/*
 * Abstract binding for the LayoutIds.FRAGMENT_RECYCLER layout, exposing its RecyclerView and
 * RecyclerRefreshLayout as final fields assigned by the subclass constructor. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

import androidx.databinding.DataBindingUtil;

import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class CcommonFragmentRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerRefreshLayout refreshLayout;

    /**
     * Fields are stored as given; the subclass passes views already resolved from the inflated
     * hierarchy.
     */
    public CcommonFragmentRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static CcommonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcommonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back unattached.
        return ViewDataBinding.<CcommonFragmentRecyclerBinding>inflateInternal(inflater, LayoutIds.FRAGMENT_RECYCLER, null, false, component);
    }

    @NonNull
    public static CcommonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcommonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<CcommonFragmentRecyclerBinding>inflateInternal(inflater, LayoutIds.FRAGMENT_RECYCLER, root, attachToRoot, component);
    }

    @NonNull
    public static CcommonFragmentRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcommonFragmentRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding resolved for this view and the FRAGMENT_RECYCLER id is of
        // this type.
        return (CcommonFragmentRecyclerBinding)bind(component, view, LayoutIds.FRAGMENT_RECYCLER);
    }
}
