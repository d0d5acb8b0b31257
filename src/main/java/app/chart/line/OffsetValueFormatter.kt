/*
 * Labels X positions as position × 0.2 + 463.2 to one decimal, so 10 becomes "465.2".
 */
package app.chart.line

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class OffsetValueFormatter :
    IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return String.format("%.1f", value * 0.2f + 463.2f)
    }
}
