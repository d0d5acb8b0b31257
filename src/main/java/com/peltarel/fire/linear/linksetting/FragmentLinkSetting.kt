/*
 * Renames a connected BLE device and changes its four-digit password through input dialogs,
 * sending each change with DeviceCommands. The device object comes from the "deviceBean" argument,
 * and only its name is displayed. Results return as CodeEvents on the EventBus, which the fragment
 * listens to between onStart and onStop. Code 1002 opens a dialog that finishes the activity and
 * posts LinearEvent(999), and code 1003 opens a success dialog that finishes the activity.
 */
package com.peltarel.fire.linear.linksetting

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.peltarel.fire.linear.LinearEvent
import app.fire.shared.device.Labels
import app.fire.shared.device.LayoutIds
import com.peltarel.fire.linear.CodeEvent
import app.fire.shared.device.command.DeviceCommands
import com.peltarel.fire.bluetooth.BleDevice
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.linear.databinding.FragmentLinkSettingBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 连接设置
 */
class FragmentLinkSetting :
    BaseGeneralMvvmFragment<FragmentLinkSettingBinding, Base_ViewModel<Any, *>>() {
    override fun getLayoutId(): Int {
        return LayoutIds.linkSetting
    }
    private var deviceBean: BleDevice? = null
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // A missing bundle or key leaves deviceBean null, and initView then leaves tvName
        // unchanged.
        deviceBean = bundle?.getSerializable("deviceBean") as BleDevice?
    }

    override fun initView() {
        super.initView()
        deviceBean?.let {
            viewDataBinding.run {
                tvName.text = it.name
            }
        }
    }

    override fun initListener() {
        super.initListener()
        viewDataBinding.run {
            // Both handlers ignore the clicked view and only open their dialog.
            tvName.setOnClickListener(::onNameClick)
            tvPwd.setOnClickListener(::onPasswordClick)
        }
    }

    private fun onNameClick(view: View) {
        showRenameDialog()
    }

    private fun onPasswordClick(view: View) {
        showPasswordDialog()
    }


    private fun showRenameDialog() {
        val dialog = MaterialDialog(attachedContext!!)
        dialog.title(text = "提示：")
        dialog.message(text = "请输入新名称").input(
            hint = "",
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        ) { _, input ->
            val name = input.toString().trim()
            // The limit counts bytes in the default charset, which is UTF-8 on Android. Eleven
            // ASCII letters pass, but four Chinese characters make 12 bytes and are rejected.
            val bytes = name.toByteArray()
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入新名称")
            } else if (bytes.size > 11){
                ToastUtils.showShort("新名称必须小于11个字符")
            } else {
                // The new name is shown before the device answers. The loading indicator is
                // cleared by the next CodeEvent.
                viewDataBinding.tvName.text = name
                // Runs only for a non-empty name of at most 11 bytes.
                DeviceCommands.setName(name)
                showWaiting()
            }
        }
        dialog.positiveButton(Labels.confirm)
        dialog.negativeButton(Labels.cancel)
        dialog.show()
    }
    private fun showPasswordDialog() {
        val dialog = MaterialDialog(attachedContext!!)
        dialog.title(text = "提示：")
        dialog.message(text = "请输入四位数新密码").input(
            hint = "",
            inputType = InputType.TYPE_CLASS_NUMBER,
            callback =  PasswordInput
        )
        dialog.positiveButton(Labels.confirm)
        dialog.negativeButton(Labels.cancel)
        dialog.show()
    }
    /**
     * A singleton function object with no reference to the fragment. It can only toast and send
     * the command, and unlike rename it shows no waiting indicator.
     */
    private object PasswordInput : (MaterialDialog, CharSequence) -> Unit {
        override fun invoke(dialog: MaterialDialog, input: CharSequence) {
            savePassword(dialog, input)
        }

        private fun savePassword(dialog: MaterialDialog, input: CharSequence) {
            val password = input.toString().trim()
            if (password.isEmpty()) {
                ToastUtils.showShort("请输入四位数密码")
            } else if (password.length != 4) {
                ToastUtils.showShort("密码为四位数字")
            } else {
                DeviceCommands.setPassword(password)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CodeEvent) {
        // Every CodeEvent clears loading, including codes other than 1002 and 1003.
        dismissLoading()
        val code =event.code
        when(code){
            1002 ->{
                dismissLoading()
                // Opens the dialog that asks the user to reconnect.
                showRestartDialog()
            }
            1003->{
                // Confirming this dialog finishes the host activity.
                val dialog = MaterialDialog(attachedContext!!)
                dialog.title(text = "提示：")
                dialog.message(text = "修改成功！")
                dialog.positiveButton(Labels.confirm) { d-> run {
                    //返回
                    activity?.finish()
                } }
                dialog.show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means CodeEvents posted while the
        // fragment is stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    private fun showRestartDialog() {
        val dialog = MaterialDialog(attachedContext!!)
        dialog.title(text = "提示：")
        dialog.message(text = "修改成功，需退出重新连接蓝牙！！")
        dialog.positiveButton(Labels.confirm) { _ ->
               activity?.finish()
            // finish() does not end this callback, so the event is still posted after the activity
            // is told to finish.
            EventBus.getDefault().post(LinearEvent(999))
        }
        dialog.show()
    }

}
