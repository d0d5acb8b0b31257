/*
 * Implements the title-text row. Fourteen nullable setters each store a value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings later applies only the branches whose masks
 * match the bits taken in that pass. Title, content, hint and action text go to three TextViews,
 * and the right drawable with its tint goes to an ImageView that is hidden while the drawable is
 * null. Padding and a shaped background go to the root layout, and visibleDivider goes to a
 * divider view. Null colors fall back to color resources, null paddings to 0 and a null divider
 * flag to visible.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.login.BR;
import app.login.R;
import app.login.StatusTextColor;
import app.ui.binding.ViewBindingAdaptersKt;

public class ComponentIncludeDividerTitleTextBindingImpl extends ComponentIncludeDividerTitleTextBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Divider view at bindings[5].
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * Collects the six tagged views into an array indexed 0 to 5.
     */
    public ComponentIncludeDividerTitleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle. Index map: 4 btnRight, 3
        // btnRightText, 2 tvContent, 1 tvTitle, 0 root, 5 divider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnRight.setTag(null);
        this.btnRightText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every view dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 alone is enough: it is part of every mask tested in executeBindings
                // except 0x8000, and 0x8000 is set inside the pass when visibleDivider is
                // non-null.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.mode == variableId) {
            setMode((java.lang.String) variable);
        }
        else if (BR.rightActionText == variableId) {
            setRightActionText((java.lang.String) variable);
        }
        else if (BR.rightDrawableColor == variableId) {
            setRightDrawableColor((java.lang.Integer) variable);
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
        else if (BR.actionTextColor == variableId) {
            setActionTextColor((java.lang.Integer) variable);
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
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            // The bits follow the flag mapping below, not the order of these setters.
            // rightDrawable is 0x2, which drives both the image and btnRight's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setRightDrawableColor(@Nullable java.lang.Integer RightDrawableColor) {
        this.mRightDrawableColor = RightDrawableColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rightDrawableColor);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setContentHint(@Nullable java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            // 0x1000 is tested through 0x5000, the only branch that sets tvTitle's color.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setRightActionText(@Nullable java.lang.String RightActionText) {
        this.mRightActionText = RightActionText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightActionText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(@Nullable java.lang.Float LeftPadding) {
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            // 0x2000 is tested through 0x6000, both to unbox the value and to apply the left
            // padding.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.leftPadding);
        super.requestRebind();
    }
    @Override
    public void setActionTextColor(@Nullable java.lang.Integer ActionTextColor) {
        this.mActionTextColor = ActionTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.actionTextColor);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(@Nullable java.lang.Float RightPadding) {
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rightPadding);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(@Nullable java.lang.Float shapeRadius) {
        this.mShapeRadius = shapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.shapeRadius);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(@Nullable java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.visibleDivider);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(@Nullable java.lang.Integer shapeSolid) {
        this.mShapeSolid = shapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shapeSolid);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable java.lang.String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a setter that runs during the pass marks
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field to a local so the whole pass works from one consistent set of values.
        java.lang.String mContent = this.mContent;
        android.graphics.drawable.Drawable mRightDrawable = this.mRightDrawable;
        java.lang.String mMode = this.mMode;
        java.lang.String mRightActionText = this.mRightActionText;
        java.lang.Integer mRightDrawableColor = this.mRightDrawableColor;
        java.lang.String mContentHint = this.mContentHint;
        java.lang.Float mRightPadding = this.mRightPadding;
        java.lang.Boolean mVisibleDivider = this.mVisibleDivider;
        java.lang.Integer mShapeSolid = this.mShapeSolid;
        java.lang.String mTitle = this.mTitle;
        java.lang.Integer mActionTextColor = this.mActionTextColor;
        java.lang.Float mShapeRadius = this.mShapeRadius;
        java.lang.Integer mTitleColor = this.mTitleColor;
        java.lang.Float mLeftPadding = this.mLeftPadding;
        boolean mRightDrawableNotNull = false;
        float mRightPadding0 = 0;
        boolean mVisibleDividerIsNull = false;
        boolean mActionTextColorIsNull = false;
        boolean mTitleColorIsNull = false;
        float mLeftPadding0 = 0;
        int titleColorInt = 0;
        boolean mVisibleDividerValue = false;
        int actionTextColorInt = 0;
        boolean dividerVisible = false;

        // Example: setRightDrawable(null) leaves 0x2 set, so a single branch below hides btnRight
        // and gives it a null drawable.
        if ((dirtyFlags & 0x4002L) != 0) {
            // read mRightDrawable != null
            mRightDrawableNotNull = (mRightDrawable) != (null);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // A null Float unboxes to 0f, so setRightPadding(null) sets the root's right padding
            // to 0.
            mRightPadding0 = ViewDataBinding.safeUnbox(mRightPadding);
        }
        // Sets 0x8000 for a non-null value. This must run before the 0x8000 test below, which
        // depends on it.
        if ((dirtyFlags & 0x4080L) != 0) {
            // read mVisibleDivider == null
            mVisibleDividerIsNull = (mVisibleDivider) == (null);
            if(mVisibleDividerIsNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // read mActionTextColor == null
            mActionTextColorIsNull = (mActionTextColor) == (null);
            if(mActionTextColorIsNull) {
                    // These bits only record which branch was taken. They change the local copy,
                    // not mDirtyFlags.
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // read mTitleColor == null
            mTitleColorIsNull = (mTitleColor) == (null);
            if(mTitleColorIsNull) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            mLeftPadding0 = ViewDataBinding.safeUnbox(mLeftPadding);
        }
        // Example: a null titleColor resolves title_text_default through tvTitle, while any
        // explicit color int is used as is.
        if ((dirtyFlags & 0x5000L) != 0) {
            // default title color when mTitleColor is null
            titleColorInt = ((mTitleColorIsNull) ? (ViewDataBinding.getColorFromResource(tvTitle, R.color.title_text_default)) : (mTitleColor.intValue()));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            mVisibleDividerValue = ViewDataBinding.safeUnbox(mVisibleDivider);
        }
        // Same fallback for btnRightText, using action_text_default.
        if ((dirtyFlags & 0x4400L) != 0) {
            // default action text color when mActionTextColor is null
            actionTextColorInt = ((mActionTextColorIsNull) ? (ViewDataBinding.getColorFromResource(btnRightText, R.color.action_text_default)) : (mActionTextColor.intValue()));
        }
        // Example: null or Boolean.TRUE shows the divider; Boolean.FALSE takes the 0x8000 path,
        // unboxes to false and hides it.
        if ((dirtyFlags & 0x4080L) != 0) {
            // the divider is shown unless visibleDivider is set to false
            dividerVisible = ((mVisibleDividerIsNull) ? (true) : (mVisibleDividerValue));
        }
        // Visibility and drawable are set together because both come from rightDrawable.
        if ((dirtyFlags & 0x4002L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.btnRight, mRightDrawableNotNull);
            ViewBindingAdaptersKt.setImageDrawable(this.btnRight, mRightDrawable);
        }
        // The tint has its own bit, so changing only the color does not reset the drawable.
        if ((dirtyFlags & 0x4010L) != 0) {
            ViewBindingAdaptersKt.setImageTint(this.btnRight, mRightDrawableColor);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.btnRightText, mRightActionText);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            ViewBindingAdaptersKt.setTextColor(this.btnRightText, actionTextColorInt);
        }
        // Left and right padding have separate bits, so setting one side leaves the other as it
        // was.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, mLeftPadding0);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            ViewBindingAdapter.setPaddingRight(this.mboundView0, mRightPadding0);
        }
        // 0x4900 combines the invalidate-all bit with shapeSolid 0x100 and shapeRadius 0x800, so
        // either change redraws the background from both values. The four trailing Float arguments
        // are always null.
        if ((dirtyFlags & 0x4900L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, mShapeSolid, mShapeRadius, (java.lang.Float)null, (java.lang.Float)null, (java.lang.Float)null, (java.lang.Float)null);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView5, dividerVisible);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            // Passes the hint to tvContent as is, including null.
            this.tvContent.setHint(mContentHint);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, mContent);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // When mode and titleColor are both dirty, setTextColor below runs after
            // applyStatusColor on the same view.
            StatusTextColor.applyStatusColor(this.tvTitle, mMode);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            ViewBindingAdaptersKt.setTextColor(this.tvTitle, titleColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): rightDrawable
        flag 2 (0x4L): mode
        flag 3 (0x8L): rightActionText
        flag 4 (0x10L): rightDrawableColor
        flag 5 (0x20L): contentHint
        flag 6 (0x40L): rightPadding
        flag 7 (0x80L): visibleDivider
        flag 8 (0x100L): shapeSolid
        flag 9 (0x200L): title
        flag 10 (0x400L): actionTextColor
        flag 11 (0x800L): shapeRadius
        flag 12 (0x1000L): titleColor
        flag 13 (0x2000L): leftPadding
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): visibleDivider != null
        flag 16 (0x10000L): visibleDivider == null
        flag 17 (0x20000L): titleColor != null
        flag 18 (0x40000L): titleColor == null
        flag 19 (0x80000L): actionTextColor != null
        flag 20 (0x100000L): actionTextColor == null
    flag mapping end*/
}
