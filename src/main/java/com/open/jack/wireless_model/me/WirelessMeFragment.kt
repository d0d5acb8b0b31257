/*
 * Shows the "me" screen. Its exit button marks the fragment as exiting and navigates to the login
 * route, so onStop then finishes the hosting activity.
 */
package com.open.jack.wireless_model.me

import android.view.View
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentMeBinding
import router.Router

class WirelessMeFragment :
        GeneralBackBaseFragment<WirelessFragmentMeBinding>() {

    /**
     * Only the exit button sets this flag, and onStop reads it.
     */
    var exiting = false

    override var layoutId: Int = R.layout.wireless_fragment_me

    override fun initListener() {
        super.initListener()
        binding.btnExit.setOnClickListener { onExitClick(it) }
    }

    private fun onExitClick(view: View) {
        // The flag is set before navigating, so it is already true when the login page stops this
        // fragment.
        exiting = true
        Router.navigation("/app/login")
    }

    override fun initWidget() {
        super.initWidget()
        setTitleRes(R.string.me)
        setBackVisible(false)
        setRightActionVisible(false)
    }

    override fun onStop() {
        super.onStop()
        // After leaving for the login page, close the hosting activity
        if (exiting)
            activity?.finish()
    }
}
