/*
 * Chart marker view that shows the highlighted entry's value in a text label and draws itself
 * above the touched point. refreshContent sets the label before the base class refresh runs. draw
 * shifts the canvas by the offset from getOffsetForDrawingAtPoint, then lifts it a further 6 dp.
 */
package markers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import app.login.ViewIds;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint({"ViewConstructor"})
public class MarkerView extends com.github.mikephil.charting.components.MarkerView {
  public final TextView valueLabel = (TextView) findViewById(ViewIds.markerValue);

  public MarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Candle entries show their high value; all others their y value.
    if (e instanceof CandleEntry) {
      CandleEntry entry = (CandleEntry) e;
      this.valueLabel.setText(Utils.formatNumber(entry.getHigh(), 0, true));
    } else {
      this.valueLabel.setText(Utils.formatNumber(e.getY(), 0, true));
    }

    super.refreshContent(e, highlight);
  }

  @Override
  public void draw(Canvas canvas, float posX, float posY) {
    MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);
    // Saving and later restoring the canvas limits the translate to this marker, so later chart
    // drawing is not shifted.
    int saveId = canvas.save();
    float yOffset = Utils.convertDpToPixel(6.0F);
    canvas.translate(posX + offset.x, posY + offset.y - yOffset);
    this.draw(canvas);
    canvas.restoreToCount(saveId);
  }

  @Override
  public MPPointF getOffset() {
    // Example: a 100 by 40 px view gets offset (-50, -40), which centres it horizontally with its
    // bottom edge at the point.
    return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
  }
}
