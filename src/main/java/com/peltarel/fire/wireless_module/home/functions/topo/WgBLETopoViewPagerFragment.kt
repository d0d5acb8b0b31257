package com.peltarel.fire.wireless_module.home.functions.topo

import android.content.Context
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CommonFragmentViewpager2Binding
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

/**
 * The topology pages' host (function list item 2), opened in IotSimpleActivity. Its pages come
 * with the topology job.
 */
class WgBLETopoViewPagerFragment : BaseFragment<CommonFragmentViewpager2Binding, CommonViewModel>() {

    companion object {
        fun start(cxt: Context) {
            val params = ActivityParams(WgBLETopoViewPagerFragment::class.java, null, "拓扑", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
