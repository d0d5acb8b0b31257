/*
 * Home screen that hands its binding a BleListListener, whose onBleList logs and opens
 * WirelessBleListFragment. initListener also sets the static BleLog tag each time it runs.
 */
package com.peltarel.fire.wireless_module.home;

import android.util.Log;

import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHomeBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.ble.util.BleLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WirelessHomeFragment extends BaseFragment<WirelessFragmentHomeBinding, CommonViewModel> {

    @NotNull
    private static final String TAG = "WirelessHomeFragment";

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
    }

    @Override
    public void initListener() {
        super.initListener();
        // BleLog.tag is static, so this sets the tag for every BleLog user in the process, not
        // just this screen.
        BleLog.tag = "BleManager";
        // Inner-class instance, so its handler can call requireContext on this fragment.
        getBinding().setListener(new BleListListener());
    }

    public final class BleListListener {
        /**
         * requireContext throws IllegalStateException if the fragment is detached when this fires.
         */
        public final void onBleList() {
            Log.d(TAG, "onBleList: ");
            WirelessBleListFragment.Companion.launch(requireContext());
        }
    }

    public static final class HomeCompanion {
        public HomeCompanion() {
        }

        public HomeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final HomeCompanion Companion = new HomeCompanion(null);

}
