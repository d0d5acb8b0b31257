package markers;

import d.f.a.a.e.k_2;
import d.f.a.a.f.f_2;
import d.f.a.a.k.j_2;

import java.text.DecimalFormat;

public class IntegerFormatter implements f_2 {
  /**
   * "#" prints no fraction digits, so 3.6 formats as "4".
   */
  public final DecimalFormat decimalFormat = new DecimalFormat("#");

  @Override
  public String a(float value, k_2 entry, int dataSetIndex, j_2 viewPortHandler) {
    return this.decimalFormat.format(value);
  }
}
