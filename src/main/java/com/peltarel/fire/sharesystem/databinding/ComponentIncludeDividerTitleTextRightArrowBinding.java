/*
 * Declares the binding for a row with an optional left image, a title, a content text with a hint,
 * a right-side image and a divider. It holds ten bindable values and four view references. The
 * setters are abstract and supplied by the concrete binding, and each getter returns the last
 * stored value without reading the views. The static inflate and bind helpers work on this one
 * layout resource and fall back to the library's default component.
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

public abstract class ComponentIncludeDividerTitleTextRightArrowBinding extends ViewDataBinding {
  public final ImageView btnRight;

  public final ImageView ivLeftImg;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * These fields back the getters and stay null until the matching setter runs. mContentHint feeds
   * the content view's hint and mLeftImgRes the left image.
   */
  public String mContent;

  public String mContentHint;

  public Float mLeftPadding;

  public Integer mLeftImgRes;

  public Float mRightPadding;

  public Float mShapeRadius;

  public Integer mShapeSolid;

  public String mTitle;

  public Integer mTitleColor;

  public Boolean mVisibleDivider;

  /**
   * The component, root and _localFieldCount go to the base class. The four views are kept in
   * final fields for direct access.
   */
  public ComponentIncludeDividerTitleTextRightArrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRight, ImageView ivLeftImg, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.ivLeftImg = ivLeftImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setContent(String content);

  public String getContent() {
    return mContent;
  }

  public abstract void setContentHint(String contentHint);

  public String getContentHint() {
    return mContentHint;
  }

  public abstract void setLeftPadding(Float leftPadding);

  public Float getLeftPadding() {
    return mLeftPadding;
  }

  /**
   * leftImgRes is the resource id passed to the left image. A null value is bound as 0.
   */
  public abstract void setLeftImgRes(Integer leftImgRes);

  public Integer getLeftImgRes() {
    return mLeftImgRes;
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

  public static ComponentIncludeDividerTitleTextRightArrowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent and attachToRoot straight through to
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentIncludeDividerTitleTextRightArrowBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextRightArrowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextRightArrowBinding>inflateInternal(inflater, R.layout.component_include_divider_title_text_right_arrow, root, attachToRoot, component);
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextRightArrowBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleTextRightArrowBinding>inflateInternal(inflater, R.layout.component_include_divider_title_text_right_arrow, null, false, component);
  }

  public static ComponentIncludeDividerTitleTextRightArrowBinding bind(View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentIncludeDividerTitleTextRightArrowBinding bind(View view,
      Object component) {
    return (ComponentIncludeDividerTitleTextRightArrowBinding)bind(component, view, R.layout.component_include_divider_title_text_right_arrow);
  }
}
