/*
 * Fragment version of the subsystem selection screen built on the same
 * FragmentSelectSubsystemBinding. This class only fills in the version label and opens the About
 * page from the settings button; it attaches no listeners to the layout's mode buttons or
 * agreement checkbox.
 */
package com.peltarel.fire.debugcollection;

import com.blankj.utilcode.util.AppUtils;
import com.peltarel.fire.debugcollection.databinding.FragmentSelectSubsystemBinding;
import com.peltarel.fire.sharesystem.ShareAboutFragment;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SelectSubSystemFragment extends BaseFragment<FragmentSelectSubsystemBinding, CommonViewModel> {
    @NotNull
    private static final String TAG = "SelectSubSystemFragment";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public void initDataAfterWidget() {

        super.initDataAfterWidget();
        FragmentSelectSubsystemBinding binding = getBinding();

        // The version name is read from the installed package and shown after the 版本： prefix.
        binding.tvVersion.setText("版本：" + AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
        super.initListener();
        FragmentSelectSubsystemBinding binding = this.getBinding();

        binding.btnSetting.setOnClickListener((v)->{
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            ShareAboutFragment.Companion.openAboutPage(SelectSubSystemFragment.this.requireContext());
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
