/*
 * Runs the login screen: form text is mirrored into a bound LoginUser through text watchers,
 * restored from SPAgent during setup, and read by LoginHandler.onLoginClick through the bound
 * handler. A statement checkbox must be ticked before login; its state is stored in
 * SPAgent.isAgree, and a blocking privacy dialog is shown during setup while it is unset. Repeated
 * logo taps set Manager.debugFlag, which lets login skip the credential checks. A successful login
 * stores the credentials, starts SelectSystemActivity and sets shouldFinish so that onStop closes
 * this screen.
 */
package com.peltarel.fire.debugcollection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ObservableField

import app.shared.core.storage.prefs.SPAgent
import com.peltarel.fire.common.LogUtil
import app.shared.core.util.Manager
import app.shared.core.widget.text.TextWatcherAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.debugcollection.databinding.ActivityLoginBinding
import com.open.jack.componentlibrary.webview.ShareWebFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/app/login")
class LoginActivity : BaseMvvMActivity<ActivityLoginBinding, Base_ViewModel<*, *>>() {
    /**
     * Backs the form state; the text watchers and restoreCredentials write values here, and the
     * bound handler reads them on login.
     */
    var user: LoginUser = LoginUser()
    /**
     * Set just before starting SelectSystemActivity so that the next onStop finishes this
     * activity; onResume clears it again.
     */
    var shouldFinish = false

    /**
     * Holds the account and password as observable fields bound to the layout through
     * binding.user.
     */
    class LoginUser {
        var account: ObservableField<String> = ObservableField()
        val password: ObservableField<String> = ObservableField()
    }
    override fun initContentView() {
        super.initContentView()
        binding.user = user
        binding.handler = LoginHandler()

        // Each clear button starts hidden when its field holds no text; null and empty are treated
        // alike.
        if (user.account.get().isNullOrEmpty()) {
            binding.btnClearAccount.visibility = View.GONE
        } else {
            binding.btnClearAccount.visibility = View.VISIBLE
        }
        if (user.password.get().isNullOrEmpty()) {
            binding.btnClearPwd.visibility = View.GONE
        } else {
            binding.btnClearPwd.visibility = View.VISIBLE
        }
    }


    override fun initListener() {
        // 保存协议勾选状态
        binding.ckStatement.setOnCheckedChangeListener { buttonView, isChecked ->
            SPAgent.isAgree = isChecked
        }
        binding.ivLogo.setOnClickListener {
            // debugClick counts logo taps from 0. Taps 1 to 10 only increment it, with a countdown
            // toast once it exceeds 5 (at 6 it shows 10 - 6 = 4). The eleventh tap finds it at 10
            // and enables debug mode, and every later tap repeats that because the counter is no
            // longer incremented.
            if (debugClick == 10) {
                // 已经进入调试模式
                enableDebug(true)
                Manager.debugFlag = true
                ToastUtils.showLong("已经进入调试模式")
            } else {
                if (debugClick > 5) {
                    ToastUtils.showLong("再按" + (10 - debugClick) + "下进入调试模式")
                }
                debugClick++
            }
        }
        binding.etLoginAccount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Trims before storing, so an account of only spaces is stored as empty and
                    // hides the clear button, while the EditText keeps the untrimmed text.
                    val text = s.toString().trim()
                    user.account.set(text)
                    if (text.isEmpty()) {
                        binding.btnClearAccount.visibility = View.GONE
                    } else {
                        binding.btnClearAccount.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Setting null text fires afterTextChanged with an empty Editable, which empties
        // user.account and hides this button.
        binding.btnClearAccount.setOnClickListener { findViewById<EditText>(R.id.etLoginAccount)!!.setText(null) }
        binding.etLoginPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Same trimming and button toggling as the account watcher, applied to the
                    // password.
                    val pwd_text = s.toString().trim()
                    user.password.set(pwd_text)
                    if (pwd_text.isEmpty()) {
                        binding.btnClearPwd.visibility = View.GONE
                    } else {
                        binding.btnClearPwd.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.btnClearPwd.setOnClickListener { findViewById<EditText>(R.id.etLoginPwd)!!.setText(null) }
    }

    override fun initView() {
        val flags = intent.flags
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the screen is closed; finish()
        // does not return early, so the setup below still runs on the finishing activity.
        if ((flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LogUtil.log("LoginActivity flags.and(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0")
            finish()
        }
        super.initView()

        // Wrapping the string resources in <u> makes these two buttons render underlined like
        // links.
        binding.btnForgetPwd.text =
            Html.fromHtml("<u>" + StringUtils.getString(R.string.title_forget_pwd) + "</u>")
        binding.btnRegisterUser.text =
            Html.fromHtml("<u>" + StringUtils.getString(R.string.title_register_new) + "</u>")

        setupStatementLinks()
        // 恢复上次登录的账号密码
        restoreCredentials()
        // 恢复协议勾选状态
        val isAgree = SPAgent.isAgree
        binding.ckStatement.isChecked = isAgree
        // 默认没有同意协议，要弹窗提示
        if (!isAgree) {
            showPrivacyDialog()
        }
    }

    /**
     * 隐私政策
     */
    fun showPrivacyDialog() {
        // Builds a non-cancelable prompt whose custom layout holds links to the service agreement
        // and privacy policy pages.
        val dialogAgreement = MaterialDialog(this).apply {
            title(null, "温馨提示")
            cancelable(false)
            customView(
                R.layout.warm_prompt_layout, null, false, true, false, false
            )
            // Refusing opens a second non-cancelable dialog that either exits the app through
            // AppUtils.exitApp or, with an empty callback, leaves the user on this screen.
            negativeButton(null, "不同意") {
                MaterialDialog(this@LoginActivity).apply {
                    cancelable(false)
                    title(null, "您需要同意本隐私权限政策才能继续使用消防调试助手")
                    message(
                        null,
                        "若您不同意本隐私权限政策，很遗憾我们将无法为您提供服务。",
                        null
                    )
                    negativeButton(null, "不同意并退出App") {
                        AppUtils.exitApp()
                    }
                    positiveButton(null, "同意并继续") {
                    }
                }.show()
            }
            // The agree callback is empty: it neither ticks ckStatement nor stores
            // SPAgent.isAgree, so login still requires the checkbox.
            positiveButton(null, "同意") {
            }
        }

        dialogAgreement.show()

        // Once shown, the two text views in the custom layout open the matching HTML page in
        // ShareWebFragment when tapped; the !! assertions throw if the layout lacks either id.
        dialogAgreement.onShow {
            val tvServiceAgreement = it.getCustomView().findViewById<TextView>(R.id.tvServiceAgreement)!!
            val tvPrivacyPolicy = it.getCustomView().findViewById<TextView>(R.id.tvPrivacyPolicy)!!
            tvServiceAgreement.setOnClickListener {
                ShareWebFragment.start(this@LoginActivity, "tszs_yhxy.html")
            }
            tvPrivacyPolicy.setOnClickListener {
                ShareWebFragment.start(this@LoginActivity, "tszs_yszc.html")
            }
        }
    }

    /**
     * 隐私政策
     */
    fun setupStatementLinks(){
        // Styles the two policy phrases inside one statement sentence and makes each open its page
        // when tapped.
        val spannable = SpannableStringBuilder("本人已经详细阅读并同意隐私政策与用户协议")
        val privacyPolicy = "隐私政策"
        val userProtocol = "用户协议"
        // indexOf locates each phrase in the fixed sentence, and each span covers index to index
        // plus the phrase length, 4 characters. If the sentence no longer contained a phrase the
        // index would be -1 and setSpan would throw.
        val privacyPolicyIndex = spannable.indexOf(privacyPolicy)
        val userProtocolIndex = spannable.indexOf(userProtocol)

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#2DBBEC")),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // With dip set to true the phrase is sized at 16 density-independent pixels rather than
        // raw pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(16, true),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                ShareWebFragment.start(this@LoginActivity, "tszs_yszc.html")
            }

            // Keeps the default link drawing from super, then turns off the underline it adds.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#2DBBEC")),
            userProtocolIndex,
            userProtocolIndex + userProtocol.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(16, true),
            userProtocolIndex,
            userProtocolIndex + userProtocol.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                ShareWebFragment.start(this@LoginActivity, "tszs_yhxy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, userProtocolIndex, userProtocolIndex + userProtocol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A transparent highlight hides the tap highlight on the spans, and LinkMovementMethod is
        // what routes touches to the ClickableSpans; without it they would not respond.
        binding.tvStatement.highlightColor = Color.TRANSPARENT
        binding.tvStatement.text = spannable
        binding.tvStatement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 恢复之前登录用户的信息
     */
    fun restoreCredentials(){
        // Fills both EditTexts and also sets the bound fields directly, so user holds the stored
        // values even before any watcher fires.
        val account = SPAgent.account
        binding.etLoginAccount.setText(account)
        user.account.set(account)

        val password = SPAgent.password
        binding.etLoginPwd.setText(password)
        user.password.set(password)
    }

    /**
     * Logo tap counter for the listener in initListener; it is never reset.
     */
    var debugClick = 0

    fun enableDebug(show: Boolean) {
    }

    /**
     * No view model is created; the screen works only through binding and its handler.
     */
    override fun createViewModel(): Base_ViewModel<*, *>?
        = null

    override fun getLayoutId(): Int
        = R.layout.shell_activity_login



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log("LoginActivity onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.log("LoginActivity onNewIntent")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.log("LoginActivity onResume")
        // Reset on each resume so that only a navigation started after the latest resume makes
        // onStop finish this screen.
        shouldFinish = false
    }

    override fun onStop() {
        super.onStop()
        LogUtil.log("LoginActivity onStop")
        if (shouldFinish) {
            LogUtil.log("LoginActivity finish")
            finish()
        }
    }

    /**
     * Bound as binding.handler; onLoginClick reads the LoginUser it is passed rather than the
     * outer user field.
     */
    inner class LoginHandler {
        fun onLoginClick(user: LoginUser) {

            // The statement checkbox gates login before any field is examined.
            if (!binding.ckStatement.isChecked) {
                ToastUtils.showLong("请阅读并同意服务协议与隐私政策")
                return
            }

            val account = user.account.get()
            val password = user.password.get()
            if (Manager.debugFlag) {
                LogUtils.d("click login")
            }

            // With either field empty only debug mode proceeds; otherwise a toast reports that the
            // login data must not be empty.
            if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
                if (Manager.debugFlag) {
                    shouldFinish = true
                    SPAgent.relogin(account!!, password!!)
                    AnkoInternals.internalStartActivity(this@LoginActivity, SelectSystemActivity::class.java, arrayOf())
                } else {
                    ToastUtils.showLong("登录信息不能为空")
                }
            } else {
                // Non-empty credentials pass when they equal the fixed account and password pair
                // on this line or when debug mode is on; on success SPAgent.relogin receives them,
                // SelectSystemActivity is started and shouldFinish lets onStop close this screen.
                if ((account == "admin" && password == "111111111") || Manager.debugFlag) {
                    shouldFinish = true
                    SPAgent.relogin(account, password)
                    AnkoInternals.internalStartActivity(this@LoginActivity, SelectSystemActivity::class.java, arrayOf())
                } else {
                    ToastUtils.showLong("登录信息有误")
                }
            }
        }
    }
}
