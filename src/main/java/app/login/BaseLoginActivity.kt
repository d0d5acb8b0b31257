/*
 * Provides a shared login screen: subclasses decide whether a check code is required and perform
 * the login. The base class shows or hides the check-code row, moves the login button's
 * constraint, and checks the trimmed fields before calling doLogin. updateLoginUi runs once the
 * binding is ready and can be called again when the requirement changes.
 */
package app.login

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.util2.EditTextExtKt
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharesystem.databinding.ActivityLoginBinding
import ui.base.activity.BaseActivity

abstract class BaseLoginActivity<VM : ViewModel> : BaseActivity<ActivityLoginBinding, VM>() {

    /**
     * Read at each call, so a subclass can change its answer, but updateLoginUi must run again for
     * the layout to follow.
     */
    open fun isCheckCodeRequired(): Boolean = false

    open fun onCheckCodeShown() {}

    open fun getEmptyCheckCodeMessage(): String = "验证码不能为空"

    abstract fun doLogin(name: String, pwd: String, checkCode: String)

    /**
     * Throws if the binding is not an ActivityLoginBinding.
     */
    private val viewBinding: ActivityLoginBinding get() = binding as ActivityLoginBinding

    override fun initListener() {
        super.initListener()
        viewBinding.imageCheckCode.setOnClickListener { onCheckCodeClick(it) }
        viewBinding.btnLogin.setOnClickListener { onLoginClick(it) }
    }

    override fun onBindingReady(binding: ViewDataBinding?) {
        super.onBindingReady(binding)
        updateLoginUi()
    }

    fun updateLoginUi() {
        val requireCheckCode = isCheckCodeRequired()
        viewBinding.layCheckCode.visibility = if (requireCheckCode) View.VISIBLE else View.GONE
        viewBinding.line3.visibility = if (requireCheckCode) View.VISIBLE else View.GONE

        val loginButtonParams =
            viewBinding.btnLogin.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // Anchor the login button below the check-code row only when it is shown
        loginButtonParams.topToBottom = if (requireCheckCode) ViewIds.anchorWithCheckCode else ViewIds.anchorWithoutCheckCode
        viewBinding.btnLogin.layoutParams = loginButtonParams

        // onCheckCodeShown also runs on every tap of the check-code image while a code is
        // required, so it can be called many times.
        if (requireCheckCode) onCheckCodeShown()
    }

    private fun onCheckCodeClick(view: View) {
        if (isCheckCodeRequired()) onCheckCodeShown()
    }

    private fun onLoginClick(view: View) {
        val name = EditTextExtKt.trimmedText(viewBinding.etLoginName)
        val pwd = EditTextExtKt.trimmedText(viewBinding.etLoginPwd)
        val checkCode = EditTextExtKt.trimmedText(viewBinding.etCheckCode)
        // Fields are checked in order and only the first failure is shown; for example, an empty
        // name and password toast only the name message.
        val message = when {
            name.isEmpty() -> "用户名不能为空"
            pwd.isEmpty() -> "密码不能为空"
            isCheckCodeRequired() && checkCode.isEmpty() -> getEmptyCheckCodeMessage()
            else -> null
        }
        if (!message.isNullOrEmpty()) {
            ToastUtils.showShort(message)
        } else {
            doLogin(name, pwd, checkCode)
        }
    }
}
