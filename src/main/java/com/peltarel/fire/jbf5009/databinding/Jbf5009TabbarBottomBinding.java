/*
 * Declares the base binding for a bottom tab bar with four BottomButton views and a
 * LinearLayoutCompat container. The layout has no bindable variables, so the class only exposes
 * the five views and the static ways to create the binding. The short overloads pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call inflateInternal
 * or bind with the jbf5009_tabbar_bottom layout id and cast the result.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Jbf5009TabbarBottomBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.open.jack.commonlibrary.widget.BottomButton btnNav1;
    @NonNull
    public final com.open.jack.commonlibrary.widget.BottomButton btnNav2;
    @NonNull
    public final com.open.jack.commonlibrary.widget.BottomButton btnNav3;
    @NonNull
    public final com.open.jack.commonlibrary.widget.BottomButton btnNav4;
    /**
     * A LinearLayoutCompat; the implementing class fills it from slot 0, the layout root.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat relativeLayout;

    public Jbf5009TabbarBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.open.jack.commonlibrary.widget.BottomButton btnNav1
        , com.open.jack.commonlibrary.widget.BottomButton btnNav2
        , com.open.jack.commonlibrary.widget.BottomButton btnNav3
        , com.open.jack.commonlibrary.widget.BottomButton btnNav4
        , androidx.appcompat.widget.LinearLayoutCompat relativeLayout
    ) {
        // The local field count lets the superclass size its observable tracking; the implementing
        // class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNav1 = btnNav1;
        this.btnNav2 = btnNav2;
        this.btnNav3 = btnNav3;
        this.btnNav4 = btnNav4;
        this.relativeLayout = relativeLayout;
    }
    @NonNull
    public static Jbf5009TabbarBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the bar to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009TabbarBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009TabbarBottomBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Jbf5009TabbarBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses the same layout id.
        return ViewDataBinding.<Jbf5009TabbarBottomBinding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_tabbar_bottom, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009TabbarBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment return a detached view.
        return ViewDataBinding.<Jbf5009TabbarBottomBinding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_tabbar_bottom
            , null, false, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009TabbarBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of binding an already inflated tab bar view.
        return (Jbf5009TabbarBottomBinding)bind(component, view, app.core.LayoutIds.jbf5009_tabbar_bottom);
    }
}
