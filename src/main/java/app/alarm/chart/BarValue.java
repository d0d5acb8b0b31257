package app.alarm.chart;

/**
 * Bar value model.
 */
public class BarValue {
    public int xValue;
    public int yValue;

    /**
     * Constructor.
     * @param x the x value
     * @param y the y value
     */
    public BarValue(int x, int y) {
        this.xValue = x;
        this.yValue = y;
    }
}
