/*
 * Drives the arrow row from ten values, turning each change into a bit in mDirtyFlags and applying
 * pending bits in a single executeBindings pass. Each setter stores its value, sets its bit under
 * the object's lock, notifies property observers and requests a rebind. executeBindings snapshots
 * and clears the bits, derives null-dependent bits, and then touches only the views whose inputs
 * changed. Paddings and the image id unbox to 0 when null, a null title color uses
 * R.color.text_title, and a null divider flag shows the divider.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindingAdaptersKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.R;

public class ComponentIncludeDividerTitleTextRightArrowBindingImpl extends ComponentIncludeDividerTitleTextRightArrowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_right is located by id and placed in slot 5. mapBindings fills the other five slots
        // from the layout's bound views.
        sViewsWithIds.put(R.id.btn_right, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView4;

    public ComponentIncludeDividerTitleTextRightArrowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the outer ConstraintLayout, 1 the left image, 2 the title, 3 the
        // content, 4 the divider and 5 the right image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleTextRightArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each bound view drops the tag used to locate it, since the reference now lives in a
        // field.
        this.ivLeftImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the full-refresh bit and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x400 is the full-refresh bit, not 0x100 as in the select-row binding,
                // because ten value bits (0x1 to 0x200) come before it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR ids map to the ten typed setters. An unknown id yields false and changes nothing,
        // while a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.contentHint == variableId) {
            setContentHint((java.lang.String) variable);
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
        else if (BR.leftImgRes == variableId) {
            setLeftImgRes((java.lang.Integer) variable);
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
    public void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setContentHint(java.lang.String ContentHint) {
        // contentHint has its own bit, 0x2, so changing the hint does not reset the content text,
        // and the reverse holds too.
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(java.lang.Float LeftPadding) {
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.leftPadding);
        super.requestRebind();
    }
    @Override
    public void setLeftImgRes(java.lang.Integer LeftImgRes) {
        // Example: setLeftImgRes(null) sets 0x80. executeBindings then unboxes null to 0 under
        // mask 0x480 and passes 0 to setImageRes.
        this.mLeftImgRes = LeftImgRes;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.leftImgRes);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(java.lang.Float RightPadding) {
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightPadding);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(java.lang.Float ShapeRadius) {
        this.mShapeRadius = ShapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shapeRadius);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(java.lang.Integer ShapeSolid) {
        this.mShapeSolid = ShapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shapeSolid);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visibleDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock the setters use, so a bit set during this pass
        // survives in mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String contentHint = mContentHint;
        java.lang.Float rightPadding = mRightPadding;
        java.lang.Boolean visibleDivider = mVisibleDivider;
        java.lang.Integer shapeSolid = mShapeSolid;
        java.lang.String title = mTitle;
        java.lang.Float shapeRadius = mShapeRadius;
        java.lang.Integer leftImgRes = mLeftImgRes;
        java.lang.Integer titleColor = mTitleColor;
        java.lang.Float leftPadding = mLeftPadding;
        // These defaults stand when a step is skipped. Each is written to a view only under the
        // same mask that computed it.
        float rightPaddingUnboxed = 0f;
        boolean visibleDividerNull = false;
        int leftImgResUnboxed = 0;
        boolean titleColorNull = false;
        float leftPaddingUnboxed = 0f;
        int titleColorValue = 0;
        boolean visibleDividerUnboxed = false;
        boolean dividerVisible = false;

        // Example: a full refresh has dirtyFlags 0x400, which matches 0x404, 0x408, 0x480, 0x500
        // and 0x600. Every value is recomputed and every view below is rewritten.
        if ((dirtyFlags & 0x404L) != 0) {
            rightPaddingUnboxed = safeUnbox(rightPadding);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The null check sets a derived local bit, 0x1000 for null or 0x800 for non-null, and
            // that bit gates the unbox further down.
            visibleDividerNull = (visibleDivider) == (null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (visibleDividerNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            leftImgResUnboxed = safeUnbox(leftImgRes);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // titleColorNull decides below whether the color comes from the resource or from
            // titleColor itself.
            titleColorNull = (titleColor) == (null);
            if ((dirtyFlags & 0x500L) != 0) {
                if (titleColorNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            leftPaddingUnboxed = safeUnbox(leftPadding);
        }
        // a missing title color falls back to the default color resource
        if ((dirtyFlags & 0x500L) != 0) {
            titleColorValue = titleColorNull ? getColorFromResource(tvTitle, R.color.text_title) : titleColor.intValue();
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: setVisibleDivider(true) gives 0x8, then 0x800, so true is unboxed. With
            // null the bit is 0x1000 instead and this step is skipped.
            visibleDividerUnboxed = safeUnbox(visibleDivider);
        }
        // a missing visibleDivider shows the divider
        if ((dirtyFlags & 0x408L) != 0) {
            dividerVisible = visibleDividerNull ? true : visibleDividerUnboxed;
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Changing only leftImgRes reruns this call alone and leaves the rest of the row as it
            // was.
            ViewBindingAdaptersKt.setImageRes(this.ivLeftImg, leftImgResUnboxed);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, leftPaddingUnboxed);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // A null padding becomes 0 and clears that side of the outer layout.
            ViewBindingAdapter.setPaddingRight(this.mboundView0, rightPaddingUnboxed);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            // A change to shapeSolid (0x10) or shapeRadius (0x40) redraws the background with both
            // current values. The 0 and the nulls fill the adapter's remaining parameters.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, shapeSolid, shapeRadius, null, null, null, null);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView4, dividerVisible);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The hint is set directly on tvContent rather than through an adapter. TextView shows
            // it while the content text is empty.
            this.tvContent.setHint(contentHint);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The color is applied after the title text, both on tvTitle. Only a titleColor change
            // or a full refresh reruns this step.
            ViewBindingAdaptersKt.setTextColor(this.tvTitle, titleColorValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): contentHint
        flag 2 (0x4L): rightPadding
        flag 3 (0x8L): visibleDivider
        flag 4 (0x10L): shapeSolid
        flag 5 (0x20L): title
        flag 6 (0x40L): shapeRadius
        flag 7 (0x80L): leftImgRes
        flag 8 (0x100L): titleColor
        flag 9 (0x200L): leftPadding
        flag 10 (0x400L): null
        flag 11 (0x800L): visibleDivider != null
        flag 12 (0x1000L): visibleDivider == null
        flag 13 (0x2000L): titleColor != null
        flag 14 (0x4000L): titleColor == null
    flag mapping end*/
}
