package app.alarm.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;

import d.f.a.a.d.i_2;
import d.f.a.a.e.b_2;
import d.f.a.a.e.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a bar chart once in the constructor and then refills it; touch is turned off in
 * initChart, so the chart is display only.
 */
public class AlarmBarChartHelper {

    public BarChart chart;

    public boolean enabled = true;

    /**
     * Entries pair by index with alarmLabels; keep both arrays and labelCount at the same length,
     * six here.
     */
    public int[] alarmColors = new int[]{
            Color.rgb(8, 204, 196), Color.rgb(240, 36, 178), Color.rgb(240, 136, 12),
            Color.rgb(31, 202, 76), Color.rgb(237, 224, 21), Color.rgb(191, 0, 254)
    };

    public String[] alarmLabels = {
            "火警", "联动", "监管", "故障", "屏蔽", "状态"
    };

    public int labelCount = 6;

    public AlarmBarChartHelper(BarChart barChart) {
        this.chart = barChart;
        initChart();
    }

    /**
     * Does nothing when the chart holds no data set; otherwise it works on the first set only.
     */
    public void clearData() {
        if (chart.getData() != null && chart.getData().f() > 0) {
            ((b_2) chart.getData().e(0)).t0();
            chart.getData().r();
            chart.v();
            chart.invalidate();
        }
    }

    public final void initChart() {
        chart.getDescription().g(false);
        chart.setNoDataText("还未有数据");
        chart.setNoDataTextColor(Color.parseColor("#00a0e9"));

        i_2 xAxis = chart.getXAxis();
        xAxis.T(i_2.a.BOTTOM);
        xAxis.J(false);

        d.f.a.a.d.a leftAxis = chart.getAxisLeft();
        leftAxis.j(10, 10, 0);
        leftAxis.J(true);
        leftAxis.I(0f);
        leftAxis.H(50f);
        leftAxis.M(6, true);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        d.f.a.a.d.a rightAxis = chart.getAxisRight();
        rightAxis.g(false);

        chart.setTouchEnabled(false);
    }

    /**
     * When a data set already exists it is reused, so title and styling apply only on the first
     * call.
     */
    public void updateData(String title, List<BarValue> data) {
        BarChart chart = this.chart;

        ArrayList<c_2> values = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            BarValue family = data.get(i);
            // List order is kept; an empty list gives a data set with no entries.
            values.add(new c_2(family.xValue, family.yValue));
        }

        if (chart.getData() != null && chart.getData().f() > 0) {
            // The cast assumes the first set is the b_2 created by the else branch.
            b_2 set1 = (b_2) chart.getData().e(0);
            set1.w0(values);
            chart.getData().r();
            chart.v();
        } else {
            b_2 set1 = new b_2(values, title);
            set1.m0(false);
            set1.l0(Color.BLACK);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            d.f.a.a.e.a data_bar = new d.f.a.a.e.a(dataSets);
            data_bar.t(10f);
            data_bar.v(0.9f);
            chart.setData(data_bar);
        }
        chart.invalidate();
    }
}
