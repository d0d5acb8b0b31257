/*
 * Binds a change-password screen whose root is a LinearLayoutCompat holding three included
 * divider-title-edit-text layouts, one each for the old, new and confirmed password. The binding
 * is two-way: executeBindings copies the view model's three ObservableField strings into each
 * include's content, and one inverse listener per include copies edited content back into the
 * matching field. Every change sets a bit in mDirtyFlags, and executeBindings turns those bits
 * into work; the flag-mapping block at the end lists the bits. A full invalidation also sets the
 * fixed resources: padding, fill colour, hint and titles.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel;

public class ShareFragmentChangePasswordLayoutBindingImpl extends ShareFragmentChangePasswordLayoutBinding  {

    /**
     * Shared by every instance; the static block fills both fields once, before any constructor
     * runs.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root view at 0 and the three includes at 1 to 3, all from the same
        // include layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"component_include_divider_title_edit_text", "component_include_divider_title_edit_text", "component_include_divider_title_edit_text"},
            new int[]{1, 2, 3},
            new int[]{com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_edit_text,
                com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_edit_text,
                com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_edit_text});
        // Null because no view in this layout is looked up by id alone; every bound view comes
        // from the tag or include map.
        sViewsWithIds = null;
    }
    /**
     * Root view from slot 0; it is kept only so its binding tag can be cleared.
     */
    private  final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener   mOldEventContent1471415178;
    /**
     * Each mOldEventContent field holds the inverse listener last attached to one include. It is
     * null until the first full bind, so setBindingInverseListener can swap old for new.
     */
    private androidx.databinding.InverseBindingListener   mOldEventContent2115179653;
    private androidx.databinding.InverseBindingListener   mOldEventContent1229094113;
    /**
     * Created once in the constructor and attached to the includes only when executeBindings runs
     * with flag 0x80.
     */
    private ViewDataBinding.PropertyChangedInverseListener includeConfirmPasswordcontent;
    private ViewDataBinding.PropertyChangedInverseListener includeNewPasswordcontent;
    private ViewDataBinding.PropertyChangedInverseListener includeOldPasswordcontent;
    /**
     * Bitmask of pending work. Its bits are listed in the flag mapping, for example 0x40 when the
     * view model is replaced and 0x80 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ShareFragmentChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns four objects indexed as sIncludes describes,
        // which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareFragmentChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match ids 0 to 5 in onFieldChange. The includes are passed in slot
        // order 3, 2, 1.
        super(bindingComponent, root, 6
            , (ComponentIncludeDividerTitleEditTextBinding) bindings[3]
            , (ComponentIncludeDividerTitleEditTextBinding) bindings[2]
            , (ComponentIncludeDividerTitleEditTextBinding) bindings[1]
            );
        // Inverse of includeConfirmPassword.content: writes the edited text back to viewModel.confirmNewPassword
        includeConfirmPasswordcontent = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
            @Override
            public void onChange() {
                // Runs when this include reports a change to its content. It reads the text the
                // user typed and pushes it into the view model.
                java.lang.String callbackArg_0 = includeConfirmPassword.getContent();
                com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel ViewModel = mViewModel;
                // With no view model or a null field, the edit is dropped and the view model keeps
                // its old value.
                if (ViewModel != null) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPassword = ViewModel.getConfirmNewPassword();
                    if (ViewModelConfirmNewPassword != null) {
                        ViewModelConfirmNewPassword.set(callbackArg_0);
                    }
                }
            }
        };
        // Inverse of includeNewPassword.content: writes the edited text back to viewModel.newPassword
        includeNewPasswordcontent = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = includeNewPassword.getContent();
                com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword = ViewModel.getNewPassword();
                    if (ViewModelNewPassword != null) {
                        ViewModelNewPassword.set(callbackArg_0);
                    }
                }
            }
        };
        // Inverse of includeOldPassword.content: writes the edited text back to viewModel.oldPassword
        includeOldPasswordcontent = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = includeOldPassword.getContent();
                com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword = ViewModel.getOldPassword();
                    if (ViewModelOldPassword != null) {
                        ViewModelOldPassword.set(callbackArg_0);
                    }
                }
            }
        };
        // Reset to all bits set; invalidateAll just below replaces this with 0x80 before the first
        // bind.
        mDirtyFlags = -1L;
        // Registers each include as a child, so nested pending bindings are tracked and lifecycle
        // calls can reach it.
        setContainedBinding(includeConfirmPassword);
        setContainedBinding(includeNewPassword);
        setContainedBinding(includeOldPassword);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag placed by the layout, leaving the root as an ordinary view after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which sets resources and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is needed. Every mask tested in executeBindings includes 0x80, so this
                // one bit forces each branch to run.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, so their own bindings are rebuilt on the next pass.
        includeOldPassword.invalidateAll();
        includeNewPassword.invalidateAll();
        includeConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; after that, any include with pending work also
            // makes this binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOldPassword.hasPendingBindings()) {
            return true;
        }
        if (includeNewPassword.hasPendingBindings()) {
            return true;
        }
        if (includeConfirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // The field is stored before the flag is raised, so a rebind triggered by the flag always
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in masks 0xc1, 0xc2 and 0xe0, so a new view model re-reads and
            // re-registers all three password fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed to each include so lifecycle-aware bindings inside them observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeOldPassword.setLifecycleOwner(lifecycleOwner);
        includeNewPassword.setLifecycleOwner(lifecycleOwner);
        includeConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is
        // confirmNewPassword, 1 is newPassword and 5 is oldPassword. Ids 2 to 4 are the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeNewPassword((ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
            case 3 :
                return onChangeIncludeOldPassword((ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
            case 4 :
                return onChangeIncludeConfirmPassword((ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPassword, int fieldId) {
        // ObservableField.set notifies with BR._all, so a changed field sets bit 0x1 here. Any
        // other field id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNewPassword(ComponentIncludeDividerTitleEditTextBinding IncludeNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x4, 0x8 and 0x10 are not in any mask tested by executeBindings. For
                    // the includes they only make this binding report pending work.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOldPassword(ComponentIncludeDividerTitleEditTextBinding IncludeOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeConfirmPassword(ComponentIncludeDividerTitleEditTextBinding IncludeConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change made while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPassword = null;
        com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword = null;
        java.lang.String ViewModelConfirmNewPasswordGet = null;
        java.lang.String ViewModelNewPasswordGet3 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword = null;
        java.lang.String ViewModelOldPasswordGet = null;

        // 0xe3 is 0x80, 0x40, 0x20, 0x2 and 0x1: a full bind, a new view model, or any of the
        // three password fields changed.
        if ((dirtyFlags & 0xe3L) != 0) {
            // 0xc1 is 0x80, 0x40 and 0x1. For example, typing into the confirm include sets
            // confirmNewPassword, which sets 0x1, and only this branch and its setContent call
            // run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.confirmNewPassword
                    ViewModelConfirmNewPassword = ViewModel.getConfirmNewPassword();
                }
                // Moves the observer for local id 0 onto the field just read. A null field leaves
                // the id with nothing registered, so later swaps of the view model's field are
                // picked up.
                updateRegistration(0, ViewModelConfirmNewPassword);


                if (ViewModelConfirmNewPassword != null) {
                    // read ViewModel.confirmNewPassword.get()
                    ViewModelConfirmNewPasswordGet = ViewModelConfirmNewPassword.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.newPassword
                    ViewModelNewPassword = ViewModel.getNewPassword();
                }
                updateRegistration(1, ViewModelNewPassword);


                if (ViewModelNewPassword != null) {
                    // read ViewModel.newPassword.get()
                    ViewModelNewPasswordGet3 = ViewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.oldPassword
                    ViewModelOldPassword = ViewModel.getOldPassword();
                }
                updateRegistration(5, ViewModelOldPassword);


                if (ViewModelOldPassword != null) {
                    // read ViewModel.oldPassword.get()
                    ViewModelOldPasswordGet = ViewModelOldPassword.get();
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
                // These values depend on no variable, so they are applied only on a full
                // invalidation.
                this.includeConfirmPassword.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.sharesystem.R.dimen.leftPadding));
                this.includeConfirmPassword.setShapeSolid(getColorFromResource(getRoot(), com.peltarel.fire.sharesystem.R.color.shapeSolid));
                // Detaches the listener recorded in mOldEventContent1471415178, which is null on
                // the first bind, and attaches the current one to the include's content property.
                setBindingInverseListener(this.includeConfirmPassword, mOldEventContent1471415178, includeConfirmPasswordcontent);
                this.includeConfirmPassword.setContentHint(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.hint));
                this.includeConfirmPassword.setTitle(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.confirmPasswordTitle));
                this.includeNewPassword.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.sharesystem.R.dimen.leftPadding));
                this.includeNewPassword.setShapeSolid(getColorFromResource(getRoot(), com.peltarel.fire.sharesystem.R.color.shapeSolid));
                setBindingInverseListener(this.includeNewPassword, mOldEventContent2115179653, includeNewPasswordcontent);
                this.includeNewPassword.setContentHint(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.hint));
                this.includeNewPassword.setTitle(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.newPasswordTitle));
                this.includeOldPassword.setLeftPadding(getRoot().getResources().getDimension(com.peltarel.fire.sharesystem.R.dimen.leftPadding));
                this.includeOldPassword.setShapeSolid(getColorFromResource(getRoot(), com.peltarel.fire.sharesystem.R.color.shapeSolid));
                setBindingInverseListener(this.includeOldPassword, mOldEventContent1229094113, includeOldPasswordcontent);
                this.includeOldPassword.setContentHint(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.hint));
                this.includeOldPassword.setTitle(getRoot().getResources().getString(com.peltarel.fire.sharesystem.R.string.oldPasswordTitle));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Null is passed through when the view model or its field is absent.
                this.includeConfirmPassword.setContent(ViewModelConfirmNewPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                this.includeNewPassword.setContent(ViewModelNewPasswordGet3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                this.includeOldPassword.setContent(ViewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Records the listeners just attached, so a later full bind detaches exactly these
                // before reattaching.
                mOldEventContent1471415178 = includeConfirmPasswordcontent;
                mOldEventContent2115179653 = includeNewPasswordcontent;
                mOldEventContent1229094113 = includeOldPasswordcontent;
        }
        // Runs any pending bindings in each include now, after its content and resources were set
        // above.
        super.executeBindingsOn(includeOldPassword);
        super.executeBindingsOn(includeNewPassword);
        super.executeBindingsOn(includeConfirmPassword);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmNewPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): includeNewPassword
        flag 3 (0x8L): includeOldPassword
        flag 4 (0x10L): includeConfirmPassword
        flag 5 (0x20L): viewModel.oldPassword
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
