/*
 * Menu for registering loop devices, with an automatic entry and a manual entry. Choosing
 * automatic, or pressing confirm, calls startRegister. That shows a loading indicator and asks
 * DeviceController to begin registration. The outcome comes back as an OperationResultEvent while
 * the fragment is between onStart and onStop. Choosing manual opens the REGISTER_MANUAL screen
 * instead.
 */
package com.peltarel.fire.jbf5009.workplace.setup

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment

import shared.fire.core.common.model.TestTypeItem
import shared.fire.core.common.adapter.TestTypeAdapter
import shared.fire.core.common.list.holder.BaseViewHolder
import shared.fire.core.panel.DeviceController
import shared.fire.core.panel.DrawableRes2
import shared.fire.core.panel.TestMode
import shared.fire.core.panel.event.OperationResultEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * JBF5009设置类型Fragment
 */
class JBF5009SetupTypeFragment : BaseJbf5009RecyclerFragment<TestTypeItem>() {

    override fun initData() {
        super.initData()

        adapter?.run {
            addItem(TestTypeItem("回路部件自动登记", DrawableRes2.ic_auto, 1))
            addItem(TestTypeItem("回路部件手动登记", DrawableRes2.ic_manual, 2))
        }
    }

    /**
     * Confirm always starts automatic registration, whichever row is focused.
     */
    override fun onConfirm() {
        startRegister()
    }

    override fun createItemView(
        ctx: Context,
        listener: BaseViewHolder.ItemCallback<TestTypeItem>
    ): BaseViewHolder<TestTypeItem> {
        return TestTypeAdapter(hostContext!!, listener)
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
    fun onMessageEvent(event: OperationResultEvent) {
        hideLoading()
        // Any result event hides the loading indicator, but only code 103 shows the success toast;
        // any other code closes the indicator without a message.
        if (event.code == 103) {
            ToastUtils.u("操作已成功")
        }
    }

    fun startRegister() {
        // The indicator is shown before the command is sent so it stays up until the result event
        // hides it.
        showLoading(true)
        DeviceController.beginRegister()
    }

    override fun onItemClick(item: TestTypeItem) {
        when (item.type) {

            1 -> {
                startRegister()
            }


            2 -> {
                SimpleJbf5009Activity.launch(hostContext, TestMode.REGISTER_MANUAL)
            }


        }
    }
}
