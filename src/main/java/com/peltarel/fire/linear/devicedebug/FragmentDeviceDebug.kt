/*
 * Drives the detector's debug session: the user picks manual or automatic aiming, nudges the aim
 * in four directions by a chosen step, and sees the aim position, readings and auto-adjust
 * results. Button clicks are routed through companion functions back into the fragment. Movement
 * goes out as a LinearEvent on EventBus, and other commands go through LinearCommander. Replies
 * arrive as StateEvent, DeviceInfoEvent, CommandAckEvent and AimEvent, handled on the main thread
 * only while the fragment is started. A waiting indicator shown by postCommand is cleared by
 * acknowledgments or aim updates, and the exit-debug acknowledgment closes the activity.
 */
package com.peltarel.fire.linear.devicedebug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.linear.databinding.FragmentDeviceDebugBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import app.shared.core.ble.CMD_AUTO_ADJUST
import app.shared.core.ble.CMD_EXIT_DEBUG
import app.shared.core.ble.event.AimEvent
import com.peltarel.fire.bluetooth.event.StateEvent
import com.peltarel.fire.bluetooth.event.DeviceInfoEvent
import app.shared.core.linear.event.CommandAckEvent
import app.shared.core.linear.LayoutIds
import com.peltarel.fire.linear.LinearEvent
import app.shared.core.linear.StringIds
import app.shared.core.linear.command.LinearCommander

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentDeviceDebug : BaseGeneralMvvmFragment<FragmentDeviceDebugBinding, Base_ViewModel<Any?, *>>() {
    override fun getLayoutId() = LayoutIds.fragment_device_debug
    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        // Up, down, left and right send directions 1, 2, 3 and 4 with the currently selected step.
        viewDataBinding.btnUp.setOnClickListener { v: View -> onUpClick(this, v) }
        viewDataBinding.btnDown.setOnClickListener { v: View -> onDownClick(this, v) }
        viewDataBinding.btnLeft.setOnClickListener { v: View -> onLeftClick(this, v) }
        viewDataBinding.btnRight.setOnClickListener { v: View -> onRightClick(this, v) }
        viewDataBinding.btnStopAutoFocus.setOnClickListener { v -> onStopAutoFocusClick(v) }
        viewDataBinding.btnFinish.setOnClickListener { v: View -> onFinishClick(v) }
        // The five checkable views select the step values 10 to 50 in order.
        viewDataBinding.ck1.setOnClickListener { v: View -> onStep10Click(this, v) }
        viewDataBinding.ck2.setOnClickListener { v: View -> onStep20Click(this, v) }
        viewDataBinding.ck3.setOnClickListener { v: View -> onStep30Click(this, v) }
        viewDataBinding.ck4.setOnClickListener { v: View -> onStep40Click(this, v) }
        viewDataBinding.ck5.setOnClickListener { v: View -> onStep50Click(this, v) }
    }

    fun sendMoveCommand(direction: Int, step: Int) {
        // The direction rides in data and the step in extra; for example, Right with 30 selected
        // posts LinearEvent(1001) with data 4 and extra 30.
        val command = LinearEvent(1001)
        command.data = direction
        command.extra = step
        postCommand(command)
    }

    fun postCommand(event: Any) {
        // Loading stays on until a CommandAckEvent arrives, or an AimEvent arrives while not
        // auto focusing.
        showWaiting()
        EventBus.getDefault().post(event)
    }

    /**
     * The step view that is currently checked; initView sets it to ck1 to match the default
     * stepValue, and it must be set before any step click.
     */
    lateinit var mCurStepCKView: CheckedTextView

    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        mCurStepCKView = viewDataBinding.ck1
        val context = requireContext()
        val dialog = MaterialDialog(context)
        // Not cancelable, so the user must choose a mode or press the negative button, which
        // finishes the activity.
        dialog.cancelable(false)
        dialog.title(null, "请选择对准方式")
        dialog.listItems(null, listOf("手动对准", "自动对准")) { _, which, _ ->
            when (which) {
                0 -> {
                    viewDataBinding.layManualFocus.visibility = View.VISIBLE
                    dialog.cancel()
                    // Manual mode reveals the manual aiming layout and starts manual focus.
                    LinearCommander.startManualFocus(34.toByte())
                }
                1 -> {
                    viewDataBinding.btnStopAutoFocus.visibility = View.VISIBLE
                    dialog.cancel()
                    // Set before the command so that AimEvents from the automatic run are treated
                    // as auto-focus updates.
                    autoFocusing = true
                    LinearCommander.startAutoFocus()
                }
            }
        }
        dialog.negativeButton(null, null) {
            requireActivity().finish()
        }
        dialog.show()
    }

    fun selectStepView(v: View) {
        // Only CheckedTextViews take part; the old one is unchecked first so that exactly one
        // stays checked.
        if (v is CheckedTextView) {
            mCurStepCKView.isChecked = false
            v.isChecked = true
            mCurStepCKView = v
        }
    }

    var stepValue = STEP_VALUES[0]
    /**
     * True from choosing automatic aiming until an AimEvent reports finished; while true, aim
     * updates do not dismiss the waiting indicator.
     */
    private var autoFocusing = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Debug mode is also stopped when the view goes away, not only through the finish button.
        LinearCommander.stopDebug()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StateEvent) {
        // Each known state shows a result text on the aim view; 26 also asks for the adjusted
        // parameters, 0 asks for status, and other values are ignored.
        when (event.state) {
            10 -> viewDataBinding.aimView.setResultText("原点已找到")
            26 -> {
                viewDataBinding.aimView.setResultText("参数自动调节完成")
                LinearCommander.queryAdjustParams()
            }
            31 -> viewDataBinding.aimView.setResultText("参数自动调节失败")
            0 -> LinearCommander.queryStatus()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the subscriber methods below
        // active only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        if (event.command == CMD_AUTO_ADJUST.first) {
            // Replies with no data or with fewer than four values are ignored, since four indexes
            // are read below.
            val data = event.data ?: return
            if (data.size < 4) {
                return
            }
            val luminousIntensity = event.valueAt(0).toString()
            val currentTransmitIntensity = event.valueAt(1).toString()
            val frontMagnification = event.valueAt(2).toString()
            val backMagnification = event.valueAt(3).toString()
            // A new dialog is shown for each reply, listing the four values in order.
            val dialog = MaterialDialog(requireContext())
            dialog.title(null, "参数自动调节完成")
            val msg = "光强值:" + luminousIntensity +
                    "\n当前发射强度:" + currentTransmitIntensity +
                    "\n前级放大倍数:" + frontMagnification +
                    "\n后级放大倍数:" + backMagnification + "\n"

            dialog.message(null, msg)
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommandAckEvent) {
        // Every acknowledgment ends the waiting state; only the exit-debug one also closes the
        // page.
        dismissLoading()
        if (event.command == CMD_EXIT_DEBUG.first) {
            requireActivity().finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AimEvent) {
        // Events without a direction are dropped before the waiting indicator is touched.
        val orientation = event.direction ?: return
        if (!autoFocusing) {
            dismissLoading()
        } else {
            //自动调节的结束广播
            if (event.isFinished) {
                autoFocusing = false
                ToastUtils.showLong("自动对焦已结束")
            }
        }
        // Directions 1 to 4 are reversed for the aim view, so 2 becomes 3 and 4 becomes 1;
        // anything else becomes 0.
        val order = when (orientation) {
            1 -> 4
            2 -> 3
            3 -> 2
            4 -> 1
            else -> 0
        }
        val percent = event.percent
        viewDataBinding.aimView.updateState(order, percent)
        val detail = event.detail
        // Detail readings are optional; without them the previous texts stay.
        if (detail != null) {
            viewDataBinding.layDetail.tvLightIntensity.text = detail.lightIntensity
            viewDataBinding.layDetail.tvXLow.text = detail.xLow
            viewDataBinding.layDetail.tvXHigh.text = detail.xHigh
            viewDataBinding.layDetail.tvYLow.text = detail.yLow
            viewDataBinding.layDetail.tvYHigh.text = detail.yHigh
            viewDataBinding.layDetail.tvMotorState.text = detail.motorState
        }
    }

    companion object {
        /**
         * Step sizes offered by ck1 to ck5; index 0 is also the initial stepValue.
         */
        val STEP_VALUES = intArrayOf(10, 20, 30, 40, 50)
        fun onStep10Click(fragment: FragmentDeviceDebug, v: View) {
            fragment.stepValue = STEP_VALUES[0]
            fragment.selectStepView(v)
        }

        fun onStep20Click(fragment: FragmentDeviceDebug, v: View) {
            fragment.stepValue = STEP_VALUES[1]
            fragment.selectStepView(v)
        }

        fun onStep30Click(fragment: FragmentDeviceDebug, v: View) {
            fragment.stepValue = STEP_VALUES[2]
            fragment.selectStepView(v)
        }

        fun onStep40Click(fragment: FragmentDeviceDebug, v: View) {
            fragment.stepValue = STEP_VALUES[3]
            fragment.selectStepView(v)
        }

        fun onStep50Click(fragment: FragmentDeviceDebug, v: View) {
            fragment.stepValue = STEP_VALUES[4]
            fragment.selectStepView(v)
        }

        fun onFinishClick(v: View?) {
            // Leaving debug mode; the detector's acknowledgment closes the page.
            LinearCommander.stopDebug()
        }

        fun onUpClick(fragment: FragmentDeviceDebug, v: View?) {
            fragment.sendMoveCommand(1, fragment.stepValue)
        }

        fun onDownClick(fragment: FragmentDeviceDebug, v: View?) {
            fragment.sendMoveCommand(2, fragment.stepValue)
        }

        fun onLeftClick(fragment: FragmentDeviceDebug, v: View?) {
            fragment.sendMoveCommand(3, fragment.stepValue)
        }

        fun onRightClick(fragment: FragmentDeviceDebug, v: View?) {
            fragment.sendMoveCommand(4, fragment.stepValue)
        }

        fun onStopAutoFocusClick(v: View?) {
            // Stops auto focus; autoFocusing itself is only cleared by a finished AimEvent.
            LinearCommander.stopAutoFocus()
        }

        /**
         * Opens this fragment inside IotSimpleActivity with an empty bundle and the device_debug
         * title.
         */
        fun start(cxt: Context) {
            val bundle = Bundle()
            val params = ActivityParams(FragmentDeviceDebug::class.java, StringIds.device_debug)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }
}
