/*
 * Draws a bar chart of signal levels. initWidget sets up the axes and an x-axis label formatter.
 * initDataAfterWidget then sorts the cached beans by bus_addr and passes them to setData as one
 * bar per bean. Each bar's x value is its position in the sorted list, and xIndexTextMap links
 * that position back to the bus_addr text the formatter prints. The formatter reads the map only
 * when labels are drawn, so it picks up entries added after it was installed.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.view.View
import app.eeprom.WirelessTopoCache
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import androidx.core.content.ContextCompat
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentSignalBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import geometry.Point2
import markers.IntegerFormatter

/**
 * Bar chart with one bar per bean from WirelessTopoCache.INSTANCE.getSignalBeans(). Nothing is drawn when
 * that returns null.
 */
class WgBLEDeviceSignalFragment :
    BaseFragment<Wg103FragmentSignalBinding, CommonViewModel>() {

    companion object {

        const val TAG = "WgBLEDeviceSignalFragment"

        fun create() = WgBLEDeviceSignalFragment()

    }

    /**
     * Keys are bar positions 0..n-1 and values are bus_addr text; for example, sorted addresses 3,
     * 7 and 12 give {0:"3", 1:"7", 2:"12"}.
     */
    val xIndexTextMap = HashMap<Int, String>()

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val signalBeans = WirelessTopoCache.INSTANCE.getSignalBeans()
        if (signalBeans != null) {
            // compareValues places a null bus_addr before any non-null one.
            val beans = signalBeans.sortedWith(BusAddrComparator())
            val values = ArrayList<Point2>()
            beans.forEachIndexed { index, wirelessTopoBean ->
                xIndexTextMap[index] = "${wirelessTopoBean.bus_addr}"
                // Every bean needs a non-null signal; a null one throws NullPointerException here,
                // and the chart gets no data.
                val yValue = wirelessTopoBean.signal!!
                values.add(Point2(index, yValue))
            }
            setData(values)
            // zoom in horizontally when there are many bars
            if (values.size > 60) {
                // Doubles only the horizontal scale, about pixel (0, 0). With 80 bars, roughly 40
                // show at once and the rest are reached by panning.
                binding.barChart.zoom(2f, 1f, 0f, 0f)
            }
        }
    }

    private fun setData(list: ArrayList<Point2>) {

        val chart = binding.barChart

        val values = ArrayList<BarEntry>()
        list.forEach {
            values.add(BarEntry(it.x.toFloat(), it.y.toFloat()))
        }

        // When a dataset already exists, only its entries are replaced, so the colour and
        // formatter set in the else branch stay. Both notify calls are needed so the data and the
        // chart recompute their bounds.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            val set1 =
                chart.getData().getDataSetByIndex(0) as BarDataSet
            set1.setValues(values)
            chart.getData().notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            val set1 = BarDataSet(values, "信号")
            set1.setDrawIcons(false)
            set1.setValueFormatter(IntegerFormatter())
            val startColor3 = ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)
            val gradientFills: MutableList<GradientColor> =
                ArrayList()
            // Start and end colours are the same, so every bar is filled in solid holo_blue_light.
            gradientFills.add(GradientColor(startColor3, startColor3))
            set1.setGradientColors(gradientFills)


            // create a datasets list and pass the dataset
            val dataSets: MutableList<IBarDataSet> = ArrayList()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // Bars sit 1 apart on x, so a width of 0.1 fills a tenth of each slot.
            data.setBarWidth(0.1f)
            binding.barChart.setData(data)
        }

    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val chart = binding.barChart
        chart.getDescription().setEnabled(false)
        chart.getAxisRight().setEnabled(false)

        val leftAxis = chart.getAxisLeft()
        leftAxis.setAxisMinimum(0.0f)
        leftAxis.setGranularity(1f)

        val xAxis = chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // Granularity 1 keeps labels on whole indexes, which are the only keys in xIndexTextMap.
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(7)
        xAxis.setValueFormatter(object : ValueFormatter() {

            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // toInt() truncates the value. Positions with no bean, such as any before the data
                // loads, show "--".
                return xIndexTextMap.get(value.toInt()) ?: "--"
            }
        })
    }

    private class BusAddrComparator : Comparator<WirelessTopoBean> {
        override fun compare(o1: WirelessTopoBean, o2: WirelessTopoBean): Int {
            return compareValues(o1.bus_addr, o2.bus_addr)
        }

    }

}
