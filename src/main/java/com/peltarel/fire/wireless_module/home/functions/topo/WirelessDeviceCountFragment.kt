/*
 * Shows a plain-text summary of device counts passed in by launch: a total string, a loaded count
 * and one line per device-type entry. launch packs the three values under BUNDLE_KEY0 to
 * BUNDLE_KEY2 and starts IotSimpleActivity hosting this fragment. initBundle reads them back under
 * the same keys, and initDataAfterWidget joins them into tvContent. initBundle has to run first
 * because devTypeCntList is lateinit.
 */
package com.peltarel.fire.wireless_module.home.functions.topo

import android.content.Context
import android.os.Bundle
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.peltarel.fire.debugcollection.R
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceCountBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import java.util.ArrayList

 class WirelessDeviceCountFragment :
    BaseFragment<WirelessFragmentDeviceCountBinding, CommonViewModel>() {

    companion object {
        private const val TAG = "WirelessDeviceCountFragment"
        fun launch(
            cxt: Context,
            total: String,
            devCount: Int,
            devTypeCntList: java.util.ArrayList<String>
        ) {
            // These keys must match the ones read in initBundle.
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY0", total)
            bundle.putInt("BUNDLE_KEY1", devCount)
            bundle.putStringArrayList("BUNDLE_KEY2", devTypeCntList)
            val param = ActivityParams(
                WirelessDeviceCountFragment::class.java, titleResId = R.string.device_count,
                title = null, menuConfig = null, isShowToolbar = true
            )
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, param, bundle))
        }
    }

    /**
     * These defaults remain if the bundle lacks the values.
     */
    var total = "--"
    var loadedCount = 0
    lateinit var devTypeCntList: ArrayList<String>
    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // A missing or null total falls back to "--".
        total = bundle.getString("BUNDLE_KEY0") ?: "--"
        loadedCount = bundle.getInt("BUNDLE_KEY1")
        // The cast needs the list to be present. launch always stores one because its parameter is
        // non-null, though the list may be empty.
        devTypeCntList = bundle.getStringArrayList("BUNDLE_KEY2") as ArrayList<String>
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // For example, a total of "12", a count of 10 and entries "A:3" and "B:7" give a header
        // line showing 12 and 10, followed by "A:3" and "B:7", each ending in a newline. An empty
        // list leaves only the header.
        val sb = StringBuilder("一共有：$total，已加载:$loadedCount \n")
        devTypeCntList.forEach { sb.append(it).append("\n") }
        binding.tvContent.text = sb.toString()
    }
}
