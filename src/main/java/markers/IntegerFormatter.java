/*
 * Chart value formatter that shows each value as a whole number.
 */
package markers;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class IntegerFormatter implements IValueFormatter {
  /**
   * The "#" pattern has no fraction digits and rounds half-even, so 2.5 shows as 2 and 3.5 as 4.
   */
  public final DecimalFormat decimalFormat = new DecimalFormat("#");

  @Override
  public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
    return this.decimalFormat.format(value);
  }
}
