/*
 * Draws a bar chart of each device's signal level, ordered by bus address. initWidget sets up the
 * axes and an x-axis label formatter that looks labels up in xIndexTextMap. initDataAfterWidget
 * reads the cached beans and sorts them with BusAddrComparator. It places each bean at its sorted
 * index and records that index's bus address in the map, then hands the points to setData to
 * become bar entries. Bars sit at positions 0, 1, 2 and so on, not at their addresses, so only the
 * shared map turns positions back into address labels.
 */
package com.torronia.fire.wg1034g.functions.topo.pages

import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentSignalBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor
import markers.IntegerFormatter
import geometry.Point2
import app.eeprom.WirelessTopoCache

class Wg103DeviceSignalFragment
    : BaseFragment<Wg103FragmentSignalBinding, CommonViewModel>() {

    // Filled by initDataAfterWidget and read by the x-axis formatter; a position with no entry is
    // labelled "--".
    val xIndexTextMap = HashMap<Int, String>()

    private fun setData(list: ArrayList<Point2>) {
        val lineChart = binding.barChart
        val entries = ArrayList<BarEntry>()
        for (point in list) {
            entries.add(BarEntry(point.x.toFloat(), point.y.toFloat()))
        }
        // When the chart already holds a data set, its values are swapped in place and both the
        // data and the chart are notified. Otherwise a new styled data set is built.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            val setCollections = lineChart.getData().getDataSetByIndex(0) as BarDataSet
            setCollections.setValues(entries)
            //为了立刻生效，需要通知数据改变
            lineChart.getData().notifyDataChanged()
            lineChart.notifyDataSetChanged()
        } else {
            // 创建一个数据集,并给它一个类型
            val set1 = BarDataSet(entries, "信号")
            set1.setDrawIcons(false)
            // IntegerFormatter is used for the values drawn on the bars.
            set1.setValueFormatter(IntegerFormatter())
            val startColor = ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)
            val colors = ArrayList<GradientColor>()
            // Start and end colours are the same, so the gradient paints a solid colour.
            colors.add(GradientColor(startColor, startColor))
            set1.setGradientColors(colors)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1) // add the data sets
            // 创建一个数据集的数据对象
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // Bars are one x unit apart and 0.1 units wide, leaving wide gaps between thin bars.
            data.setBarWidth(0.1f)
            binding.barChart.setData(data)
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val newList = WirelessTopoCache.INSTANCE.getSignalBeans()
        if (newList != null) {
            val sortedList = newList.sortedWith(BusAddrComparator())
            val points = ArrayList<Point2>()
            sortedList.forEachIndexed { index: Int, bean: WirelessTopoBean ->
                xIndexTextMap[index] = bean.bus_addr.toString()
                // Every cached bean must carry a signal value; a null value throws at this point.
                points.add(Point2(index, bean.signal!!))
            }
            setData(points)
            // Above 60 bars the chart is zoomed 2x horizontally only, from the origin; for
            // example, 80 bars show about 40 at a time.
            if (points.size > 60) {
                binding.barChart.zoom(2f, 1f, 0f, 0f)
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val lineChart = binding.barChart
        lineChart.getDescription().setEnabled(false)
        lineChart.getAxisRight().setEnabled(false)
        val axisLeft = lineChart.getAxisLeft()
        // The y-axis starts at 0 and steps in whole units, matching integer signal levels.
        axisLeft.setAxisMinimum(0f)
        axisLeft.setGranularity(1f)
        val xAxis: XAxis = lineChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        // Together with granularity 1, this shows up to about seven whole-number x labels at once.
        xAxis.setLabelCount(7)
        // x-axis labels show the bus address of each bar
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // toInt truncates, so any fractional axis value maps back to the bar index below
                // it.
                val i = value.toInt()
                return xIndexTextMap[i] ?: "--"
            }
        })
    }

    companion object {
        const val TAG = "Wg103DeviceSignalFragment"
        fun create(): Wg103DeviceSignalFragment {
            return Wg103DeviceSignalFragment()
        }
    }
}
