package markers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import app.login.ViewIds;
import d.f.a.a.d.h_2;
import d.f.a.a.e.k_2;
import d.f.a.a.g.c_2;
import d.f.a.a.k.e_2;
import d.f.a.a.k.i_2;

@SuppressLint({"ViewConstructor"})
public class MarkerView extends h_2 {
  public final TextView valueLabel = (TextView) findViewById(ViewIds.markerValue);

  public MarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
  }

  @Override
  public void b(k_2 e, c_2 highlight) {
    // Entries of the h_2 subtype show the value from k(); all others use f().
    if (e instanceof d.f.a.a.e.h_2) {
      d.f.a.a.e.h_2 entry = (d.f.a.a.e.h_2) e;
      this.valueLabel.setText(i_2.h(entry.k(), 0, true));
    } else {
      this.valueLabel.setText(i_2.h(e.f(), 0, true));
    }

    super.b(e, highlight);
  }

  @Override
  public void a(Canvas canvas, float posX, float posY) {
    e_2 offset = this.c(posX, posY);
    int saveId = canvas.save();
    float yOffset = i_2.e(6.0F);
    // yOffset lifts the marker a further fixed distance above the offset position.
    canvas.translate(posX + offset.e, posY + offset.f - yOffset);
    this.draw(canvas);
    // Undoes the translate so later drawing on this canvas is unaffected.
    canvas.restoreToCount(saveId);
  }

  @Override
  public e_2 getOffset() {
    // Centres the view horizontally above the point. For example, a 100x40 view gives (-50, -40).
    return new e_2(-(this.getWidth() / 2), -this.getHeight());
  }
}
