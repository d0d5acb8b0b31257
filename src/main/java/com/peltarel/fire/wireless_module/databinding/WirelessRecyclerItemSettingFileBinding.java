/*
 * Holds the four views of a settings-file row in final fields and offers static inflate and bind
 * factories for the wireless_recycler_item_setting_file layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which go through
 * inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.LayoutIds;

/**
 * One file row: name and path texts, with share and delete buttons. No variables; the adapter
 * fills the texts and the clicks.
 */
public abstract class WirelessRecyclerItemSettingFileBinding extends ViewDataBinding {
    public final android.widget.ImageView btnDelete;
    public final android.widget.ImageView btnShare;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPath;

    /**
     * The parameter order is delete, share, name, path. The subclass constructor supplies them
     * from slots 4, 3, 1 and 2, so reordering either side puts views in the wrong fields.
     */
    public WirelessRecyclerItemSettingFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDelete
        , android.widget.ImageView btnShare
        , android.widget.TextView tvName
        , android.widget.TextView tvPath
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.tvName = tvName;
        this.tvPath = tvPath;
    }
    public static WirelessRecyclerItemSettingFileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemSettingFileBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, the root gets no layout params from a container and is not added to any
        // view hierarchy.
        return ((WirelessRecyclerItemSettingFileBinding)inflateInternal(inflater, LayoutIds.wireless_recycler_item_setting_file, null, false, component));
    }
    /**
     * attachToParent true adds the inflated root to parent; false lets parent only supply layout
     * params.
     */
    public static WirelessRecyclerItemSettingFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemSettingFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        return ((WirelessRecyclerItemSettingFileBinding)inflateInternal(inflater, LayoutIds.wireless_recycler_item_setting_file, parent, attachToParent, component));
    }
    public static WirelessRecyclerItemSettingFileBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemSettingFileBinding bind(android.view.View view, Object component) {
        // The cast holds only when view is the root of this layout.
        return (WirelessRecyclerItemSettingFileBinding)bind(component, view, LayoutIds.wireless_recycler_item_setting_file);
    }
}
