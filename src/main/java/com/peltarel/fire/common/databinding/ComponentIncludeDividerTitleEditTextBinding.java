/*
 * Abstract binding for component_include_divider_title_edit_text: a title, an editable content
 * field and a right-hand image button. Eleven @Bindable fields hold title, content, hint, colors,
 * paddings, shape fill and radius, the right drawable and divider visibility. Getters read these
 * fields directly, and the setters are abstract, so the generated subclass decides how each change
 * marks its dirty bit and triggers a rebind. The static inflate and bind overloads fill in the
 * default component and create the binding for this layout.
 */
package com.peltarel.fire.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.R;

public abstract class ComponentIncludeDividerTitleEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views come from the subclass's mapped view array; the constructor only stores them.
   */
  public ComponentIncludeDividerTitleEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRight, EditText etContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Public fields: writing one directly skips its setter, so no dirty bit is set and the view
   * picks up the value only when some other change reruns that part of the pass.
   */
  @Bindable
  public Float mShapeRadius;

  @Bindable
  public String mContent;

  @Bindable
  public Drawable mRightDrawable;

  @Bindable
  public String mContentHint;

  /**
   * Colors are boxed so that null can mean unset; the subclass then falls back to a color
   * resource.
   */
  @Bindable
  public Integer mContentColor;

  @Bindable
  public Float mRightPadding;

  /**
   * null is not the same as false here: the subclass shows the divider when this is null.
   */
  @Bindable
  public Boolean mVisibleDivider;

  @Bindable
  public Integer mShapeSolid;

  @Bindable
  public String mTitle;

  @Bindable
  public Integer mTitleColor;

  @Bindable
  public Float mLeftPadding;

  @NonNull
  public static ComponentIncludeDividerTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentIncludeDividerTitleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentIncludeDividerTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ComponentIncludeDividerTitleEditTextBinding>inflateInternal(inflater, R.layout.component_include_divider_title_edit_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentIncludeDividerTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentIncludeDividerTitleEditTextBinding>inflateInternal(inflater, R.layout.component_include_divider_title_edit_text, null, false, component);
  }

  public static ComponentIncludeDividerTitleEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentIncludeDividerTitleEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to this type to hold.
    return (ComponentIncludeDividerTitleEditTextBinding)bind(component, view, R.layout.component_include_divider_title_edit_text);
  }

  @Nullable
  public Float getShapeRadius() {
    return mShapeRadius;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind, so the view changes
   * on the next pass rather than at once.
   */
  public abstract void setShapeRadius(@Nullable Float shapeRadius);

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setContentHint(@Nullable String contentHint);

  @Nullable
  public String getContentHint() {
    return mContentHint;
  }

  public abstract void setContentColor(@Nullable Integer contentColor);

  @Nullable
  public Integer getContentColor() {
    return mContentColor;
  }

  public abstract void setRightPadding(@Nullable Float rightPadding);

  @Nullable
  public Float getRightPadding() {
    return mRightPadding;
  }

  /**
   * Pass null to keep the divider visible and false to hide it.
   */
  public abstract void setVisibleDivider(@Nullable Boolean visibleDivider);

  @Nullable
  public Boolean getVisibleDivider() {
    return mVisibleDivider;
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

  /**
   * null selects the subclass's default title color resource.
   */
  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setLeftPadding(@Nullable Float leftPadding);

  @Nullable
  public Float getLeftPadding() {
    return mLeftPadding;
  }
}
