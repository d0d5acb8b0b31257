/*
 * Abstract binding for the LayoutIds.COMMON_DIALOG layout, exposing one FrameLayout,
 * contentContainer, as a final field set by the subclass constructor. The short inflate and bind
 * overloads add DataBindingUtil's default component and call the deprecated overloads. Those pass
 * the layout id to ViewDataBinding.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

import androidx.databinding.DataBindingUtil;

public abstract class CommonDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * contentContainer is stored as passed; the subclass supplies the view mapped from the layout.
     */
    public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, LayoutIds.COMMON_DIALOG, null, false, component);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root for layout parameters
        // only.
        return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, LayoutIds.COMMON_DIALOG, root, attachToRoot, component);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for this view and COMMON_DIALOG is a
        // CommonDialogBinding.
        return (CommonDialogBinding)bind(component, view, LayoutIds.COMMON_DIALOG);
    }
}
