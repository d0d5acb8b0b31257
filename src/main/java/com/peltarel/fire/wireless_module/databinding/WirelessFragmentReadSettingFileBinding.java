/*
 * Typed handle for the read-setting-file layout, exposing four Buttons (check sum, read file,
 * repeat, start) as final public fields. A concrete subclass sets these fields once through the
 * constructor. The static inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those
 * versions inflate through inflateInternal with this layout's id. bind returns the binding for a
 * view that was already inflated, cast to this type.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentReadSettingFileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCheckSum;
    @NonNull
    public final android.widget.Button btnReadFile;
    @NonNull
    public final android.widget.Button btnRepeat;
    @NonNull
    public final android.widget.Button btnStart;


    public WirelessFragmentReadSettingFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCheckSum, android.widget.Button btnReadFile, android.widget.Button btnRepeat, android.widget.Button btnStart
    ) {
        // The base constructor receives the root and the observed-field count before the buttons
        // are stored, so the base class is set up before the fields are read.
        super(_bindingComponent, _root, _localFieldCount);
        // All four buttons are final and non-null by annotation, so callers can set click
        // listeners on them without null checks.
        this.btnCheckSum = btnCheckSum;
        this.btnReadFile = btnReadFile;
        this.btnRepeat = btnRepeat;
        this.btnStart = btnStart;
    }

    @NonNull
    public static WirelessFragmentReadSettingFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WirelessFragmentReadSettingFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentReadSettingFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WirelessFragmentReadSettingFileBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_read_setting_file, root, attachToRoot, component);
    }    
    @NonNull
    @Deprecated
    public static WirelessFragmentReadSettingFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<WirelessFragmentReadSettingFileBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_read_setting_file, null, false, component);
    }
    @NonNull
    public static WirelessFragmentReadSettingFileBinding bind(@NonNull android.view.View view) {
        // Use this when the view was already inflated from the read-setting-file layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentReadSettingFileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WirelessFragmentReadSettingFileBinding) ViewDataBinding.bind(component, view, LayoutIds.wireless_fragment_read_setting_file);
    }
}
