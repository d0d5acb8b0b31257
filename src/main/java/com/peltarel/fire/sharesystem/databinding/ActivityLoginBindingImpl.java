/*
 * Supplies the concrete login binding. mapBindings walks the inflated tree into a 20-slot array,
 * the constructor casts each slot into the parent's typed fields, and invalidateAll schedules a
 * first pass. Slots 4 to 19 are found by view id through sViewsWithIds; the root and the three
 * EditTexts fill slots 0 to 3 and have their tags cleared after mapping. When executeBindings runs
 * with bit 0x1 set, it attaches a clear button with the clearIcon drawable to the code, name and
 * password fields. The layout has no variables or observed fields, so setVariable returns true for
 * any id and onFieldChange always returns false.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d.k.a.edittext.EditTextClearKt;
import app.login.ColorResources;
import app.login.ViewIds;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Each slot must be unique and
     * below the count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btnChangeServer, 4);
        sViewsWithIds.put(ViewIds.tvCurrentServer, 5);
        sViewsWithIds.put(ViewIds.layCheckCode, 6);
        sViewsWithIds.put(ViewIds.imageCheckCode, 7);
        sViewsWithIds.put(ViewIds.line3, 8);
        sViewsWithIds.put(ViewIds.ivLogo, 9);
        sViewsWithIds.put(ViewIds.imageView3, 10);
        sViewsWithIds.put(ViewIds.imageView4, 11);
        sViewsWithIds.put(ViewIds.btnLogin, 12);
        sViewsWithIds.put(ViewIds.textView3, 13);
        sViewsWithIds.put(ViewIds.textView2, 14);
        sViewsWithIds.put(ViewIds.line1, 15);
        sViewsWithIds.put(ViewIds.line2, 16);
        sViewsWithIds.put(ViewIds.guidelineLeft, 17);
        sViewsWithIds.put(ViewIds.guidelineRight, 18);
        sViewsWithIds.put(ViewIds.group1, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 20 is one more than the highest index used, 19. Adding a view at slot
        // 20 would need a count of 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast picks the slot for that
        // constructor parameter, for example bindings[12] is btnLogin and bindings[3] is
        // etCheckCode.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.etCheckCode.setTag(null);
        this.etLoginName.setTag(null);
        this.etLoginPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later binding lookups on that view can find it.
        setRootTag(root);
        // Sets the dirty bit, so the first executeBindings attaches the clear buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x1, the only bit executeBindings
                // tests.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value that holds before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. An invalidateAll that arrives while the
            // bindings run then sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // After invalidateAll, dirtyFlags is 0x1, so the three calls run. A later pass with no
            // new invalidateAll reads 0 and does nothing, so the clear buttons are attached once
            // per invalidation.
            if ((dirtyFlags & 0x1L) != 0) {
                    // The drawable is resolved from each EditText's own context, so each field
                    // gets its own Drawable instance.
                    EditTextClearKt.bindClearButton(this.etCheckCode, true,
                            AppCompatResources.getDrawable(this.etCheckCode.getContext(),
                                    ColorResources.clearIcon)
                    );
                    EditTextClearKt.bindClearButton(this.etLoginName, true,
                            AppCompatResources.getDrawable(this.etLoginName.getContext(),
                                    ColorResources.clearIcon)
                    );
                    EditTextClearKt.bindClearButton(this.etLoginPwd, true,
                            AppCompatResources.getDrawable(this.etLoginPwd.getContext(),
                                    ColorResources.clearIcon)
                    );
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
