/*
 * Typed binding for an icon item layout: an ImageView, a TextView and an IconViewBean variable.
 * The bean is read with getBean and set through the abstract setBean, which a subclass implements.
 * Instances come from the static bind and inflate methods. These pass LayoutIds.itemIconView to
 * ViewDataBinding, use DataBindingUtil.getDefaultComponent() when no component is given, and cast
 * the result to this type.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fire.jbf5009.res.LayoutIds;
import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.model.IconViewBean;

public abstract class ItemIconViewBinding extends ViewDataBinding {

    /**
     * Holds the bean for this item; getBean returns it, and it is null until set.
     */
    public IconViewBean mBean;

    public final ImageView ivIcon;
    public final TextView tvTitle;

    /**
     * Subclasses pass the icon view and then the title view, in this order.
     */
    public ItemIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView ivIcon,
                               TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public static ItemIconViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public IconViewBean getBean() {
        // Null until a bean has been set.
        return mBean;
    }

    /**
     * Left to a subclass, which decides how the bean reaches ivIcon and tvTitle.
     */
    public abstract void setBean(IconViewBean bean);

    public static ItemIconViewBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIconViewBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemIconViewBinding bind(View view, Object component) {
        // The layout id tells the library which binding to build for the view.
        return (ItemIconViewBinding) ViewDataBinding.bind(component, view, LayoutIds.itemIconView);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemIconViewBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // Whenever root is non-null it supplies layout params, but the view is added to it only
        // when attachToRoot is true.
        return (ItemIconViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemIconView, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemIconViewBinding inflate(LayoutInflater inflater,
                                              Object component) {
        // With a null parent and attach set to false, the view is returned without a parent.
        return (ItemIconViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemIconView, null,
                false, component);
    }
}
