/*
 * Shows a screen routed at "/linear/bluetooth/scan" with two buttons, and each one opens
 * IotSimpleActivity with a different SimplePage's params: the Bluetooth list or the linear
 * settings. The screen has no view model of its own.
 */
package com.peltarel.fire.linear

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.linear.databinding.ActivityBluetoothScanBinding
import com.peltarel.fire.linear.page.SimplePage
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import app.base.BaseSampleActivity

@Route(path = "/linear/bluetooth/scan")
class BluetoothScanActivity : BaseMvvMActivity<ActivityBluetoothScanBinding, Base_ViewModel<Any, *>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_scan
    }

    override fun initListener() {
        super.initListener()
        binding.btnScanBlueTooth.setOnClickListener { openBluetoothList(it) }
        binding.btnSettingLinear.setOnClickListener { openLinearSetting(it) }
    }

    /**
     * Returning null leaves the base activity without a view model, so everything here depends
     * only on the binding.
     */
    override fun createViewModel(): Base_ViewModel<Any, *>? {
        return null
    }


    /**
     * The view argument is not used; the SimplePage params choose what IotSimpleActivity shows,
     * and no extra bundle is passed.
     */
    fun openBluetoothList(view: View) {
        startActivity(BaseSampleActivity.Companion.createIntent(this, IotSimpleActivity::class.java, SimplePage.BLUETOOTH_LIST.params, null))
    }

    fun openLinearSetting(view: View) {
        startActivity(BaseSampleActivity.Companion.createIntent(this, IotSimpleActivity::class.java, SimplePage.LINEAR_SETTING.params, null))
    }
}
