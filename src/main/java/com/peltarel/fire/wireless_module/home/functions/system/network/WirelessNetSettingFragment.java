/*
 * Shows a menu screen of network settings and opens each one through the companion start of its
 * fragment. initListener binds a NetSettingClickHandler to the layout. Its four open methods each
 * check WirelessBleManager's getSeqNo() before launching the IP, DNS/DHCP, MAC or host setting
 * screen. initDataAfterWidget reveals the MAC entry only when WgVersionUtil's spec index is at or
 * above THRESHOLD_THREE.
 */
package com.peltarel.fire.wireless_module.home.functions.system.network;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;
import app.eeprom.WgVersionUtil;
import d.j.a.ble.StringIds;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentNetSettingBinding;
import com.peltarel.fire.wireless_module.home.functions.system.WirelessMACFragment;
import com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.host.WirelessHostSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.ip.WirelessIpSettingFragment;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;

public final class WirelessNetSettingFragment extends BaseFragment<WirelessFragmentNetSettingBinding, CommonViewModel> {

    public static final NetSettingCompanion Companion = new NetSettingCompanion();

    public static final class NetSettingCompanion {
        public NetSettingCompanion() {
        }

        /**
         * Starts IotSimpleActivity with this fragment and NET_SETTING_TITLE; no MenuConfig is
         * passed, unlike the setting screens it leads to.
         */
        public final void start(@NotNull Context cxt) {
            IotSimpleActivity.Companion iotCompanion = IotSimpleActivity.COMPANION3;

            int titleRes = StringIds.NET_SETTING_TITLE;
            BaseSampleActivity.SampleActivityCompanion sampleCompanion = BaseSampleActivity.Companion;
            cxt.startActivity(sampleCompanion.createIntent(cxt, IotSimpleActivity.class, new ActivityParams(WirelessNetSettingFragment.class, titleRes,
                    null, null, true), null));
        }
    }

    /**
     * Declared as an inner, non-static class so its methods can call the outer fragment's
     * requireContext; an instance is handed to the binding as its listener in initListener.
     */
    public final class NetSettingClickHandler {

        public final void openIpSetting() {
            WirelessBleManager.ManagerCompanion manager = WirelessBleManager.Companion;
            // A getSeqNo() of 0 or 1 shows a toast and returns without opening anything; a value
            // of 2 or more goes on to start the IP screen.
            if (manager.getInstance().getSeqNo() < 2) {
                String err = "请升级硬件版本，该版硬件协议版本暂不支持";
                ToastUtils.showShort(err);
                return;
            }
            WirelessIpSettingFragment.IpSettingCompanion ipCompanion = WirelessIpSettingFragment.Companion;
            Context requireContext = requireContext();
            ipCompanion.start(requireContext);

        }

        public final void openDnsDhcpSetting() {
            WirelessBleManager.ManagerCompanion manager = WirelessBleManager.Companion;
            // Same getSeqNo() gate as openIpSetting: below 2, only the toast is shown and the
            // DNS/DHCP screen is not started.
            if (manager.getInstance().getSeqNo() < 2) {
                String err = "请升级硬件版本，该版硬件协议版本暂不支持";
                ToastUtils.showShort(err);
                return;
            }
            WirelessDnsDhcpSettingFragment.Companion companion = WirelessDnsDhcpSettingFragment.Companion;
            Context requireContext = requireContext();
            companion.start(requireContext);
        }

        public final void openMacSetting() {
            WirelessBleManager.ManagerCompanion manager = WirelessBleManager.Companion;
            // The MAC screen uses the same getSeqNo() gate, independently of the spec-index check
            // that controls whether its entry is visible.
            if (manager.getInstance().getSeqNo() < 2) {
                String err = "请升级硬件版本，该版硬件协议版本暂不支持";
                ToastUtils.showShort(err);
                return;
            }
            WirelessMACFragment.Companion companion = WirelessMACFragment.Companion;
            Context requireContext = requireContext();
            companion.start(requireContext);
        }

        public final void openHostSetting() {
            WirelessBleManager.ManagerCompanion manager = WirelessBleManager.Companion;
            // Same getSeqNo() gate: below 2, the host setting screen is not started.
            if (manager.getInstance().getSeqNo() < 2) {
                String err = "请升级硬件版本，该版硬件协议版本暂不支持";
                ToastUtils.showShort(err);
                return;
            }
            WirelessHostSettingFragment.HostSettingCompanion companion = WirelessHostSettingFragment.Companion;
            Context requireContext = requireContext();
            companion.start(requireContext);
        }

    }

    private static final String TAG = "WirelessNetSettingFragment";

    @Override
    public void initListener() {
        super.initListener();
        // A new handler is created on each call; it holds no state of its own beyond its link to
        // this fragment.
        getBinding().setListener(new NetSettingClickHandler());
    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();

        WgVersionUtil.SpecTable companion = WgVersionUtil.SpecTable.INSTANCE;
        WgVersionUtil companion2 = WgVersionUtil.INSTANCE;
        // With a spec index below THRESHOLD_THREE nothing here changes the MAC entry, so it keeps
        // whatever visibility the layout gave it.
        if (companion2.getSpecIndex() >= companion.getTHRESHOLD_THREE()) {
            getBinding().includeMac.getRoot().setVisibility(View.VISIBLE);
        }
    }

}
