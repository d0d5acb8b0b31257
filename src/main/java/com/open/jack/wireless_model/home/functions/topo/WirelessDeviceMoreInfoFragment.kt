/*
 * Shows extra information for one device from a single message string. start passes the string
 * under BUNDLE_KEY0 and readArguments requires it to be present. initWidget checks it with
 * WirelessTopoDeviceMore.predicate before handing it to k.c together with the
 * WirelessTopoDeviceMore class. Only a result that comes back without an exception is bound to the
 * layout.
 */
package com.open.jack.wireless_model.home.functions.topo

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.wireless.StringIds
import com.open.jack.wireless_model.bean.gson.WirelessTopoDeviceMore
import com.open.jack.wireless_model.databinding.WirelessFragmentNodeMoreBinding
import d.d.a.d.k

class WirelessDeviceMoreInfoFragment :
    BaseFragment<WirelessFragmentNodeMoreBinding, CommonViewModel>() {

    companion object MoreInfoLauncher {
        /**
         * 更多信息页面
         * @param [msg] 更多json消息
         */
        fun start(cxt: Context, msg: String) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY0", msg)
            SimpleBackActivity.launch(
                cxt,
                SimpleInst(
                    StringIds.title_device_more_info,
                    WirelessDeviceMoreInfoFragment::class.java
                ),
                bundle
            )
        }
    }

    lateinit var msg: String

    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        // The !! throws if the key is absent, so this fragment has to be opened through start.
        msg = bundle.getString("BUNDLE_KEY0")!!
    }

    override fun initWidget() {
        super.initWidget()
        val predicate = WirelessTopoDeviceMore.predicate
        // 0: 解析成功，1: 解析异常，2: 格式不符
        var result: Pair<Int, WirelessTopoDeviceMore?> = Pair(2, null)
        // When the predicate rejects msg, result stays (2, null), k.c is never called and no bean
        // is bound.
        if (predicate(msg)) {
            result = try {
                Pair(0, k.c(msg, WirelessTopoDeviceMore::class.java))
            } catch (e: Exception) {
                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $msg----end")
                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                e.printStackTrace()
                Pair(1, null)
            }
        }
        if (result.first == 0) {
            binding.setBean(result.second)
        }
    }

}
