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
import markers.IntegerFormatter
import geometry.Point2
import app.eeprom.WirelessTopoCache

class Wg103DeviceSignalFragment
    : BaseFragment<Wg103FragmentSignalBinding, CommonViewModel>() {

    // Maps each bar's x position to its bus address label. It is filled in initDataAfterWidget and
    // read by the x-axis label formatter.
    val xIndexTextMap = HashMap<Int, String>()

    private fun setData(list: ArrayList<Point2>) {
        val lineChart = binding.barChart
        val entries = ArrayList<BarEntry>()
        for (point in list) {
            entries.add(BarEntry(point.xCoord.toFloat(), point.yCoord.toFloat()))
        }
        // When the chart already holds data, the new entries go into its first BarDataSet in
        // place. Otherwise a new data set is built and attached.
        if (lineChart.getData() != null && lineChart.getData().f() > 0) {
            val setCollections = lineChart.getData().e(0) as BarDataSet
            setCollections.w0(entries)
            //为了立刻生效，需要通知数据改变
            lineChart.getData().r()
            lineChart.v()
        } else {
            // 创建一个数据集,并给它一个类型
            val set1 = BarDataSet(entries, "信号")
            set1.m0(false)
            set1.d0(IntegerFormatter())
            val startColor = ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light)
            val colors = ArrayList<d.f.a.a.k.b_2>()
            colors.add(d.f.a.a.k.b_2(startColor, startColor))
            set1.C0(colors)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1) // add the data sets
            // 创建一个数据集的数据对象
            val data = BarData(dataSets)
            data.t(10f)
            data.v(0.1f)
            binding.barChart.setData(data)
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val newList = WirelessTopoCache.getSignalBeans()
        // With no cached beans, the chart is left untouched.
        if (newList != null) {
            // Bars run in bus address order. The x value is the position, not the address, so bars
            // stay evenly spaced. For example, addresses 7, 3, 12 become x 0, 1, 2, labelled "3",
            // "7", "12".
            val sortedList = newList.sortedWith(BusAddrComparator())
            val points = ArrayList<Point2>()
            sortedList.forEachIndexed { index: Int, bean: WirelessTopoBean ->
                xIndexTextMap[index] = bean.bus_addr.toString()
                // Every cached bean must carry a signal; a null one throws here.
                points.add(Point2(index, bean.signal!!))
            }
            setData(points)
            if (points.size > 60) {
                binding.barChart.V(2f, 1f, 0f, 0f)
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val lineChart = binding.barChart
        lineChart.getDescription().g(false)
        lineChart.getAxisRight().g(false)
        val axisLeft = lineChart.getAxisLeft()
        axisLeft.I(0f)
        axisLeft.K(1f)
        val xAxis: XAxis = lineChart.getXAxis()
        xAxis.T(XAxis.XAxisPosition.BOTTOM)
        xAxis.J(false)
        xAxis.K(1f)
        xAxis.L(7)
        // x-axis labels show the bus address of each bar
        xAxis.P(object : d.f.a.a.f.d_2() {
            override fun a(value: Float, axis: AxisBase?): String {
                // Fractional positions truncate, so 2.7 reads bar 2. A position with no bar shows
                // "--".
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
