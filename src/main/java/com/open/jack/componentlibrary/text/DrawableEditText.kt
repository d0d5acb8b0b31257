/*
 * An edit text that treats a finger lifted over the right compound drawable as a tap on that
 * drawable: it calls the optional listener, hides the soft keyboard and keeps the touch from the
 * text field, and it turns off long-press and text selection when built.
 */
package com.open.jack.componentlibrary.text

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.KeyboardUtils

open class DrawableEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    var mOnDrawableRightClickListener: View.OnClickListener? = null

    init {
        disableLongClickAndSelect()
        setOnClickListener {
        }
    }

    private fun disableLongClickAndSelect() {
        this.isLongClickable = false
        this.setTextIsSelectable(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val rightDrawable = compoundDrawables[2]
            if (rightDrawable != null) {
                // The hit area is the drawable's intrinsic width inside the right padding. For
                // example, with width 400, a drawable of 48 and padding of 16, any x above 336
                // counts. Returning true stops the field from also handling that touch.
                if (event.x > width - rightDrawable.intrinsicWidth - paddingRight) {
                    mOnDrawableRightClickListener?.onClick(this)
                    KeyboardUtils.hideSoftInput(this)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
