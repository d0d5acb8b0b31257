/*
 * Keeps the select row in step with its eight values by recording each change as a bit and
 * applying all changes in one pass. Each setter stores its value, sets its bit in mDirtyFlags
 * under the object's lock, notifies observers and requests a rebind. executeBindings then takes
 * and clears the bits and updates only the views whose inputs changed. For null inputs, paddings
 * unbox to 0, a null title color uses a color resource, and a null divider flag shows the divider.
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

public class ComponentIncludeDividerTitleTextPleaseSelectBindingImpl extends ComponentIncludeDividerTitleTextPleaseSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the btn_right id to slot 4 of the bindings array, so mapBindings can find that view by
     * id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_right, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView3;

    public ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots: 0 is the outer ConstraintLayout, 1 the title, 2 the content, 3 the
        // divider and 4 the right image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag on each bound view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can reuse it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means a full refresh. Every mask that guards a view write in
                // executeBindings includes it, so all views are rewritten on the next pass.
                mDirtyFlags = 0x100L;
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
        // Dispatches by BR id to the typed setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast. Null passes the cast and gets that
        // property's fallback.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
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
    public void setContent(java.lang.String Content) {
        // The field is written before the lock is taken to set bit 0x1. executeBindings reads the
        // fields after clearing the bits under the same lock, so it sees the new value.
        // requestRebind then schedules that pass.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(java.lang.Float LeftPadding) {
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.leftPadding);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(java.lang.Float RightPadding) {
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightPadding);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(java.lang.Float ShapeRadius) {
        this.mShapeRadius = ShapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.shapeRadius);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(java.lang.Integer ShapeSolid) {
        this.mShapeSolid = ShapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shapeSolid);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visibleDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.Float rightPadding = mRightPadding;
        java.lang.Boolean visibleDivider = mVisibleDivider;
        java.lang.Integer shapeSolid = mShapeSolid;
        java.lang.String title = mTitle;
        java.lang.Float shapeRadius = mShapeRadius;
        java.lang.Integer titleColor = mTitleColor;
        java.lang.Float leftPadding = mLeftPadding;
        // These defaults stand when a step below is skipped. Each value is written to a view only
        // under the same mask that computed it.
        float rightPaddingUnboxed = 0f;
        boolean visibleDividerNull = false;
        boolean titleColorNull = false;
        float leftPaddingUnboxed = 0f;
        int titleColorValue = 0;
        boolean visibleDividerUnboxed = false;
        boolean dividerVisible = false;

        // Example: after setRightPadding(12f) alone, dirtyFlags is 0x2. Since 0x2 & 0x102 is
        // non-zero, 12f is unboxed and applied below, but 0x2 & 0x104 is zero, so the divider is
        // left alone. safeUnbox turns null into 0f.
        if ((dirtyFlags & 0x102L) != 0) {
            rightPaddingUnboxed = safeUnbox(rightPadding);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The null test adds a derived bit to the local copy: 0x400 when null, 0x200 when set.
            // The unbox step further down runs only on 0x200.
            visibleDividerNull = (visibleDivider) == (null);
            if ((dirtyFlags & 0x104L) != 0) {
                if (visibleDividerNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            titleColorNull = (titleColor) == (null);
            if ((dirtyFlags & 0x140L) != 0) {
                if (titleColorNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            leftPaddingUnboxed = safeUnbox(leftPadding);
        }
        // a missing title color falls back to the default color resource
        if ((dirtyFlags & 0x140L) != 0) {
            // A non-null titleColor such as 0xFF112233 is used as is. The resource is read through
            // tvTitle only when titleColor is null.
            titleColorValue = titleColorNull ? getColorFromResource(tvTitle, R.color.text_title) : titleColor.intValue();
        }
        if ((dirtyFlags & 0x200L) != 0) {
            visibleDividerUnboxed = safeUnbox(visibleDivider);
        }
        // a missing visibleDivider shows the divider
        if ((dirtyFlags & 0x104L) != 0) {
            // Example: setVisibleDivider(false) gives 0x4, then 0x200, then false here, so
            // setVisibleIf hides the divider.
            dividerVisible = visibleDividerNull ? true : visibleDividerUnboxed;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Both paddings go on the outer layout, so a null padding resets that side to 0 rather
            // than keeping the old value.
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, leftPaddingUnboxed);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            ViewBindingAdapter.setPaddingRight(this.mboundView0, rightPaddingUnboxed);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // A change to either shapeSolid or shapeRadius reapplies the whole background with
            // both current values. The 0 and the four nulls fill the adapter's other parameters.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, shapeSolid, shapeRadius, null, null, null, null);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView3, dividerVisible);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // content and title use separate bits, so changing one text leaves the other view
            // untouched.
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ViewBindingAdaptersKt.setTextColor(this.tvTitle, titleColorValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): rightPadding
        flag 2 (0x4L): visibleDivider
        flag 3 (0x8L): shapeSolid
        flag 4 (0x10L): title
        flag 5 (0x20L): shapeRadius
        flag 6 (0x40L): titleColor
        flag 7 (0x80L): leftPadding
        flag 8 (0x100L): null
        flag 9 (0x200L): visibleDivider != null
        flag 10 (0x400L): visibleDivider == null
        flag 11 (0x800L): titleColor != null
        flag 12 (0x1000L): titleColor == null
    flag mapping end*/
}
