/*
 * Menu screen that opens one of the device's modes. The layout binding gets a ModeClickListener,
 * and every method on it first checks the protocol version reported by WirelessBleManager. When
 * that version is 1, the method only shows the same toast. Otherwise the first four entries open
 * WirelessModeFragment with their own title and mode numbers 1 to 4, and the listen entry opens
 * WirelessListenModeFragment.
 */
package com.open.jack.wireless_model.home.functions.mode

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.v2.DebugSimpleActivity
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentModeListBinding
import com.open.jack.wireless_model.home.functions.listenmode.WirelessListenModeFragment
import app.wireless.core.module.StringIds

class ModeListFragment :
    BaseFragment<WirelessFragmentModeListBinding, CommonViewModel>() {


    companion object {
        fun start(
            cxt: Context
        ) {
            // Builds the launch description with this fragment class and the mode-list title. The
            // intent then starts DebugSimpleActivity through SimpleBackActivity.createIntent.
            val simpleInst = SimpleInst(
                ModeListFragment::class.java, StringIds.modeListTitle,
                null, null, true
            )
            cxt.startActivity(
                SimpleBackActivity.createIntent(
                    cxt, DebugSimpleActivity::class.java,
                    simpleInst, null
                )
            )
        }
    }



    override fun initListener() {
        super.initListener()
        // The layout's click bindings call methods on this one listener instance, which is
        // attached once while listeners are set up.
        getBinding().setListener(ModeClickListener())

    }


    /**
     * Only a protocol version of exactly 1 is blocked. A version of 0 or 2 both pass the check and
     * open the mode.
     */
    inner class ModeClickListener {

        fun openThirdMode() {
            // The version is read again on every click, so if the manager's reported version
            // changes, the next tap follows the new value.
            if (WirelessBleManager.getInstance().getProtocolVersion() == 1) {
                ToastUtils.x(
                    "请升级硬件版本，该版硬件协议版本暂不支持"
                )
            } else {
                // The third argument is the mode number WirelessModeFragment receives; here it is
                // 3, and the sibling methods pass 4, 2 and 1.
                WirelessModeFragment.start(requireActivity(), StringIds.thirdModeTitle, 3)
            }
        }

        fun openFourthMode() {
            if (WirelessBleManager.getInstance().getProtocolVersion() == 1) {
                ToastUtils.x(
                    "请升级硬件版本，该版硬件协议版本暂不支持"
                )
            } else {
                WirelessModeFragment.start(requireActivity(), StringIds.fourthModeTitle, 4)
            }
        }

        fun openSecondMode() {
            if (WirelessBleManager.getInstance().getProtocolVersion() == 1) {
                ToastUtils.x(
                    "请升级硬件版本，该版硬件协议版本暂不支持"
                )
            } else {
                WirelessModeFragment.start(requireActivity(), StringIds.secondModeTitle, 2)
            }
        }

        fun openFirstMode() {
            if (WirelessBleManager.getInstance().getProtocolVersion() == 1) {
                ToastUtils.x(
                    "请升级硬件版本，该版硬件协议版本暂不支持"
                )
            } else {
                WirelessModeFragment.start(requireActivity(), StringIds.firstModeTitle, 1)
            }
        }

        fun openListenMode() {
            if (WirelessBleManager.getInstance().getProtocolVersion() == 1) {
                ToastUtils.x(
                    "请升级硬件版本，该版硬件协议版本暂不支持"
                )
            } else {
                // The listen entry needs no mode number, because WirelessListenModeFragment sends
                // its own command in initData.
                WirelessListenModeFragment.start(requireActivity())
            }
        }
    }


}
