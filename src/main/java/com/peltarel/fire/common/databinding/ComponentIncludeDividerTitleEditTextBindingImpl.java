/*
 * Binds the eleven variables of the divider-title-edit-text layout onto its five mapped views.
 * Each setter stores its field, sets one dirty bit under the lock and requests a rebind.
 * executeBindings then copies and clears the bits and only touches views whose inputs changed.
 * Bits 0x1 to 0x400 belong to the variables in setter order, and 0x800 means everything. During a
 * pass, higher bits from 0x1000 to 0x80000 record whether a nullable input was null or set. That
 * choice decides between a resource default and the given value.
 */
package com.peltarel.fire.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peltarel.fire.common.BR;
import com.peltarel.fire.common.R;
import com.lib.base.common.binding.CommonBindingAdapters;

public class ComponentIncludeDividerTitleEditTextBindingImpl extends ComponentIncludeDividerTitleEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: content 0x1, rightDrawable 0x2, contentHint 0x4, contentColor 0x8, rightPadding
     * 0x10, visibleDivider 0x20, shapeSolid 0x40, title 0x80, shapeRadius 0x100, titleColor 0x200,
     * leftPadding 0x400, all 0x800.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The divider view in slot 4; it has no public field because only the visibleDivider
     * expression drives it.
     */
    @NonNull
    private final android.view.View mboundView4;

    public ComponentIncludeDividerTitleEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, found through binding tags since no id map is given: 0 root, 1 tvTitle, 2
        // etContent, 3 btnRight, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Transiently all ones; invalidateAll below replaces it with 0x800, so the first pass
        // evaluates every expression.
        this.mDirtyFlags = -1L;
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
        synchronized (this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.contentHint == variableId) {
            setContentHint((java.lang.String) variable);
        }
        else if (BR.contentColor == variableId) {
            setContentColor((java.lang.Integer) variable);
        }
        else if (BR.rightPadding == variableId) {
            setRightPadding((java.lang.Float) variable);
        }
        else if (BR.visibleDivider == variableId) {
            setVisibleDivider((java.lang.Boolean) variable);
        }
        else if (BR.shapeSolid == variableId) {
            setShapeSolid((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.shapeRadius == variableId) {
            setShapeRadius((java.lang.Float) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BR.leftPadding == variableId) {
            setLeftPadding((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        // The field is written outside the lock, and only the bit change is synchronized against
        // executeBindings taking its copy of the flags.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about the change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setContentHint(@Nullable java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    @Override
    public void setContentColor(@Nullable java.lang.Integer ContentColor) {
        this.mContentColor = ContentColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentColor);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(@Nullable java.lang.Float RightPadding) {
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rightPadding);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(@Nullable java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visibleDivider);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(@Nullable java.lang.Integer ShapeSolid) {
        this.mShapeSolid = ShapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shapeSolid);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(@Nullable java.lang.Float ShapeRadius) {
        this.mShapeRadius = ShapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shapeRadius);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(@Nullable java.lang.Float LeftPadding) {
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.leftPadding);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and the shared flags cleared in one locked step, so a setter
        // running during this pass sets its bit again for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Content = this.mContent;
        android.graphics.drawable.Drawable RightDrawable = this.mRightDrawable;
        java.lang.String ContentHint = this.mContentHint;
        java.lang.Integer ContentColor = this.mContentColor;
        java.lang.Float RightPadding = this.mRightPadding;
        java.lang.Boolean VisibleDivider = this.mVisibleDivider;
        java.lang.Integer ShapeSolid = this.mShapeSolid;
        java.lang.String Title = this.mTitle;
        java.lang.Float ShapeRadius = this.mShapeRadius;
        java.lang.Integer TitleColor = this.mTitleColor;
        java.lang.Float LeftPadding = this.mLeftPadding;
        boolean rightDrawableNotNull = false;
        boolean contentHintIsNull = false;
        boolean contentColorIsNull = false;
        float rightPaddingValue = 0f;
        boolean visibleDividerIsNull = false;
        boolean titleColorIsNull = false;
        float leftPaddingValue = 0f;
        int titleColorValue = 0;
        java.lang.String contentHintText = null;
        int contentColorValue = 0;
        boolean visibleDividerValue = false;
        boolean dividerVisible = false;

        // Every mask includes 0x800, so invalidateAll reruns each block; for example 0x802 runs
        // when rightDrawable changed or everything is invalid.
        if ((dirtyFlags & 0x802L) != 0) {
            rightDrawableNotNull = RightDrawable != null;
        }
        if ((dirtyFlags & 0x804L) != 0) {
            contentHintIsNull = ContentHint == null;
            // 0x20000 records a null hint and 0x10000 a set hint in the local copy only.
            dirtyFlags |= contentHintIsNull ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x808L) != 0) {
            contentColorIsNull = ContentColor == null;
            // 0x80000 means contentColor is null and 0x40000 means it is set.
            dirtyFlags |= contentColorIsNull ? 0x80000L : 0x40000L;
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // safeUnbox turns a null Float into 0f, so an unset right padding becomes zero
            // padding.
            rightPaddingValue = ViewDataBinding.safeUnbox(RightPadding);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            visibleDividerIsNull = VisibleDivider == null;
            // 0x1000 marks that the actual divider value has to be read
            dirtyFlags |= visibleDividerIsNull ? 0x2000L : 0x1000L;
        }
        // 0xa00 is titleColor (0x200) or all (0x800); 0x8000 records null and 0x4000 set.
        if ((dirtyFlags & 0xa00L) != 0) {
            titleColorIsNull = TitleColor == null;
            dirtyFlags |= titleColorIsNull ? 0x8000L : 0x4000L;
        }
        // 0xc00 is leftPadding (0x400) or all; a null value unboxes to 0f.
        if ((dirtyFlags & 0xc00L) != 0) {
            leftPaddingValue = ViewDataBinding.safeUnbox(LeftPadding);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Example: after setTitleColor(null) the flags are 0x200, the mask hits,
            // titleColorIsNull is true, and the title gets R.color.title_text_color from the
            // resources.
            titleColorValue = titleColorIsNull ? getColorFromResource(tvTitle, R.color.title_text_color) : TitleColor.intValue();
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // falls back to the default hint when none is set
            contentHintText = contentHintIsNull ? etContent.getResources().getString(R.string.default_content_hint) : ContentHint;
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Unboxing ContentColor is reached only when it is non-null, since the null case takes
            // the resource color.
            contentColorValue = contentColorIsNull ? getColorFromResource(etContent, R.color.content_text_color) : ContentColor;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: setVisibleDivider(false) sets 0x20, the non-null branch adds 0x1000, and
            // this reads false.
            visibleDividerValue = ViewDataBinding.safeUnbox(VisibleDivider);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // the divider stays visible while visibleDivider is unset
            dividerVisible = visibleDividerIsNull ? true : visibleDividerValue;
        }

        if ((dirtyFlags & 0x802L) != 0) {
            // The button is shown only while a drawable is set, and the same drawable, possibly
            // null, is applied to it.
            CommonBindingAdapters.setVisible(this.btnRight, rightDrawableNotNull);
            CommonBindingAdapters.setImageDrawable(this.btnRight, RightDrawable);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.etContent.setHint(contentHintText);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Runs when content changed or everything is invalid; the bits for other variables
            // never push text into the field.
            TextViewBindingAdapter.setText(this.etContent, Content);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.etContent.setTextColor(contentColorValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Padding values go straight to the root ConstraintLayout.
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, leftPaddingValue);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            ViewBindingAdapter.setPaddingRight(this.mboundView0, rightPaddingValue);
        }
        // 0x940 combines shapeSolid (0x40), shapeRadius (0x100) and all; changing either one
        // redraws the background with the current value of both, even if the other is null.
        if ((dirtyFlags & 0x940L) != 0) {
            CommonBindingAdapters.setShapeBackground(this.mboundView0, 0, ShapeSolid, ShapeRadius, null, null, null, null);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // Example: with visibleDivider unset, dividerVisible is true and the divider stays
            // shown.
            CommonBindingAdapters.setVisible(this.mboundView4, dividerVisible);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            CommonBindingAdapters.setTextColor(this.tvTitle, titleColorValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // 0x880 is title (0x80) or all; a null title is passed through to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
    }
}
