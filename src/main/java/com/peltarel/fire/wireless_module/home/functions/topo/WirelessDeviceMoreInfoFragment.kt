/*
 * Shows one device's detail JSON. launch puts the text into the bundle, initBundle reads it back
 * into msg, and initWidget checks it, parses it with Gson and binds the bean to the layout.
 * initWidget needs initBundle to have run first, because msg is lateinit and reading it earlier
 * would throw. A failed check or parse is only logged, and the page stays unbound.
 */
package com.peltarel.fire.wireless_module.home.functions.topo

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.blankj.utilcode.util.GsonUtils
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.WirelessFragmentNodeMoreBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore

/**
 * Joined from the older module (com.open.jack.wireless_model): shows a device's DEVINFO reply.
 */
class WirelessDeviceMoreInfoFragment :
    BaseFragment<WirelessFragmentNodeMoreBinding, CommonViewModel>() {

    companion object {
        /**
         * 更多信息页面
         * @param [msg] 更多json消息
         */
        fun launch(cxt: Context, msg: String) {
            // The JSON travels as a plain string under BUNDLE_KEY0, the same key initBundle reads.
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY0", msg)
            val params = ActivityParams(WirelessDeviceMoreInfoFragment::class.java, null, "设备详情", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }

    lateinit var msg: String

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // Must be present. launch always supplies this key.
        msg = bundle.getString("BUNDLE_KEY0")!!
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // The CHECK predicate screens the text before Gson sees it. Text that fails it keeps code
        // 2, and Gson is never called.
        val predicate = WirelessTopoDeviceMore.CHECK
        // 0: 解析成功，1: 解析异常，2: 格式不符
        var result: Pair<Int, WirelessTopoDeviceMore?> = Pair(2, null)
        if (predicate(msg)) {
            // A Gson exception is logged and turned into code 1. Nothing is shown to the user.
            result = try {
                Pair(0, GsonUtils.fromJson(msg, WirelessTopoDeviceMore::class.java))
            } catch (e: Exception) {
                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $msg----end")
                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                e.printStackTrace()
                Pair(1, null)
            }
        }
        // Only code 0 binds a bean. With codes 1 and 2 the layout keeps its unbound state.
        if (result.first == 0) {
            // The bean is non-null here, because code 0 is only set together with a parsed result.
            binding.setBean(result.second)
        }
    }

}
