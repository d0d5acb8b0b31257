/*
 * Restyles the bar of a simple back-navigation activity once the base binding is set up. It pads
 * the back icon, replaces it and turns it 180 degrees, colours the title from a colour state list,
 * and adds right padding to the content. Null back or title views are left unstyled.
 */
package com.peltarel.fire.common.v2

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.ColorIds
import com.peltarel.fire.common.Drawables
import com.peltarel.fire.common.databinding.ShareDebugActivitySimpleBackBinding
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import d.d.a.d.b0

class DebugSimpleActivity : SimpleBackActivity<ShareDebugActivitySimpleBackBinding>() {
    override fun initBinding(dataBinding: ViewDataBinding) {
        super.initBinding(dataBinding)
        backImageView?.apply {
            val padding = d.l.a.a.a.a.a.b(16)
            setPadding(padding, 0, padding, 0)
            setImageResource(Drawables.arrow)
            rotation = 180f
        }
        titleView?.apply {
            setTextColor(AppCompatResources.getColorStateList(this@DebugSimpleActivity, ColorIds.title))
        }
        setContentPadding(0, 0, b0.a(16f), 0)
    }

    companion object
}
