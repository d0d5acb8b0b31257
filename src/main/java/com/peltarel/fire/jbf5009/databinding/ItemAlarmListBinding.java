/*
 * Typed binding for an alarm list row: a ConstraintLayout, four TextViews and a JBFAlarmBean
 * variable. The bean is read through getBean and set through the abstract setBean, whose
 * implementation stores it and schedules the text to be refreshed. Instances come from the static
 * bind and inflate methods. These call ViewDataBinding with LayoutIds.itemAlarmList and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.fire.jbf5009.res.LayoutIds;
import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.jbf5009.model.JBFAlarmBean;

public abstract class ItemAlarmListBinding extends ViewDataBinding {

    /**
     * Public and writable, but assigning it directly skips the dirty flag and the rebind that
     * setBean performs, so the views keep their old text.
     */
    public JBFAlarmBean mBean;

    /**
     * The row's root view, which is slot 0 in the subclass's mapping.
     */
    public final ConstraintLayout linearLayout2;
    public final TextView tvAddr;
    public final TextView tvDeviceType;
    public final TextView tvRemark;
    public final TextView tvTime;

    /**
     * Subclasses must pass the views in this order; four share the type TextView, so a swap would
     * compile and put values in the wrong views.
     */
    public ItemAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout linearLayout2,
                                TextView tvAddr,
                                TextView tvDeviceType,
                                TextView tvRemark,
                                TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout2 = linearLayout2;
        this.tvAddr = tvAddr;
        this.tvDeviceType = tvDeviceType;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
    }

    public static ItemAlarmListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public JBFAlarmBean getBean() {
        // Returns the last bean set, or null before any setBean call.
        return mBean;
    }

    /**
     * Implementations store the bean and request a rebind; a null bean leaves the four text views
     * empty.
     */
    public abstract void setBean(JBFAlarmBean bean);

    public static ItemAlarmListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAlarmListBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemAlarmListBinding bind(View view, Object component) {
        // The layout id selects the binding the library builds, and the result is cast to this
        // type.
        return (ItemAlarmListBinding) ViewDataBinding.bind(component, view, LayoutIds.itemAlarmList);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemAlarmListBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        // If attachToRoot is true the row is added to root straight away.
        return (ItemAlarmListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemAlarmList, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemAlarmListBinding inflate(LayoutInflater inflater,
                                               Object component) {
        // Inflates on its own: with no parent, the root gets no layout params from one.
        return (ItemAlarmListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemAlarmList, null,
                false, component);
    }
}
