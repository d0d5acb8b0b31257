/*
 * Binds a title row with a switch and a divider to four layout variables: a LiveData Boolean for
 * the switch state, a title string, an optional title color and an optional divider flag. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits and updates only the views whose masks match. The switch is two-way: the
 * LiveData is observed as local field 0, and the inverse listener installed on the first full pass
 * writes user toggles back into that same LiveData.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.BR;
import app.login.R;
import app.ui.binding.ViewBindingAdaptersKt;

public class ComponentIncludeDividerTitleSwitchBindingImpl extends ComponentIncludeDividerTitleSwitchBinding  {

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
     * Divider view at bindings[3]; its visibility follows visibleDivider.
     */
    @NonNull
    private final android.view.View mboundView3;

    /**
     * Collects the four tagged views into an array indexed 0 to 3 and hands it to the private
     * constructor.
     */
    public ComponentIncludeDividerTitleSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentIncludeDividerTitleSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: mChecked is local field 0, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each view carried for mapBindings once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.switchButton.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view gets its initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone selects every branch in executeBindings,
                // since each mask there includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Sends a variable id to its typed setter. A value of the wrong type fails the cast, and
        // an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BR.visibleDivider == variableId) {
            setVisibleDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Checked) {
        // Stops observing the previous LiveData and observes the new one as local field 0, so its
        // later changes reach onChangeChecked and mark 0x1.
        updateLiveDataRegistration(0, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setVisibleDivider(@Nullable java.lang.Boolean VisibleDivider) {
        this.mVisibleDivider = VisibleDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visibleDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Checked, int fieldId) {
        // Any change reported for the observed LiveData re-marks the switch state and returns true
        // so a rebind follows. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a setter that runs during this pass marks a
        // fresh bit for the next pass instead of being lost. Example: after setTitle alone,
        // dirtyFlags is 0x2, so only the 0x12 branch runs and sets the title text.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field to a local so the whole pass works from one consistent set of values.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mChecked = this.mChecked;
        java.lang.String mTitle = this.mTitle;
        java.lang.Integer mTitleColor = this.mTitleColor;
        java.lang.Boolean mVisibleDivider = this.mVisibleDivider;
        boolean mCheckedGetValue = false;
        boolean mTitleColorIsNull = false;
        boolean mVisibleDividerIsNull = false;
        boolean mVisibleDividerValue = false;
        int titleColorInt = 0;
        boolean dividerVisible = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // read mChecked.getValue(), false when mChecked is null
            mCheckedGetValue = ViewDataBinding.safeUnbox(mChecked != null ? mChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read mTitleColor == null
            mTitleColorIsNull = (mTitleColor) == (null);
            if(mTitleColorIsNull) {
                    // 0x100 or 0x80 records which side of the null check applies. Only the local
                    // copy changes, not mDirtyFlags.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Must run before the 0x20 test below, which fires only after this step has marked
        // visibleDivider as non-null.
        if ((dirtyFlags & 0x18L) != 0) {
            // read mVisibleDivider == null
            mVisibleDividerIsNull = (mVisibleDivider) == (null);
            if(mVisibleDividerIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            mVisibleDividerValue = ViewDataBinding.safeUnbox(mVisibleDivider);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // default title color when mTitleColor is null
            titleColorInt = ((mTitleColorIsNull) ? (ViewDataBinding.getColorFromResource(tvTitle, R.color.title_text_default)) : (mTitleColor.intValue()));
        }
        // Example: null gives true and shows the divider. Boolean.FALSE sets 0x20, unboxes to
        // false and hides it.
        if ((dirtyFlags & 0x18L) != 0) {
            // the divider is shown unless visibleDivider is set to false
            dividerVisible = ((mVisibleDividerIsNull) ? (true) : (mVisibleDividerValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView3, dividerVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchButton, mCheckedGetValue);
        }
        // Runs only on a full invalidation, which the constructor triggers, so the inverse
        // listener is installed once and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, (switchButtonandroidCheckedAttrChanged));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdaptersKt.setTextColor(this.tvTitle, titleColorInt);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener switchButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. With no LiveData bound, the toggle is not
        // stored anywhere. With one bound, setValue updates it, and through the observer the next
        // pass sets the switch to the same value.
        @Override
        public void onChange() {
            // switchButton's checked state is written back to mChecked
            boolean checked = switchButton.isChecked();
            // localize variables for thread safety
            // mChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mChecked = ComponentIncludeDividerTitleSwitchBindingImpl.this.mChecked;
            // mChecked != null
            boolean mCheckedNotNull = false;



            mCheckedNotNull = (mChecked) != (null);
            if (mCheckedNotNull) {


                mChecked.setValue(((boolean) (checked)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): title
        flag 2 (0x4L): titleColor
        flag 3 (0x8L): visibleDivider
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): visibleDivider != null
        flag 6 (0x40L): visibleDivider == null
        flag 7 (0x80L): titleColor != null
        flag 8 (0x100L): titleColor == null
    flag mapping end*/
}
