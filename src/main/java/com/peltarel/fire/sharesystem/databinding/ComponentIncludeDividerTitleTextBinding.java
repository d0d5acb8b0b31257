/*
 * Declares the views and bindable values of a title row. The row has content text, an optional
 * right-side image with action text, padding, a shaped background and a divider, and the class
 * offers static ways to inflate or bind it. The setters are abstract and implemented by
 * ComponentIncludeDividerTitleTextBindingImpl, which marks dirty bits and rebinds. The getters
 * here only return the stored fields. inflate and bind resolve the layout
 * component_include_divider_title_text and cast the result to this type.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.R;

public abstract class ComponentIncludeDividerTitleTextBinding extends ViewDataBinding {

//Field Variables

    public final android.widget.ImageView btnRight;
    public final android.widget.TextView btnRightText;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;
    /**
     * Also drives btnRight's visibility: the Impl shows the image only when this is non-null.
     */
    @Bindable
    public android.graphics.drawable.Drawable mRightDrawable;
    @Bindable
    public java.lang.Integer mRightDrawableColor;
    @Bindable
    public java.lang.String mContent;
    @Bindable
    public java.lang.String mContentHint;
    /**
     * When null, the Impl falls back to the title_text_default color resource for tvTitle.
     */
    @Bindable
    public java.lang.Integer mTitleColor;
    @Bindable
    public java.lang.String mRightActionText;
    @Bindable
    public java.lang.String mTitle;
    /**
     * The Impl unboxes null to 0, so clearing this sets the root's left padding to 0.
     * mRightPadding works the same way on the right.
     */
    @Bindable
    public java.lang.Float mLeftPadding;
    /**
     * When null, the Impl falls back to action_text_default for btnRightText.
     */
    @Bindable
    public java.lang.Integer mActionTextColor;
    @Bindable
    public java.lang.Float mRightPadding;
    /**
     * Passed with mShapeSolid to a single shape-background call, so a change to either redraws the
     * background using both values.
     */
    @Bindable
    public java.lang.Float mShapeRadius;
    /**
     * Null shows the divider; only Boolean.FALSE hides it.
     */
    @Bindable
    public java.lang.Boolean mVisibleDivider;
    @Bindable
    public java.lang.Integer mShapeSolid;
    /**
     * Handed to StatusTextColor.applyStatusColor together with tvTitle.
     */
    @Bindable
    public java.lang.String mMode;

//getters and setters

    public abstract void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable);
    /**
     * Each getter returns the last stored value. Assigning a public field directly sets no dirty
     * bit, so the views ignore the new value until its setter or invalidateAll marks it dirty.
     */
    @Nullable
    public android.graphics.drawable.Drawable getRightDrawable() {
        return mRightDrawable;
    }
    public abstract void setRightDrawableColor(@Nullable java.lang.Integer RightDrawableColor);
    @Nullable
    public java.lang.Integer getRightDrawableColor() {
        return mRightDrawableColor;
    }
    public abstract void setContent(@Nullable java.lang.String Content);
    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }
    public abstract void setContentHint(@Nullable java.lang.String ContentHint);
    @Nullable
    public java.lang.String getContentHint() {
        return mContentHint;
    }
    public abstract void setTitleColor(@Nullable java.lang.Integer TitleColor);
    @Nullable
    public java.lang.Integer getTitleColor() {
        return mTitleColor;
    }
    public abstract void setRightActionText(@Nullable java.lang.String RightActionText);
    @Nullable
    public java.lang.String getRightActionText() {
        return mRightActionText;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setLeftPadding(@Nullable java.lang.Float LeftPadding);
    @Nullable
    public java.lang.Float getLeftPadding() {
        return mLeftPadding;
    }
    public abstract void setActionTextColor(@Nullable java.lang.Integer ActionTextColor);
    @Nullable
    public java.lang.Integer getActionTextColor() {
        return mActionTextColor;
    }
    public abstract void setRightPadding(@Nullable java.lang.Float RightPadding);
    @Nullable
    public java.lang.Float getRightPadding() {
        return mRightPadding;
    }
    public abstract void setShapeRadius(@Nullable java.lang.Float shapeRadius);
    @Nullable
    public java.lang.Float getShapeRadius() {
        return mShapeRadius;
    }
    public abstract void setVisibleDivider(@Nullable java.lang.Boolean VisibleDivider);
    @Nullable
    public java.lang.Boolean getVisibleDivider() {
        return mVisibleDivider;
    }
    public abstract void setShapeSolid(@Nullable java.lang.Integer shapeSolid);
    @Nullable
    public java.lang.Integer getShapeSolid() {
        return mShapeSolid;
    }
    public abstract void setMode(@Nullable java.lang.String Mode);
    @Nullable
    public java.lang.String getMode() {
        return mMode;
    }

//methods

    public ComponentIncludeDividerTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnRight
        , android.widget.TextView btnRightText
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sizes the table of observed fields; the Impl passes 0 because none of
        // its values are observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRight = btnRight;
        this.btnRightText = btnRightText;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the default component from DataBindingUtil. attachToRoot has its usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ComponentIncludeDividerTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentIncludeDividerTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static ComponentIncludeDividerTitleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
     @Deprecated
    public static ComponentIncludeDividerTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast assumes that
        // binding is this type.
        return ((ComponentIncludeDividerTitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_include_divider_title_text, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static ComponentIncludeDividerTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied.
        return ((ComponentIncludeDividerTitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_include_divider_title_text, null, false, component));
    }
    @Deprecated

    public static ComponentIncludeDividerTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComponentIncludeDividerTitleTextBinding)bind(component, view, R.layout.component_include_divider_title_text);
    }
}
