/*
 * Typed binding for the home fragment layout, holding a nested toolbar binding, a TabLayout and a
 * ViewPager2. The static methods come in pairs. Those without a component fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms. The deprecated forms call
 * ViewDataBinding.bind or inflateInternal with LayoutIds.fragmentJbf5009Home and cast the result
 * to this type.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.fire.jbf5009.res.LayoutIds;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

public abstract class FragmentJbf5009HomeBinding extends ViewDataBinding {

    /**
     * Binding of an included toolbar layout rather than a View, so its views are reached through
     * its own fields; the subclass forwards lifecycle and rebind calls to it.
     */
    public final CommonLayToolbarBinding layToolbar;
    public final TabLayout tabLayout;
    /**
     * The pager is only stored here; nothing in this binding sets its adapter or links it to
     * tabLayout.
     */
    public final ViewPager2 viewPager2;

    public FragmentJbf5009HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CommonLayToolbarBinding layToolbar,
                                      TabLayout tabLayout,
                                      ViewPager2 viewPager2) {
        // The subclass passes a local field count of 1, covering the toolbar binding it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.layToolbar = layToolbar;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    public static FragmentJbf5009HomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentJbf5009HomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, through the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentJbf5009HomeBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009HomeBinding bind(View view, Object component) {
        // Builds the binding for an already inflated view of the home layout; the layout id
        // selects which binding the library creates.
        return (FragmentJbf5009HomeBinding) ViewDataBinding.bind(component, view, LayoutIds.fragmentJbf5009Home);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009HomeBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // Whenever root is non-null it supplies layout params, but the view is added to root only
        // when attachToRoot is true.
        return (FragmentJbf5009HomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentJbf5009Home, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009HomeBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        // No parent is passed, so the root view is left detached.
        return (FragmentJbf5009HomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentJbf5009Home,
                null, false, component);
    }
}
