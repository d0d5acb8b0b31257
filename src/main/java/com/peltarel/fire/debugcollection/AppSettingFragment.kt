package com.peltarel.fire.debugcollection

import android.content.Context
import android.view.View

import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.ShareFragmentTextBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.blankj.utilcode.util.AppUtils

/**
 * @description 关于首页
 */
class AppSettingFragment : BaseFragment<ShareFragmentTextBinding, CommonViewModel>() {

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Shows the app's version name after a fixed label.
        binding.tvContent.text="版本号："+AppUtils.getAppVersionName()
    }

    companion object {
        /**
         * Opens this fragment in the page host, titled with the about-us string.
         */
        fun launch(cxt: Context) {
            val inst = ActivityParams(
                AppSettingFragment::class.java,
                R.string.title_about_us
            )
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, inst, null))
        }
    }
}
