package com.peltarel.fire.linear.devicesetting

import android.text.InputType
import android.view.View
import app.fire.shared.common.util.ByteUtils
import app.fire.shared.device.command.DeviceCommands
import app.fire.shared.device.event.DeviceEvent
import app.fire.shared.model.MessageTypes
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.linear.databinding.FragmentDeviceSettingBinding
import com.open.jack.commonlibrary.fragment.BaseFragment
import d.a.a.d_2
import d.a.a.r.d
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceSettingFragment : BaseFragment<FragmentDeviceSettingBinding,CommonViewModel>(){

    /**
     * Index of the field last submitted (0 threshold, 1 fire delay, 2 fault delay, 3
     * compensation). A success result writes inputText back into that field, so only the latest
     * submission is tracked.
     */
    var selectedItem = 0
    var inputText: String = ""
    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        // currentStep is still 0 here, so this asks the device for the first value. Each step
        // reply then requests the next one.
        DeviceCommands.setStep(currentStep)
    }

    override fun initListener() {
        super.initListener()
        getBinding<FragmentDeviceSettingBinding>().run {
            tvValue1.setOnClickListener { showFireThresholdDialog(it) }
            tvValue2.setOnClickListener { showFireDelayDialog(it) }
            tvValue3.setOnClickListener { showFaultDelayDialog(it) }
            tvValue4.setOnClickListener { showCompensationDialog(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun showFireThresholdDialog(view: View) {
        val dialog = d_2(requireContext())
        dialog.b(false)
        dialog.d(
            "请输入火灾阈值(30~60)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            selectedItem = 0
            inputText = input.toString()
            // Input is limited to two digits, so the parsed value is between 0 and 99. For
            // example, "45" sends 45 for index 0.
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.q { }
        dialog.show()
    }

    private fun showFireDelayDialog(it: View) {
        val dialog = d_2(requireContext())
        dialog.d(
            "请输入火警延时(5-60秒)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            selectedItem = 1
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    private fun showFaultDelayDialog(it: View) {
        val dialog = d_2(requireContext())
        dialog.d(
            "请输入故障延时(5-60秒)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            selectedItem = 2
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    private fun showCompensationDialog(it: View) {
        val dialog = d_2(requireContext())
        dialog.d(
            "请输入补偿时间(5-10小时)",
            maxLength = 2,
            inputType = InputType.TYPE_CLASS_NUMBER
        ) { dialog1, input ->
            selectedItem = 3
            inputText = input.toString()
            DeviceCommands.setParam(selectedItem, inputText.toInt())
        }
        dialog.show()
    }

    //步数 默认为0
    private var currentStep = 0

    /**
     * Step replies fill tvValue1 to tvValue4 in order. Steps 0 to 2 fill a field and request the
     * next step; step 3 only fills the last field, so the chain stops after four replies.
     */
    private fun onTypeCallback(event: DeviceEvent) {
        event.type.let {
            when (it) {
                //接收步数通知
                MessageTypes.stepType().value -> {
                    currentStep.let { currentStep ->
                        when (currentStep) {
                            0 -> {
                                getBinding<FragmentDeviceSettingBinding>().tvValue1?.text = event.text
                                this.currentStep = 1
                                DeviceCommands.setStep(this.currentStep)
                            }
                            1 -> {
                                getBinding<FragmentDeviceSettingBinding>().tvValue2?.text = event.text
                                this.currentStep = 2
                                DeviceCommands.setStep(this.currentStep)
                            }
                            2 -> {
                                getBinding<FragmentDeviceSettingBinding>().tvValue3?.text = event.text
                                this.currentStep = 3
                                DeviceCommands.setStep(this.currentStep)
                            }
                            3 -> {
                                getBinding<FragmentDeviceSettingBinding>().tvValue4?.text = event.text
                            }
                        }
                    }
                }
                //对结果进行处理
                MessageTypes.resultType().value -> {
                    event.bytes?.let { bytes ->
                        if(bytes.isNotEmpty()){
                            // Bytes are signed in Kotlin, so 165 would read as -91 without the
                            // unsigned conversion. 90 reports failure, 165 reports success, and
                            // any other first byte is ignored.
                            when(ByteUtils.toUnsigned(bytes[0])){
                                90->{
                                    ToastUtils.x("操作失败")
                                }
                                165->{
                                    ToastUtils.x("操作成功")
                                    // A field changes only on success, and it shows the text that
                                    // was sent.
                                    when(selectedItem){
                                        0->getBinding<FragmentDeviceSettingBinding>().tvValue1?.text = inputText
                                        1->getBinding<FragmentDeviceSettingBinding>().tvValue2?.text = inputText
                                        2->getBinding<FragmentDeviceSettingBinding>().tvValue3?.text = inputText
                                        3->getBinding<FragmentDeviceSettingBinding>().tvValue4?.text = inputText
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
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        onTypeCallback(event)
    }
}
