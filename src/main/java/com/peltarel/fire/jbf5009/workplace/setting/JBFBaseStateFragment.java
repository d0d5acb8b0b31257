/*
 * A base screen built around one switch. Each checked change is saved in mLastChecked and then
 * passed to onChecked(), unless the ignore flag is set. In that case the flag is cleared and the
 * change is dropped. Subclasses set ignore before they change the switch from code, and override
 * onChecked() to act on a user toggle.
 */
package com.peltarel.fire.jbf5009.workplace.setting;

import android.widget.CompoundButton;

import com.peltarel.fire.jbf5009.databinding.JbfFragmentSetStateBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 状态类Fragment基类
 */

public class JBFBaseStateFragment extends BaseFragment<JbfFragmentSetStateBinding, CommonViewModel> {
    @NotNull
    public static final StateFragmentCompanion Companion = new StateFragmentCompanion(null);
    @NotNull
    private static final String TAG = "JBFBaseStateFragment";

    /**
     * A one-shot flag that the next checked-change callback clears.
     */
    private boolean ignore;
    private boolean mLastChecked;
    public boolean getIgnore() {
        return this.ignore;
    }

    public final boolean getMLastChecked() {
        return this.mLastChecked;
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().swAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // This is stored before the ignore check, so mLastChecked follows the switch even
                // for skipped changes.
                setMLastChecked(isChecked);
                // A change made while applying a received state is skipped once instead of being sent back
                if (getIgnore()) {
                    setIgnore(false);
                } else {
                    onChecked();
                }
            }
        });
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public final void setMLastChecked(boolean mLastChecked) {
        this.mLastChecked = mLastChecked;
    }

    /**
     * Empty hook that subclasses override; it runs only for changes that are not ignored.
     */
    public void onChecked() {
    }

    public static final class StateFragmentCompanion {
        public StateFragmentCompanion() {
        }

        public /* synthetic */ StateFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
