/*
 * Declares typed handles for a layout that combines a LineChart, three action TextViews, axis unit
 * and file name labels, a Guideline and six CheckedTextViews tvM1 to tvM6, plus a StateListener
 * variable. This class only stores the views from its constructor, and the subclass supplies
 * setListener and the binding logic. Every inflate and bind overload resolves to the
 * wgxx_fragment_bottom_noise layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callbacks.StateListener;

import com.github.mikephil.charting.charts.LineChart;

public abstract class WgxxFragmentBottomNoiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMark;

  @NonNull
  public final TextView btnNextPeak;

  @NonNull
  public final TextView btnPeak;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView titleXUnit;

  @NonNull
  public final TextView titleYUnit;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final CheckedTextView tvM1;

  @NonNull
  public final CheckedTextView tvM2;

  @NonNull
  public final CheckedTextView tvM3;

  @NonNull
  public final CheckedTextView tvM4;

  @NonNull
  public final CheckedTextView tvM5;

  @NonNull
  public final CheckedTextView tvM6;

  /**
   * Holds the listener that the subclass's setListener stores. getListener returns it, and it
   * stays null until one is set.
   */
  public StateListener mListener;

  /**
   * The views arrive in parameter order, already cast by the subclass. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public WgxxFragmentBottomNoiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMark, TextView btnNextPeak, TextView btnPeak,
      Guideline guideline3, LineChart lineChart, TextView titleXUnit, TextView titleYUnit,
      TextView tvFileName, CheckedTextView tvM1, CheckedTextView tvM2, CheckedTextView tvM3,
      CheckedTextView tvM4, CheckedTextView tvM5, CheckedTextView tvM6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMark = btnMark;
    this.btnNextPeak = btnNextPeak;
    this.btnPeak = btnPeak;
    this.guideline3 = guideline3;
    this.lineChart = lineChart;
    this.titleXUnit = titleXUnit;
    this.titleYUnit = titleYUnit;
    this.tvFileName = tvFileName;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvM3 = tvM3;
    this.tvM4 = tvM4;
    this.tvM5 = tvM5;
    this.tvM6 = tvM6;
  }

  /**
   * The subclass decides how the listener is stored and applied to the views.
   */
  public abstract void setListener(@Nullable StateListener Listener);

  @Nullable
  public StateListener getListener() {
    return mListener;
  }

  @NonNull
  public static WgxxFragmentBottomNoiseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentBottomNoiseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<WgxxFragmentBottomNoiseBinding>inflateInternal(inflater, app.login.LayoutIds.wgxx_fragment_bottom_noise, root, attachToRoot, component);
  }

  @NonNull
  public static WgxxFragmentBottomNoiseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentBottomNoiseBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<WgxxFragmentBottomNoiseBinding>inflateInternal(inflater, app.login.LayoutIds.wgxx_fragment_bottom_noise, null, false, component);
  }

  public static WgxxFragmentBottomNoiseBinding bind(View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgxxFragmentBottomNoiseBinding bind(View view, Object component) {
    // The cast assumes the view is the root of this layout.
    return (WgxxFragmentBottomNoiseBinding)bind(component, view, app.login.LayoutIds.wgxx_fragment_bottom_noise);
  }
}
