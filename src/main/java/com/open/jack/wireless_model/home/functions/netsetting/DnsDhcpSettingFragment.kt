/*
 * Shows and edits a device's two DNS addresses and its DHCP on/off switch over the wireless BLE
 * link. On start it sends a DNS/DHCP query. Once that query succeeds, it registers itself as a
 * response listener, so onResponse can parse the returned JSON and fill the three fields. It
 * unregisters when the view is destroyed. The click handler bound to the layout lets the user pick
 * the DHCP state from a bottom dialog. It then sends either the two addresses or the DHCP flag
 * back as separate commands, and each shows a toast only on success.
 */
package com.open.jack.wireless_model.home.functions.netsetting

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.v2.DebugSimpleActivity
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.commonlibrary.widget.dialog.BottomSelectorListDialog
import com.open.jack.wireless_model.bean.gson.WirelessDSNDHCP
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentDnsDhcpSettingBinding
import lib.app.base.bytes.ByteSink
import lib.app.base.common.check.Checks
import lib.app.base.common.selector.model.OptionItem
import lib.app.base.common.text.StringUtils
import lib.app.base.wireless.StringIds
import lib.app.base.wireless.ble.response.Response
import lib.app.base.wireless.command.WirelessCmds
import lib.ble.core.client.request.callback.base.Listener
import lib.util.android.tool.JsonUtils
import lib.util.android.tool.KeyboardUtils
import lib.util.android.tool.Validators

class DnsDhcpSettingFragment :
    BaseFragment<WirelessFragmentDnsDhcpSettingBinding, CommonViewModel>(),
    WirelessBleManager.ResponseListener {
    /**
     * Created on first use because it needs the fragment's context; the same dialog instance is
     * reused for every DHCP pick.
     */
    val dialog: BottomSelectorListDialog by lazy {
        BottomSelectorListDialog(requireContext())
    }

    override fun initData() {
        super.initData()
        // The listener is added only when the query reports success and the fragment still has a
        // view, because onResponse writes straight into the binding.
        WirelessBleManager.instance.send(4, WirelessCmds.queryDsnDhcp(),
            object : Listener<Response>() {
                override fun onResult(response: Response) {
                    super.onResult(response)
                    if (response.isSuccess && this@DnsDhcpSettingFragment.view != null) {
                        WirelessBleManager.instance.addListener(this@DnsDhcpSettingFragment)
                    }
                }
            })
    }

    override fun initListener() {
        super.initListener()
        binding.setListener(ClickHandler())
    }

    override fun onDestroyView() {
        // Removed before super so that onResponse, which writes to the binding, is no longer
        // registered once the view goes away.
        WirelessBleManager.instance.removeListener(this)
        super.onDestroyView()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Both address fields accept only digits and dots and at most 15 characters, the length of
        // the longest dotted IPv4 address, 255.255.255.255. Full format is checked later in
        // applyDns.
        binding.includeIp0.etContent.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(15))
            keyListener = DigitsKeyListener.getInstance("0123456789.")
        }
        binding.includeIp1.etContent.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(15))
            keyListener = DigitsKeyListener.getInstance("0123456789.")
        }
    }

    override fun onResponse(res: Response) {
        if (!res.isValid) {
            return
        }
        val data = res.data
        if (data.isNullOrEmpty()) {
            return
        }
        // Only the first data element is used, and the cast requires it to be a ByteArray.
        val bytes = data[0] as ByteArray
        val predicate = WirelessDSNDHCP.predicate
        // first: 0 = parsed, 1 = parse failed, 2 = too short or rejected by the predicate
        var result = Pair<Int, WirelessDSNDHCP?>(2, null)
        // A payload under 10 bytes is skipped and keeps code 2. Otherwise CR and LF are trimmed
        // from both ends, and the bean's predicate decides whether the text is this bean's JSON. A
        // rejected text also keeps code 2, and a JSON exception gives code 1.
        if (bytes.size >= 10) {
            val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
            if (predicate(json)) {
                result = try {
                    Pair(0, JsonUtils.fromJson(json, WirelessDSNDHCP::class.java))
                } catch (e: Exception) {
                    Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                    Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                    e.printStackTrace()
                    Pair(1, null)
                }
            }
        }
        // Codes 1 and 2 leave the fields unchanged. A dhcp_enable of 1 shows the first label. A 0,
        // any other value or a missing field shows the second label. These are the same strings
        // that applyDhcp maps back to 1 and 0.
        if (result.first == 0) {
            binding.includeIp0.setContent(result.second?.ip0)
            binding.includeIp1.setContent(result.second?.ip1)
            binding.includeDhcp.setContent(
                if (result.second?.dhcp_enable == 1) "打开" else "关闭")
        }

    }

    inner class ClickHandler {
        fun showDhcpPicker() {
            // For ids 0 and 1 the picked item's text is written into the DHCP field, and other ids
            // are ignored. applyDhcp later reads that text back, so these labels must match its
            // when branches exactly.
            dialog.submit(listOf(OptionItem("关闭", 0),
                OptionItem("打开", 1))) { vId, item ->
                when (vId) {
                    0 -> {
                        binding.includeDhcp.setContent(item.text)
                    }
                    1 -> {
                        binding.includeDhcp.setContent(item.text)
                    }
                }
            }
        }

        fun applyDns() {
            KeyboardUtils.hideSoftInput(requireActivity())
            val ip0 = StringUtils.editTextContent(binding.includeIp0.etContent)
            val ip1 = StringUtils.editTextContent(binding.includeIp1.etContent)
            // Validation stops at the first failure. firstInvalid yields the message id of the
            // first failing pair, and only if both pass are the addresses checked for IP format,
            // ip0 before ip1. So exactly one toast names one field.
            val firstInvalid = Checks.firstInvalid(ip0 to StringIds.ip0Invalid, ip1 to StringIds.ip1Invalid)
            if (null != firstInvalid) {
                ToastUtils.v(firstInvalid)
                return
            }
            if (!Validators.isValidIp(ip0)) {
                ToastUtils.v(StringIds.ip0Invalid)
                return
            }
            if (!Validators.isValidIp(ip1)) {
                ToastUtils.v(StringIds.ip1Invalid)
                return
            }
            // Both addresses go out in one command; a failed response shows nothing.
            WirelessBleManager.instance.send(4,
                WirelessCmds.setDns(ip0, ip1),
                object : Listener<Response>() {
                    override fun onResult(response: Response) {
                        super.onResult(response)
                        if (response.isSuccess) {
                            ToastUtils.v(StringIds.saveSuccess)
                        }
                    }
                })
        }

        fun applyDhcp() {
            KeyboardUtils.hideSoftInput(requireActivity())
            val content = StringUtils.textViewContent(binding.includeDhcp.tvContent)
            // Any text other than the two labels gives null and sends nothing. An example is an
            // empty field before any reply or pick.
            val value = when (content) {
                "打开" -> 1
                "关闭" -> 0
                else -> null
            }
            if (null != value) {
                WirelessBleManager.instance.send(4,
                    WirelessCmds.setDhcpEnable(value),
                    object : Listener<Response>() {
                        override fun onResult(response: Response) {
                            super.onResult(response)
                            if (response.isSuccess) {
                                ToastUtils.v(StringIds.saveSuccess)
                            }
                        }
                    })
            }
        }
    }

    companion object {
        fun launch(cxt: Context) {
            // Builds an intent through SimpleBackActivity.newIntent that targets
            // DebugSimpleActivity and carries this fragment class and its title id.
            val inst = SimpleInst(DnsDhcpSettingFragment::class.java, StringIds.dnsDhcpTitle,
                null, null, true)
            cxt.startActivity(SimpleBackActivity.newIntent(cxt,
                DebugSimpleActivity::class.java, inst, null))
        }
    }
}
