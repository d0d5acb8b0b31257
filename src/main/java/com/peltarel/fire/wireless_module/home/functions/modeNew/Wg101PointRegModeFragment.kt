package com.peltarel.fire.wireless_module.home.functions.modeNew

import android.content.Context
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentModePointRegBinding

/**
 * The fixed-point registration mode (mode type 8), opened in IotSimpleActivity. The mode itself
 * comes with the modes job.
 */
class Wg101PointRegModeFragment : BaseFragment<WgxxFragmentModePointRegBinding, CommonViewModel>() {

    companion object {
        fun launch(cxt: Context) {
            val params = ActivityParams(Wg101PointRegModeFragment::class.java, null, "定点注册模式", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
