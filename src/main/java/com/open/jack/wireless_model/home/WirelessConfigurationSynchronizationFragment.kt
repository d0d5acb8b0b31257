/*
 * Lets the user choose where configuration information is loaded from. Tapping tvLoad opens
 * BaseSelectorItemFragment inside SimpleBackActivity with three source names, passed in through
 * createBundle. When that page returns, parseResult decodes the chosen entry from the result
 * intent, and its name replaces the tvLoad text.
 */
package com.open.jack.wireless_model.home

import com.fire.app.common.bean.SelectorItem
import com.fire.app.common.ext.launchForResult
import com.peltarel.fire.common.base.BaseSelectorItemFragment
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentConfigurationSynchronizationLayoutBinding

class WirelessConfigurationSynchronizationFragment :
    GeneralBackBaseFragment<WirelessFragmentConfigurationSynchronizationLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_configuration_synchronization_layout
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
        getBinding().tvLoad.setOnClickListener {
            // The options are the device, local and server sources, in that order, and the list is
            // rebuilt on every tap.
            val list = arrayListOf<SelectorItem>().apply {
                add(SelectorItem("设备"))
                add(SelectorItem("本地"))
                add(SelectorItem("服务器"))
            }
            launchForResult(
                SimpleBackActivity.newIntent(
                    requireContext(),
                    SimpleBackActivity::class.java,
                    SimpleInst(
                        titleId = R.string.configure_information_load,
                        clx = BaseSelectorItemFragment::class.java
                    ),
                    BaseSelectorItemFragment.createBundle(list)
                )
            ) { intent ->
                val result = BaseSelectorItemFragment.parseResult(intent)
                // This runs only when the selector returns a result, e.g. choosing "本地" sets the
                // label to "本地".
                getBinding().tvLoad.text = result.getName()
            }
        }
    }

}
