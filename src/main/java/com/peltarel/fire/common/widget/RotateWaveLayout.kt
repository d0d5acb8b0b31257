/*
 * Draws, behind its first child, a white ring with three rotating dots and a set of rings that
 * grow outward and fade. onMeasure sizes the inner ring from the child's half-diagonal and
 * rebuilds the wave list at 50 px spacing. While the view is attached, a background thread
 * advances the animation every 50 ms and posts a redraw. onDraw runs before the children are
 * drawn, so the child stays on top. Measuring and stepping both lock on the wave list.
 */
package com.peltarel.fire.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class RotateWaveLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var centerRadius = 0
    private var outerRadius = 0
    private var centerX = 0
    private var centerY = 0
    private var animThread: Thread? = null
    private val ringPaint: Paint = Paint()
    private val dotPaint: Paint = Paint()
    /**
     * Angle in degrees of the first, smallest centre dot; stepRotation adds 5 per tick, so a full
     * turn takes 72 ticks.
     */
    var mFirstDotAngle = 90
    private val waves: MutableList<WaveDot> = ArrayList()

    class WaveDot(var radius: Int, var isVisible: Boolean = false, var alpha: Int = 255) {

        fun show() {
            isVisible = true
        }
    }

    private fun drawCenter(canvas: Canvas) {
        ringPaint.alpha = 255
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), centerRadius.toFloat(), ringPaint)
        // The dots measure 10, 13 and then 19 px and sit 120 degrees apart on the centre ring.
        var radius = 10f
        var dotAngle = mFirstDotAngle
        for (i in 0..2) {
            val p = polarPoint(centerRadius, dotAngle)
            canvas.drawCircle(p.x, p.y, radius, dotPaint)
            radius += (i + 1) * 3.toFloat()
            dotAngle += 120
            dotAngle %= 360
        }
    }

    private fun updateWaves() {
        val count = waves.size
        if (count == 0) {
            return
        }
        val first = waves[0]
        // Only the first wave is visible from the start; each other wave becomes visible the first
        // time it reaches outerRadius and wraps, so the rings appear one after another.
        if (!first.isVisible) {
            first.show()
        }
        // The alpha drop per tick is 255 divided by the number of 5 px steps between the two
        // radii, so a wave fades over one full trip. The list is non-empty only when that gap is
        // at least 50, so the divisor is at least 10. Example: a gap of 150 gives 255 / 30 = 8.5,
        // applied as 8.
        val aDiff = 255f / ((outerRadius - centerRadius) / 5)
        if (count > 0) {
            var i = 0
            do {
                val wave = waves[i]
                //不透明度
                val alpha = wave.alpha - aDiff.toInt()
                wave.alpha = alpha
                // Alpha at or below 10 snaps to 0, which keeps it from going negative before the
                // wave wraps.
                if (wave.alpha <= 10) {
                    wave.alpha = 0
                }

                //半径
                val radius = wave.radius + 5
                wave.radius = radius
                // A wave that reaches outerRadius restarts at the centre ring at full opacity.
                if (wave.radius >= outerRadius) {
                    wave.isVisible = true
                    wave.radius = centerRadius
                    wave.alpha = 255
                }
            } while (++i < count)
        }
    }

    private fun drawWaves(canvas: Canvas) {
        for (wave in waves) {
            if (wave.isVisible) {
                ringPaint.alpha = wave.alpha
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), wave.radius.toFloat(), ringPaint)
            }
        }
    }

    /**
     * Angles are in degrees; because screen y points down, 90 is straight below the centre and
     * growing angles turn clockwise.
     */
    private fun polarPoint(length: Int, angle: Int): PointF {
        val x = centerX + length * cos(PI * angle / 180)
        val y = centerY + length * sin(PI * angle / 180)
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * Runs on the animation thread on every tick.
     */
    private fun stepRotation() {
        mFirstDotAngle = (mFirstDotAngle + 5) % 360
        synchronized(waves) { updateWaves() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    private fun startAnimation() {
        // Stopping first means a repeated attach does not leave an older thread running.
        stopAnimation()
        animThread = object : Thread() {
            override fun run() {
                try {
                    while (true) {
                        // Interrupting the thread makes sleep throw InterruptedException, which
                        // ends the loop; an interrupt that arrives during stepRotation is raised
                        // at the next sleep.
                        sleep(50)
                        stepRotation()
                        postInvalidate()
                    }
                } catch (e: InterruptedException) {
                    // 线程被中断时结束动画
                } catch (e: Exception) {
                    Log.e("RotateWaveLayout", "Wave animation stopped", e)
                }
            }
        }
        animThread?.start()
    }

    private fun stopAnimation() {
        if (animThread != null) {
            animThread?.interrupt()
            animThread = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // centerRadius stays 0 until a child is measured, so nothing is drawn without a child.
        if (canvas != null && centerRadius > 0) {
            drawCenter(canvas)
            drawWaves(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        synchronized(waves) {
        centerX = measuredWidth / 2
        centerY = measuredHeight / 2
        // outerRadius starts as the smaller half-dimension and is trimmed below to a whole number
        // of 50 px rings.
        outerRadius = if (centerX < centerY) {
            centerX
        } else {
            centerY
        }
        val v = getChildAt(0)
        if (v != null) {
            val vh = v.measuredHeight / 2.0
            val vw = v.measuredWidth / 2.0
            centerRadius = (Math.sqrt(vh * vh + vw * vw) + 6).toInt()
        }
        waves.clear()
        // Example: a 600 x 800 view with a 100 x 100 child gives centerRadius 76 (70.7 + 6), rings
        // (300 - 76) / 50 - 1 = 3, outerRadius 226, and waves at 76, 126 and 176. Zero or fewer
        // rings leave the list empty.
        var rings = (outerRadius - centerRadius) / 50 - 1
        outerRadius = centerRadius + rings * 50
        if (rings > 0) {
            var i = 0
            do {
                val radius = centerRadius + i * 50
                waves.add(WaveDot(radius))
            } while (++i < rings)
        }
        }
    }

    init {
        // ViewGroups skip onDraw by default, and this call enables it.
        setWillNotDraw(false)
        ringPaint.color = Color.WHITE
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = 3f
        ringPaint.isAntiAlias = true
        dotPaint.color = Color.WHITE
        dotPaint.style = Paint.Style.FILL
        dotPaint.isAntiAlias = true
    }
}
