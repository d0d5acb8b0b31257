/*
 * Declares the base binding for a layout with one TextView, tvTitle, and one bindable SimpleText
 * variable, and provides the static ways to create it. The non-deprecated inflate and bind
 * overloads pass DataBindingUtil's default component on to the deprecated ones. Those overloads
 * call ViewDataBinding.inflateInternal or bind with the item_text_view layout id and cast the
 * result to this type. Subclasses supply setBean, which stores the bean and schedules the view
 * update.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    public com.peltarel.fire.jbf5009.model.SimpleText mBean;

    public ItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount tells the superclass how many observable sources the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    //getters, setters, abstracts, variable and values updates
    public abstract void setBean(@Nullable com.peltarel.fire.jbf5009.model.SimpleText Bean);

    @Nullable
    public com.peltarel.fire.jbf5009.model.SimpleText getBean() {
        return mBean;
    }

    @NonNull
    public static ItemTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no custom binding component is involved.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. A null root means no parent
        // layout params are applied.
        return ViewDataBinding.<ItemTextViewBinding>inflateInternal(inflater, app.core.LayoutIds.item_text_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the view itself.
        return ViewDataBinding.<ItemTextViewBinding>inflateInternal(inflater, app.core.LayoutIds.item_text_view
            , null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from item_text_view instead of inflating a new
        // one.
        return (ItemTextViewBinding)bind(component, view, app.core.LayoutIds.item_text_view);
    }
}
