/*
 * Declares the binding for a selectable row with a title, a content text, a right-side image and a
 * divider. It holds eight bindable values and the view references. Every setter is abstract, so
 * the concrete binding decides how a new value reaches the views, while each getter returns the
 * last stored value. The static inflate and bind helpers create a binding for this one layout
 * resource or attach one to it, using the default binding component unless one is passed in.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;

public abstract class ComponentIncludeDividerTitleTextPleaseSelectBinding extends ViewDataBinding {
  public final ImageView btnRight;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Holds the last value handed to setContent. The other m-prefixed fields below do the same for
   * their setters, and all of them stay null until their setter runs.
   */
  public String mContent;

  public Float mLeftPadding;

  public Float mRightPadding;

  public Float mShapeRadius;

  public Integer mShapeSolid;

  public String mTitle;

  public Integer mTitleColor;

  public Boolean mVisibleDivider;

  /**
   * The three views arrive already located by the subclass, so these final fields stay fixed for
   * the binding's life. The component, root and _localFieldCount go to the data binding base class
   * unchanged.
   */
  public ComponentIncludeDividerTitleTextPleaseSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than writing to a view at
   * once.
   */
  public abstract void setContent(String content);

  public String getContent() {
    return mContent;
  }

  public abstract void setLeftPadding(Float leftPadding);

  public Float getLeftPadding() {
    return mLeftPadding;
  }

  public abstract void setRightPadding(Float rightPadding);

  public Float getRightPadding() {
    return mRightPadding;
  }

  public abstract void setShapeRadius(Float shapeRadius);

  public Float getShapeRadius() {
    return mShapeRadius;
  }

  public abstract void setShapeSolid(Integer shapeSolid);

  public Integer getShapeSolid() {
    return mShapeSolid;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleColor(Integer titleColor);

  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setVisibleDivider(Boolean visibleDivider);

  public Boolean getVisibleDivider() {
    return mVisibleDivider;
  }

  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, since the overload below passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextPleaseSelectBinding>inflateInternal(inflater, R.layout.component_include_divider_title_text_please_select, root, attachToRoot, component);
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextPleaseSelectBinding>inflateInternal(inflater, R.layout.component_include_divider_title_text_please_select, null, false, component);
  }

  public static ComponentIncludeDividerTitleTextPleaseSelectBinding bind(View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextPleaseSelectBinding bind(View view,
      Object component) {
    return (ComponentIncludeDividerTitleTextPleaseSelectBinding)bind(component, view, R.layout.component_include_divider_title_text_please_select);
  }
}
