/*
 * Draws a semicircular gauge of 21 dots centred on the bottom edge, with a level label above it
 * and a free line of text at the very bottom. updateState stores the state (0 to 4) and the value,
 * and getGradientDotCnt turns them into a label, an end colour and a count of coloured dots, 5 per
 * level. onDraw translates the canvas to the bottom centre, drawDial rotates the canvas 9 degrees
 * after each dot, and drawLabels restores the canvas before drawing text in view coordinates.
 */
package com.peltarel.fire.common.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.ceil

/**
 * 仪表盘效果
 */
class AimStateView(cxt: Context, attrs: AttributeSet) :
    View(cxt, attrs) {
    //仪表盘状态
    //0：未对焦状态  1：差   2：一般  3：良  4：优
    private var state: Int = 0

    //宽度与高度
    private var width: Int = 0
    private var height: Int = 0

    //半径
    private var radius: Int = 0

    //渐变色点个数
    private var gradientDotCount: Int = 0

    //业务参数值，用做仪表盘中间数值
    var mValue: Int = 0

    //未对焦释放状态颜色
    private var inactiveColor = Color.parseColor("#EEEEEE")

    //差等状态对应颜色
    private var badColor = Color.parseColor("#F05241")
    private var normalColor = Color.parseColor("#F39800")
    private var goodColor = Color.parseColor("#2DB78C")
    private var excellentColor = Color.parseColor("#098DFF")

    //渐变开始颜色 int类型
    private var startColor = badColor

    //渐变结束颜色 int类型
    private var endColor = excellentColor

    //点画笔
    private val dotPaint: Paint = Paint()

    /**
     * levelPaint draws the 24 sp level label and centerPaint draws the 12 sp bottom text.
     */
    private val levelPaint: Paint = Paint()
    private val centerPaint: Paint = Paint()

    /**
     * mLevelStr is overwritten by every updateState call through getGradientDotCnt.
     */
    var mLevelStr = "对准状态"
    var centerText = "正在寻找原点..."

    var mText1Height: Float // 字高
    var mTextGap: Float // 文字间距
    /**
     * Twenty steps of 9 degrees span exactly 180, so the dots run from the left end of the arc to
     * the right end.
     */
    private var rotateStep = 9f // 相邻两点之间旋转的角度

    /**
     * ArgbEvaluator blends each ARGB channel linearly, so fraction 0 gives startValue and fraction
     * 1 gives endValue.
     */
    fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        val evaluator = ArgbEvaluator()
        return evaluator.evaluate(fraction, startValue, endValue) as Int
    }

    /**
     * Besides returning 5 times the level, this sets startColor, endColor and mLevelStr, so it
     * must run after mValue and state are set. Any state outside 1..4 returns 0 and shows "--";
     * endColor is then left unchanged but is not read, because no gradient dots are drawn.
     */
    private fun getGradientDotCnt(): Int {
        //渐变色点个数
        var gradientDotCount = 0
        //渐变开始颜色(默认：差)
        startColor = badColor

        when (state) {
            1 -> {
                //差
                mLevelStr = "差 $mValue"
                // Level 1 starts and ends on badColor, so all five of its dots are the same red.
                gradientDotCount = 5 * 1
                endColor = badColor
            }
            2 -> {
                //一般
                mLevelStr = "一般 $mValue"
                gradientDotCount = 5 * 2
                endColor = normalColor
            }
            3 -> {
                //良
                mLevelStr = "良 $mValue"
                gradientDotCount = 5 * 3
                endColor = goodColor
            }
            4 -> {
                //优
                mLevelStr = "优 $mValue"
                gradientDotCount = 5 * 4
                endColor = excellentColor
            }
            else -> {
                mLevelStr = "--"
            }
        }
        return gradientDotCount
    }


    /**
     * 绘制仪表盘
     */
    private fun drawDial(canvas: Canvas) {
        // The first dot sits at angle 180, that is (-radius, 0), left of the translated origin;
        // clockwise canvas rotation then carries the later dots over the top.
        val radian = Math.toRadians(180.0)

        //间歇灰点初始位置
        val point = floatArrayOf(
            (radius * Math.cos(radian)).toFloat(),
            (radius * Math.sin(radian)).toFloat()
        )
        //绘制仪表盘效果  未对焦状态为全是灰色
        if (state != 0) {
            // Any non-zero state, even one outside 1..4, gives the first dot badColor.
            dotPaint.color = badColor
            canvas.drawCircle(point[0], point[1], 12f, dotPaint)
        } else {
            dotPaint.color = inactiveColor
            canvas.drawCircle(point[0], point[1], 12f, dotPaint)
        }
        canvas.rotate(rotateStep)

        //有渐变点时绘制渐变点
        if (gradientDotCount > 0) {
            //移动每一点的相位变化
            var fraction =
                1 / gradientDotCount.toFloat()
            //渐变相位
            val fractionStep = fraction
            // For n dots this draws n-1 small ones at fractions 1/n up to (n-1)/n; with state 2, n
            // is 10, so fractions 0.1 to 0.9 blend from badColor toward normalColor.
            for (i in 1 until gradientDotCount) {
                dotPaint.color =
                    evaluateColor(
                        fraction,
                        startColor,
                        endColor
                    )
                canvas.drawCircle(point[0], point[1], 12f, dotPaint)
                canvas.rotate(rotateStep)
                fraction += fractionStep
            }
            // After the loop the fraction has reached about n/n = 1, so this larger dot of radius
            // 24 marks the current level in roughly the pure end colour.
            dotPaint.color =
                evaluateColor(fraction, startColor, endColor)
            canvas.drawCircle(point[0], point[1], 12 * 2f, dotPaint)
            canvas.rotate(rotateStep)
        }

        //间歇灰点个数
        val x: Int = 20 - gradientDotCount
        //剩余的点绘制灰色点
        if (x > 0) {
            // Gray dots fill the rest, so 1 + n + (20 - n) = 21 dots complete the semicircle;
            // state 0 gives 21 gray dots.
            dotPaint.color = inactiveColor
            if (x > 0) {
                var i = 0
                do {
                    canvas.drawCircle(point[0], point[1], 12f, dotPaint)
                    canvas.rotate(rotateStep)
                } while (++i < x)
            }
        }
    }

    /**
     * 绘制中间数值
     */
    private fun drawLabels(canvas: Canvas) {
        //绘制时画布需要恢复成原始状态
        canvas.restore()
        canvas.save()
        // After the restore, the coordinates are back in view space, so the label is centred
        // horizontally and its baseline sits 24 px below the vertical middle plus half the text
        // height.
        val x: Float = width / 2.toFloat()
        val y: Float = height / 2.toFloat() + 24f + mText1Height / 2
        canvas.drawText(mLevelStr, x, y, levelPaint)
        mTextGap

        // The result text's baseline is 2 px above the bottom edge, below the dial's origin at
        // height - 24.
        val y2 = height * 1.0f - 2
        canvas.drawText(centerText, x, y2, centerPaint)
    }

    /**
     * mValue is stored before getGradientDotCnt runs because the label embeds it; postInvalidate
     * allows calls from threads other than the UI thread.
     */
    fun updateState(state: Int, value: Int = 0) {
        mValue = value
        this.state = state
        gradientDotCount = getGradientDotCnt()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            //画布平移至底部中心位置
            val centerX: Float = width / 2.toFloat()
            val bottomY: Float = height - 24f
            // This save is undone by the restore in drawLabels, so the dial must be drawn before
            // the labels.
            canvas.save()
            canvas.translate(centerX, bottomY)
            //绘制表盘
            drawDial(canvas)
            //绘制文本
            drawLabels(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        //半径为默认尺寸：宽度一半或者高度中最小值，控件边移一点空隙，
        radius = (w / 2).coerceAtMost(h) - 48
        val sweepGradient =
            SweepGradient(radius.toFloat(), radius.toFloat(), gradientColors, null)
    }

    init {
        dotPaint.style = Paint.Style.FILL
        dotPaint.isAntiAlias = true
        levelPaint.color = Color.BLACK
        levelPaint.style = Paint.Style.FILL
        levelPaint.textAlign = Paint.Align.CENTER
        levelPaint.textSize = SizeUtils.sp2px(24f).toFloat()
        levelPaint.isAntiAlias = true
        // 画笔的metrics用来测量/或显示中心文字的显示方法
        val fm = levelPaint.fontMetrics
        // The text height is the ascent-to-descent span of the 24 sp font, rounded up, and it
        // positions the level label in drawLabels.
        mText1Height = ceil((fm.descent - fm.ascent).toDouble()).toFloat()


        centerPaint.color = Color.BLACK
        centerPaint.style = Paint.Style.FILL
        centerPaint.textAlign = Paint.Align.CENTER
        centerPaint.textSize = SizeUtils.sp2px(12f).toFloat()
        centerPaint.isAntiAlias = true
        // 画笔的metrics用来测量/或显示中心文字的显示方法
        mTextGap = mText1Height / 2 + SizeUtils.dp2px(18f)
        // Calling updateState(0) at construction sets the label to "--" with no gradient dots
        // before the first draw.
        updateState(0)
    }

    companion object {
        //扫描渐变效果的颜色
        val gradientColors = intArrayOf(
            Color.BLACK,
            Color.GRAY,
            Color.BLUE,
            Color.RED,
            Color.GREEN
        )
    }

    /**
     * Replaces the bottom line of text and requests a redraw; like updateState, it can be called
     * from threads other than the UI thread.
     */
    fun setResultText(txt: String) {
        centerText = txt
        postInvalidate()
    }
}
