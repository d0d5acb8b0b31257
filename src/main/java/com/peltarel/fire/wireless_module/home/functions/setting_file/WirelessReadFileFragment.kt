package com.peltarel.fire.wireless_module.home.functions.setting_file

import android.content.Context
import android.os.Bundle
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentReadSettingFileBinding

/**
 * Reads the repeater's configuration file (function list item 6), for the repeater whose psn it
 * is given. The reading itself comes with the configuration-file job.
 */
class WirelessReadFileFragment : BaseFragment<WirelessFragmentReadSettingFileBinding, CommonViewModel>() {
    var psn: String? = null

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        psn = bundle.getString("BUNDLE_KEY0")
    }

    companion object {
        fun launch(cxt: Context, psn: String) {
            val bundle = Bundle().apply { putString("BUNDLE_KEY0", psn) }
            val params = ActivityParams(WirelessReadFileFragment::class.java, null, "读取配置文件", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }
}
