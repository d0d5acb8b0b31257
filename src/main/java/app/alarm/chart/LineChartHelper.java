/*
 * Drives a line chart that plots a list of integers as a filled line against their position in the
 * list. The constructor runs initChart, which styles the chart, caches its axes and legend in the
 * public fields, and turns off dragging and double-tap zoom. On the first call, updateData creates
 * and styles the chart's first data set; on later calls it replaces that set's entries. clearData
 * removes the data sets from the chart's data object but keeps the object, so the next update
 * finds no set and builds a fresh styled one.
 */
package app.alarm.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for line chart.
 */
public class LineChartHelper {
    /**
     * Filled in by initChart from the chart itself, like the three fields below; they stay null
     * until it runs, and the constructor runs it.
     */
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    public LineChart chart;

    /**
     * Constructor.
     * @param lineChart the chart to be helped
     */
    public LineChartHelper(LineChart lineChart) {
        this.chart = lineChart;
        initChart();
    }

    public void clearData() {
        LineData data = (LineData) chart.getData();
        // With no data yet there is nothing to clear. Otherwise the data object loses its sets, so
        // getDataSetCount in updateData becomes 0.
        if (data != null) {
            data.clearValues();
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
        }
    }

    public final void initChart() {
        chart.getDescription().setEnabled(false);

        chart.setNoDataText("未查找到数据");
        chart.setNoDataTextColor(Color.parseColor("#00a0e9"));
        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        chart.setDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x starts at 0 to match the first list index; the axis itself is hidden, so positions
        // carry no labels.
        xAxis.setAxisMinimum(0);
        xAxis.setEnabled(false);

        // Both y axes start at 0, which is also where the fill under the line ends.
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);
        legend = chart.getLegend();

        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        chart.setDrawBorders(false);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);

        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        rightAxis.setEnabled(false);
    }

    /**
     * update chart data
     * @param dataList new data list
     */
    public void updateData(List<Integer> dataList) {
        LineChart chart = this.chart;
        ArrayList<Entry> values = new ArrayList<>();

        int dataCount = dataList.size();

        for (int i = 0; i < dataCount; i++) {
            // The index becomes x and the value becomes y. For example, [3, 7, 5] gives the points
            // (0,3), (1,7) and (2,5).
            values.add(new Entry(i, (float) dataList.get(i)));
        }

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            // Reuse keeps the styling from the first creation. set1.notifyDataSetChanged
            // recomputes the set's min and max before the data and chart are told.
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "模拟量");
            set1.setLineWidth(1.0f);
            set1.setCircleRadius(3.0f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1.0f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10, 5, 0);
            set1.setDrawFilled(true);
            // The fill runs from the line down to the left axis minimum, read each time the fill
            // is drawn, so it reaches 0 as set in initChart.
            set1.setFillFormatter(new com.github.mikephil.charting.formatter.IFillFormatter() {
                @Override
                public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            set1.setFillColor(Color.BLACK);
            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chart.setData(data);
        }

        chart.invalidate();
    }
}
