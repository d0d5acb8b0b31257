package common.util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.blankj.utilcode.util.ColorUtils as ResColors

/**
 * Colour filters for tinting images where tint lists are not available.
 */
object ColorUtils {
    /** A filter that paints the image in the colour of the given colour resource. */
    @JvmStatic
    fun createColorFilter(colorRes: Int): ColorFilter =
        PorterDuffColorFilter(ResColors.getColor(colorRes), PorterDuff.Mode.SRC_IN)
}
