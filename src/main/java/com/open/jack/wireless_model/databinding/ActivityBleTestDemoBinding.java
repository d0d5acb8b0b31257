/*
 * Holds typed references to the ten views of the BLE test demo layout and offers the inflate and
 * bind entry points for it. Every overload funnels into one of two ViewDataBinding calls keyed by
 * LayoutIds.activity_ble_test_demo, substituting DataBindingUtil's default component when the
 * caller passes none. The concrete subclass locates the views and hands them to the constructor.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wireless.core.model.LayoutIds;

public abstract class ActivityBleTestDemoBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClearRecv;
    @NonNull
    public final Button btnHideDend;
    @NonNull
    public final Button btnHideList;
    @NonNull
    public final Button btnScan;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText etSend;
    @NonNull
    public final ListView list;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvReceive;

    /**
     * The subclass must pass views in exactly this parameter order; _localFieldCount is the number
     * of observed fields, which the subclass passes as 0.
     */
    public ActivityBleTestDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClearRecv, Button btnHideDend, Button btnHideList, Button btnScan, Button button
        , EditText etSend, ListView list, TextView tv1, TextView tv2, TextView tvReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearRecv = btnClearRecv;
        this.btnHideDend = btnHideDend;
        this.btnHideList = btnHideList;
        this.btnScan = btnScan;
        this.button = button;
        this.etSend = etSend;
        this.list = list;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvReceive = tvReceive;
    }

    @NonNull
    public static ActivityBleTestDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Preferred overload; the deprecated four-argument form below takes an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBleTestDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityBleTestDemoBinding>inflateInternal(inflater, LayoutIds.activity_ble_test_demo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBleTestDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBleTestDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the binding's root view is left detached and
        // the caller must add it to a parent.
        return ViewDataBinding.<ActivityBleTestDemoBinding>inflateInternal(inflater, LayoutIds.activity_ble_test_demo, null, false, component);
    }

    public static ActivityBleTestDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBleTestDemoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes it came from this layout.
        return (ActivityBleTestDemoBinding)bind(component, view, LayoutIds.activity_ble_test_demo);
    }
}
