/*
 * Shows a plain-text summary of device counts in a generic host activity. start packs a total, a
 * loaded count and a list of preformatted per-type lines into a Bundle, then launches the host
 * with this fragment's class and a statistics title. initBundle reads the three values back under
 * the same keys, and initDataAfterWidget joins them into one text view. devTypeCntList is
 * lateinit, so initBundle has to fill it before initDataAfterWidget reads it.
 */
package com.torronia.fire.wg1034g.functions.topo

import android.content.Context
import android.os.Bundle
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.ShareFragmentTextBinding
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import d.j.a.constants.StringRes

class Wg03DeviceStatisticFragment
    : BaseFragment<ShareFragmentTextBinding, CommonViewModel>() {
    lateinit var devTypeCntList: ArrayList<String>
    var totalCount: Int = 0
    var loadedCount: Int = 0


    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // Bundle.getInt returns 0 for an absent key, so a missing count shows as 0 rather than
        // failing.
        totalCount = bundle.getInt("BUNDLE_KEY0")
        loadedCount = bundle.getInt("BUNDLE_KEY1")
        devTypeCntList = bundle.getStringArrayList("BUNDLE_KEY2") as ArrayList<String>
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Example: total 10, loaded 8 and list ["A: 3", "B: 5"] give a header line followed by one
        // entry per line, each ending in a newline.
        val stringBuilder = StringBuilder("一共有：$totalCount，已加载:${loadedCount} \n")
        devTypeCntList.forEach {
            stringBuilder.append(it)
            stringBuilder.append("\n")
        }
        binding.tvContent.text = stringBuilder.toString()
    }

    companion object {

        private const val TAG = "Wg03DeviceStatisticFragment"

        /**
         * The three keys written here must match the ones initBundle reads.
         */
        fun start(cxt: Context, totalCount: Int, loadedCount: Int, devTypeCntList: ArrayList<String>) {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY0", totalCount)
            bundle.putInt("BUNDLE_KEY1", loadedCount)
            bundle.putStringArrayList("BUNDLE_KEY2", devTypeCntList)
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(
                        Wg03DeviceStatisticFragment::class.java,
                        StringRes.STATISTIC_TITLE,
                        null,
                        null,
                        true
                    ), bundle
                )
            )
        }
    }
}
