package app.params

import java.io.Serializable

/**
 * Styles of the toolbar's menu views: the end (right) buttons and the start (left) text.
 */
class MenuConfig(
    val endStyle: ViewStyle? = null,
    val leftStyle: ViewStyle? = null,
    val endStyle2: ViewStyle? = null
) : Serializable {
    /** The form Java callers use: the last two arguments are Kotlin's default-argument mask and marker. */
    constructor(endStyle: ViewStyle?, leftStyle: ViewStyle?, endStyle2: ViewStyle?, mask: Int, marker: Any?) :
            this(endStyle, leftStyle, endStyle2)
}
