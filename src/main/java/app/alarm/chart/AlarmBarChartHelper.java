/*
 * Sets up a bar chart once and then fills it from BarValue points, each drawn as one bar at its
 * integer x with its integer height. The constructor runs initChart, so axes and styling are fixed
 * before any data arrives. updateData and clearData share the chart's first data set. The first
 * update creates and styles that set, later updates swap its entries in place, and clearing
 * empties it but keeps it.
 */
package app.alarm.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class AlarmBarChartHelper {

    public BarChart chart;

    public boolean enabled = true;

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

    public void clearData() {
        // Only acts once data exists. The set is emptied but kept, so a later updateData refills
        // it through the reuse branch instead of building a new one.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).clear();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    public final void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("还未有数据");
        chart.setNoDataTextColor(Color.parseColor("#00a0e9"));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        // The fixed range of 0 to 50 with 6 forced labels gives evenly spaced ticks at 0, 10, 20,
        // 30, 40 and 50.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setLabelCount(6, true);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.setTouchEnabled(false);
    }

    public void updateData(String title, List<BarValue> data) {
        BarChart chart = this.chart;

        ArrayList<BarEntry> values = new ArrayList<>();

        // Each BarValue becomes one entry in list order. For example, (2, 7) draws a bar of height
        // 7 at x = 2, and an empty list yields a set with no bars.
        for (int i = 0; i < data.size(); i++) {
            BarValue family = data.get(i);
            values.add(new BarEntry(family.xValue, family.yValue));
        }

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            // The cast assumes the first set is the BarDataSet created by the else branch.
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // title only labels a newly created set; on the reuse path it is ignored.
            BarDataSet set1 = new BarDataSet(values, title);
            set1.setDrawValues(false);
            set1.setColor(Color.BLACK);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data_bar = new BarData(dataSets);
            data_bar.setValueTextSize(10f);
            data_bar.setBarWidth(0.9f);
            chart.setData(data_bar);
        }
        chart.invalidate();
    }
}
