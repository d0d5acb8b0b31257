/*
 * Pushes the nine bindable values onto the layout's views. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the object's lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the whole mask, then runs only the view updates whose
 * mask shares a bit with it. Bit 0x200 stands for a full refresh and is part of every mask tied to
 * a setter, so after invalidateAll every view is rewritten. Bits 0x400 to 0x8000 are added during
 * the pass to record which null branch was taken for each color and for the divider flag.
 */
package com.peltarel.fire.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.resource.ids.BindableIds;
import com.common.resource.ids.ColorIds;
import com.common.resource.ids.ViewIdRes;
import com.library.ui.binding.adapter.CompoundDrawableHelper;

public class ComponentIncludeDividerTitleTextPleaseSelectBindingImpl extends ComponentIncludeDividerTitleTextPleaseSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnRight is located by its id and placed in slot 4; the other slots are filled without
        // this id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIdRes.btnRight, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of binding slots: 0 is the root ConstraintLayout, 1 tvTitle, 2
        // tvContent, 3 the view whose visibility the divider flag drives, and 4 btnRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find each bound view, once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views keep what the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 alone already selects every update; the
                // field's initial -1L is overwritten here.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic id to its typed setter and returns false for ids this layout lacks. A
        // value of the wrong type throws ClassCastException at the cast, while null passes
        // through.
        boolean variableSet = true;
        if (BindableIds.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BindableIds.contentColor == variableId) {
            setContentColor((java.lang.Integer) variable);
        }
        else if (BindableIds.rightPadding == variableId) {
            setRightPadding((java.lang.Float) variable);
        }
        else if (BindableIds.visibleDivider == variableId) {
            setVisibleDivider((java.lang.Boolean) variable);
        }
        else if (BindableIds.shapeSolid == variableId) {
            setShapeSolid((java.lang.Integer) variable);
        }
        else if (BindableIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindableIds.shapeRadius == variableId) {
            setShapeRadius((java.lang.Float) variable);
        }
        else if (BindableIds.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BindableIds.leftPadding == variableId) {
            setLeftPadding((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        // Bit 0x1 is checked only by the tvContent text update.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before the rebind is requested, and requestRebind
        // coalesces, so several setters in a row lead to a single executeBindings pass.
        notifyPropertyChanged(BindableIds.content);
        super.requestRebind();
    }
    @Override
    public void setContentColor(@Nullable java.lang.Integer ContentColor) {
        // Bit 0x2 drives both the null test and the tvContent color update.
        this.mContentColor = ContentColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindableIds.contentColor);
        super.requestRebind();
    }
    @Override
    public void setLeftPadding(@Nullable java.lang.Float LeftPadding) {
        // Bit 0x100 drives only the root's left padding.
        this.mLeftPadding = LeftPadding;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindableIds.leftPadding);
        super.requestRebind();
    }
    @Override
    public void setRightPadding(@Nullable java.lang.Float RightPadding) {
        // Bit 0x4 drives only the root's right padding.
        this.mRightPadding = RightPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindableIds.rightPadding);
        super.requestRebind();
    }
    @Override
    public void setShapeRadius(@Nullable java.lang.Float ShapeRadius) {
        // Bit 0x40 shares the shape update with shapeSolid, so either setter reapplies both
        // values.
        this.mShapeRadius = ShapeRadius;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindableIds.shapeRadius);
        super.requestRebind();
    }
    @Override
    public void setShapeSolid(@Nullable java.lang.Integer ShapeSolid) {
        // Bit 0x10 triggers the same shape update as shapeRadius.
        this.mShapeSolid = ShapeSolid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindableIds.shapeSolid);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x20 drives only the tvTitle text.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindableIds.title);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        // Bit 0x80 drives the null test and the tvTitle color update.
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindableIds.titleColor);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(@Nullable java.lang.Boolean VisibleDivider) {
        // Bit 0x8 drives the null test and the divider visibility update.
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindableIds.visibleDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock: a setter that runs after this point sets fresh bits
        // and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every update in this pass uses the same values
        // even if a setter runs meanwhile.
        java.lang.String contentJavaLangStringContent = mContent;
        java.lang.Integer contentColorJavaLangIntegerContentColor = mContentColor;
        java.lang.Float rightPaddingJavaLangFloatRightPadding = mRightPadding;
        java.lang.Boolean visibleDividerJavaLangBooleanVisibleDivider = mVisibleDivider;
        java.lang.Integer shapeSolidJavaLangIntegerShapeSolid = mShapeSolid;
        java.lang.String titleJavaLangStringTitle = mTitle;
        java.lang.Float shapeRadiusJavaLangFloatShapeRadius = mShapeRadius;
        java.lang.Integer titleColorJavaLangIntegerTitleColor = mTitleColor;
        java.lang.Float leftPaddingJavaLangFloatLeftPadding = mLeftPadding;

        float mboundView0LeftPaddingFloat = 0f;
        float mboundView0RightPaddingFloat = 0f;
        boolean tvTitleColorTitleTextTvTitleColor = false;
        boolean visibleDividerJavaLangBooleanVisibleDividerNull = false;
        boolean visibleDividerJavaLangBooleanVisibleDivider1 = false;
        boolean tvTitleColorTitleTextTvTitleColor1 = false;
        int tvTitleColorMathIntMaxTvTitleColorTextColorMediumValue = 0;
        boolean tvContentColorTextTvContentColor = false;
        int tvContentTextColorInt0 = 0;

        // Mask 0x202 means contentColor or a full refresh; the null result is reused by the color
        // choice further down.
        if ((dirtyFlags & 0x202L) != 0) {



                // read ContentColor == null
                tvContentColorTextTvContentColor = contentColorJavaLangIntegerContentColor == null;
            if((dirtyFlags & 0x202L) != 0) {
                if(tvContentColorTextTvContentColor) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // safeUnbox turns a null padding into 0f, so setting a padding to null applies zero
        // padding instead of leaving the old one.
        if ((dirtyFlags & 0x204L) != 0) {



                // read safeUnbox(RightPadding)
                mboundView0RightPaddingFloat = androidx.databinding.ViewDataBinding.safeUnbox(rightPaddingJavaLangFloatRightPadding);
        }
        // Records whether the divider value is null; 0x800 marks null and 0x400 marks a real
        // value.
        if ((dirtyFlags & 0x208L) != 0) {



                // read VisibleDivider == null
                visibleDividerJavaLangBooleanVisibleDividerNull = visibleDividerJavaLangBooleanVisibleDivider == null;
            if((dirtyFlags & 0x208L) != 0) {
                if(visibleDividerJavaLangBooleanVisibleDividerNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {



                // read TitleColor == null
                tvTitleColorTitleTextTvTitleColor = titleColorJavaLangIntegerTitleColor == null;
            if((dirtyFlags & 0x280L) != 0) {
                if(tvTitleColorTitleTextTvTitleColor) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Same null-to-0f rule for the left padding.
        if ((dirtyFlags & 0x300L) != 0) {



                // read safeUnbox(LeftPadding)
                mboundView0LeftPaddingFloat = androidx.databinding.ViewDataBinding.safeUnbox(leftPaddingJavaLangFloatLeftPadding);
        }

        // Example: setTitleColor(null) sets 0x80, the null test above is true, and the text_medium
        // color is resolved through tvTitle.
        if ((dirtyFlags & 0x280L) != 0) {
            // without a title color the resource color is used
            if (tvTitleColorTitleTextTvTitleColor) {
                tvTitleColorMathIntMaxTvTitleColorTextColorMediumValue = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle, ColorIds.text_medium);
            } else {
                tvTitleColorMathIntMaxTvTitleColorTextColorMediumValue = titleColorJavaLangIntegerTitleColor.intValue();
            }
        }
        // Reached only when the divider value was found non-null above, so the unbox reads a real
        // Boolean.
        if ((dirtyFlags & 0x400L) != 0) {

            tvTitleColorTitleTextTvTitleColor1 = androidx.databinding.ViewDataBinding.safeUnbox(visibleDividerJavaLangBooleanVisibleDivider);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // without a content color the resource color is used
            if (tvContentColorTextTvContentColor) {
                tvContentTextColorInt0 = androidx.databinding.ViewDataBinding.getColorFromResource(tvContent, ColorIds.text_content);
            } else {
                tvContentTextColorInt0 = contentColorJavaLangIntegerContentColor.intValue();
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // the divider stays visible while no value is set
            visibleDividerJavaLangBooleanVisibleDivider1 = visibleDividerJavaLangBooleanVisibleDividerNull ? true : tvTitleColorTitleTextTvTitleColor1;
        }
        // Both paddings go to the root layout, not to the text views.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, mboundView0LeftPaddingFloat);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, mboundView0RightPaddingFloat);
        }
        // Mask 0x250 means shapeSolid, shapeRadius or a full refresh; the boxed values go to
        // setShape as they are, null included, with the other shape arguments fixed at 0 and null.
        if ((dirtyFlags & 0x250L) != 0) {

            CompoundDrawableHelper.setShape(this.mboundView0, 0, shapeSolidJavaLangIntegerShapeSolid, shapeRadiusJavaLangFloatShapeRadius, null, null, null, null);
        }
        // Example: setVisibleDivider(false) sets 0x8, the pass finds a non-null value, adds 0x400,
        // unboxes false and passes false; setVisibleDivider(null) adds 0x800 instead and passes
        // true.
        if ((dirtyFlags & 0x208L) != 0) {

            CompoundDrawableHelper.setVisible(this.mboundView3, visibleDividerJavaLangBooleanVisibleDivider1);
        }
        // Example: setContent("A") alone leaves dirtyFlags at 0x1, so this is the only update in
        // the pass that runs.
        if ((dirtyFlags & 0x201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentJavaLangStringContent);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            CompoundDrawableHelper.setTextColor(this.tvContent, tvContentTextColorInt0);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleJavaLangStringTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            CompoundDrawableHelper.setTextColor(this.tvTitle, tvTitleColorMathIntMaxTvTitleColorTextColorMediumValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
