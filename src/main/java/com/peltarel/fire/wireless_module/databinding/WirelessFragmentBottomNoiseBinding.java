/*
 * Binds the noise chart panel. The panel holds a line chart with axis unit titles, a file name
 * label, three action buttons and six checkable marker items. Its one bindable variable is a
 * CheckViewListener from the noise fragment, kept in mListener. The setter is abstract, so the
 * concrete binding can flag the change, and the getter returns the field. The static factories
 * give the noise layout id to the runtime, which builds the concrete class.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentBottomNoiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMark;

  @NonNull
  public final TextView btnNextPeak;

  @NonNull
  public final TextView btnPeak;

  /**
   * A layout guide with nothing bound to it; it is exposed only because it has an id.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * The chart is exposed for code to fill; the binding itself sets no data on it.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView titleXUnit;

  @NonNull
  public final TextView titleYUnit;

  @NonNull
  public final TextView tvFileName;

  /**
   * Each of the six marker items is tied to its own state index by the concrete binding's click
   * handling.
   */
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
   * The concrete binding reads this at click time, so while it is null, clicks on the buttons and
   * markers do nothing.
   */
  @Bindable
  public WirelessBottomNoiseFragment2.CheckViewListener mListener;

  public WirelessFragmentBottomNoiseBinding(Object _bindingComponent, View _root,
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
   * Implementations store the listener and mark the binding dirty; null is accepted.
   */
  public abstract void setListener(@Nullable WirelessBottomNoiseFragment2.CheckViewListener listener);

  @Nullable
  public WirelessBottomNoiseFragment2.CheckViewListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static WirelessFragmentBottomNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBottomNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentBottomNoiseBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentBottomNoise, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root itself.
   */
  public static WirelessFragmentBottomNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBottomNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentBottomNoiseBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentBottomNoise, null, false, component);
  }

  /**
   * The view must come from the noise layout, because that layout id selects the binding class.
   */
  public static WirelessFragmentBottomNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBottomNoiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WirelessFragmentBottomNoiseBinding)bind(component, view, LayoutIds.wirelessFragmentBottomNoise);
  }
}
