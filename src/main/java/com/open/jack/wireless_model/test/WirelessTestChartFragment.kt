/*
 * Shows a line chart filled with random sample values in the noise-chart layout. initWidget
 * configures the chart from the binding and stores it in lineChart. addRandomEntries reads that
 * field, so the chart must be configured before entries are added. The x-axis labels map each
 * point index to a scaled value through XAxisValueFormatter, and a NoiseMarkerView is attached as
 * the chart's marker.
 */
package com.open.jack.wireless_model.test

import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.peltarel.fire.common.base.GeneralBaseFragment
import com.open.jack.wireless_model.LayoutIds
import com.open.jack.wireless_model.databinding.WirelessFragmentBottomNoiseBinding
import com.open.jack.wireless_model.widget.NoiseMarkerView

class WirelessTestChartFragment : GeneralBaseFragment<WirelessFragmentBottomNoiseBinding>() {
    private lateinit var lineChart: LineChart

    override fun getLayoutId(): Int = LayoutIds.wirelessFragmentBottomNoise

    override fun onStartInit() {
        super.onStartInit()
        // 256 points with a range of 180 give y values from -100 up to just under 80.
        addRandomEntries(256, 180f)
    }

    override fun initWidget() {
        super.initWidget()
        initChart()
    }

    private fun initChart() {
        with(getBinding().lineChart) {
            description.isEnabled = false
            axisLeft.run {
                H(false)
            }
            axisRight.run {
                isEnabled = false
            }

            legend.run {
                isEnabled = false
            }
            val marker = NoiseMarkerView(requireContext(), LayoutIds.noiseMarkerView)
            // Links the marker to this chart before the marker is installed.
            marker.chartView = this
            setMarker(marker)
            // This is the only place the lateinit field is assigned.
            lineChart = this
        }
        lineChart.xAxis.run {
            this.position = XAxis.XAxisPosition.BOTTOM
            H(false)
            // With force set to true, the axis shows exactly three evenly spaced labels.
            setLabelCount(3, true)
            valueFormatter = XAxisValueFormatter()
        }
    }


    private fun addRandomEntries(count: Int, range: Float) {
        val values = ArrayList<Entry>()

        for (i in 0 until count) {
            val valR = Math.random() * range
            // For example, a random draw of 0.5 times 180 is 90, and subtracting 100 gives y =
            // -10.
            var yVal = (valR).toFloat() - 100f

            values.add(Entry(i.toFloat(), yVal))
        }

        val set1: LineDataSet
        // When the chart already holds data and f() is positive, the first dataset is reused with
        // the new values; otherwise a new dataset is built.
        if (lineChart.data != null && lineChart.data.f() > 0) {
            set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.B0(values)
            set1.o0()
            lineChart.data.r()
            lineChart.t()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")
            // Draws the points as a smoothed cubic curve instead of straight segments.
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.J0(0.1f)
            set1.r0(false)
            set1.q0(Color.BLACK)
            set1.H0(1f)
            set1.L0(false)
            set1.K0(false)
            set1.s0(false)
            set1.n(9f)
            set1.E0(10f, 5f, 0f)

            set1.fillFormatter = IFillFormatter { _, _ ->
                lineChart.axisLeft.n()
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            val data = LineData(dataSets)
            // Assigning data installs the single dataset in the chart.
            lineChart.data = data
        }

    }

    class XAxisValueFormatter : ValueFormatter() {
        /**
         * Maps an x index to 0.2 × index + 463.2 with one decimal, so index 0 shows "463.2" and
         * index 255 shows "514.2".
         */
        override fun getFormattedValue(value: Float): String =
            String.format("%.1f", (0.2f * value + 463.2f))

    }
}
