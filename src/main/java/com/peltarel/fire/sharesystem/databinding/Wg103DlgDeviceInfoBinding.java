/*
 * Declares the views and the single WirelessRegDevice variable of the device-info dialog, and
 * creates the binding by inflating or binding the WG103_DLG_DEVICE_INFO layout. The inflate and
 * bind overloads all reach the deprecated ones, which hand the layout id to ViewDataBinding;
 * Wg103DlgDeviceInfoBindingImpl supplies the views and turns setBean into the four device texts.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice;

/**
 * Binding for wg103_dlg_device_info. The view fields are final and set once in the constructor, and bean
 * is the only variable.
 */
public abstract class Wg103DlgDeviceInfoBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnSure;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Of the bean-filled views, tvDeviceAddr shows bus_addr, tvDeviceIdentifier psn, tvDeviceModel
     * type and tvDeviceType deviceTypeStr(), as executeBindings writes them.
     */
    public final TextView tvDeviceAddr;
    public final TextView tvDeviceIdentifier;
    public final TextView tvDeviceModel;
    public final TextView tvDeviceType;
    /**
     * Kept by setBean; writing the field directly sets no dirty flag and requests no rebind, so
     * the texts keep their old values.
     */
    public WirelessRegDevice mBean;

    public Wg103DlgDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnSure, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView tvDeviceAddr, TextView tvDeviceIdentifier
            , TextView tvDeviceModel, TextView tvDeviceType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvDeviceAddr = tvDeviceAddr;
        this.tvDeviceIdentifier = tvDeviceIdentifier;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDeviceType = tvDeviceType;
    }

    /**
     * The Impl stores the bean, marks it dirty and schedules a rebind, so the texts change on the
     * next frame or at executePendingBindings(), not during this call; a null bean blanks all four
     * texts.
     */
    public abstract void setBean(WirelessRegDevice bean);

    public WirelessRegDevice getBean() {
        return mBean;
    }

    public static Wg103DlgDeviceInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Wg103DlgDeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Wg103DlgDeviceInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<Wg103DlgDeviceInfoBinding>inflateInternal(inflater, LayoutIds.WG103_DLG_DEVICE_INFO, root, attachToRoot, component);
    }

    @Deprecated
    public static Wg103DlgDeviceInfoBinding inflate(LayoutInflater inflater,
            Object component) {
        // With no parent, the root's layout_ attributes are dropped and the returned view is
        // attached to nothing.
        return ViewDataBinding.<Wg103DlgDeviceInfoBinding>inflateInternal(inflater, LayoutIds.WG103_DLG_DEVICE_INFO, null, false, component);
    }

    public static Wg103DlgDeviceInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Wg103DlgDeviceInfoBinding bind(View view, Object component) {
        // The view passed in must be the root of a wg103_dlg_device_info layout for this cast to hold.
        return (Wg103DlgDeviceInfoBinding) ViewDataBinding.bind(component, view, LayoutIds.WG103_DLG_DEVICE_INFO);
    }
}
