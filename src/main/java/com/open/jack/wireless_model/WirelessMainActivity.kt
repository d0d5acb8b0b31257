/*
 * Hosts the wireless module's screens. It sets up the bottom tab fragment over the fragment
 * container, and on create it chooses by launch action: it copies a viewed file into the save
 * root, marks itself as running, or finishes at once. Later intents go through the same file copy
 * and, while running, pass any device extra to the home tab. When ModuleConfig is enabled,
 * ActivityHelper is attached on create, receives activity results and is detached on destroy.
 */
package com.open.jack.wireless_model

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBaseActivity
import com.peltarel.fire.common.widget.BaseBottomFragment
import com.open.jack.wireless_model.databinding.WirelessActivityMainBinding

import com.platform.base.common.ModuleConfig
import com.platform.base.common.helper.ActivityHelper
import com.project.app.wireless.LayoutIds
import com.project.app.wireless.ViewIds
import com.project.app.wireless.util.FileCopyUtils
import com.project.app.wireless.util.SavePathHelper

import d.d.a.d.j

/**
 * Main container for wireless module.
 */
@Route(path = "/wireless/main")
class WirelessMainActivity : GeneralBaseActivity<WirelessActivityMainBinding>(),
    BaseBottomFragment.OnReselectListener {

    lateinit var bottomNav: WirelessBottomFragment
    /**
     * Set only when the activity is launched with the ACTIVITY_MAIN_WIRELESS_ACTION action, and it
     * gates the forwarding of device intents.
     */
    private var isRunning = false

    override fun getLayoutId(): Int {
        return LayoutIds.wireless_activity_main
    }

    override fun initWidget() {
        Log.d("WirelessMainActivity", "WirelessMainActivity initWidget: ")
        // After base setup, looks up the bottom tab fragment; the cast throws if that fragment is
        // missing or of another type.
        super.initWidget()
        (supportFragmentManager.findFragmentById(ViewIds.bottom_nav) as WirelessBottomFragment).also {
            it.setup(supportFragmentManager, ViewIds.fragment_container, this)
            this@WirelessMainActivity.bottomNav = it
        }
    }

    private fun handleFileIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type

        // Only typed VIEW or SEND intents are copied; the URI comes from the data field and falls
        // back to the EXTRA_STREAM extra.
        if (type != null
            && (Intent.ACTION_VIEW == action
                || Intent.ACTION_SEND == action)
        ) {
            var uri = intent.data
            if (uri == null) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }

            try {
                if (uri == null) return

                // An empty name is passed on when the URI has no path.
                val fileName = uri.path?.let { j.k(it) } ?: ""

                val saveRootPath = SavePathHelper.getSaveRootPath()
                // If this check fails, nothing is copied and no message is shown.
                if (j.b(saveRootPath)) {
                    val file = FileCopyUtils.copyUriToDir(uri, saveRootPath, fileName)
                    if (file != null) {
                        d.a.a.d(this).apply {
                            o(null, "文件拷贝成功，位置：${file.absolutePath}", null)
                            show()
                        }
                    } else {
                        ToastUtils.x("文件拷贝到调试助手失败")
                    }
                }
            } catch (e: Exception) {
                // Copy failures that throw are only printed, so the activity keeps running.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each branch takes a different superclass path: VIEW and the module's own action run the
     * normal onCreate, and any other action finishes and calls onCreateBase instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        val action = this@WirelessMainActivity.intent?.action
        if (Intent.ACTION_VIEW == action) {
            // SEND intents that reach onCreate are not copied here, since they fall into the
            // finishing branch; only onNewIntent copies them.
            handleFileIntent(this@WirelessMainActivity.intent)

            super.onCreate(savedInstanceState)
        } else if ("ACTIVITY_MAIN_WIRELESS_ACTION" == action) {
            isRunning = true

            Log.d("WirelessMainActivity", "onCreate: isRunning")
            super.onCreate(savedInstanceState)
        } else {
            Log.d("WirelessMainActivity", "onCreate:  finish")
            finish()
            onCreateBase(savedInstanceState)
        }

        if (ModuleConfig.isEnabled()) {
            ActivityHelper.attach(this@WirelessMainActivity)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        Log.d("WirelessMainActivity", "WirelessMainActivity onNewIntent: ")
        super.onNewIntent(intent)

        if (intent != null) {
            handleFileIntent(intent)
            handleDeviceIntent(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityHelper.onActivityResult(this, requestCode, resultCode)
    }

    private fun handleDeviceIntent(intent: Intent) {
        // Without the module's launch action, device extras are ignored even when they are
        // present.
        if (isRunning && intent.hasExtra("device"))
            bottomNav.forwardIntentToHome(intent)
    }

    override fun onDestroy() {
        Log.d("WirelessMainActivity", "WirelessMainActivity onDestroy: ")
        super.onDestroy()
        if (ModuleConfig.isEnabled()) {
            ActivityHelper.detach()
        }
    }
}
