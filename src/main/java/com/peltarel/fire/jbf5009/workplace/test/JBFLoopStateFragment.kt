/*
 * Runs a loop state test. The confirm button starts it with setOutput for the loop in a stepper
 * field, or stops it with setCircuit. Each Event_EventLoopState message hands that loop's states
 * to the bar chart. The running flag and the button label change together, either in the click
 * handler or in setRunning on each event. onDestroy stops a test that is still running, reading
 * the loop from the field.
 */
package com.peltarel.fire.jbf5009.workplace.test

import android.content.Context
import android.view.View
import app.alarm.chart.AlarmBarChartHelper as BarChartHelper
import app.alarm.model.LoopStateHolder
import app.base.BaseSampleActivity
import app.core.CommandSender
import app.core.StringRes
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import app.params.ActivityParams
import com.blankj.utilcode.util.ToastUtils
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.jbf5009.databinding.JbfFragmentLoopStateBinding
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager

class JBFLoopStateFragment :
    BaseFragment<JbfFragmentLoopStateBinding, CommonViewModel>() {

    companion object {
        fun launch(cxt: Context) {
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java,
                ActivityParams(JBFLoopStateFragment::class.java, null, "回路状态信号浏览", null, true), null))
        }
    }

    /**
     * Built on first access and then reused; requireContext needs the fragment to be attached at
     * that point.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.waiting)
    }

    private fun getViewBinding() = binding

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        initChart()
        initData()
    }

    lateinit var mBarChartHelper: BarChartHelper

    private var running = false

    private var loopValue = 0

    /**
     * Empty or non-numeric text reads as 0, which the confirm handler rejects.
     */
    private fun getLoopValue(): Int {
        return getViewBinding().includeLoop.etNum.text.toString().toIntOrNull() ?: 0
    }

    fun initChart() {
        val barChart = getViewBinding().barChart
    }

    override fun initListener() {
        super.initListener()
        val binding = getViewBinding()
        binding.btnSure.setOnClickListener {
            val loop = getLoopValue()

            getViewBinding().includeLoop.etNum.setText(loop.toString())

            if (loop <= 0) {
                ToastUtils.showShort("回路必须大于0")
            } else {
                if (running) {
                    sendLoopCommand(getLoopValue())
                } else {
                    // Clears the previous run's bars before the new loop is stored and started.
                    mBarChartHelper.clearData()
                    setLoopValue(loop)
                    startRecording()
                }
                // Flips after either branch; the label reads 停止 while running and 确定 when idle.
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
            var num = getLoopValue()
            // This button never takes the loop below 1; the increase button has no upper bound.
            if (num > 1) {
                includeLoop.etNum.setText((--num).toString())
            }
        }

        includeLoop.btnIncrease.setOnClickListener {
            val index = getLoopValue()
            includeLoop.etNum.setText((index + 1).toString())
        }
        ObservableBus.getInstance().getObservable("Event_EventLoopState", LoopStateHolder::class.java)
            .observe(this, ChangeListener { onMessageEvent(it) })
    }

    fun initData() {
        mBarChartHelper = BarChartHelper(getViewBinding().barChart)
    }

    /**
     * Starts recording with the stored loopValue and leaves the running flag and the label
     * unchanged.
     */
    fun onPrimaryAction() {
        startRecording()
    }

    /**
     * Runs on the thread that posts the event, the main thread. Each event also switches the
     * button to 停止.
     */
    fun onMessageEvent(event: LoopStateHolder) {
        waitingDlg.dismiss()
        val sample = event.getLoopState()
        setRunning(true)
        // Passes only this sample's states; unlike the analog fragment, this fragment keeps no
        // history list.
        mBarChartHelper.updateData("回路状态",sample.getStates())
    }

    override fun onDestroy() {
        if (running) {
            sendLoopCommand(getLoopValue())
        }
        super.onDestroy()
    }

    fun startRecording() {
        waitingDlg.show()
        // Uses the loopValue stored by the click handler, so it is 0 until a valid loop has been
        // confirmed.
        CommandSender.INSTANCE.setOutput(loopValue)
    }

    fun setLoopValue(loop: Int) {
        loopValue = loop
    }

    // Stops the running test for the given loop
    fun sendLoopCommand(loop: Int) {
        // Unlike the code check in the analog test, the loop is sent with no range check, with
        // zeros for the other two arguments.
        CommandSender.INSTANCE.setCircuit(loop, 0, 0)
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
