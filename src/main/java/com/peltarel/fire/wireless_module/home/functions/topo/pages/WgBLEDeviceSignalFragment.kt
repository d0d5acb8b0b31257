package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.view.View
import app.eeprom.WirelessTopoCache
import com.github.mikephil.charting.data.BarDataSet
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentSignalBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import d.f.a.a.e.c_2
import geometry.Point2
import markers.IntegerFormatter

/**
 * Bar chart with one bar per bean from WirelessTopoCache.getSignalBeans(). Nothing is drawn when
 * that returns null.
 */
class WgBLEDeviceSignalFragment :
    BaseFragment<Wg103FragmentSignalBinding, CommonViewModel>() {

    companion object {

        const val TAG = "WgBLEDeviceSignalFragment"

        fun create() = WgBLEDeviceSignalFragment()

    }

    /**
     * Maps a bar's x index to its bus_addr text. The x-axis formatter reads this map, so it must
     * be filled before labels are drawn. Entries are overwritten by index and never cleared.
     */
    val xIndexTextMap = HashMap<Int, String>()

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val signalBeans = WirelessTopoCache.getSignalBeans()
        if (signalBeans != null) {
            // Bars are placed by sorted position, not by address. For example, addresses 7, 3, 12
            // become x 0, 1, 2, labelled "3", "7", "12". compareValues puts a null bus_addr first.
            val beans = signalBeans.sortedWith(BusAddrComparator())
            val values = ArrayList<Point2>()
            beans.forEachIndexed { index, wirelessTopoBean ->
                xIndexTextMap[index] = "${wirelessTopoBean.bus_addr}"
                // Throws if any bean has a null signal.
                val yValue = wirelessTopoBean.signal!!
                values.add(Point2(index, yValue))
            }
            setData(values)
            // zoom in horizontally when there are many bars
            if (values.size > 60) {
                binding.barChart.V(2f, 1f, 0f, 0f)
            }
        }
    }

    private fun setData(list: ArrayList<Point2>) {

        val chart = binding.barChart

        val values = ArrayList<c_2>()
        list.forEach {
            values.add(c_2(it.xCoord, it.yCoord))
        }

        // When the chart already holds data, its existing BarDataSet is reused instead of building
        // a new one.
        if (chart.getData() != null && chart.getData().f() > 0) {
            val set1 =
                chart.getData().e(0) as BarDataSet
            set1.w0(values)
            chart.getData().r()
            chart.v()
        } else {

            // create a dataset and give it a type
            val set1 = BarDataSet(values, "信号")
            set1.m0(false)
            set1.d0(IntegerFormatter())
            val startColor3 = c.h.e.a.b(requireContext(), android.R.color.holo_blue_light)
            val gradientFills: MutableList<d.f.a.a.k.b_2> =
                ArrayList()
            gradientFills.add(d.f.a.a.k.b_2(startColor3, startColor3))
            set1.C0(gradientFills)


            // create a datasets list and pass the dataset
            val dataSets: MutableList<d.f.a.a.h.b.a> = ArrayList()
            dataSets.add(set1)
            val data = d.f.a.a.e.a(dataSets)
            data.t(10f)
            data.v(0.1f)
            binding.barChart.setData(data)
        }

    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val chart = binding.barChart
        chart.getDescription().g(false)
        chart.getAxisRight().g(false)

        val leftAxis = chart.getAxisLeft()
        leftAxis.I(0.0f)
        leftAxis.K(1f)

        val xAxis = chart.getXAxis()
        xAxis.T(d.f.a.a.d.i_2.a.BOTTOM)
        xAxis.J(false)
        xAxis.K(1f)
        xAxis.L(7)
        xAxis.P(object : d.f.a.a.f.d_2() {

            override fun a(value: Float, axis: d.f.a.a.d.a?): String {
                // value.toInt() truncates, so 1.9 reads index 1. An index with no entry shows
                // "--".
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
