/*
 * Fragment for remark files whose import button opens the remark file list screen in a new
 * activity. While setting up listeners, it also subscribes to selected file paths through
 * BaseFileListFragment. The callback it hands over discards every path it receives.
 */
package com.peltarel.fire.wireless_module.home.functions.remark;

import android.content.Context;

import com.peltarel.fire.wireless_module.databinding.WirelessFragmentMultiRemarkBinding;
import com.peltarel.fire.wireless_module.home.functions.base.BaseFileListFragment;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WirelessMultiRemarkFragment extends BaseFragment<WirelessFragmentMultiRemarkBinding, CommonViewModel> {

    @NotNull
    private static final String TAG = "WirelessMultiRemarkFragment";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void initListener() {
        super.initListener();
        WirelessFragmentMultiRemarkBinding binding = this.getBinding();

        binding.btnMultiExport.setOnClickListener((v) -> {
            // Export has no action.
        });

        binding.btnMultiImport.setOnClickListener((v) -> {
            // Handle import button click action here
            WirelessRemarkFileListFragment.Companion companion = WirelessRemarkFileListFragment.Companion;
            Context context = this.requireContext();
            companion.start(context);
        });
        // The subscription uses this fragment as owner. FileSelectCallback.instance is one shared
        // object, so every registration gets the same callback that ignores its argument.
        BaseFileListFragment.Companion.observeFilePath(this, FileSelectCallback.instance);
    }

    /**
     * Companion declares no members and is reached only through the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
