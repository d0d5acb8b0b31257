/*
 * Exposes the views of a toolbar layout and two bindable values: a back drawable and a title
 * color. As in the other bindings, inflate without a component fills in DataBindingUtil's default
 * component and reaches ViewDataBinding.inflateInternal with this layout id, and bind attaches to
 * an inflated view. The getters return the fields mBackDrawable and mTitleColor directly. The
 * setters are abstract, so storing a new value and pushing it to the views is left to a concrete
 * subclass.
 */
package com.open.jack.commonlibrary.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

public abstract class CommonLayToolbarBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final ImageView btnEndImg1;

  public final ImageView btnEndImg2;

  public final TextView btnEndText1;

  public final ImageView btnStartImg1;

  public final TextView btnStartText1;

  public final FrameLayout frameLayout;

  public final Guideline guideline2;

  public final FrameLayout layStart;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * Null until assigned; getBackDrawable returns whatever is stored, with no fallback.
   */
  public Drawable mBackDrawable;

  /**
   * Boxed, so null means no color has been stored; a caller that unboxes the getter's result must
   * check for null first.
   */
  public Integer mTitleColor;

  /**
   * The constructor does not touch mBackDrawable or mTitleColor, so both start null.
   */
  public CommonLayToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnEndImg1, ImageView btnEndImg2, TextView btnEndText1,
      ImageView btnStartImg1, TextView btnStartText1, FrameLayout frameLayout, Guideline guideline2,
      FrameLayout layStart, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEndImg1 = btnEndImg1;
    this.btnEndImg2 = btnEndImg2;
    this.btnEndText1 = btnEndText1;
    this.btnStartImg1 = btnStartImg1;
    this.btnStartText1 = btnStartText1;
    this.frameLayout = frameLayout;
    this.guideline2 = guideline2;
    this.layStart = layStart;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public static CommonLayToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonLayToolbarBinding>inflateInternal(inflater, LayoutIds.commonLayToolbar, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonLayToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonLayToolbarBinding>inflateInternal(inflater, LayoutIds.commonLayToolbar, null, false, component);
  }

  public static CommonLayToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayToolbarBinding bind(View view, Object component) {
    return (CommonLayToolbarBinding)bind(component, view, LayoutIds.commonLayToolbar);
  }

  /**
   * Get the back drawable
   */
  public Drawable getBackDrawable() {
    // Returns the stored field; it does not read the drawable back from btnBack or any other view.
    return mBackDrawable;
  }

  /**
   * Set the back drawable
   *
   * @param backDrawable The drawable.
   */
  public abstract void setBackDrawable(Drawable backDrawable);

  /**
   * Get the title color
   */
  public Integer getTitleColor() {
    // Returns the stored value, which may be null.
    return mTitleColor;
  }

  /**
   * Set the title color
   *
   * @param titleColor The color.
   */
  public abstract void setTitleColor(Integer titleColor);
}
