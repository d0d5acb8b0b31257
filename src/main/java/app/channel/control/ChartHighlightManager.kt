/*
 * Configures a line chart, loads integer samples into it and indexes them so the highlight can
 * step through points from the largest value downward. setupChart must run first because it sets
 * the lateinit chart field and installs the custom renderer that the label and entry methods use.
 * setData clears earlier state, builds one entry per sample, and records each value in ascending
 * order along with the x positions where it occurs. It then highlights the largest sample.
 * highlightAdjacent uses those indexes to move the current highlight, and each highlight change is
 * passed to the listener, while reset asks it to clear.
 */
package app.channel.control

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import app.channel.control.render.LineValueRenderer
import app.login.LayoutIds
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import markers.ChartMarkerView
import java.util.LinkedList

internal class ChartHighlightManager {

    private val highlightColor = Color.parseColor("#1afa29")
    private lateinit var lineChart: LineChart
    private var renderer: LineValueRenderer? = null
    /**
     * These hold the value and index of the largest sample from the last setData; reset sets them
     * to null, so highlightMax then does nothing.
     */
    private var maxValue: Int? = null
    private var maxIndex: Int? = null
    var listener: HighlightListener? = null
        private set

    var entries: ArrayList<Entry>? = null
        private set
    /**
     * Every sample value, duplicates included, is kept in ascending order by insertSortedY.
     */
    private val sortedYValues: MutableList<Int> = LinkedList()
    /**
     * Each sample value maps to the x indices where it occurs, in ascending order because setData
     * visits indices from first to last.
     */
    private val xIndicesByY: SparseArray<MutableList<Int>> = SparseArray()

    interface HighlightListener {
        fun onHighlight(entry: Highlight?)
        fun clear()
    }

    /**
     * This must be called before any other method that touches lineChart, since that field is
     * lateinit and assigned only here.
     */
    fun setupChart(chart: LineChart) {
        chart.description.isEnabled = false
        chart.setNoDataText("暂无数据")
        chart.setMaxVisibleValueCount(1000)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A tap on a point forwards the chart's highlight to the listener.
                listener?.onHighlight(h)
            }

            override fun onNothingSelected() {
            }
        })

        val valueRenderer = LineValueRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.renderer = valueRenderer
        renderer = valueRenderer

        with(chart.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            J(false)
            setLabelCount(3, true)
            valueFormatter = AxisValueFormatter()
        }

        with(chart.axisLeft) {
            J(false)
            I(-128f)
            H(-40f)
        }

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        val markView = ChartMarkerView(chart.context, LayoutIds.chartMarker)
        markView.setChartView(chart)
        chart.marker = markView

        lineChart = chart
    }

    /**
     * The label is one-based, so pos 0 shows "M1"; this does nothing until setupChart has
     * installed the renderer.
     */
    fun setLabel(pos: Int) {
        renderer?.setValueText("M${pos + 1}")
    }

    fun setData(data: List<Int>) {
        if (data.isNotEmpty() && lineChart.visibility != View.VISIBLE) {
            lineChart.visibility = View.VISIBLE
        }

        // The previous highlight and indexes are cleared before rebuilding, so an empty list
        // leaves no highlight and a cleared listener.
        lineChart.D()
        lineChart.highlightValues(null)
        reset()

        if (data.isNotEmpty()) {
            var pos = 0
            // Despite its name, min tracks the running maximum; the strict comparison keeps the
            // first index on ties, so [3, 7, 7] gives pos 1.
            var min = data.first()
            val entries = ArrayList<Entry>()
            data.forEachIndexed { index, t ->
                if (t > min) {
                    pos = index
                    min = t
                }

                // 记录所有y值
                insertSortedY(t)
                // 缓存所有y值对应的x序列
                xIndicesByY.get(t)?.let {
                    it.add(index)
                } ?: xIndicesByY.put(t, mutableListOf(index))
                // 所有点
                entries.add(Entry(index.toFloat(), t.toFloat()))
            }

            // This is stored only after every point is built, so entries stays null for empty
            // input.
            this.entries = entries
            maxValue = min
            maxIndex = pos
            // 默认高亮最大值
            val h = Highlight(pos.toFloat(), min.toFloat(), 0)


            lineChart.highlightValues(arrayOf(h))
            listener?.onHighlight(h)


            val chartData = lineChart.data
            // When the chart has no data yet, a new data set is built; otherwise the entries of
            // the existing first data set are replaced in place.
            if (chartData == null || chartData.f() <= 0) {
                val lineDataSet = LineDataSet(entries, "DataSet 1").apply {
                    m0(false)
                    l0(Color.BLACK)
                    C0(1f)
                    E0(true)
                    i(9f)
                    y0(highlightColor)
                }

                val dataSets = mutableListOf<ILineDataSet>()
                dataSets.add(lineDataSet)


                lineChart.data = LineData(dataSets)
                lineChart.f(1500, 1500)
                lineChart.invalidate()
            } else {
                val set = chartData.getDataSetByIndex(0) as LineDataSet

                set.apply {
                    E0(true)
                    w0(entries)
                    j0()
                }

                chartData.r()

                lineChart.v()
            }
        }
    }

    fun clearEntry(pos: Int) {
        renderer?.highlights?.let { highlights ->
            highlights[pos] = null
        }
    }

    /**
     * This stores the highlight's x and y as an Entry in renderer slot pos and redraws; a null
     * highlight returns without any change.
     */
    fun updateEntry(pos: Int, h: Highlight?) {
        h?:return
        renderer?.highlights?.let { highlights ->
            highlights[pos] = Entry(h.g(), h.i())
            lineChart.invalidate()
        }
    }

    fun setHighlightListener(listener: HighlightListener?) {
        this.listener = listener
    }

    /**
     * Clearing the state also calls listener.clear before the chart is hidden.
     */
    fun hide() {
        lineChart.highlightValues(null)
        reset()
        lineChart.h()
        lineChart.visibility = View.GONE
    }

    private fun reset() {
        entries = null
        sortedYValues.clear()
        xIndicesByY.clear()
        maxValue = null
        maxIndex = null
        renderer?.reset()
        listener?.clear()
    }

    /**
     * The value is inserted before the first strictly larger element, so equal values go after
     * existing ones; inserting 5 into [2, 5, 8] gives [2, 5, 5, 8].
     */
    private fun insertSortedY(value: Int) {
        // Keep sortedYValues in ascending order
        var inserted = false
        for (i in sortedYValues.indices) {
            if (value < sortedYValues[i]) {
                sortedYValues.add(i, value)
                inserted = true
                break
            }
        }
        if (!inserted) {
            sortedYValues.add(value)
        }
    }


    fun highlight(h: Highlight) {
        val highlights = arrayOf(h)
        lineChart.highlightValues(highlights)
        listener?.onHighlight(h)
    }

    /**
     * This restores the highlight to the maximum recorded by setData and notifies the listener.
     */
    fun highlightMax(){
        maxIndex?.let { idx->
            maxValue?.let { v ->
                val h = Highlight(idx.toFloat(), v.toFloat(), 0)
                lineChart.highlightValues(arrayOf(h))
                listener?.onHighlight(h)
            }
        }
    }

    // Highlight adjacent vertices
    fun highlightAdjacent() {
        // Get highlighted entries
        var kx: Int? = null
        var ky: Int? = null
        var selected: Highlight? = null
        // With no indexed data or no current highlight, nothing is chosen and the listener
        // receives null.
        if (sortedYValues.size > 0 && lineChart.highlighted != null && lineChart.highlighted.size > 0) {
            val x = lineChart.highlighted[0].g().toInt()
            val y = lineChart.highlighted[0].i().toInt()

            // 先按y轴查找
            val indices = xIndicesByY.get(y)
            // This search runs only when the value occurs more than once and its last x lies right
            // of the current one; with indices [1, 4, 6] at x 4, kx becomes 6.
            if (indices.size > 1 && indices[indices.size-1] > x) {
                // 有序
                for (i in indices.indices) {
                    if (indices[i] > x) {
                        kx = indices[i]
                        ky = y
                        break
                    }
                }
            }

            // 若没找到，再按下一个y的第一个序号
            if (kx == null) {
                // indexOf returns the first of a run of equal values, so the element before it is
                // strictly smaller; with [2, 5, 5, 8] and y 5, yIndex is 1 and the next value is
                // 2, at its lowest x.
                val yIndex = sortedYValues.indexOf(y)
                if (yIndex > 0) {
                    val prevYValue = sortedYValues[yIndex - 1]
                    // Get Xs with this previous Y
                    xIndicesByY.get(prevYValue)?.let { prevIndices ->
                        if (prevIndices.isNotEmpty()) {
                            kx = prevIndices[0]
                            ky = prevYValue
                        }
                    }
                } else {
                    // At the smallest value, the walk wraps back to the maximum.
                    kx = maxIndex
                    ky = maxValue
                }
            }


            // Now, highlight these kx
            if (kx != null && ky != null) {
                val h = Highlight(kx!!.toFloat(), ky!!.toFloat(), 0)
                lineChart.highlightValues(arrayOf(h))
                selected = h
            }
        }
        // The listener receives null when no next point could be chosen.
        listener?.onHighlight(selected)
    }

}
