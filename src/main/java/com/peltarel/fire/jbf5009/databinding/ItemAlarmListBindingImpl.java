/*
 * Concrete binding for an alarm list row that copies four string properties of a JBFAlarmBean into
 * four TextViews. The constructor maps five slots straight from the row, clears their tags and
 * marks the binding dirty. setBean, called directly or through setVariable with BR.bean, stores
 * the bean, sets dirty bit 0 and requests a rebind. executeBindings then reads the bean once and
 * pushes the text. invalidateAll sets bit 1, so a full refresh and a new bean both rerun the same
 * text update.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltarel.fire.jbf5009.model.JBFAlarmBean;

public class ItemAlarmListBindingImpl extends ItemAlarmListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because no view is found by id or through an include; the five
        // views fill slots 0 to 4.
        sViewsWithIds = null;
    }

    public ItemAlarmListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvTime is slot 1 but the last argument,
        // tvDeviceType is slot 2, tvAddr slot 3 and tvRemark slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags read during mapping, and setRootTag then stores this binding on the
        // root.
        this.linearLayout2.setTag(null);
        this.tvAddr.setTag(null);
        this.tvDeviceType.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-refresh bit; the bean bit stays clear until setBean
                // runs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.bean is accepted, and any other id returns false with nothing changed. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((JBFAlarmBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(JBFAlarmBean Bean) {
        // The bean is stored before the flag is set, so any rebind that the flag leads to reads
        // the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that bean changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setBean during
            // binding marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four texts come from the same bean even if setBean runs
        // meanwhile.
        JBFAlarmBean bean = mBean;
        java.lang.String beanRemark = null;
        java.lang.String beanAddrString = null;
        java.lang.String beanDevType = null;
        java.lang.String beanTime = null;

        // 0x3 covers both bits, so either a new bean (0x1) or a full refresh (0x2) reloads the
        // text. For example, after construction the flags are 0x2 and the bean is null, so all
        // four strings stay null and the views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.addrString
                    beanAddrString = bean.getAddrString();
                    // read bean.devType
                    beanDevType = bean.getDevType();
                    // read bean.time
                    beanTime = bean.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current text.
            TextViewBindingAdapter.setText(this.tvAddr, beanAddrString);
            TextViewBindingAdapter.setText(this.tvDeviceType, beanDevType);
            TextViewBindingAdapter.setText(this.tvRemark, beanRemark);
            TextViewBindingAdapter.setText(this.tvTime, beanTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
