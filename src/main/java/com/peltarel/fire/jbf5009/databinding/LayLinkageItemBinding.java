package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

/**
 * Binding for one row of a linkage file: the LinkageBeam variable fills its seven columns.
 */
public abstract class LayLinkageItemBinding extends ViewDataBinding {

    @Bindable
    protected com.peltarel.fire.jbf5009.model.LinkageBeam mBean;

    protected LayLinkageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.peltarel.fire.jbf5009.model.LinkageBeam bean);

    @Nullable
    public com.peltarel.fire.jbf5009.model.LinkageBeam getBean() {
        return mBean;
    }

    @NonNull
    public static LayLinkageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayLinkageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayLinkageItemBinding>inflateInternal(inflater, LayoutIds.lay_linkage_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayLinkageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayLinkageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayLinkageItemBinding>inflateInternal(inflater, LayoutIds.lay_linkage_item, null, false, component);
    }

    public static LayLinkageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayLinkageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayLinkageItemBinding)bind(component, view, LayoutIds.lay_linkage_item);
    }
}
