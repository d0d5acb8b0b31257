/*
 * Turns a list of integer samples into a single-line chart, keeps lookup tables built from the
 * sample values, and controls which point is highlighted. setupChart must run first, because it
 * assigns the chart and installs the custom renderer that the other methods rely on. show then
 * rebuilds the entries, the sorted value list and the value-to-positions map, and highlights the
 * largest sample. refreshHighlight steps the highlight through those tables. Every highlight
 * change, whether it comes from a tap or from code, is passed to the registered SelectionListener.
 */
package app.chart.line

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import app.chart.highlight.HighlightRenderer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.LinkedList
import markers.MarkerView

class LineChartController() {

    /**
     * Set by setupChart and null before it, so updateEntry, clearEntry and showLabel do nothing
     * until the chart is set up.
     */
    private var renderer: HighlightRenderer? = null
    private lateinit var lineChart: LineChart
    /**
     * Holds the samples as chart entries with x equal to the sample's position; it is null after
     * reset and before any non-empty show.
     */
    private var dataEntries: ArrayList<Entry>? = null

    val entries: ArrayList<Entry>? get() = dataEntries

    private val highlightColor = Color.parseColor("#1afa29")
    /**
     * Holds every sample value in ascending order, with duplicates kept; refreshHighlight uses it
     * to find the next smaller value.
     */
    private val sortedYValues = LinkedList<Int>()
    /**
     * Maps each sample value to its positions in ascending order; for example, [-60, -70, -60]
     * gives -60 → [0, 2] and -70 → [1].
     */
    private val xIndexesByValue = SparseArray<ArrayList<Int>>()

    /**
     * Holds the largest sample and the first position where it occurs; both are null when there is
     * no data.
     */
    private var maxValue: Int? = null
    private var maxIndex: Int? = null

    private var listener: SelectionListener? = null

    fun getListener(): SelectionListener? = listener

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    /**
     * Receives each highlight change; reset calls clear, so clear also fires at the start of every
     * show and on hide.
     */
    interface SelectionListener {

        fun onValueSelected(high: Highlight?)

        fun clear()
    }

    fun setupChart(chart: LineChart) {
        // 1. 设置图表描述
        chart.description.isEnabled = false
        chart.setNoDataText("暂无数据")

        chart.setMaxVisibleValueCount(1000)

        // Taps are forwarded to the listener; onNothingSelected is empty, so deselecting a point
        // sends nothing.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                getListener()?.onValueSelected(h)
            }

            override fun onNothingSelected() {
            }
        })

        // Kept in a field so that updateEntry, clearEntry and showLabel can reach the renderer's
        // state.
        val renderer = HighlightRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.setRenderer(renderer)
        this.renderer = renderer

        // 2. 设置 X 轴样式
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Forces exactly three evenly spaced labels, whatever the data range.
        xAxis.setLabelCount(3, true)
        xAxis.valueFormatter = OffsetValueFormatter()

        // 3. 设置 Y 轴样式
        val yAxis = chart.axisLeft
        yAxis.setDrawGridLines(false)
        // The Y range is fixed from -128 to -40 and does not follow the data.
        yAxis.axisMinimum = -128f
        yAxis.axisMaximum = -40f

        // 4. 禁用右侧 Y 轴
        chart.axisRight.isEnabled = false

        // 5. 隐藏图例
        chart.legend.isEnabled = false

        val marker = MarkerView(chart.context, com.peltarel.fire.debugcollection.R.layout.custom_marker_view)
        marker.setChartView(chart)
        chart.marker = marker

        // Assigned last; any other method that touches lineChart before this throws, because the
        // property is lateinit.
        lineChart = chart
    }


    /**
     * With an empty list, the chart and all derived state are cleared but visibility is left
     * unchanged.
     */
    private fun setData(matrix: List<Int>) {

        if (matrix.isNotEmpty()) {
            if (lineChart.visibility != View.VISIBLE) {
                lineChart.visibility = View.VISIBLE
            }
        }

        // The old values and highlight are cleared before reset, so the listener's clear arrives
        // before the new highlight.
        lineChart.clearValues()
        lineChart.highlightValues(null)

        reset()

        if (matrix.isNotEmpty()) {

            val values = ArrayList<Entry>()

            // 第一个值默认作为最大值
            var max = matrix[0]
            // The strict comparison keeps the earliest position on ties; for example, [-50, -50]
            // gives maxIndex 0.
            var maxIndex = 0

            for (index in matrix.indices) {

                val value = matrix[index]

                if (value > max) {
                    max = value
                    maxIndex = index
                }

                // Each insertion scans the sorted list from the start.
                insertSorted(value)

                val indexes =
                    xIndexesByValue[value]
                        ?: ArrayList<Int>()
                            .also { xIndexesByValue.put(value, it) }

                indexes.add(index)

                values.add(
                    Entry(
                        /* x = */ index.toFloat(),
                        /* y = */ value.toFloat()
                    )
                )
            }

            dataEntries = values

            this.maxValue = max
            this.maxIndex = maxIndex

            // Highlights the maximum on data set 0 and notifies the listener before the chart data
            // is attached or refreshed.
            val highlight = Highlight(
                /* x = */ maxIndex.toFloat(),
                /* y = */ max.toFloat(),
                /* dataSetIndex = */
                0
            )

            lineChart.highlightValues(arrayOf(highlight))
            listener?.onValueSelected(highlight)

            val curData = lineChart.data
            // If a data set already exists, its values are swapped in place so its style is kept,
            // and the early return skips the animation; animation only plays after hide or on
            // first use.
            if (curData != null && curData.dataSetCount > 0) {

                val set =
                    curData.getDataSetByIndex(0) as LineDataSet
                set.setDrawValues(true)
                set.setValues(values)
                set.notifyDataSetChanged()

                curData.notifyDataChanged()
                lineChart.notifyDataSetChanged()
                return
            }

            val set = LineDataSet(
                /* values = */ values,
                "DataSet 1"
            )

            // 配置数据集样式
            set.setDrawCircles(false) // 隐藏数据点的圆圈
            set.color = Color.BLACK // 线条颜色
            set.lineWidth = 1f // 线条宽度
            set.setDrawValues(true)
            set.valueTextSize = 9f
            set.highLightColor = highlightColor

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)

            val lineData = LineData(/* dataSets = */dataSets)
            // 设置数据
            lineChart.data = lineData
            // 刷新图表
            lineChart.animateXY(1500, 1500)
            lineChart.invalidate() // 重绘


        }
    }

    /**
     * Inserts before the first strictly greater element, so equal values go after existing ones;
     * for example, inserting -60 into [-70, -60] gives [-70, -60, -60].
     */
    private fun insertSorted(value: Int) {
        var inserted = false
        for (i in 0 until sortedYValues.size) {
            if (value < sortedYValues[i]) {
                sortedYValues.add(i, value)
                inserted = true
                break
            }
        }
        if (!inserted) sortedYValues.add(value)
    }

    /**
     * Clears only derived state, the renderer and the listener; the chart's data set is left as it
     * is.
     */
    fun reset() {
        dataEntries = null
        sortedYValues.clear()
        xIndexesByValue.clear()
        maxValue = null
        maxIndex = null
        renderer?.reset()
        listener?.clear()
    }

    /**
     * Clears data and highlight but keeps the setupChart configuration; the next show builds a
     * fresh data set and animates it.
     */
    fun hide() {

        lineChart.highlightValues(null)
        reset()
        lineChart.clear()
        lineChart.visibility = View.GONE

    }

    fun show(matrix: List<Int>) {
        setData(matrix)
    }

    /**
     * Moves from the current highlight to a later position with the same value, otherwise to the
     * first position of the next smaller value, and from the smallest value back to the maximum.
     * For samples [-60, -70, -60, -80], (0, -60) goes to (2, -60), then (1, -70), then (3, -80),
     * and then back to (0, -60).
     */
    fun refreshHighlight() {

        var highlight: Highlight? = null

        if (sortedYValues.size > 0) {
            val currentHighlights = lineChart.highlighted

            if (currentHighlights != null && currentHighlights.isNotEmpty()) {

                val targetX = currentHighlights[0].x.toInt()
                val targetY = currentHighlights[0].y.toInt()

                var nextX:Int?
                var nextY:Int?

                val indexes = xIndexesByValue[targetY]!!

                // Takes this branch only when the value occurs more than once and a later position
                // with that value exists.
                if (indexes.size > 1 && indexes[indexes.size - 1] > targetX) {
                    nextX = null
                    nextY = null
                    for (i in 0 until indexes.size) {
                        if (indexes[i] > targetX) {
                            nextX = indexes[i]
                            nextY = targetY
                            break
                        }
                    }

                } else {
                    // indexOf returns the first occurrence, so the step goes past every duplicate
                    // to the next distinct smaller value.
                    val i = sortedYValues.indexOf(targetY)
                    if (i <= 0) {
                        //无更小值，跳到最大值
                        nextX = maxIndex
                        nextY = maxValue
                    } else {
                        val next = sortedYValues[i - 1]
                        val nextIndexes =  xIndexesByValue[next]

                        if(nextIndexes != null && nextIndexes.size >0){
                            nextX = nextIndexes[0]
                            nextY = next
                        }else{
                            nextX = null
                            nextY = null
                        }
                    }
                }

                // If no next point is found, the chart keeps its old highlight while the listener
                // receives null.
                if (nextX != null && nextY != null) {
                    highlight = Highlight(
                        nextX.toFloat(),
                        nextY.toFloat(), 0
                    )

                    lineChart.highlightValues(arrayOf(highlight))
                }

            }
        }

        // The listener receives null when there is no data or nothing is highlighted.
        listener?.onValueSelected(highlight)
    }

    /**
     * Does nothing when no data has been shown since the last reset.
     */
    fun highlightMax() {

        val maxX = maxIndex
        val maxY = maxValue

        if(maxX != null && maxY != null) {
            val highlight = Highlight(
                /* x = */ maxX.toFloat(),
                /* y = */ maxY.toFloat(),/* dataSetIndex = */
                0
            )
            lineChart.highlightValues(arrayOf(highlight))
            listener?.onValueSelected(highlight)
        }

    }

    /**
     * Stores the highlight's point in the renderer's highlightedEntries at locationIndex and
     * redraws; it does nothing if the highlight, the renderer or that collection is null.
     */
    fun updateEntry(locationIndex: Int, highlight: Highlight?) {
        if (highlight != null) {
            // 更新 Model 状态
            renderer?.let { adapter ->
                adapter.highlightedEntries?.let { highlightedEntries ->
                    highlightedEntries.set(locationIndex, Entry(highlight.x, highlight.y))
                    lineChart.invalidate()
                }
            }
        }
    }

    /**
     * Does not redraw, so the cleared entry disappears only at the next invalidate.
     */
    fun clearEntry(locationIndex: Int) {
        renderer?.highlightedEntries?.set(locationIndex, null)
    }

    fun showLabel(locationIndex: Int) {
        // Labels are 1-based, so locationIndex 0 shows "M1".
        renderer?.setLabel("M${locationIndex + 1}")
    }

    /**
     * Applies a highlight from code just as a tap would; the point is not checked against the
     * data.
     */
    fun highlight(highlight: Highlight) {
        lineChart.highlightValues(arrayOf(highlight))
        listener?.onValueSelected(highlight)
    }
}
