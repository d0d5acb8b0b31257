/*
 * Declares the data-binding view holder for the node detail layout FRAGMENT_NODE_MORE: sixteen
 * TextViews, made of eight title labels and eight value fields, plus a bindable
 * WirelessTopoDeviceMore bean. Every static inflate and bind method goes through ViewDataBinding
 * with that layout id. The concrete subclass implements setBean and fills the value fields from
 * the bean. The overloads without a component argument pass the default DataBindingComponent.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.model.json.WirelessTopoDeviceMore;

import lib.app.core.resources.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class WirelessFragmentNodeMoreBinding extends ViewDataBinding {

    /**
     * The title views are static labels; in the subclass only the tv views receive text from the
     * bean.
     */
    public final TextView titlePsn;
    public final TextView titleRssi;
    public final TextView titleSignal;
    public final TextView titleSnr;
    public final TextView titleStat;
    public final TextView titleTemperature;
    public final TextView titleType;
    public final TextView titleVoltage;
    public final TextView tvPsn;
    public final TextView tvRssi;
    public final TextView tvSignal;
    public final TextView tvSnr;
    public final TextView tvStat;
    public final TextView tvTemperature;
    public final TextView tvType;
    public final TextView tvVoltage;

    /**
     * The last bean passed to setBean; when it is null, the subclass clears the text of every
     * value field.
     */
    @Bindable
    public WirelessTopoDeviceMore mBean;

    /**
     * The order of the TextView parameters must match the order of binding slots passed by the
     * subclass constructor; swapping two parameters would send text to the wrong view.
     */
    public WirelessFragmentNodeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titlePsn, TextView titleRssi, TextView titleSignal, TextView titleSnr
            , TextView titleStat, TextView titleTemperature, TextView titleType
            , TextView titleVoltage, TextView tvPsn, TextView tvRssi, TextView tvSignal
            , TextView tvSnr, TextView tvStat, TextView tvTemperature, TextView tvType
            , TextView tvVoltage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlePsn = titlePsn;
        this.titleRssi = titleRssi;
        this.titleSignal = titleSignal;
        this.titleSnr = titleSnr;
        this.titleStat = titleStat;
        this.titleTemperature = titleTemperature;
        this.titleType = titleType;
        this.titleVoltage = titleVoltage;
        this.tvPsn = tvPsn;
        this.tvRssi = tvRssi;
        this.tvSignal = tvSignal;
        this.tvSnr = tvSnr;
        this.tvStat = tvStat;
        this.tvTemperature = tvTemperature;
        this.tvType = tvType;
        this.tvVoltage = tvVoltage;
    }

    /**
     * Implementations must store the bean and schedule a rebind so the value fields are refreshed.
     */
    public abstract void setBean(@Nullable WirelessTopoDeviceMore bean);

    @Nullable
    public WirelessTopoDeviceMore getBean() {
        return mBean;
    }

    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WirelessFragmentNodeMoreBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout; the view must come from
        // FRAGMENT_NODE_MORE.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal infers its return type, so the layout id must be the one whose generated
        // binding is this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_NODE_MORE, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_NODE_MORE, null, false, component);
    }

    @Deprecated
    public static WirelessFragmentNodeMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, LayoutIds.FRAGMENT_NODE_MORE);
    }
}
