/*
 * An AppCompatButton subclass for dialog actions, built from inflated attributes; the button
 * layout calls bindContexts on it before each measure.
 */
package com.peltarel.fire.common.widget.dialog.base.button

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class DialogActionButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

  fun bindContexts(baseContext: Context, appContext: Context, stacked: Boolean) {

  }
}
