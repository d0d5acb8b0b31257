/*
 * Shows one piece of text in a page hosted by SimpleBackActivity. start puts an optional string
 * and an optional resource id into a Bundle under two keys. readArguments copies only the keys
 * that are present into the two fields. initWidget then writes them into tvContent.
 */
package com.open.jack.wireless_model.home.functions

import android.content.Context
import android.os.Bundle
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.wireless_model.databinding.WirelessFragmentTextBinding
import shared.res.common.strings.StringIds

/**
 * Shows either a plain text or a string resource in a simple page.
 */
class WirelessDisplayTextFragment :
    BaseFragment<WirelessFragmentTextBinding, CommonViewModel>() {

    var text: String? = null

    var textResId: Int? = null

    /**
     * An absent key leaves its field null, so a launch with only a string keeps textResId null.
     */
    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        if (bundle.containsKey("BUNDLE_KEY0")) {
            text = bundle.getString("BUNDLE_KEY0")!!
        }
        if (bundle.containsKey("BUNDLE_KEY1")) {
            textResId = bundle.getInt("BUNDLE_KEY1")
        }
    }

    override fun initWidget() {
        super.initWidget()
        binding.apply {
            // A string resource id takes precedence over the plain text
            val resId = textResId
            // When neither key was supplied, both fields are null and tvContent gets null text.
            if (resId == null) {
                tvContent.text = text
            } else {
                tvContent.setText(resId)
            }
        }
    }

    companion object Launcher {

        /**
         * Omitting both arguments opens a page with empty content. Passing both shows only the
         * resource.
         */
        fun start(cxt: Context, s: String? = null, integer: Int? = null) {
            val f = WirelessDisplayTextFragment::class.java
            val bundle = Bundle()
            if (s != null) {
                bundle.putString("BUNDLE_KEY0", s)
            }
            if (integer != null) {
                bundle.putInt("BUNDLE_KEY1", integer)
            }
            SimpleBackActivity.launch(
                cxt,
                SimpleInst(StringIds.displayTextTitle, f),
                bundle
            )
        }
    }
}
