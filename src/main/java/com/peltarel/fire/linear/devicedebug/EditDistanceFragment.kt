/*
 * Lets the user enter the detector distance, sends it to the device as a step count, and then
 * moves on to the aiming page. A step query goes out when data is initialized. The confirm button
 * checks the input and either sends setStep or opens FragmentDeviceDebug directly. The set-step
 * acknowledgment, received through EventBus, opens that page.
 */
package com.peltarel.fire.linear.devicedebug

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBaseFragment
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.linear.databinding.LinearFragmentEditDistancneBinding

import app.shared.core.ble.CMD_QUERY_STEP
import app.shared.core.ble.CMD_SET_STEP
import app.shared.core.linear.LayoutIds
import app.shared.core.linear.StringIds
import app.shared.core.linear.command.LinearCommander
import app.shared.core.linear.event.CommandAckEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditDistanceFragment : GeneralBaseFragment<LinearFragmentEditDistancneBinding>() {
    override fun getLayoutId() = LayoutIds.linear_fragment_edit_distancne

    override fun initData() {
        LinearCommander.queryStep()
    }

    override fun initListener() {
        super.initListener()
        viewDataBinding.btnSure.setOnClickListener { v ->
            val inputStr = viewDataBinding.etDistance.text.toString().trim()
            if (inputStr.isEmpty()) {
                ToastUtils.showLong("距离不能为空")
            } else {
                // Non-numeric input becomes 0, so it fails the range check below; for example
                // "abc" gives 0 and the error toast.
                val distance = inputStr.toIntOrNull() ?: 0
                // Only 5, 10, and so on up to 100 pass; 7 and 105 are both rejected.
                if (distance < 5 || distance > 100 || distance % 5 != 0) {
                    ToastUtils.showLong("请输入5-100范围内5的倍数")
                } else {
                    //如果输入的距离跟保存的距离不一样则发送步数
                    if (getDistance != distance) {
                        // Each step is 5 distance units: 25 becomes 5 steps, and 100 becomes 20.
                        val steps = distance / 5
                        LinearCommander.setStep(steps)
                    } else {
                        //如果输入的距离步数未改变 跳转界面
                        FragmentDeviceDebug.start(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Starts at 0; the confirm button compares the entered distance with it to decide between
     * sending setStep and opening the aiming page.
     */
    var getDistance = 0
    fun isBackEnabled() = true

    // The set-step ack below opens the aiming page, so this page listens while it is started.
    override fun needsEventBus() = true

    companion object {
        /**
         * Opens this fragment inside IotSimpleActivity with an empty bundle and the edit_distance
         * title.
         */
        fun start(cxt: Context) {
            val bundle = Bundle()
            val simpleInst = ActivityParams(EditDistanceFragment::class.java, StringIds.edit_distance)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, simpleInst, bundle))
        }
    }

    //*********************************************************************************************
    //收到命令
    //*********************************************************************************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(finishEvent: CommandAckEvent) {
        val id = finishEvent.command
        // A query-step ack does nothing here, a set-step ack opens the aiming page, and any other
        // ack is ignored.
        if (id != CMD_QUERY_STEP.first) {
            if (id != CMD_SET_STEP.first) {
                return
            }
            FragmentDeviceDebug.start(requireActivity())
        }
    }
}
