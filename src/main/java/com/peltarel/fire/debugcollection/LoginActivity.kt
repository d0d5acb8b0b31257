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

import app.shared.core.service.push.MessagePushService
import app.shared.core.service.push.MsgConnection
import app.shared.core.storage.prefs.SPAgent
import app.shared.core.util.LogUtil
import app.shared.core.util.Manager
import app.shared.core.widget.text.TextWatcherAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.debugcollection.databinding.ActivityLoginBinding
import com.peltarel.fire.jbf5009.base.StatementFragment

import d.a.a.d_2
import d.a.a.o.d
import d.a.a.q.b
import d.a.a.q.c
import d.d.a.d.c0
import d.d.a.d.q

@Route(path = "/app/login")
class LoginActivity : BaseMvvMActivity<ActivityLoginBinding, Base_ViewModel<*, *>>() {
    var user: LoginUser = LoginUser()
    var shouldFinish = false

    class LoginUser {
        var account: ObservableField<String> = ObservableField()
        val password: ObservableField<String> = ObservableField()
    }
    override fun bindData() {
        mBind.user = user
        mBind.handler = LoginHandler()

        if (user.account.get().isNullOrEmpty()) {
            mBind.btnClearAccount.visibility = View.GONE
        } else {
            mBind.btnClearAccount.visibility = View.VISIBLE
        }
        if (user.password.get().isNullOrEmpty()) {
            mBind.btnClearPwd.visibility = View.GONE
        } else {
            mBind.btnClearPwd.visibility = View.VISIBLE
        }
    }


    override fun setupListeners() {
        // 保存协议勾选状态
        mBind.ckStatement.setOnCheckedChangeListener { buttonView, isChecked ->
            SPAgent.isAgree = isChecked
        }
        mBind.ivLogo.setOnClickListener {
            if (debugClick == 10) {
                // 已经进入调试模式
                enableDebug(true)
                Manager.debugFlag = true
                ToastUtils.x("已经进入调试模式")
            } else {
                if (debugClick > 5) {
                    ToastUtils.x("再按" + (10 - debugClick) + "下进入调试模式")
                }
                debugClick++
            }
        }
        mBind.etLoginAccount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val text = s.toString().trim()
                    user.account.set(text)
                    if (text.isEmpty()) {
                        mBind.btnClearAccount.visibility = View.GONE
                    } else {
                        mBind.btnClearAccount.visibility = View.VISIBLE
                    }
                }
            }
        })
        mBind.btnClearAccount.setOnClickListener { findViewById<EditText>(R.id.etLoginAccount).setText(null) }
        mBind.etLoginPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val pwd_text = s.toString().trim()
                    user.password.set(pwd_text)
                    if (pwd_text.isEmpty()) {
                        mBind.btnClearPwd.visibility = View.GONE
                    } else {
                        mBind.btnClearPwd.visibility = View.VISIBLE
                    }
                }
            }
        })
        mBind.btnClearPwd.setOnClickListener { findViewById<EditText>(R.id.etLoginPwd).setText(null) }
    }

    override fun initViews() {
        val flags = intent.flags
        if ((flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LogUtil.log("LoginActivity flags.and(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0")
            finish()
        }
        super.initViews()

        mBind.btnForgetPwd.text =
            Html.fromHtml("<u>" + c0.b(R.string.title_forget_pwd) + "</u>")
        mBind.btnRegisterUser.text =
            Html.fromHtml("<u>" + c0.b(R.string.title_register_new) + "</u>")

        setupStatementLinks()
        // 恢复上次登录的账号密码
        restoreCredentials()
        // 恢复协议勾选状态
        val isAgree = SPAgent.isAgree
        mBind.ckStatement.isChecked = isAgree
        // 默认没有同意协议，要弹窗提示
        if (!isAgree) {
            showPrivacyDialog()
        }
    }

    /**
     * 隐私政策
     */
    fun showPrivacyDialog() {
        val dialogAgreement = d_2(this).apply {
            x(null, "温馨提示")
            b(false)
            b(
                R.layout.warm_prompt_layout, null, false, true, false, false
            )
            q(null, "不同意") {
                d_2(this@LoginActivity).apply {
                    b(false)
                    x(null, "您需要同意本隐私权限政策才能继续使用消防调试助手")
                    o(
                        null,
                        "若您不同意本隐私权限政策，很遗憾我们将无法为您提供服务。",
                        null
                    )
                    q(null, "不同意并退出App") {
                        d.d.a.d.d_2.a()
                    }
                    u(null, "同意并继续") {
                    }
                }.show()
            }
            u(null, "同意") {
            }
        }

        dialogAgreement.show()

        dialogAgreement.d {
            val tvServiceAgreement = it.c().findViewById<TextView>(R.id.tvServiceAgreement)
            val tvPrivacyPolicy = it.c().findViewById<TextView>(R.id.tvPrivacyPolicy)
            tvServiceAgreement.setOnClickListener {
                StatementFragment.start(this@LoginActivity, "tszs_yhxy.html")
            }
            tvPrivacyPolicy.setOnClickListener {
                StatementFragment.start(this@LoginActivity, "tszs_yszc.html")
            }
        }
    }

    /**
     * 隐私政策
     */
    fun setupStatementLinks(){
        val spannable = SpannableStringBuilder("本人已经详细阅读并同意隐私政策与用户协议")
        val privacyPolicy = "隐私政策"
        val userProtocol = "用户协议"
        val privacyPolicyIndex = spannable.indexOf(privacyPolicy)
        val userProtocolIndex = spannable.indexOf(userProtocol)

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#2DBBEC")),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(16, true),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                StatementFragment.start(this@LoginActivity, "tszs_yszc.html")
            }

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
                StatementFragment.start(this@LoginActivity, "tszs_yhxy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, userProtocolIndex, userProtocolIndex + userProtocol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBind.tvStatement.highlightColor = Color.TRANSPARENT
        mBind.tvStatement.text = spannable
        mBind.tvStatement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 恢复之前登录用户的信息
     */
    fun restoreCredentials(){
        val account = SPAgent.account
        mBind.etLoginAccount.setText(account)
        user.account.set(account)

        val password = SPAgent.password
        mBind.etLoginPwd.setText(password)
        user.password.set(password)
    }

    var debugClick = 0

    fun enableDebug(show: Boolean) {
    }

    override val viewModel: Base_ViewModel<*, *>?
        get() = null

    override val layoutId: Int
        get() = R.layout.activity_login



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

    inner class LoginHandler {
        fun onLoginClick(user: LoginUser) {

            if (!mBind.ckStatement.isChecked) {
                ToastUtils.x("请阅读并同意服务协议与隐私政策")
                return
            }

            val account = user.account.get()
            val password = user.password.get()
            if (Manager.debugFlag) {
                q.k("click login")
            }

            if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
                if (Manager.debugFlag) {
                    shouldFinish = true
                    SPAgent.relogin(account!!, password!!)
                    h.b.a.b.a.c(this@LoginActivity, SelectSystemActivity::class.java)
                    MessagePushService.login()
                    MsgConnection.connect()
                } else {
                    ToastUtils.x("登录信息不能为空")
                }
            } else {
                if ((account == "admin" && password == "111111111") || Manager.debugFlag) {
                    shouldFinish = true
                    SPAgent.relogin(account, password)
                    h.b.a.b.a.c(this@LoginActivity, SelectSystemActivity::class.java)
                    MessagePushService.login()
                    MsgConnection.connect()
                } else {
                    ToastUtils.x("登录信息有误")
                }
            }
        }
    }
}
