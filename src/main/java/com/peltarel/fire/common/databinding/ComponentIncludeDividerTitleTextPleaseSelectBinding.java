/*
 * Declares the typed handle for the component_include_divider_title_text_please_select layout. It
 * holds three located views and nine nullable bindable values: title and content text, their
 * colors, left and right padding, the background shape's fill and radius, and divider visibility.
 * Callers get an instance from inflate or bind and change values through the abstract setters. The
 * getters return the stored fields, and the subclass decides how each value reaches the views.
 * Every static factory ends in ViewDataBinding with the same layout id.
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.resource.ids.LayoutIds;

public abstract class ComponentIncludeDividerTitleTextPleaseSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigning a bindable field directly, instead of calling its setter, marks no dirty bit, so the
   * views keep their old values until that value's bit is marked again.
   */
  @Bindable
  public String mContent;

  @Bindable
  public Integer mContentColor;

  @Bindable
  public Float mLeftPadding;

  @Bindable
  public Float mRightPadding;

  @Bindable
  public Float mShapeRadius;

  @Bindable
  public Integer mShapeSolid;

  @Bindable
  public String mTitle;

  @Bindable
  public Integer mTitleColor;

  @Bindable
  public Boolean mVisibleDivider;

  /**
   * The views arrive already located by the subclass, and _localFieldCount goes straight to the
   * base; the Impl passes 0 because it watches no observable fields.
   */
  public ComponentIncludeDividerTitleTextPleaseSelectBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView btnRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter is abstract. The Impl stores the value, marks its dirty bit and requests a rebind,
   * so the matching getter returns the new value even before the views update.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setContentColor(@Nullable Integer contentColor);

  @Nullable
  public Integer getContentColor() {
    return mContentColor;
  }

  public abstract void setLeftPadding(@Nullable Float leftPadding);

  @Nullable
  public Float getLeftPadding() {
    return mLeftPadding;
  }

  public abstract void setRightPadding(@Nullable Float rightPadding);

  @Nullable
  public Float getRightPadding() {
    return mRightPadding;
  }

  public abstract void setShapeRadius(@Nullable Float shapeRadius);

  @Nullable
  public Float getShapeRadius() {
    return mShapeRadius;
  }

  public abstract void setShapeSolid(@Nullable Integer shapeSolid);

  @Nullable
  public Integer getShapeSolid() {
    return mShapeSolid;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setVisibleDivider(@Nullable Boolean visibleDivider);

  @Nullable
  public Boolean getVisibleDivider() {
    return mVisibleDivider;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, root only supplies
   * layout params for the inflated view.
   */
  @NonNull
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next one are where every inflate path lands; they pass the fixed layout
   * id to inflateInternal, which returns the type named in the type argument.
   */
  @Deprecated
  @NonNull
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextPleaseSelectBinding>inflateInternal(inflater, LayoutIds.component_include_divider_title_text_please_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextPleaseSelectBinding>inflateInternal(inflater, LayoutIds.component_include_divider_title_text_please_select, null, false, component);
  }

  /**
   * The layout id tells ViewDataBinding which binding to create for the view; the result is cast
   * back to this type.
   */
  @Deprecated
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentIncludeDividerTitleTextPleaseSelectBinding)bind(component, view, LayoutIds.component_include_divider_title_text_please_select);
  }
}
