/*
 * Abstract binding for the LayoutIds.COMMON_BOTTOM_NAV layout, giving final access to three
 * BottomButton views, a background view layBg and the ConstraintLayout layNavRoot. inflate creates
 * a new tree and bind wraps an existing one. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

import androidx.databinding.DataBindingUtil;

import com.open.jack.commonlibrary.widget.BottomButton;

public abstract class CommonBottomNavBinding extends ViewDataBinding {
    @NonNull
    public final BottomButton btnNav1;

    @NonNull
    public final BottomButton btnNav2;

    @NonNull
    public final BottomButton btnNav3;

    @NonNull
    public final View layBg;

    @NonNull
    public final ConstraintLayout layNavRoot;

    /**
     * Arguments are stored in the order given; the subclass decides which mapped view becomes each
     * button.
     */
    public CommonBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomButton btnNav1, BottomButton btnNav2, BottomButton btnNav3, View layBg,
        ConstraintLayout layNavRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNav1 = btnNav1;
        this.btnNav2 = btnNav2;
        this.btnNav3 = btnNav3;
        this.layBg = layBg;
        this.layNavRoot = layNavRoot;
    }

    @NonNull
    public static CommonBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is returned without a
        // parent.
        return ViewDataBinding.<CommonBottomNavBinding>inflateInternal(inflater, LayoutIds.COMMON_BOTTOM_NAV, null, false, component);
    }

    @NonNull
    public static CommonBottomNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As in LayoutInflater, attachToRoot true adds the tree to root, and false only borrows
        // root's layout parameters.
        return ViewDataBinding.<CommonBottomNavBinding>inflateInternal(inflater, LayoutIds.COMMON_BOTTOM_NAV, root, attachToRoot, component);
    }

    @NonNull
    public static CommonBottomNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for this view and COMMON_BOTTOM_NAV is a
        // CommonBottomNavBinding.
        return (CommonBottomNavBinding)bind(component, view, LayoutIds.COMMON_BOTTOM_NAV);
    }
}
