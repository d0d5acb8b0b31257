package app.alarm.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;

import d.f.a.a.d.e_2;
import d.f.a.a.d.i_2;
import d.f.a.a.d.j_2;
import d.f.a.a.e.k_2;
import d.f.a.a.e.l;
import d.f.a.a.e.m;
import d.f.a.a.h.a.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for line chart.
 */
public class LineChartHelper {
    public i_2 xAxis;
    public j_2 leftAxis;
    public j_2 rightAxis;
    public e_2 legend;
    public LineChart chart;

    /**
     * Constructor.
     * @param lineChart the chart to be helped
     */
    public LineChartHelper(LineChart lineChart) {
        this.chart = lineChart;
        initChart();
    }

    /**
     * Runs whenever data exists, even with no data sets, and does not invalidate the chart.
     */
    public void clearData() {
        l data = (l) chart.getData();
        if (data != null) {
            data.d();
            data.r();
            chart.v();
        }
    }

    /**
     * xAxis, leftAxis, rightAxis and legend are assigned here, so they stay null until the
     * constructor runs this.
     */
    public final void initChart() {
        chart.getDescription().g(false);

        chart.setNoDataText("未查找到数据");
        chart.setNoDataTextColor(Color.parseColor("#00a0e9"));
        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        chart.setDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        xAxis.T(i_2.a.BOTTOM);
        xAxis.I(0);
        xAxis.g(false);

        leftAxis.I(0);
        rightAxis.I(0);
        legend = chart.getLegend();

        legend.H(e_2.c_2.SQUARE);
        legend.h(12f);
        legend.K(e_2.f_2.BOTTOM);
        legend.I(e_2.d_2.RIGHT);
        legend.J(e_2.e_3.HORIZONTAL);
        legend.F(false);
        chart.setDrawBorders(false);
        xAxis.J(false);
        rightAxis.J(false);

        leftAxis.J(true);
        leftAxis.j(10, 10, 0);
        rightAxis.g(false);
    }

    /**
     * update chart data
     * @param dataList new data list
     */
    public void updateData(List<Integer> dataList) {
        LineChart chart = this.chart;
        ArrayList<k_2> values = new ArrayList<>();

        int dataCount = dataList.size();

        for (int i = 0; i < dataCount; i++) {
            // x is the list index, so x runs 0 to size minus 1. For example, [5, 7] gives (0, 5)
            // and (1, 7). A null element throws on unboxing.
            values.add(new k_2(i, (float) dataList.get(i)));
        }

        // Reusing the first set keeps the styling from the else branch; the label is fixed when
        // the set is created.
        if (chart.getData() != null && chart.getData().f() > 0) {
            // The cast assumes the first set is the m created below.
            m set1 = (m) chart.getData().e(0);
            set1.w0(values);
            set1.j0();
            chart.getData().r();
            chart.v();
        } else {
            m set1 = new m(values, "模拟量");
            set1.C0(1.0f);
            set1.D0(3.0f);
            set1.E0(false);
            set1.o0(1.0f);
            set1.n0(new DashPathEffect(new float[]{10, 5}, 0));
            set1.p0(15f);
            set1.i(9f);
            set1.z0(10, 5, 0);
            set1.A0(true);
            // Reads the left axis from the chart at call time, so later axis changes are seen.
            set1.F0(new d.f.a.a.f.e_2() {
                @Override
                public float a(d.f.a.a.h.b.e_2 dataSet, d_2 dataProvider) {
                    return chart.getAxisLeft().p();
                }
            });
            set1.B0(Color.BLACK);
            ArrayList<d.f.a.a.h.b.e_2> dataSets = new ArrayList<>();
            dataSets.add(set1);
            l data = new l(dataSets);
            chart.setData(data);
        }

        chart.invalidate();
    }
}
