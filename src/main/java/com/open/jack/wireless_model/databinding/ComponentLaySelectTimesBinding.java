/*
 * Holds typed references to the thirteen views of the select-times layout, six of them WheelViews
 * named year through second, plus one bindable Boolean, mSingle. Inflate and bind overloads route
 * to ViewDataBinding with LayoutIds.component_lay_select_times, using DataBindingUtil's default
 * component when none is given. setSingle is left to the subclass, which marks the value dirty and
 * requests a rebind; getSingle just reads the stored field.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import app.wireless.core.model.LayoutIds;

public abstract class ComponentLaySelectTimesBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final WheelView day;
    @NonNull
    public final WheelView hour;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final WheelView min;
    @NonNull
    public final WheelView month;
    @NonNull
    public final WheelView second;
    @NonNull
    public final TextView titleMiddle;
    @NonNull
    public final CheckedTextView tvMultiTime1;
    @NonNull
    public final CheckedTextView tvMultiTime2;
    @NonNull
    public final CheckedTextView tvSingleTime;
    @NonNull
    public final WheelView year;

    /**
     * The subclass passes the views in this parameter order, which is alphabetical by field name
     * rather than layout order.
     */
    public ComponentLaySelectTimesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnSure, WheelView day, WheelView hour, LinearLayout linearLayout
        , WheelView min, WheelView month, WheelView second, TextView titleMiddle, CheckedTextView tvMultiTime1
        , CheckedTextView tvMultiTime2, CheckedTextView tvSingleTime, WheelView year) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.day = day;
        this.hour = hour;
        this.linearLayout = linearLayout;
        this.min = min;
        this.month = month;
        this.second = second;
        this.titleMiddle = titleMiddle;
        this.tvMultiTime1 = tvMultiTime1;
        this.tvMultiTime2 = tvMultiTime2;
        this.tvSingleTime = tvSingleTime;
        this.year = year;
    }

    //Bindables
    public abstract void setSingle(@Nullable Boolean single);
    /**
     * Returns the stored value directly; it is null until setSingle runs, and the subclass treats
     * null as false.
     */
    @Nullable
    public Boolean getSingle(){return mSingle;};
    @NonNull
    public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Preferred overload; it fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // attachToRoot decides whether the layout is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ComponentLaySelectTimesBinding>inflateInternal(inflater, LayoutIds.component_lay_select_times, root, attachToRoot, component);
    }

    @NonNull
    public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a root the inflated tree is detached, and the caller must add the binding's root
        // view to a parent.
        return ViewDataBinding.<ComponentLaySelectTimesBinding>inflateInternal(inflater, LayoutIds.component_lay_select_times, null, false, component);
    }

    public static ComponentLaySelectTimesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentLaySelectTimesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes it came from this layout.
        return (ComponentLaySelectTimesBinding)bind(component, view, LayoutIds.component_lay_select_times);
    }

    // variables
    @Bindable
    public Boolean mSingle;
}
