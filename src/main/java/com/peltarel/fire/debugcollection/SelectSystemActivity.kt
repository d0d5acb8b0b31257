/*
 * Shows the starting screen for choosing which system to open, with one button listener per
 * choice, all set up in initView. The linear choice asks for location permission before it opens
 * its scan route. The 5009 choice asks for UDP or TCP, saves the answer as a preference, opens the
 * 5009 main route and closes this screen. The statement line below the buttons holds two clickable
 * phrases, and each one opens its own bundled HTML page. The screen keeps no state of its own
 * beyond the binding.
 */
package com.peltarel.fire.debugcollection

import android.Manifest
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.debugcollection.databinding.ActivitySelectSystemBinding
import com.open.jack.componentlibrary.webview.ShareWebFragment
import com.peltarel.fire.jbf5009.transferfile.EditFileTypeFragment

import app.config.PrefsStore
import app.export.PermissionHelper
import net.renvanix.server.Protocol

/**
 * createViewModel returns null, so this screen works only through its binding, dialogs and routes.
 */
class SelectSystemActivity : BaseMvvMActivity<ActivitySelectSystemBinding, Base_ViewModel<*, *>>() {
    override fun getLayoutId(): Int = R.layout.activity_select_system

    override fun createViewModel(): Base_ViewModel<*, *>? = null

    override fun initView() {
        super.initView()

        // 设置按钮
        binding.btnSetting.setOnClickListener { v ->
            AppSettingFragment.launch(this@SelectSystemActivity)
        }

        // The route is opened from the callback given to requestFromActivity, not straight from
        // the click, so the scan page only opens after the permission step.
        binding.btnLinear.setOnClickListener { v ->
            // 请求获取位置权限
            PermissionHelper.INSTANCE.requestFromActivity(
                this@SelectSystemActivity,
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_REASON
            ) {
                // 跳转到蓝牙扫描页面
                ARouter.getInstance().build("/linear/bluetooth/scan").navigation()
            }
        }

        // 5009按钮
        binding.btn5009.setOnClickListener { v ->
            val items = listOf("方式一（UDP）", "方式二（TCP）")
            // Each click builds a new dialog, and the item order must match the index check below.
            MaterialDialog(this).show {
                title(text = "请选择通信方式")

                listItems(items = items) { _, index, text ->
                    val connectType = if (index == 0) 1 else 2
                    ToastUtils.showShort(text)
                    // Stored as the "mode" preference (the protocol's ordinal) that the panel's
                    // connection reads, as the launcher stores it.
                    PrefsStore.sharedPreferences.edit().putInt("mode", (if (connectType == 1) Protocol.UDP else Protocol.TCP).ordinal).apply()
                    // apply() updates the in-memory preferences at once, so the 5009 page sees the
                    // new mode even if the disk write has not finished.
                    ARouter.getInstance().build("/jbf5009/main").navigation()
                    // Finishing removes this picker from the back stack, so pressing back on the
                    // 5009 page does not return here.
                    finish()
                }

                // Ties the dialog to this activity's lifecycle, so it is dismissed when the
                // activity is destroyed.
                lifecycleOwner(this@SelectSystemActivity)
            }
        }

        binding.btnOpFile.setOnClickListener { v ->
            EditFileTypeFragment.Companion.launch(this@SelectSystemActivity)
        }

        // 设置隐私政策与用户协议
        setupStatementText()
    }

    /**
     * Span offsets are hard-coded to the nine-character text: "隐私政策" is 0..4 and "用户协议" is 5..9
     * (end exclusive), with "与" at index 4 left plain. Any change to the text needs new offsets.
     */
    fun setupStatementText() {
        val text = "隐私政策与用户协议"
        val spannableString = SpannableStringBuilder(text)

        // 设置“隐私政策”部分
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                ShareWebFragment.start(this@SelectSystemActivity, "tszs_yszc.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour but drops the default underline that ClickableSpan draws.
                ds.isUnderlineText = false // 不加下划线
            }
        }
        val privacyPolicyColor = Color.parseColor("#2DBBEC")
        spannableString.setSpan(
            ForegroundColorSpan(privacyPolicyColor),
            0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(16, true), 0, 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置“用户协议”部分
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                ShareWebFragment.start(this@SelectSystemActivity, "tszs_yhxy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 不加下划线
            }
        }
        val userAgreementColor = Color.parseColor("#2DBBEC")
        spannableString.setSpan(
            ForegroundColorSpan(userAgreementColor),
            5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(16, true), 5, 9,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            userAgreementSpan, 5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 获取 TextView
        val tvStatement = binding.tvStatement
        // Stops the whole span from flashing with a highlight while it is pressed.
        tvStatement.highlightColor = Color.TRANSPARENT // 去掉点击背景
        tvStatement.text = spannableString
        // Without LinkMovementMethod the TextView does not send touches to ClickableSpan, and
        // neither link would respond.
        tvStatement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Uses the same location permission gate as the linear button, then opens the wireless main
     * route with an explicit action string. Nothing in initView attaches this method to a view.
     */
    fun onWirelessModel(view: View) {
        // 请求获取位置权限
        PermissionHelper.INSTANCE.requestFromActivity(
            this@SelectSystemActivity,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_REASON
        ) {
            // 跳转到无线主页面
            ARouter.getInstance()
                .build("/wireless/main")
                .withAction("ACTIVITY_MAIN_WIRELESS_ACTION")
                .navigation()
        }
    }

    /**
     * Holds the permission explanation text shared by both location requests.
     */
    companion object {
        /** Shown before the location permission is asked again; a refusal ends in a toast. */
        private const val LOCATION_REASON = "申请位置权限说明：\n便于您扫描附近蓝牙设备，请确认授权"
    }
}
