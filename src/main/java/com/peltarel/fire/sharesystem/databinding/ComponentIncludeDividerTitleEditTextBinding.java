/*
 * Abstract binding for a row layout with a title TextView, an EditText and a right-hand ImageView,
 * holding eleven nullable bindable values that a subclass turns into view updates. Each value has
 * a public field and a getter, while its setter is left abstract. The static inflate and bind
 * methods create instances against LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT, and the
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class ComponentIncludeDividerTitleEditTextBinding extends ViewDataBinding {
    /**
     * The view fields are final and are set once in the constructor from the views the subclass
     * finds in its bindings array.
     */
    public final android.widget.ImageView btnRight;
    public final android.widget.EditText etContent;
    public final android.widget.TextView tvTitle;
    /**
     * Each value field holds the last argument given to its setter, so a getter returns it at
     * once, before the next binding pass has applied it to the views; null is a legal value.
     */
    public java.lang.String mContent;
    public android.graphics.drawable.Drawable mRightDrawable;
    public java.lang.String mContentHint;
    public java.lang.Integer mContentColor;
    public java.lang.Float mRightPadding;
    public java.lang.Boolean mVisibleDivider;
    public java.lang.Integer mShapeSolid;
    public java.lang.String mTitle;
    public java.lang.Float mShapeRadius;
    public java.lang.Integer mTitleColor;
    public java.lang.Float mLeftPadding;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the edit-text
     * implementation passes 0.
     */
    public ComponentIncludeDividerTitleEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnRight, android.widget.EditText etContent, android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRight = btnRight;
        this.etContent = etContent;
        this.tvTitle = tvTitle;
    }
    /**
     * A subclass setter is expected to store the value and schedule a rebind; the getters here
     * only read the stored field.
     */
    public abstract void setContent(java.lang.String Content);
    public java.lang.String getContent() {
        return mContent;
    }
    public abstract void setRightDrawable(android.graphics.drawable.Drawable RightDrawable);
    public android.graphics.drawable.Drawable getRightDrawable() {
        return mRightDrawable;
    }
    public abstract void setContentHint(java.lang.String ContentHint);
    public java.lang.String getContentHint() {
        return mContentHint;
    }
    public abstract void setContentColor(java.lang.Integer ContentColor);
    public java.lang.Integer getContentColor() {
        return mContentColor;
    }
    public abstract void setRightPadding(java.lang.Float RightPadding);
    public java.lang.Float getRightPadding() {
        return mRightPadding;
    }
    public abstract void setVisibleDivider(java.lang.Boolean VisibleDivider);
    public java.lang.Boolean getVisibleDivider() {
        return mVisibleDivider;
    }
    public abstract void setShapeSolid(java.lang.Integer ShapeSolid);
    public java.lang.Integer getShapeSolid() {
        return mShapeSolid;
    }
    public abstract void setTitle(java.lang.String Title);
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setShapeRadius(java.lang.Float ShapeRadius);
    public java.lang.Float getShapeRadius() {
        return mShapeRadius;
    }
    public abstract void setTitleColor(java.lang.Integer TitleColor);
    public java.lang.Integer getTitleColor() {
        return mTitleColor;
    }
    public abstract void setLeftPadding(java.lang.Float LeftPadding);
    public java.lang.Float getLeftPadding() {
        return mLeftPadding;
    }
    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies the
     * layout parameters.
     */
    public static ComponentIncludeDividerTitleEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ComponentIncludeDividerTitleEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComponentIncludeDividerTitleEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout id and returns its binding, cast to the type given
        // as the type argument.
        return ViewDataBinding.<ComponentIncludeDividerTitleEditTextBinding>inflateInternal(inflater, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT, root, attachToRoot, component);
    }
    @Deprecated
    public static ComponentIncludeDividerTitleEditTextBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the row is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ComponentIncludeDividerTitleEditTextBinding>inflateInternal(inflater, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT, null, false, component);
    }
    public static ComponentIncludeDividerTitleEditTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComponentIncludeDividerTitleEditTextBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ComponentIncludeDividerTitleEditTextBinding) ViewDataBinding.bind(component, view, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT);
    }
}
