/*
 * An abstract binding for the dialog bottom item layout, exposing its single title TextView. Each
 * static inflate and bind overload resolves to Layouts.dialogBottomItem through ViewDataBinding.
 * The shorter overloads pass DataBindingUtil's default component to the deprecated ones that take
 * an explicit component.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shared.android.kit.common.Layouts;

public abstract class DialogBottomItemBinding extends ViewDataBinding {

    /**
     * Keeps the title view, which is found by the concrete subclass during view mapping.
     */
    public DialogBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and keeps the caller's parent and attachToRoot
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflates the fixed layout and returns the generated binding for it, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<DialogBottomItemBinding>inflateInternal(inflater, Layouts.dialogBottomItem, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout parameters are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Passes a null parent and attachToRoot false.
        return ViewDataBinding.<DialogBottomItemBinding>inflateInternal(inflater, Layouts.dialogBottomItem, null, false, component);
    }

    public static DialogBottomItemBinding bind(@NonNull View root) {
        // Binds a view that has already been inflated, using the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomItemBinding bind(@NonNull View root,
                                               @Nullable Object component) {
        // Casts the binding that ViewDataBinding creates for this layout id and root view.
        return (DialogBottomItemBinding) ViewDataBinding.bind(component, root, Layouts.dialogBottomItem);
    }
}
