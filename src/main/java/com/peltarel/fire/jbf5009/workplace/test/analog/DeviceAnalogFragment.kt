package com.peltarel.fire.jbf5009.workplace.test.analog

import app.common.core.module.DeviceController
import app.common.core.module.LayoutRes2
import app.common.core.module.event.DeviceEvent
import app.common.core.ui.chart.LineChartHelper
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.jbf5009.databinding.FragmentDeviceAnlogBinding
import d.f.a.a.e.i
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Starts and stops the analog test for one loop and code, and plots each DeviceEvent sample.
 */
class DeviceAnalogFragment : BaseGeneralMvvmFragment<FragmentDeviceAnlogBinding,DeviceAnalogViewModel>() {

    lateinit var mLineChartHelper: LineChartHelper
    private var running = false
    private var codeValue = 0
    private var loopValue = 0

    /**
     * toInt() throws NumberFormatException on empty or non-numeric text.
     */
    private fun getCodeValue(): Int{
        return getViewBinding().includeCode.etNum.text.toString().toInt()
    }

    private fun getLoopValue(): Int{
        return getViewBinding().includeLoop.etNum.text.toString().toInt()
    }

    // Latest samples shown in the line chart
    private val dataList: MutableList<Int> = ArrayList()

    fun getDataList(): MutableList<Int>{
        return dataList
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_device_anlog
    }

    override fun initChart() {
        super.initChart()
        val lineChart = getViewBinding().lineChart
        val lineData = i()
        lineData.s(-0x1)
        lineChart.setData(lineData)
    }

    override fun initListeners() {
        super.initListeners()
        val binding = getViewBinding()
        binding.btnSure.setOnClickListener {
            val loop = getLoopValue()
            val code = getCodeValue()

            // Writing the parsed numbers back normalizes the fields, so "007" becomes "7".
            getViewBinding().includeLoop.etNum.setText(loop.toString())
            getViewBinding().includeCode.etNum.setText(code.toString())

            // While a test is running, the press sends the stop command. Otherwise it clears the
            // chart and starts a new test.
            if (loop > 0 && code > 0) {
                if (running) {
                    sendDeviceCommand(loop, code)
                } else {
                    resetChart()
                    setCodeValue(loop)
                    setLoopValue(code)
                    startAcquisition()
                }
                running = !running
                if (running){
                    binding.btnSure.setText("停止")
                }else{
                    binding.btnSure.setText("确定")
                }
            } else {
                ToastUtils.x("回路、部位必须大于0")
            }
        }

        val includeCode = getViewBinding().includeCode
        includeCode.btnDecrease.setOnClickListener {
            var num = includeCode.etNum.text.toString().toInt()
            // This button never takes the value below 1. Increase has no upper bound.
            if (num > 1) {
                includeCode.etNum.setText((--num).toString())
            }
        }

        includeCode.btnIncrease.setOnClickListener {
            val index = includeCode.etNum.text.toString().toInt()
            includeCode.etNum.setText((index + 1).toString())
        }
    }

    override fun initData() {
        super.initData()
        mLineChartHelper = LineChartHelper(getViewBinding().lineChart)
    }

    override fun onPrimaryAction() {
        startAcquisition()
    }

    private fun startAcquisition() {
        showLoading(true)
        DeviceController.startAnalogTest(codeValue, loopValue, 0)
    }

    /**
     * Runs on the main thread, so the chart can be updated directly. Events arrive only between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        hideLoading()
        val sample = event.getData()
        // The first sample also switches the button to 停止 if it is not already.
        setRunning(true)
        // Keeps at most 11 samples. At size 11 the oldest is dropped before adding, so the size
        // stays at 11.
        if (dataList.size > 10) {
            dataList.removeAt(0)
        }
        dataList.add(sample.getValue())
        mLineChartHelper.updateData(dataList)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Stops the device test if the screen is destroyed while the test is still running.
        if (running) {
            sendDeviceCommand(getLoopValue(), getCodeValue())
        }
        super.onDestroy()
    }

    fun resetChart() {
        dataList.clear()
        mLineChartHelper.clearData()
    }

    fun setLoopValue(loop: Int) {
        loopValue = loop
    }

    fun setCodeValue(code: Int) {
        codeValue = code
    }

    // Stops the running test for the given loop and code
    fun sendDeviceCommand(loop: Int, code: Int) {
        // The stop command is sent only for codes 1 to 255.
        if (code in 1..255){
            DeviceController.stopTest(loop, code, 0)
        }else{
            ToastUtils.x("部位号必须在1~255之间")
        }
    }

    fun setRunning(run: Boolean) {
        if (run != running) {
            running = run
            if (run){
                getViewBinding().btnSure.setText("停止")
            }else{
                getViewBinding().btnSure.setText("确定")
            }
        }
    }

}
