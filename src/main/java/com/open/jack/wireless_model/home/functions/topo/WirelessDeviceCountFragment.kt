/*
 * Shows a device count summary. start packs a total string, a loaded count and a list of per-type
 * lines into a Bundle, then launches this fragment inside SimpleBackActivity. readArguments
 * unpacks the same three keys into fields, and initWidget joins them into one text block. The keys
 * written in start and read in readArguments must stay identical. readArguments must run before
 * initWidget because devTypeCntList is lateinit.
 */
package com.open.jack.wireless_model.home.functions.topo

import android.content.Context
import android.os.Bundle
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.wireless.StringIds
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceCountBinding

class WirelessDeviceCountFragment :
    BaseFragment<WirelessFragmentDeviceCountBinding, CommonViewModel>() {

    companion object CountLauncher {
        /**
         * [total]          总共
         * [loadedCount]    已加载
         */
        fun start(
            cxt: Context, total: String,
            loadedCount: Int,
            devTypeCntList: ArrayList<String>
        ) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY0", total)
            bundle.putInt("BUNDLE_KEY1", loadedCount)
            bundle.putStringArrayList("BUNDLE_KEY2", devTypeCntList)
            SimpleBackActivity.launch(
                cxt,
                SimpleInst(StringIds.title_device_count, WirelessDeviceCountFragment::class.java),
                bundle
            )
        }
    }

    var total: String = "--"
    var loadedCount: Int = 0
    lateinit var devTypeCntList: ArrayList<String>


    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        // A missing total falls back to the same "--" placeholder as the field default.
        total = bundle.getString("BUNDLE_KEY0") ?: "--"
        loadedCount = bundle.getInt("BUNDLE_KEY1")
        devTypeCntList = bundle.getStringArrayList("BUNDLE_KEY2") as ArrayList<String>
    }

    override fun initWidget() {
        super.initWidget()
        val sb: StringBuilder = StringBuilder()
        // For total "12", loadedCount 5 and list ["A 3", "B 1"], the text is "一共有：12，已加载:5 \n"
        // followed by "A 3\n" and "B 1\n", one line per entry.
        sb.append("一共有：").append(total).append("，")
            .append("已加载:").append(loadedCount).append(" \n")
        devTypeCntList.forEach {
            sb.append(it)
            sb.append("\n")
        }
        binding.tvContent.text = sb.toString()
    }


}
