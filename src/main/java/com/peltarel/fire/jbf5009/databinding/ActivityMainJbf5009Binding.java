/*
 * Declares the typed binding for the main activity layout, with its one FrameLayout container as a
 * public final field. Each static factory ends in one of two ViewDataBinding calls, both keyed by
 * LayoutIds.activityMainJbf5009, and casts the result to this type. bind(component, view, layout)
 * wraps a view that is already inflated, and inflateInternal builds a new one. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.fire.jbf5009.res.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityMainJbf5009Binding extends ViewDataBinding {

    /**
     * Container view from the layout, set once in the constructor from the view the subclass
     * mapped for it.
     */
    public final FrameLayout fmContainer;

    /**
     * Subclasses call this with the mapped container view; _localFieldCount is the number of
     * observed fields, which is 0 in the concrete class here.
     */
    public ActivityMainJbf5009Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout fmContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fmContainer = fmContainer;
    }

    /**
     * Wraps an already inflated view, using the default component.
     */
    public static ActivityMainJbf5009Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainJbf5009Binding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMainJbf5009Binding bind(View view,
                                           Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (ActivityMainJbf5009Binding) ViewDataBinding.bind(component, view, LayoutIds.activityMainJbf5009);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMainJbf5009Binding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMainJbf5009Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activityMainJbf5009, root, attachToRoot, component);
    }

    public static ActivityMainJbf5009Binding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated two-argument form, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMainJbf5009Binding inflate(LayoutInflater inflater,
                                              Object component) {
        // With a null parent and attachToRoot false, the root view is not attached to anything and
        // gets no layout params from a parent.
        return (ActivityMainJbf5009Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activityMainJbf5009,
                null, false, component);
    }
}
