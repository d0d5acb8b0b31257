/*
 * Works like the manual/auto screen but for the printer state. onEnter queries the printer state.
 * The switch value goes to DeviceController.setPrinterState on a toggle or on confirm. A
 * PrinterStateEvent, received on the main thread while the fragment is between onStart and onStop,
 * hides the loading indicator and updates the switch.
 */
package com.peltarel.fire.jbf5009.workplace.setting

import com.peltarel.fire.jbf5009.base.SetStateFragment

import shared.fire.core.panel.DeviceController
import shared.fire.core.panel.event.PrinterStateEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打印机状态设置
 */
class SetPrinterStateFragment : SetStateFragment() {

    override fun onEnter() {
        super.onEnter()
        DeviceController.queryPrinterState()
    }

    override fun onConfirm() {
        onSwitchToggled()
    }

    override fun onSwitchToggled() {
        DeviceController.setPrinterState(switchChecked)
    }

    override fun getName(): String {
        return "打印机状态"
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PrinterStateEvent) {
        hideLoading()

        binding.swAction.run {
            // The ignore flag is raised only when the reported state would change the switch; a
            // matching state leaves it unset.
            if (isChecked != event.state) {
                setIgnoreCheck(true)
            }
            isChecked = event.state
        }
    }

}
