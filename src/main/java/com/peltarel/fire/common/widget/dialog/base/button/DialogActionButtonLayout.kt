/*
 * Lays out a dialog's positive and negative action buttons along the bottom edge, either side by
 * side or stacked full-width. onFinishInflate finds both buttons and routes their clicks to the
 * dialog with a type derived from each button's index. onMeasure measures the visible buttons,
 * switches to stacked mode when their natural widths fill the available width, and sizes the
 * layout from computeButtonsHeight. onLayout places buttons from the stackButtons flag and their
 * measured widths, so it depends on measure having run first. onDraw adds a divider line when the
 * inherited flag asks for one.
 */
package com.peltarel.fire.common.widget.dialog.base.button

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.peltarel.fire.base.util.dpToPx
import com.peltarel.fire.common.R
import com.peltarel.fire.common.isVisible
import com.peltarel.fire.common.widget.dialog.base.BaseDialogLayout
import com.peltarel.fire.common.widget.dialog.base.action.ActionButtonType

/**
 * Layout housing action buttons in the dialog.
 */
class DialogActionButtonLayout(context: Context, attrs: AttributeSet?) : BaseDialogLayout(
  context,
  attrs
) {

  /**
   * Index 0 holds the positive button and index 1 the negative one; both are set in
   * onFinishInflate, and reading this earlier throws because it is lateinit.
   */
  lateinit var actionButtons: Array<DialogActionButton>
  private val sideMargin: Int = dpToPx(8.0f)
  private val gutter: Int = dpToPx(7.0f)
  private val stackedButtonHeight: Int = dpToPx(52.0f)
  /**
   * onMeasure sets this to true when the buttons do not fit side by side; nothing in this class
   * sets it back to false.
   */
  internal var stackButtons: Boolean = false
  /**
   * A new filtered array is built on every access, and it keeps the order of actionButtons.
   */
  private val visibleButtons: Array<DialogActionButton>
    get() = actionButtons.filter { it.isVisible() }.toTypedArray()

  /**
   * Each stacked row counts 52dp; otherwise every button shares one row. Two visible stacked
   * buttons give 104dp, side by side they give 52dp, and no visible buttons give 0.
   */
  fun computeButtonsHeight(): Int {
    var measureHeight = 0
    return if (visibleButtons.isNotEmpty()) {
      if (stackButtons) {
        measureHeight += stackedButtonHeight * visibleButtons.size
      } else {
        measureHeight += stackedButtonHeight
      }
      measureHeight
    } else {
      return 0
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (drawDiver) {
      canvas.drawLine(0F, diverHeight.toFloat(), measuredWidth.toFloat(), diverHeight.toFloat(), linePaint)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionButtons = arrayOf(
      findViewById(R.id.md_button_positive), findViewById(
        R.id.md_button_negative
      )
    )
    actionButtons.forEachIndexed { index: Int, button: DialogActionButton ->
      val which = ActionButtonType.where(index)
      button.setOnClickListener { dialog.onActionButtonClicked(which) }
    }
  }

  override fun onLayout(
    p1: Boolean,
    p2: Int,
    p3: Int,
    p4: Int,
    p5: Int
  ) {
    // Rows fill from the bottom up, and the order is reversed so that the negative button takes
    // the bottom row and the positive button sits above it.
    if (stackButtons) {
      var top: Int
      var bottom: Int = measuredHeight
      val left: Int = sideMargin
      for (button in visibleButtons.reversed()) {
        top = bottom - stackedButtonHeight
        val right: Int = measuredWidth - sideMargin
        button.layout(left, top, right, bottom)
        bottom = top
      }
    } else {
      // Buttons are right-aligned, with the positive button at the far right and the negative
      // button to its left. Each one keeps its own measured width.
      var left: Int
      var right: Int = measuredWidth - sideMargin
      val top = measuredHeight - stackedButtonHeight
      val bottom = measuredHeight
      if (actionButtons[0].isVisible()) {
        val button = actionButtons[0]
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
        right = left
      }
      if (actionButtons[1].isVisible()) {
        val button = actionButtons[1]
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
        right = left
      }
    }
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val maxWidth: Int = View.MeasureSpec.getSize(widthMeasureSpec)

        val baseContext: Context = dialog.context
        val appContext: Context = dialog.windowContext

    // Each button receives the contexts and the current stack mode before it is measured. The
    // UNSPECIFIED width in side-by-side mode lets measuredWidth report the button's natural width,
    // and the sum check below relies on that width.
    for (btn in visibleButtons) {
      btn.bindContexts(baseContext, appContext, stackButtons)
      if (stackButtons) {
        btn.measure(
            View.MeasureSpec.makeMeasureSpec(
                maxWidth - sideMargin * 2,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(stackedButtonHeight, View.MeasureSpec.EXACTLY))
      } else {
        btn.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                        stackedButtonHeight,
                        View.MeasureSpec.EXACTLY
                )
        )
      }
    }
    // If the buttons' natural widths add up to the full width or more, switch to stacked and
    // remeasure each button at full width minus the side margins. This method never sets the flag
    // back to false.
    if (visibleButtons.isNotEmpty() && !stackButtons) {
      // For example, with maxWidth 300px and natural widths of 160 and 150, the total of 310 is at
      // least 300, so both buttons are remeasured at 300 minus twice the side margin.
      val calculatedWidth: Int = visibleButtons.sumBy { it.measuredWidth }
      if (calculatedWidth >= maxWidth && !stackButtons) {
        stackButtons = true
        for (btn in visibleButtons) {
          btn.bindContexts(baseContext, appContext, true)
          btn.measure(
              View.MeasureSpec.makeMeasureSpec(
                  maxWidth - sideMargin * 2,
                  View.MeasureSpec.EXACTLY
              ),
              View.MeasureSpec.makeMeasureSpec(stackedButtonHeight, View.MeasureSpec.EXACTLY))
        }
      }
    }

        // The height is computed after any switch to stacked mode, so stacked rows are counted in
        // it.
        setMeasuredDimension(maxWidth, computeButtonsHeight())
  }
}
