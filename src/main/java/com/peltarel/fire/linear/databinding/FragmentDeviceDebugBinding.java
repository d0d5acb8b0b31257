/*
 * Declares typed, final handles to the views of the fragment_device_debug layout, plus the static
 * factories that build them. A subclass finds the views and passes them to the constructor, which
 * stores each one once. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding.inflateInternal or to ViewDataBinding's bind, so every path returns a binding
 * for that single layout.
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.widget.AimStateView;

import app.resources.linear.ids.LayoutIds;

public abstract class FragmentDeviceDebugBinding extends ViewDataBinding {
  @NonNull
  public final AimStateView aimView;

  @NonNull
  public final ImageView btnDebugSetting;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView btnStopAutoFocus;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final CheckedTextView ck1;

  @NonNull
  public final CheckedTextView ck2;

  @NonNull
  public final CheckedTextView ck3;

  @NonNull
  public final CheckedTextView ck4;

  @NonNull
  public final CheckedTextView ck5;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding, not a view. It stands for the included detail layout, and the subclass runs its
   * bindings together with this one's.
   */
  @NonNull
  public final LinearLayoutDebugDetailBinding layDetail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layManualFocus;

  /**
   * Arguments are positional. Inserting or reordering a parameter would silently swap views of the
   * same type, such as the five ImageViews, the two TextViews or the five CheckedTextViews, with
   * no cast error.
   */
  public FragmentDeviceDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimStateView aimView, ImageView btnDebugSetting, ImageView btnDown, TextView btnFinish,
      ImageView btnLeft, ImageView btnRight, TextView btnStopAutoFocus, ImageView btnUp,
      CheckedTextView ck1, CheckedTextView ck2, CheckedTextView ck3, CheckedTextView ck4,
      CheckedTextView ck5, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
      FrameLayout frameLayout, LinearLayoutDebugDetailBinding layDetail,
      androidx.constraintlayout.widget.ConstraintLayout layManualFocus) {
    // _localFieldCount sizes the superclass's table of observed fields. The subclass passes 1 for
    // layDetail.
    super(_bindingComponent, _root, _localFieldCount);
    this.aimView = aimView;
    this.btnDebugSetting = btnDebugSetting;
    this.btnDown = btnDown;
    this.btnFinish = btnFinish;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnStopAutoFocus = btnStopAutoFocus;
    this.btnUp = btnUp;
    this.ck1 = ck1;
    this.ck2 = ck2;
    this.ck3 = ck3;
    this.ck4 = ck4;
    this.ck5 = ck5;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout = frameLayout;
    this.layDetail = layDetail;
    this.layManualFocus = layManualFocus;
  }

  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
    // the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_device_debug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view receives no layout
    // parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_device_debug, null, false, component);
  }

  public static FragmentDeviceDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the existing view and this layout id to ViewDataBinding's bind, then narrows the
    // result to this type.
    return (FragmentDeviceDebugBinding)bind(component, view, LayoutIds.fragment_device_debug);
  }
}
