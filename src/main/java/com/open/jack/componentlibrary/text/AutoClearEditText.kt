/*
 * Empties the field when its right-hand drawable is tapped: the parent's touch handling detects
 * the tap, calls the listener set here, then hides the keyboard.
 */
package com.open.jack.componentlibrary.text

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AutoClearEditText(
    context: Context,
    attrs: AttributeSet?
) : DrawableEditText(context, attrs) {

    init {
        // Tapping the right-hand drawable clears the text.
        mOnDrawableRightClickListener = View.OnClickListener {
            this@AutoClearEditText.setText(null)
        }
    }
}
