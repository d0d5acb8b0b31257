package app.params

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.Serializable

/**
 * How one toolbar view looks: its icon, its text, their colour, the icon's rotation, padding in
 * pixels and a background. Null leaves that property as the layout has it.
 */
class ViewStyle(
    val iconRes: Int? = null,
    val titleTextRes: Int? = null,
    val colorRes: Int? = null,
    val rotation: Float? = null,
    val paddingLeft: Int = 0,
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0,
    val titleBarBackgroundRes: Int? = null,
    val text: String? = null
) : Serializable {
    /** The form Java callers use: the last two arguments are Kotlin's default-argument mask and marker. */
    constructor(
        iconRes: Int?, titleTextRes: Int?, colorRes: Int?, rotation: Float?, paddingLeft: Int, paddingTop: Int,
        paddingRight: Int, paddingBottom: Int, titleBarBackgroundRes: Int?, text: String?, mask: Int, marker: Any?
    ) : this(iconRes, titleTextRes, colorRes, rotation, paddingLeft, paddingTop, paddingRight, paddingBottom,
        titleBarBackgroundRes, text)

    companion object {
        @JvmStatic
        fun applyStyle(style: ViewStyle, image: ImageView?, textView: TextView?) {
            image?.let { iv ->
                style.iconRes?.let { iv.setImageResource(it) }
                style.rotation?.let { iv.rotation = it }
                style.colorRes?.let { iv.setColorFilter(ContextCompat.getColor(iv.context, it)) }
                style.applyBox(iv)
                iv.visibility = if (style.iconRes != null) View.VISIBLE else View.GONE
            }
            textView?.let { tv ->
                style.titleTextRes?.let { tv.setText(it) }
                style.text?.let { tv.text = it }
                style.colorRes?.let { tv.setTextColor(ContextCompat.getColor(tv.context, it)) }
                style.applyBox(tv)
                tv.visibility = if (style.titleTextRes != null || style.text != null) View.VISIBLE else View.GONE
            }
        }
    }

    private fun applyBox(view: View) {
        if (paddingLeft or paddingTop or paddingRight or paddingBottom != 0) {
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        titleBarBackgroundRes?.let { view.setBackgroundResource(it) }
    }
}
