/*
 * Helper functions that set view backgrounds, visibility, images, tints, text colour and padding.
 * Most skip their work when given a null value, and @JvmName fixes the Java class name these
 * functions are reached through.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.ui.binding

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.util2.CommonExtKt
import common.util.ColorUtils
import ui.util.DisplayUtil

/**
 * Returns at once when the colour is null. Any per-corner radius overrides shapeCornerRadius, and
 * the corners left null become 0. cornerRadii takes x,y pairs clockwise from top-left, so topLeft
 * 8 with the rest null gives [8,8,0,0,0,0,0,0]. With no radius at all, 2dp is converted to pixels.
 */
fun View.setShapeBackground(
    shape: Int,
    shapeBackgroundColor: Int?,
    shapeCornerRadius: Float?,
    topLeftCornerRadius: Float?,
    topRightCornerRadius: Float?,
    bottomRightCornerRadius: Float?,
    bottomLeftCornerRadius: Float?
) {
    if (shapeBackgroundColor == null) return
    fun GradientDrawable.setShapeProperty() {
        setShape(shape)
        setColor(shapeBackgroundColor)

        if (topLeftCornerRadius == null && topRightCornerRadius == null && bottomRightCornerRadius == null && bottomLeftCornerRadius == null) {
            if (shapeCornerRadius != null) {
                cornerRadius = shapeCornerRadius
            } else {
                cornerRadius = DisplayUtil.INSTANCE.dpToPx(2f)
            }
        } else {
            val topLeftCR = topLeftCornerRadius ?: 0f
            val topRightCR = topRightCornerRadius ?: 0f
            val bottomRightCR = bottomRightCornerRadius ?: 0f
            val bottomLeftCR = bottomLeftCornerRadius ?: 0f
            cornerRadii = floatArrayOf(
                topLeftCR, topLeftCR,
                topRightCR, topRightCR,
                bottomRightCR, bottomRightCR,
                bottomLeftCR, bottomLeftCR
            )
        }
    }

    val originBackground = background
    // An existing GradientDrawable is changed in place rather than replaced, so anything else
    // sharing that drawable sees the change.
    if (originBackground is GradientDrawable) {
        originBackground.setShapeProperty()
        background = originBackground
    } else {
        background = GradientDrawable().apply { setShapeProperty() }
    }
}

fun setVisibleIf(view: View, visible: Boolean) {
    // GONE drops the view from layout, while setInvisibleIf's INVISIBLE keeps its space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setInvisibleIf(view: View, invisible: Boolean) {
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setImageRes(iv: ImageView, res: Int) {
    iv.setImageResource(res)
}

fun setImageDrawable(iv: ImageView, drawable: Drawable?) {
    if (drawable != null) {
        iv.setImageDrawable(drawable)
    }
}

fun setImageTint(iv: ImageView, tint: Int?) {
    if (tint == null) return

    // From API 21 the tint is resolved as a colour resource into a ColorStateList. Older versions
    // pass it to ColorUtils.createColorFilter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        iv.imageTintList = AppCompatResources.getColorStateList(iv.context, tint)
    } else {
        iv.colorFilter = ColorUtils.createColorFilter(tint)
    }
}

fun setTextColor(tv: TextView, color: Int?) {
    if (color == null) return
    tv.setTextColor(color)
}

fun setPaddingDp(v: View, left: Float?, right: Float?, top: Float?, bottom: Float?) {
    // View.setPadding takes left, top, right, bottom, so the arguments are reordered from this
    // function's left, right, top, bottom.
    v.setPadding(CommonExtKt.toIntOrZero(left), CommonExtKt.toIntOrZero(top), CommonExtKt.toIntOrZero(right), CommonExtKt.toIntOrZero(bottom))
}
