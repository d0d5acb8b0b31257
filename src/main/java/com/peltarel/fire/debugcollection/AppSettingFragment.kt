package com.peltarel.fire.debugcollection

import android.content.Context

import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.databinding.CommonFragmentTextBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.toolkit.common.util.AppInfoUtils

/**
 * @description 关于首页
 */
class AppSettingFragment : BaseFragment<CommonFragmentTextBinding, CommonViewModel>() {

    override fun initWidget() {
        super.initWidget()
        // Shows the version name from AppInfoUtils after a fixed label.
        getMBinding().tvContent.text="版本号："+AppInfoUtils.getVersionName()
    }

    companion object {
        /**
         * Opens this fragment inside SimpleBackActivity, titled with the about-us string.
         */
        fun launch(cxt: Context) {
            val inst = SimpleInst(
                R.string.title_about_us,
                AppSettingFragment::class.java
            )
            SimpleBackActivity.launch(cxt, inst)
        }
    }
}
