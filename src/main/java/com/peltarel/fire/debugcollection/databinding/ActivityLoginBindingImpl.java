/*
 * Concrete login binding. The id table and mapBindings collect the layout's views into a 19-slot
 * array, the constructor hands them to the base class, and one click listener is attached to the
 * login button in the first bindings pass. Setters record changes as bits in mDirtyFlags under the
 * instance lock, executeBindings snapshots and clears them, and clicks forward the current user to
 * the current handler.
 */
package com.peltarel.fire.debugcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.debugcollection.LoginActivity;
import com.peltarel.fire.debugcollection.R;

import clicklisteners.ClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (btnLogin)
     * are not listed, and the highest slot, 18, gives the array size of 19 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.etLoginAccount, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.imageView4, 8);
        sViewsWithIds.put(R.id.etLoginPwd, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.btnRegisterUser, 11);
        sViewsWithIds.put(R.id.btnForgetPwd, 12);
        sViewsWithIds.put(R.id.btnClearAccount, 13);
        sViewsWithIds.put(R.id.btnClearPwd, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.ckStatement, 17);
        sViewsWithIds.put(R.id.tvStatement, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot matches the table above; for example, etLoginAccount comes from
        // slot 4. The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
        );
        // btnLogin and the root are the views mapped outside the id table, and their tags are
        // reset to null after mapping.
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once and reused. The id 1 marks this callback, but _internalCallbackOnClick never
        // inspects sourceId.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because the 0x4 bit alone covers all the work, so pending
            // handler or user bits are dropped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 16 match those passed to notifyPropertyChanged in the setters. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (5 == variableId) {
            setHandler((com.peltarel.fire.debugcollection.LoginActivity.LoginHandler) variable);
        } else if (16 == variableId) {
            setUser((com.peltarel.fire.debugcollection.LoginActivity.LoginUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.peltarel.fire.debugcollection.LoginActivity.LoginHandler Handler) {
        super.mHandler = Handler;
        synchronized (this) {
            // The 0x1 bit is recorded, but executeBindings acts only on 0x4. No view shows the
            // handler, and the click reads mHandler live.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.peltarel.fire.debugcollection.LoginActivity.LoginUser User) {
        super.mUser = User;
        synchronized (this) {
            // The same holds for 0x2: a new user changes no view and is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields there is nothing to react to, so no change ever requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setter running during this pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x4 and the listener is set. A later
        // setUser alone leaves 0x2, so this test fails and nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
        }
    }

    // 登录按钮点击时把当前用户交给处理者
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local, so the null test and the call use the same handler even if
        // setHandler runs between them.
        LoginActivity.LoginHandler handler = mHandler;

        boolean handlerJavaLangObjectNull = (handler) != null;
        if (handlerJavaLangObjectNull) {
            handler.onLoginClick(mUser);
        }
    }
    // 0x1: handler, 0x2: user, 0x4: 全部重新绑定
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
