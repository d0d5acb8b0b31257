/*
 * Typed binding for the fragmentJbf5009Me layout, exposing seven of its views: three TextViews
 * named as buttons, a name TextView, an ImageView and two containers. It declares no variables, so
 * a caller reads or sets these views directly. Instances come only from the static bind and
 * inflate methods. Each of these ends in ViewDataBinding.bind or inflateInternal with
 * LayoutIds.fragmentJbf5009Me, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.fire.jbf5009.res.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentJbf5009MeBinding extends ViewDataBinding {

    public final TextView btnAbout;
    public final TextView btnCancelAccount;
    public final TextView btnExit;
    public final ConstraintLayout constraintLayout2;
    public final FrameLayout frameLayout2;
    public final ImageView imageView2;
    public final TextView tvName;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the layout.
     * Subclasses must pass views in exactly this order, because four share the type TextView and a
     * swap would still compile.
     */
    public FragmentJbf5009MeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView btnAbout,
                                    TextView btnCancelAccount, TextView btnExit,
                                    ConstraintLayout constraintLayout2,
                                    FrameLayout frameLayout2,
                                    ImageView imageView2,
                                    TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAbout = btnAbout;
        this.btnCancelAccount = btnCancelAccount;
        this.btnExit = btnExit;
        this.constraintLayout2 = constraintLayout2;
        this.frameLayout2 = frameLayout2;
        this.imageView2 = imageView2;
        this.tvName = tvName;
    }

    public static FragmentJbf5009MeBinding bind(View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentJbf5009MeBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentJbf5009MeBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009MeBinding bind(View view, Object component) {
        // The layout id picks the binding the library builds, and the result is cast to this type.
        return (FragmentJbf5009MeBinding) ViewDataBinding.bind(component, view, LayoutIds.fragmentJbf5009Me);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009MeBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root still supplies layout params but the view is not added to
        // it.
        return (FragmentJbf5009MeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentJbf5009Me, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentJbf5009MeBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        // A null parent and false for attach mean the view is built on its own, with no parent.
        return (FragmentJbf5009MeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentJbf5009Me,
                null, false, component);
    }
}
