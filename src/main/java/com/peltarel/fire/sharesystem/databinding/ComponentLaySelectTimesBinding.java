/*
 * Gives typed access to the views of the component_lay_select_times layout and holds one nullable
 * Boolean variable, single, in mSingle. The final fields expose two text buttons, a title, three
 * checked text options, a container and six WheelView pickers. The static inflate overloads hand
 * the layout id to ViewDataBinding.inflateInternal, and the bind overloads hand it to
 * ViewDataBinding.bind; the library then returns the binding object it creates for that layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). setSingle
 * is abstract so that the concrete binding can mark the change dirty and schedule a view refresh.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import com.peltarel.fire.sharesystem.R;

/**
 * The subclass must pass every view to the constructor, and the fields are final, so these view
 * references stay fixed for the life of the binding.
 */
public abstract class ComponentLaySelectTimesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView titleMiddle;

  @NonNull
  public final CheckedTextView tvMultiTime1;

  @NonNull
  public final CheckedTextView tvMultiTime2;

  @NonNull
  public final CheckedTextView tvSingleTime;

  @NonNull
  public final WheelView year;

  /**
   * Holds the last value passed to setSingle and is null until then; getSingle returns it as is.
   * Writing this field directly does not schedule a rebind by itself.
   */
  public Boolean mSingle;

  public ComponentLaySelectTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSure, WheelView day, WheelView hour, LinearLayout linearLayout,
      WheelView min, WheelView month, WheelView second, TextView titleMiddle,
      CheckedTextView tvMultiTime1, CheckedTextView tvMultiTime2, CheckedTextView tvSingleTime,
      WheelView year) {
    // The local field count tells the library how many observable fields to watch; the
    // implementation passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.day = day;
    this.hour = hour;
    this.linearLayout = linearLayout;
    this.min = min;
    this.month = month;
    this.second = second;
    this.titleMiddle = titleMiddle;
    this.tvMultiTime1 = tvMultiTime1;
    this.tvMultiTime2 = tvMultiTime2;
    this.tvSingleTime = tvSingleTime;
    this.year = year;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setSingle(@Nullable Boolean single);

  @Nullable
  public Boolean getSingle() {
    return mSingle;
  }

  @NonNull
  public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_lay_select_times, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // detached.
    return ViewDataBinding.<ComponentLaySelectTimesBinding>inflateInternal(inflater, R.layout.component_lay_select_times, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_lay_select_times, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComponentLaySelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view without parent layout parameters.
    return ViewDataBinding.<ComponentLaySelectTimesBinding>inflateInternal(inflater, R.layout.component_lay_select_times, null, false, component);
  }

  public static ComponentLaySelectTimesBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ComponentLaySelectTimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from component_lay_select_times; a view from another
    // layout gives a different binding type and the cast fails.
    return (ComponentLaySelectTimesBinding)bind(component, view, R.layout.component_lay_select_times);
  }
}
