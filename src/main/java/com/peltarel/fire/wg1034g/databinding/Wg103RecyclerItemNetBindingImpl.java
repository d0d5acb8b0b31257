/*
 * Fills the network item's three text views and its root background from a FacilityItemBean.
 * setBean stores the bean, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 for a
 * full refresh. executeBindings snapshots and clears the flags under this object's lock, rebuilds
 * the texts when either bit is set, and repaints the background only for 0x2. Descriptions and
 * unit names pass through trimOrEmpty before their format resources are applied.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;
import app.util2.CommonExtKt;
import app.feature.wg103.res.BR;
import app.feature.wg103.res.ColorRes;
import d.j.a.constants.DimenRes;
import d.j.a.constants.StringRes;

public class Wg103RecyclerItemNetBindingImpl extends Wg103RecyclerItemNetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public Wg103RecyclerItemNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root LinearLayoutCompat and slots 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Wg103RecyclerItemNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvFireUnit is slot 3, tvPsn is slot 1 and
        // tvRemark is slot 2. Zero local fields are passed because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings used to find these views, freeing each view's tag for
        // other code.
        this.mboundView0.setTag(null);
        this.tvFireUnit.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRemark.setTag(null);
        // Links this binding to its root view for the framework's binding lookup.
        setRootTag(root);
        // Schedules a first full pass so the background is painted even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1 without loss, because 0x2 also satisfies the 0x3
                // text check.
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
        // Any other id returns false, so the caller learns that the variable is not part of this
        // layout.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean Bean) {
        // Only the dirty bit is set under the lock. A pass already running may see either bean,
        // but the new bit guarantees a following pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a concurrent setBean's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNet = null;
        java.lang.String beanFireUnitName = null;
        com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean bean = mBean;
        java.lang.String cocObject = null;
        java.lang.String tvRemarkAndroidStringRemarkFormatBeanDescrTvRemarkCocObjectBeanDescr = null;
        java.lang.String beanDescr = null;
        // Holds the trimmed fire unit name first, then the formatted text built from it.
        java.lang.String tvFireUnitAndroidStringFireUnitFormatBeanFireUnitNameTvFireUnitCocObject0BeanFireUnitName = null;

        // Example: flags of 0x1 after setBean run this block and the text block, while 0x1 & 0x2
        // is zero, so the background is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all three strings stay null but are still passed to
                // trimOrEmpty and to the format resources.
                if (bean != null) {
                    // read bean.net
                    beanNet = bean.getNet();
                    // read bean.fireUnitName
                    beanFireUnitName = bean.getFireUnitName();
                    // read bean.descr
                    beanDescr = bean.getDescr();
                }
                // read trimOrEmpty(bean.descr)
                cocObject = CommonExtKt.trimOrEmpty(beanDescr);
                // read trimOrEmpty(bean.fireUnitName)
                tvFireUnitAndroidStringFireUnitFormatBeanFireUnitNameTvFireUnitCocObject0BeanFireUnitName = CommonExtKt.trimOrEmpty(beanFireUnitName);
                // read trimOrEmpty(bean.descr).toString()
                tvRemarkAndroidStringRemarkFormatBeanDescrTvRemarkCocObjectBeanDescr = tvRemark.getResources().getString(StringRes.remark_format, cocObject);
                // read trimOrEmpty(bean.fireUnitName).toString()
                tvFireUnitAndroidStringFireUnitFormatBeanFireUnitNameTvFireUnitCocObject0BeanFireUnitName = tvFireUnit.getResources().getString(StringRes.fire_unit_format, tvFireUnitAndroidStringFireUnitFormatBeanFireUnitNameTvFireUnitCocObject0BeanFireUnitName);
        }
        // Only a full refresh repaints: shape type 0, a solid colour from background_color, a
        // stroke width in pixels from item_border_width, and no gradient colours or corner.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdaptersKt.setShapeBackground(
                mboundView0,                             /*  view*/
                0,                              /*  shapeType*/
                ViewDataBinding.getColorFromResource(mboundView0, ColorRes.background_color),                        /*  solid*/
                mboundView0.getResources().getDimension(DimenRes.item_border_width),                              /*  strokeWidth*/
                null,                               /*  solidGradientStartColor*/
                null,                                 /*  solidGradientCenterColor*/
                null,                               /*  solidGradientEndColor*/
                null                               /*  corner*/
            );
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFireUnit, tvFireUnitAndroidStringFireUnitFormatBeanFireUnitNameTvFireUnitCocObject0BeanFireUnitName);
            // tvPsn shows the bean's net value as it is, without trimming or a format resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, beanNet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkAndroidStringRemarkFormatBeanDescrTvRemarkCocObjectBeanDescr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
