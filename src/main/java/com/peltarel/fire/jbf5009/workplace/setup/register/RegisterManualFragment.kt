/*
 * Registers or unregisters one loop device, chosen by address and device type. The address is
 * typed or stepped in an embedded number field, and the type is picked on a wheel filled from
 * DeviceTypeRepository. The register and unregister buttons first store the chosen action in
 * pendingAction. Then submit checks the address and sends a command through DeviceController.
 * onConfirm repeats the stored action, and an OperationResultEvent hides the loading indicator and
 * shows success for code 104.
 */
package com.peltarel.fire.jbf5009.workplace.setup.register

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.jbf5009.databinding.FragmentRegisterManualBinding
import com.wx.wheelview.widget.WheelView

import shared.fire.core.panel.DeviceController
import shared.fire.core.panel.LayoutRes2
import shared.fire.core.panel.data.device.repository.DeviceTypeRepository
import shared.fire.core.panel.event.OperationResultEvent
import shared.wheel.ui.adapter.WheelDataAdapter
import shared.wheel.ui.model.WheelItem

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 手动注册Fragment
 */
class RegisterManualFragment :
    BaseGeneralMvvmFragment<FragmentRegisterManualBinding, RegisterManualViewModel>() {

    lateinit var mDevTypeAdapter: WheelDataAdapter
    /**
     * Set only by the wheel's selection listener, so it stays null until the user picks an item.
     */
    var devType: WheelItem? = null

    /**
     * 提交操作
     * 0 - 注销
     * 1 - 注册
     */
    var pendingAction = -1

    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_register_manual
    }

    override fun shouldShowBack(): Boolean {
        return true
    }

    override fun bindListeners() {
        super.bindListeners()

        binding.includeCode.run {

            /**
             * @see onDecreaseClick
             */
            btnDecrease.setOnClickListener {
                onDecreaseClick()
            }

            /**
             * @see onIncreaseClick
             */
            btnIncrease.setOnClickListener {
                onIncreaseClick()
            }
        }

        /**
         * @see onRegisterClick
         */
        binding.btnregister.setOnClickListener {
            onRegisterClick()
        }

        /**
         * @see onUnRegisterClick
         */
        binding.btnUnRegister.setOnClickListener {
            onUnRegisterClick()
        }
    }

    override fun initData() {
        super.initData()

        viewModel?.loadDeviceTypes()

        mDevTypeAdapter = WheelDataAdapter(hostContext)

        binding.wheelView.run {
            setWheelAdapter(mDevTypeAdapter)
            setSkin(WheelView.Skin.Holo)

            // The wheel is filled from whatever list the repository holds at this point, with each
            // device type mapped to an id/name wheel item.
            val items = DeviceTypeRepository.getDeviceTypes().map {
                WheelItem(it.id, it.name)
            }

            setWheelData(items)

            setOnWheelItemSelectedListener { _, item ->
                if (item is WheelItem) {
                    devType = item
                }
            }
        }
    }

    private fun onDecreaseClick(): Unit = binding.includeCode.run {
        // Text that is empty or not a number counts as 0. The value goes down only when it is
        // above 1: "5" becomes "4", while "1" and an empty field stay as they are.
        var value = etNum.text.toString().toIntOrNull() ?: 0

        if (value > 1) {
            etNum.setText((--value).toString())
        }
    }

    private fun onIncreaseClick(): Unit = binding.includeCode.run {
        // Text that is not a number, or too large for Int such as "99999999999", parses as 0, so
        // the field becomes "1".
        etNum.setText(((etNum.text.toString().toIntOrNull() ?: 0) + 1).toString())
    }

    private fun onRegisterClick() {
        pendingAction = 1
        submit(true)
    }

    private fun onUnRegisterClick() {
        pendingAction = 0
        submit(false)
    }

    fun submit(isRegister: Boolean) {
        val loopAddr = getLoopAddress()

        // 回写
        binding.includeCode.etNum.setText(loopAddr.toString())

        // Only addresses of 1 or more get past this check. The 0..255 check in the send methods
        // then caps them, so 300 passes here but is stopped there.
        if (loopAddr <= 0) {
            ToastUtils.x("部位必须大于0")
            return
        }

        if (isRegister) {
            sendRegister()
        } else {
            sendUnregister()
        }
    }

    fun sendRegister() {
        val loopAddress = getLoopAddress()

        // The same address is passed as both of the first two arguments. The last argument is 1
        // here and 0 in sendUnregister, matching the pendingAction codes.
        if (loopAddress in 0..255) {

            // 发送回路部件手动注册
            DeviceController.sendDeviceCommand(
                loopAddress,
                loopAddress,
                getDeviceTypeCode(),
                1
            )

        } else {
            ToastUtils.x("部位号必须在0~255之间")
        }
    }

    fun sendUnregister() {
        val loopAddress = getLoopAddress()

        if (loopAddress in 0..255) {
            // 发送回路部件注销
            DeviceController.sendDeviceCommand(
                loopAddress,
                loopAddress,
                getDeviceTypeCode(),
                0
            )
        } else {
            ToastUtils.x("部位号必须在0~255之间")
        }
    }

    /**
     * 局部地址（回路编码）
     */
    fun getLoopAddress(): Int {
        return binding.includeCode.etNum.text.toString().toIntOrNull() ?: 0
    }

    /**
     * 设备类型编码
     */
    fun getDeviceTypeCode(): Int {
        // Falls back to type code 1 when no wheel item has been selected.
        return devType?.id ?: 1
    }

    override fun createViewModel(): RegisterManualViewModel {
        return RegisterManualViewModel()
    }

    override fun onConfirm() {
        // Resends the last chosen action straight through the send methods, without going through
        // submit or writing the value back.
        when (pendingAction) {
            0 -> {
                sendUnregister()
            }

            1 -> {
                sendRegister()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OperationResultEvent) {
        hideLoading()
        if (event.code == 104) {
            ToastUtils.x("操作已成功")
        }

        // After any result the pending action is set back to register, so a later confirm sends a
        // registration even if the last button pressed was unregister.
        pendingAction = 1
    }
}
