/*
 * Turns eleven plain values into updates on the edit-text row's views. Each setter stores its
 * value, sets its own dirty bit (0x1 through 0x400) and requests a rebind, while invalidateAll
 * sets 0x800, which every mask in executeBindings contains. executeBindings snapshots and clears
 * the bits, derives values only for inputs that changed, and writes only to views whose inputs are
 * dirty. Null inputs get defaults: the COLOR_TEXT resource for text colors, the CONTENT_HINT
 * string for the hint, and a visible divider. No values are observed, so field changes never mark
 * this binding dirty.
 */
package com.peltarel.fire.sharesystem.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.binding.ViewBindingAdaptersKt;
import app.login.BindingVariables;
import app.ui.common.res.ColorIds;
import app.login.StringIds;

public class ComponentIncludeDividerTitleEditTextBindingImpl extends ComponentIncludeDividerTitleEditTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills five tagged slots: root 0,
        // title 1, EditText 2, right button 3, divider view 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The divider view in slot 4, whose visibility follows visibleDivider.
     */
    private final android.view.View mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ComponentIncludeDividerTitleEditTextBindingImpl(DataBindingComponent  bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ComponentIncludeDividerTitleEditTextBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 local fields: none of the values here is observed, so onFieldChange below has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnRight.setTag(null);
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough for a full pass, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id goes to its own setter; an unknown id returns false, and a value of the wrong
        // type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.CONTENT == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BindingVariables.RIGHT_DRAWABLE == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BindingVariables.CONTENT_HINT == variableId) {
            setContentHint((java.lang.String) variable);
        }
        else if (BindingVariables.CONTENT_COLOR == variableId) {
            setContentColor((java.lang.Integer) variable);
        }
        else if (BindingVariables.RIGHT_PADDING == variableId) {
            setRightPadding((java.lang.Float) variable);
        }
        else if (BindingVariables.VISIBLE_DIVIDER == variableId) {
            setVisibleDivider((java.lang.Boolean) variable);
        }
        else if (BindingVariables.SHAPE_SOLID == variableId) {
            setShapeSolid((java.lang.Integer) variable);
        }
        else if (BindingVariables.TITLE == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingVariables.SHAPE_RADIUS == variableId) {
            setShapeRadius((java.lang.Float) variable);
        }
        else if (BindingVariables.TITLE_COLOR == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BindingVariables.LEFT_PADDING == variableId) {
            setLeftPadding((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(java.lang.String Content) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // property listeners, request a rebind, so the last value set before the pass is the one
        // bound.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.CONTENT);
        super.requestRebind();
    }
    @Override
    public void setRightDrawable(android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.RIGHT_DRAWABLE);
        super.requestRebind();
    }
    @Override
    public void setContentHint(java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.CONTENT_HINT);
        super.requestRebind();
    }
    @Override
    public void setContentColor(java.lang.Integer ContentColor) {
        this.mContentColor = ContentColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.CONTENT_COLOR);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(java.lang.Float RightPadding) {
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.RIGHT_PADDING);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.VISIBLE_DIVIDER);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(java.lang.Integer ShapeSolid) {
        this.mShapeSolid = ShapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.SHAPE_SOLID);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.TITLE);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(java.lang.Float ShapeRadius) {
        this.mShapeRadius = ShapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.SHAPE_RADIUS);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.TITLE_COLOR);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(java.lang.Float LeftPadding) {
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.LEFT_PADDING);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation (local field count 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setters during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass uses only these locals.
        java.lang.String content = mContent;
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        java.lang.String contentHint = mContentHint;
        java.lang.Integer contentColor = mContentColor;
        java.lang.Float rightPadding = mRightPadding;
        java.lang.Boolean visibleDivider = mVisibleDivider;
        java.lang.Integer shapeSolid = mShapeSolid;
        java.lang.String title = mTitle;
        java.lang.Float shapeRadius = mShapeRadius;
        java.lang.Integer titleColor = mTitleColor;
        java.lang.Float leftPadding = mLeftPadding;
        boolean rightDrawableNotNull = false;
        boolean contentHintNull = false;
        boolean contentColorNull = false;
        float safeUnboxRightPadding = 0f;
        boolean visibleDividerNull = false;
        boolean titleColorNull = false;
        float safeUnboxLeftPadding = 0f;
        int titleColorValue = 0;
        boolean safeUnboxVisibleDivider = false;
        int contentColorValue = 0;
        boolean dividerVisible = false;

        // Every mask is the input's own bit combined with 0x800, so a change to that input or a
        // full invalidation runs the step.
        if ((dirtyFlags & 0x802L) != 0) {
            // read rightDrawable != null
            rightDrawableNotNull = rightDrawable != null;
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // read contentHint == null
            contentHintNull = contentHint == null;
            if((dirtyFlags & 0x804L) != 0) {
                if(contentHintNull) {
                        // The branch bits 0x1000 to 0x80000 record null-check results only in this
                        // local copy; of them only 0x1000 is tested later.
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // read contentColor == null
            contentColorNull = contentColor == null;
            if((dirtyFlags & 0x808L) != 0) {
                if(contentColorNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // safeUnbox turns null into 0f, so a null padding sets the right padding to 0.
            safeUnboxRightPadding = androidx.databinding.ViewDataBinding.safeUnbox(rightPadding);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // read visibleDivider == null
            visibleDividerNull = visibleDivider == null;
            if((dirtyFlags & 0x820L) != 0) {
                if(visibleDividerNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0xa00 is the titleColor bit 0x200 plus 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {
            // read titleColor == null
            titleColorNull = titleColor == null;
            if((dirtyFlags & 0xa00L) != 0) {
                if(titleColorNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0xc00 is the leftPadding bit 0x400 plus 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
            safeUnboxLeftPadding = androidx.databinding.ViewDataBinding.safeUnbox(leftPadding);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // fall back to the default text color when no title color is set
            titleColorValue = titleColorNull ? androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle, ColorIds.COLOR_TEXT) : titleColor.intValue();
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // The fallback string is read from etContent's resources, and a hint that is set is
            // used as given.
            if (contentHintNull) {
                // fall back to the default hint when none is set
                contentHint = etContent.getResources().getString(StringIds.CONTENT_HINT);
            }
        }
        else {
            // When the hint is not dirty the local is reset, but setHint below runs under the same
            // mask, so the view's hint is left alone.
            contentHint = null;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 is set only when visibleDivider is non-null, so unboxing happens only when a
            // value is present.
            safeUnboxVisibleDivider = androidx.databinding.ViewDataBinding.safeUnbox(visibleDivider);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // fall back to the default text color when no content color is set
            contentColorValue = contentColorNull ? androidx.databinding.ViewDataBinding.getColorFromResource(etContent, ColorIds.COLOR_TEXT) : contentColor.intValue();
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // the divider is shown unless explicitly disabled
            dividerVisible = visibleDividerNull ? true : safeUnboxVisibleDivider;
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // The button is shown only when a drawable is set, and the drawable, possibly null, is
            // passed to the button either way.
            ViewBindingAdaptersKt.setVisibleIf(this.btnRight, rightDrawableNotNull);
            ViewBindingAdaptersKt.setImageDrawable(this.btnRight, rightDrawable);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.etContent.setHint(contentHint);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText as it is when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.etContent, content);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.etContent.setTextColor(contentColorValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Padding goes to the root ConstraintLayout, and a null value gives 0.
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, safeUnboxLeftPadding);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            ViewBindingAdapter.setPaddingRight(this.mboundView0, safeUnboxRightPadding);
        }
        // 0x940 is shapeSolid 0x40, shapeRadius 0x100 and 0x800, so a change to either redraws the
        // background with both current values; the other arguments are fixed at 0 and null.
        if ((dirtyFlags & 0x940L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, shapeSolid, shapeRadius, null, null, null, null);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // Writes the divider value derived above, which is true when visibleDivider is null.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView4, dividerVisible);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Writes the resolved color value, which is the COLOR_TEXT resource when titleColor is
            // null.
            ViewBindingAdaptersKt.setTextColor(this.tvTitle, titleColorValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): rightDrawable
        flag 2 (0x4L): contentHint
        flag 3 (0x8L): contentColor
        flag 4 (0x10L): rightPadding
        flag 5 (0x20L): visibleDivider
        flag 6 (0x40L): shapeSolid
        flag 7 (0x80L): title
        flag 8 (0x100L): shapeRadius
        flag 9 (0x200L): titleColor
        flag 10 (0x400L): leftPadding
        flag 11 (0x800L): null
        flag 12 (0x1000L): visibleDivider == null false
        flag 13 (0x2000L): visibleDivider == null true
        flag 14 (0x4000L): titleColor == null false
        flag 15 (0x8000L): titleColor == null true
        flag 16 (0x10000L): contentHint == null false
        flag 17 (0x20000L): contentHint == null true
        flag 18 (0x40000L): contentColor == null false
        flag 19 (0x80000L): contentColor == null true
    flag mapping end*/
}
