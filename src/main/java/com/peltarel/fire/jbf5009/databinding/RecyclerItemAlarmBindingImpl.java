/*
 * Binds an alarm bean's time, device type, address text and remark to the four text views of one
 * row. A bean set through setBean or setVariable raises bit 0x1, and invalidateAll sets 0x2. Each
 * of these requests a rebind. executeBindings later takes the flags under the lock and clears
 * them. It then writes all four texts whenever either bit was set, reading the getters only for a
 * non-null bean. mDirtyFlags is the only state shared between callers and the bind pass, and it is
 * guarded by synchronized(this).
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.BR;

/**
 * Binds a JBFAlarmBean to the alarm row. Flag 0x1 is the bean and 0x2 is a full rebind.
 */
public class RecyclerItemAlarmBindingImpl extends RecyclerItemAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all five views through
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RecyclerItemAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: slot 0 is the root layout and slots 1 to 4 are
        // the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is ever watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag no longer marks it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first bind. Before any bean is set, it writes null into all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 may be dropped because 0x2 alone makes
                // executeBindings write all four views from the current mBean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted. Any other id returns false and changes nothing. A value of
        // another class under this id throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.jbf5009.model.JBFAlarmBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.jbf5009.model.JBFAlarmBean Bean) {
        // The field is written outside the lock. Only the flag update below is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setBean that lands after this
            // raises its bit again, which leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltarel.fire.jbf5009.model.JBFAlarmBean bean = mBean;
        java.lang.String beanGetTime = null;
        java.lang.String beanGetDevType = null;
        java.lang.String beanGetAddrString = null;
        java.lang.String beanGetRemark = null;

        // The mask 0x3 covers both flags. Example: after setBean the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and the four getters are read. With a null bean, all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.time
                    beanGetTime = bean.getTime();
                    // read bean.devType
                    beanGetDevType = bean.getDevType();
                    // read bean.addrString
                    beanGetAddrString = bean.getAddrString();
                    // read bean.remark
                    beanGetRemark = bean.getRemark();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, beanGetTime);
            TextViewBindingAdapter.setText(this.mboundView2, beanGetDevType);
            TextViewBindingAdapter.setText(this.mboundView3, beanGetAddrString);
            TextViewBindingAdapter.setText(this.mboundView4, beanGetRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
