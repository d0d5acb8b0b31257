/*
 * Concrete binding for the fragment layout that gives rounded shape backgrounds to the clear and
 * send buttons, the scroll wrapper and the input field. It observes no fields, so bit 0x2, set by
 * invalidateAll, is its only dirty bit. executeBindings applies all four backgrounds when that bit
 * is set and does nothing otherwise. The bean is stored through setBean, either directly or
 * through setVariable with BR.bean.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.login.BR;
import app.ui.binding.ViewBindingAdaptersKt;

public class WgFragmentAtCmdTransBindingImpl extends WgFragmentAtCmdTransBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Four views with ids but no binding expressions are found by id and placed in slots 5 to
        // 8, after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.login.ViewIds.lay_top, 5);
        sViewsWithIds.put(app.login.ViewIds.recycler_view, 6);
        sViewsWithIds.put(app.login.ViewIds.sw_start, 7);
        sViewsWithIds.put(app.login.ViewIds.log_content, 8);
    }

    public WgFragmentAtCmdTransBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the five tagged views and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WgFragmentAtCmdTransBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.peltarel.fire.sharesystem.wgxx.LogView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            );
        // Only the five tagged views have their tags cleared.
        this.btnClear.setTag(null);
        this.btnSend.setTag(null);
        this.contentScrollWrapper.setTag(null);
        this.etInput.setTag(null);
        // this.root is the LinearLayout field from slot 0. setRootTag below instead takes the
        // constructor's root View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant bit. The all-ones initial value is replaced here, during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists only while a bit is left from invalidateAll and executeBindings has
        // not yet cleared it.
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
        // Only BR.bean is accepted, and a value of the wrong type fails at the cast. Any other id
        // returns false.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail Bean) {
        this.mBean = Bean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change reports false and no rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under the same lock, so a concurrent invalidateAll is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Backgrounds depend only on resources, so they are drawn once per invalidation and not on
        // every pass.
        if ((dirtyFlags & 0x2L) != 0) {
                // Both buttons use primary_bg. The scroll wrapper and the input use input_bg. All
                // four share the corner_radius dimension.
                ViewBindingAdaptersKt.setShapeBackground(this.btnClear, 0, androidx.databinding.ViewDataBinding.getColorFromResource(btnClear, app.login.Color2.primary_bg), btnClear.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnSend, 0, androidx.databinding.ViewDataBinding.getColorFromResource(btnSend, app.login.Color2.primary_bg), btnSend.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.contentScrollWrapper, 0, androidx.databinding.ViewDataBinding.getColorFromResource(contentScrollWrapper, app.login.Color2.input_bg), contentScrollWrapper.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.etInput, 0, androidx.databinding.ViewDataBinding.getColorFromResource(etInput, app.login.Color2.input_bg), etInput.getResources().getDimension(app.login.Dimen.corner_radius), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
