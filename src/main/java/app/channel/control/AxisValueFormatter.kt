/*
 * Formats each axis value v as 463.2 + 0.2·v with one decimal; for example, 10 becomes "465.2".
 */
package app.channel.control

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class AxisValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val standardValue = 463.2f + value * 0.2f
        return String.format("%.1f",standardValue)
    }
}
