/*
 * Declares the base binding for a layout made of an included toolbar and a RecyclerView. The
 * toolbar is exposed as a nested CommonLayToolbarBinding rather than as a View, so its own views
 * are reached through that object. The short inflate and bind overloads pass the default component
 * to the deprecated overloads. Those call inflateInternal or bind with the jbf5009_fragment_tab2
 * layout id.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Jbf5009FragmentTab2Binding extends ViewDataBinding {

    // views
    @NonNull
    public final com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding layToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public Jbf5009FragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding layToolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The implementing class passes 1 here, because it observes the toolbar binding as a local
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.layToolbar = layToolbar;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static Jbf5009FragmentTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009FragmentTab2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009FragmentTab2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths resolve the same layout id through inflateInternal.
        return ViewDataBinding.<Jbf5009FragmentTab2Binding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_fragment_tab2, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout params from a container are applied.
        return ViewDataBinding.<Jbf5009FragmentTab2Binding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_fragment_tab2
            , null, false, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated tab2 view.
        return (Jbf5009FragmentTab2Binding)bind(component, view, app.core.LayoutIds.jbf5009_fragment_tab2);
    }
}
