/*
 * Abstract binding for activity_select_system. The static inflate and bind overloads create or
 * wrap that layout and return the concrete subclass, whose constructor passes in five image
 * buttons and a statement text view already located in the view tree. The class holds only views,
 * each in a final field, and declares no layout variables.
 */
package com.peltarel.fire.debugcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.debugcollection.R;

public abstract class ActivitySelectSystemBinding extends ViewDataBinding {
    @NonNull
    public static ActivitySelectSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root itself.
        return ViewDataBinding.<ActivitySelectSystemBinding>inflateInternal(inflater, R.layout.activity_select_system, null, false,
                bindingComponent);
    }

    @NonNull
    public static ActivitySelectSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the given parent provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySelectSystemBinding>inflateInternal(inflater, R.layout.activity_select_system, root, attachToRoot,
                bindingComponent);
    }

    public static ActivitySelectSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectSystemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_select_system.
        return (ActivitySelectSystemBinding) bind(bindingComponent, view, R.layout.activity_select_system);
    }

    /**
     * Arguments come in this fixed order, which the subclass fills from its mapped views array, so
     * reordering them here needs the same change there.
     */
    public ActivitySelectSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView btn5009, ImageView btnLinear, ImageView btnOpFile, ImageView btnSetting,
                                          ImageView btnWirelessModel, TextView tvStatement) {
        // _localFieldCount is passed through to the base class, and the subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn5009 = btn5009;
        this.btnLinear = btnLinear;
        this.btnOpFile = btnOpFile;
        this.btnSetting = btnSetting;
        this.btnWirelessModel = btnWirelessModel;
        this.tvStatement = tvStatement;
    }

    @NonNull
    public final ImageView btn5009;
    @NonNull
    public final ImageView btnLinear;
    @NonNull
    public final ImageView btnOpFile;
    @NonNull
    public final ImageView btnSetting;
    @NonNull
    public final ImageView btnWirelessModel;
    @NonNull
    public final TextView tvStatement;

}
