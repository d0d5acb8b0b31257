/*
 * Runs an analog readout test for one device. The confirm button starts or stops the test through
 * CommandSender, using the loop and code from two stepper fields. Each Event_EventDeviceAnalog
 * message appends one value to a rolling list, which LineChartHelper redraws. The running flag and
 * the button label change together, either in the click handler or in setRunning when a sample
 * arrives. initWidget must build mLineChartHelper before any click or event arrives, and onDestroy
 * sends the stop command if a test is still running.
 */
package com.peltarel.fire.jbf5009.workplace.test

import android.content.Context
import android.view.View
import app.alarm.chart.LineChartHelper
import app.alarm.model.DeviceAnalogHolder
import app.base.BaseSampleActivity
import app.core.CommandSender
import app.core.StringRes
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import app.params.ActivityParams
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.data.LineData
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.jbf5009.databinding.JbfFragmentDeviceAnlogBinding
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager

/**
 * Starts and stops the analog test for one loop and code, and plots each value the panel reports
 * (Event_EventDeviceAnalog).
 */
class JBFDeviceAnalogFragment : BaseFragment<JbfFragmentDeviceAnlogBinding, CommonViewModel>() {

    companion object {
        fun launch(cxt: Context) {
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java,
                ActivityParams(JBFDeviceAnalogFragment::class.java, null, "探测器模拟曲线", null, true), null))
        }
    }

    /**
     * Built on first access and then reused; requireContext means that first access must happen
     * while the fragment is attached.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.waiting)
    }

    private fun getViewBinding() = binding

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        initChart()
        // mLineChartHelper is lateinit and assigned only here, so resetChart and onMessageEvent
        // fail if they run before initWidget.
        initData()
    }

    lateinit var mLineChartHelper: LineChartHelper
    private var running = false
    private var codeValue = 0
    private var loopValue = 0

    private fun getCodeValue(): Int{
        return getViewBinding().includeCode.etNum.text.toString().toIntOrNull() ?: 0
    }

    private fun getLoopValue(): Int{
        return getViewBinding().includeLoop.etNum.text.toString().toIntOrNull() ?: 0
    }

    // Latest samples shown in the line chart
    private val dataList: MutableList<Int> = ArrayList()

    fun getDataList(): MutableList<Int>{
        return dataList
    }

    fun initChart() {
        val lineChart = getViewBinding().lineChart
        val lineData = LineData()
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        lineData.setValueTextColor(-0x1)
        lineChart.setData(lineData)
    }

    override fun initListener() {
        super.initListener()
        val binding = getViewBinding()
        binding.btnSure.setOnClickListener {
            val loop = getLoopValue()
            val code = getCodeValue()

            // Writes the parsed numbers back, so empty or non-numeric text shows as 0 before the
            // check below rejects it.
            getViewBinding().includeLoop.etNum.setText(loop.toString())
            getViewBinding().includeCode.etNum.setText(code.toString())

            if (loop > 0 && code > 0) {
                // A click while running sends the stop command; otherwise the chart is cleared,
                // the field values are stored and acquisition starts.
                if (running) {
                    sendDeviceCommand(loop, code)
                } else {
                    resetChart()
                    setCodeValue(loop)
                    setLoopValue(code)
                    startAcquisition()
                }
                // The flag flips after either branch, and the label follows it: 停止 while running,
                // 确定 when idle.
                running = !running
                if (running){
                    binding.btnSure.setText("停止")
                }else{
                    binding.btnSure.setText("确定")
                }
            } else {
                ToastUtils.showShort("回路、部位必须大于0")
            }
        }

        val includeCode = getViewBinding().includeCode
        includeCode.btnDecrease.setOnClickListener {
            var num = getCodeValue()
            // This button never takes the code below 1; the increase button has no upper bound,
            // and sendDeviceCommand rejects codes above 255.
            if (num > 1) {
                includeCode.etNum.setText((--num).toString())
            }
        }

        includeCode.btnIncrease.setOnClickListener {
            val index = getCodeValue()
            includeCode.etNum.setText((index + 1).toString())
        }
        ObservableBus.getInstance().getObservable("Event_EventDeviceAnalog", DeviceAnalogHolder::class.java)
            .observe(this, ChangeListener { onMessageEvent(it) })
    }

    fun initData() {
        mLineChartHelper = LineChartHelper(getViewBinding().lineChart)
    }

    /**
     * Starts acquisition with the stored values and leaves the running flag and the button label
     * unchanged.
     */
    fun onPrimaryAction() {
        startAcquisition()
    }

    private fun startAcquisition() {
        waitingDlg.show()
        CommandSender.INSTANCE.setSlot(codeValue, loopValue, 0)
    }

    /**
     * Runs on the thread that posts the event, the main thread.
     */
    fun onMessageEvent(event: DeviceAnalogHolder) {
        waitingDlg.dismiss()
        val sample = event.getDeviceAnalog()
        // Marks the test as running even when it was started by onPrimaryAction rather than by the
        // button.
        setRunning(true)
        // Keeps at most 11 samples: with 11 stored, the oldest is removed to leave 10, and the new
        // sample makes 11 again.
        if (dataList.size > 10) {
            dataList.removeAt(0)
        }
        dataList.add(sample.getValue())
        mLineChartHelper.updateData(dataList)
    }

    override fun onDestroy() {
        if (running) {
            // Reads the fields, not the stored loopValue and codeValue, so edits made after
            // starting change which slot is stopped.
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
        // Only codes 1 to 255 send setCircuit; any other code just shows a toast.
        if (code in 1..255){
            CommandSender.INSTANCE.setCircuit(loop, code, 0)
        }else{
            ToastUtils.showShort("部位号必须在1~255之间")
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
