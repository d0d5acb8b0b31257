/*
 * Menu screen that opens the DNS/DHCP, host and IP setting screens. Each opens only when the
 * manager's protocol version is not 1; version 1 gets a toast and no navigation. The click handler
 * is bound to the layout in initListener.
 */
package com.open.jack.wireless_model.home.functions.netsetting

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.v2.DebugSimpleActivity
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentNetSettingBinding
import com.open.jack.wireless_model.home.functions.WirelessIpSettingFragment
import lib.app.base.wireless.StringIds

class NetSettingFragment :
    BaseFragment<WirelessFragmentNetSettingBinding, CommonViewModel>() {
    override fun initListener() {
        super.initListener()
        binding.setListener(ClickHandler())
    }

    inner class ClickHandler {
        fun openDnsSetting() {
            // All three handlers repeat the same version gate. protocolVersion is read at click
            // time, so it reflects the manager's value at that moment.
            if (WirelessBleManager.instance.protocolVersion == 1) {
                ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
                return
            }
            DnsDhcpSettingFragment.launch(requireActivity())
        }

        fun openHostSetting() {
            if (WirelessBleManager.instance.protocolVersion == 1) {
                ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
                return
            }
            HostSettingFragment.launch(requireActivity())
        }

        fun openIpSetting() {
            if (WirelessBleManager.instance.protocolVersion == 1) {
                ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
                return
            }
            WirelessIpSettingFragment.launch(requireActivity())
        }
    }

    companion object {
        fun launch(cxt: Context) {
            // Launched the same way as the child screens, through a SimpleBackActivity intent that
            // targets DebugSimpleActivity.
            val inst = SimpleInst(NetSettingFragment::class.java, StringIds.netSettingTitle,
                null, null, true)
            cxt.startActivity(SimpleBackActivity.newIntent(cxt,
                DebugSimpleActivity::class.java, inst, null))
        }
    }
}
