package com.peltarel.fire.jbf5009.workplace.test.loopstate

import app.common.core.module.DeviceController
import app.common.core.module.LayoutRes2
import app.common.core.module.event.LoopStateEvent
import app.common.core.ui.chart.BarChartHelper
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.jbf5009.databinding.FragmentLoopStateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Starts and stops the loop state test for one loop and shows the states as a bar chart.
 */
class LoopStateFragment :
    BaseGeneralMvvmFragment<FragmentLoopStateBinding, LoopStateViewModel>() {

    lateinit var mBarChartHelper: BarChartHelper

    private var running = false

    private var loopValue = 0

    /**
     * toInt() throws NumberFormatException on empty or non-numeric text.
     */
    private fun getLoopValue(): Int {
        return getViewBinding().includeLoop.etNum.text.toString().toInt()
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_loop_state
    }

    override fun initChart() {
        super.initChart()
        val barChart = getViewBinding().barChart
    }

    override fun initListeners() {
        super.initListeners()
        val binding = getViewBinding()
        binding.btnSure.setOnClickListener {
            val loop = getLoopValue()

            // Writing the parsed number back normalizes the field, so "007" becomes "7".
            getViewBinding().includeLoop.etNum.setText(loop.toString())

            if (loop <= 0) {
                ToastUtils.x("回路必须大于0")
            } else {
                // While a test is running, the press sends the stop command. Otherwise old bars
                // are cleared before a new test starts.
                if (running) {
                    sendLoopCommand(getLoopValue())
                } else {
                    mBarChartHelper.clearData()
                    setLoopValue(loop)
                    startRecording()
                }
                running = !running
                if (running){
                    binding.btnSure.setText("停止")
                }else{
                    binding.btnSure.setText("确定")
                }
            }
        }

        val includeLoop = getViewBinding().includeLoop
        includeLoop.btnDecrease.setOnClickListener {
            var num = includeLoop.etNum.text.toString().toInt()
            // This button never takes the value below 1. Increase has no upper bound.
            if (num > 1) {
                includeLoop.etNum.setText((--num).toString())
            }
        }

        includeLoop.btnIncrease.setOnClickListener {
            val index = includeLoop.etNum.text.toString().toInt()
            includeLoop.etNum.setText((index + 1).toString())
        }
    }

    override fun initData() {
        super.initData()
        mBarChartHelper = BarChartHelper(getViewBinding().barChart)
    }

    override fun onPrimaryAction() {
        startRecording()
    }

    /**
     * Runs on the main thread, and only between onStart and onStop. Each event also switches the
     * button to 停止.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoopStateEvent) {
        hideLoading()
        val sample = event.getData()
        setRunning(true)
        mBarChartHelper.updateData("回路状态",sample.getStates())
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
            sendLoopCommand(getLoopValue())
        }
        super.onDestroy()
    }

    fun startRecording() {
        showLoading(true)
        DeviceController.startLoopStateTest(loopValue)
    }

    fun setLoopValue(loop: Int) {
        loopValue = loop
    }

    // Stops the running test for the given loop
    fun sendLoopCommand(loop: Int) {
        // Only the loop is used here. The code and the last argument are both sent as 0.
        DeviceController.stopTest(loop, 0, 0)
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
