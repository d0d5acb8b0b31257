/*
 * Binds one IconViewBean onto a ConstraintLayout row that holds an icon ImageView and a title
 * TextView. The bean's resId sets the icon image and its name sets the title text. setBean and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. The framework later calls
 * executeBindings, which takes and clears those bits under the object lock and then writes the
 * views. The constructor ends with invalidateAll, so the views are written once even if no bean is
 * ever set.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.BR;
import app.ui.binding.ViewBindingAdaptersKt;

public class ItemIconViewBindingImpl extends ItemIconViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemIconViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root. Slot 0 is the root layout, slot 1
        // the icon and slot 2 the title. With no include or id tables, the views are located by
        // their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIconViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping removes the markers mapBindings used to find these
        // views.
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit, so the first pass writes both views, with null text and
        // resId 0 if no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bean bit is dropped. The 0x3 mask in
                // executeBindings covers both bits, so either bit refreshes the views the same
                // way.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false. An object of the wrong type fails
        // at the cast with ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.IconViewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.IconViewBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property notification tells observers of this binding that bean changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setBean that arrives while the
            // views are being written sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.Integer beanResId = null;
        com.peltarel.fire.sharesystem.model.IconViewBean Bean = mBean;
        int beanResIdJavaLangObjectNull = 0;

        // 0x3 covers both the bean bit and the invalidate bit; either one re-reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.resId
                    beanResId = Bean.getResId();
                }


                // read safeUnbox(bean.resId)
                beanResIdJavaLangObjectNull = ViewDataBinding.safeUnbox(beanResId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdaptersKt.setImageRes(this.ivIcon, beanResIdJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
