/*
 * Reads four device parameters one at a time and lets the user change each one through a numeric
 * input dialog. After setup the fragment registers for PayloadEvents on the EventBus and requests
 * step 0. Each payload-type reply fills the text view for the current step and requests the next
 * step, and the chain ends after the fourth. An accepted edit stores its slot and text in
 * selectedItem and inputText and sends DeviceCommands.setParam. The edited text reaches its view
 * only when a password-type reply carries a success byte.
 */
package com.peltarel.fire.linear.devicesetting

import android.text.InputType
import android.view.View
import app.codec.ByteUtilsKt
import app.fire.shared.device.command.DeviceCommands
import com.peltarel.fire.linear.event.PayloadEvent
import com.peltarel.fire.bluetooth.StateCodes
import com.blankj.utilcode.util.ToastUtils
import com.open.jack.baselibrary.CommonViewModel
import com.peltarel.fire.linear.databinding.FragmentDeviceSettingBinding
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceSettingFragment : BaseFragment<FragmentDeviceSettingBinding,CommonViewModel>(){

    /**
     * Slot index 0–3 of the last accepted edit. It is passed to setParam and read again when the
     * result arrives.
     */
    var selectedItem = 0
    /**
     * Text of the last accepted edit, held until the device confirms it.
     */
    var inputText: String = ""
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        EventBus.getDefault().register(this)
        // currentStep is reset to 0 here, so this asks the device for the first value. Each step
        // reply then requests the next one.
        currentStep = 0
        DeviceCommands.setStep(currentStep)
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Each value view opens its own dialog, and the dialog's slot is the view number minus
            // one.
            tvValue1.setOnClickListener { showFireThresholdDialog(it) }
            tvValue2.setOnClickListener { showFireDelayDialog(it) }
            tvValue3.setOnClickListener { showFaultDelayDialog(it) }
            tvValue4.setOnClickListener { showCompensationDialog(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initDataAfterWidget, so events stop reaching the handler
        // once the views are gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * This is the only dialog that cannot be dismissed by tapping outside it and that has an
     * explicit negative button. maxLength 2 limits input to two digits.
     */
    private fun showFireThresholdDialog(view: View) {
        val dialog = MaterialDialog(requireContext())
        dialog.cancelable(false)
        dialog.input(
            "请输入火灾阈值(30~60)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            if (input.toString().toInt() !in 30..60) {
                ToastUtils.showLong("请输入30~60之间的数值")
                // A rejected value leaves selectedItem and inputText unchanged and sends nothing.
                // For example, 25 is rejected, while 45 leads to setParam(0, 45).
                return@input
            }
            selectedItem = 0
            inputText = input.toString()
            // The view is not updated here. It changes only after a success reply.
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.negativeButton { }
        dialog.show()
    }

    /**
     * Follows the same pattern as the threshold dialog for slot 1, with a range of 5–60.
     */
    private fun showFireDelayDialog(it: View) {
        val dialog = MaterialDialog(requireContext())
        dialog.input(
            "请输入火警延时(5-60秒)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            if (input.toString().toInt() !in 5..60) {
                ToastUtils.showLong("请输入5-60之间的数值")
                return@input
            }
            selectedItem = 1
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    /**
     * Follows the same pattern for slot 2, with a range of 5–60.
     */
    private fun showFaultDelayDialog(it: View) {
        val dialog = MaterialDialog(requireContext())
        dialog.input(
            "请输入故障延时(5-60秒)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            if (input.toString().toInt() !in 5..60) {
                ToastUtils.showLong("请输入5-60之间的数值")
                return@input
            }
            selectedItem = 2
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    /**
     * Slot 3 accepts 5–10. A two-digit entry such as 12 passes maxLength but fails the range
     * check.
     */
    private fun showCompensationDialog(it: View) {
        val dialog = MaterialDialog(requireContext())
        dialog.input(
            "请输入补偿时间(5-10小时)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            if (input.toString().toInt() !in 5..10) {
                ToastUtils.showLong("请输入5-10之间的数值")
                return@input
            }
            selectedItem = 3
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    //步数 默认为0
    private var currentStep = 0

    /**
     * Splits replies by event.type: payload-code events carry step values, and password-code
     * events carry the result of a setParam.
     */
    private fun onTypeCallback(event: PayloadEvent) {
        event.type.let {
            when (it) {
                //接收步数通知
                StateCodes.payload().value -> {
                    // The lambda parameter shadows the field, so the when reads the old step while
                    // the assignments go through this.currentStep.
                    currentStep.let { currentStep ->
                        when (currentStep) {
                            // For example, a step 0 reply writes tvValue1, sets currentStep to 1
                            // and requests step 1.
                            0 -> {
                                binding.tvValue1?.text = event.text
                                this.currentStep = 1
                                DeviceCommands.setStep(this.currentStep)
                            }
                            1 -> {
                                binding.tvValue2?.text = event.text
                                this.currentStep = 2
                                DeviceCommands.setStep(this.currentStep)
                            }
                            2 -> {
                                binding.tvValue3?.text = event.text
                                this.currentStep = 3
                                DeviceCommands.setStep(this.currentStep)
                            }
                            3 -> {
                                // No further step is requested here and currentStep stays 3, so
                                // any later payload reply overwrites tvValue4.
                                binding.tvValue4?.text = event.text
                            }
                        }
                    }
                }
                //对结果进行处理
                StateCodes.password().value -> {
                    event.bytes?.let { bytes ->
                        if(bytes.isNotEmpty()){
                            // The byte is read unsigned so that 165 can match. Any other value, or
                            // an empty array, shows nothing.
                            when(ByteUtilsKt.unsignedByteValue(bytes[0])){
                                90->{
                                    ToastUtils.showLong("操作失败")
                                }
                                165->{
                                    ToastUtils.showLong("操作成功")
                                    // Uses the slot from the most recent accepted dialog. If two
                                    // edits are sent before a reply, the chosen view receives the
                                    // later inputText.
                                    when(selectedItem){
                                        0->binding.tvValue1?.text = inputText
                                        1->binding.tvValue2?.text = inputText
                                        2->binding.tvValue3?.text = inputText
                                        3->binding.tvValue4?.text = inputText
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * MAIN delivery lets the handler write to the binding views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayloadEvent) {
        onTypeCallback(event)
    }
}
