package app.chart.highlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import d.f.a.a.e.k_2;
import d.f.a.a.g.c_2;
import d.f.a.a.h.b.d_2;
import d.f.a.a.h.b.e_2;
import d.f.a.a.j.g_2;
import d.f.a.a.k.i_2;
import d.f.a.a.k.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Draws point circles and text labels only for entries placed in the six marker slots or held as
 * the selected entry; all other points are skipped.
 */
public class HighlightRenderer extends g_2 {
    // Six marker slots, drawn as labels "M1".."M6"
    public ArrayList<k_2> highlightedEntries = new ArrayList<k_2>();
    /**
     * Selected entry, set by the last index in d() that passes its checks; it gets highlightLabel
     * and its own circle bitmap.
     */
    public k_2 highlightedEntry;
    public String highlightLabel = "";

    public Bitmap highlightBitmap;
    /**
     * One cache per data set, reused across draws; reset() empties it so the bitmaps are rebuilt
     * on the next pass.
     */
    public HashMap<d_2, CircleCache> bitmapCache
            = new HashMap<d_2, CircleCache>();
    /**
     * Reused for every point transform so the draw loop allocates nothing per entry.
     */
    public float[] pointBuffer = new float[2];
    public float circleRadius = i_2.e(5);


    public HighlightRenderer(d.f.a.a.h.a.d_2 chart,
                             d.f.a.a.a.a animator, j_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.argb(80, 0, 127, 255));
        // Fills the six slots with null so later set(i, ...) calls on indices 0 to 5 work;
        // ArrayList.set throws on a list that is too short.
        for (int i = 0; i < 6; i++) {
            highlightedEntries.add(null);
        }
    }

    /**
     * Clears the markers and the selection but keeps all six slots, so the list size stays 6.
     * highlightBitmap is kept.
     */
    public void reset() {
        highlightLabel = "";
        highlightedEntry = null;
        for (int i = 0; i < 6; i++) {
            highlightedEntries.set(i, null);
        }
        bitmapCache.clear();
        pointBuffer[0] = 0;
        pointBuffer[1] = 0;
    }

    public void drawLabel(Canvas c, String content, float x, float y,int color) {
        f.setColor(color);
        c.drawText(content, x, y,  f);
    }

    @Override
    public void c(Canvas canvas) {
        super.c(canvas);
    }

    @Override
    public void d(Canvas canvas, c_2[] indices) {
        d.f.a.a.e.i_2 lineData = i.getLineData();

        for (c_2 high : indices) {

            e_2 set = lineData
                    .e(high.c());

            if (set == null || !set.D())
                continue;

            k_2 e
                    = set.S(high.g(), high.i());

            if (!i(e, set))
                continue;

            k_2 entry = e;
            highlightedEntry = entry;
            d.f.a.a.h.a.d_2 dataProvider = i;
            d.f.a.a.k.d_2 pix =
                    dataProvider.d(set
                            .Q())
                            .b(entry.j(),entry.f() * b.d());
            high.k((float) pix.d_4, (float) pix.e);
            k(canvas, (float) pix.d_4, (float) pix.e, set);

        }
    }
    @Override
    public void f(Canvas canvas) {

        if (!h(i))
            return;
        List<e_2> dataSets = i.getLineData()
                .g();

        for (int i = 0; i < dataSets.size(); i++) {

            e_2 dataSet = dataSets.get(i);

            if (!j(dataSet) || dataSet.getEntryCount() < 1) {
                continue;
            }
            a(dataSet);
            d.f.a.a.k.g_2 trans =
                    this.i
                            .d(dataSet.Q());
            // Integer math: V() of 4 gives 7, and halving gives 3.
            int circleRadius = (int) (dataSet.V() * 1.75f);

            if (!dataSet.C())
                circleRadius /= 2;

            g.a(this.i, dataSet);

            float phaseX = b.c();
            float phaseY = b.d();

            float[] positions = trans.a(dataSet, phaseX, phaseY, g.a_4, g.b);
            d.f.a.a.k.e_2 iconsOffset = d.f.a.a.k.e_2
                    .d(dataSet.g0());
            iconsOffset.e = i_2.e(iconsOffset.e);
            iconsOffset.f = i_2.e(iconsOffset.f);
            // positions holds x,y pairs, so j steps by 2 and the entry index is g.a_4 + j/2.
            for (int j = 0; j < positions.length; j += 2) {

                float x = positions[j];
                float y = positions[j + 1];
                // The first x that fails A() ends the whole loop; failing z() or D() skips only
                // that point.
                if (!a_4.A(x)) {
                    break;
                }


                if (!a_4.z(x) || !a_4.D(y)) {
                    continue;
                }

                int ii=j/2;
                final k_2 e = dataSet.e(g.a_4+ii);

                StringBuilder sb=null;
                // An entry in several slots gets one joined label; slots 0 and 2 give "M1,M3".
                for (int k = 0; k < highlightedEntries.size(); k++) {
                    if (e.i(highlightedEntries.get(k))) {
                        if (sb==null) {
                            sb = new StringBuilder();
                            sb.append("M");
                            sb.append(k + 1);
                        }else{
                            sb.append(",M");
                            sb.append(k + 1);
                        }
                    }
                }
                if (sb!=null) {
                    drawLabel(canvas, sb.toString(),x, y - circleRadius,dataSet.h(ii));
                }
                final k_2 highlightedEntry1 = highlightedEntry;
                if (highlightedEntry1 !=null&&highlightedEntry1.i(e)) {
                    // The alignment is switched only for this label and set back to CENTER, which
                    // the other labels are drawn with.
                    f.setTextAlign(Paint.Align.RIGHT);
                    drawLabel(canvas, highlightLabel,  x - circleRadius, y + (float) circleRadius / 2,dataSet.h(ii));
                    f.setTextAlign(Paint.Align.CENTER);
                }

                if (e.e() != null && dataSet.t()) {

                    Drawable icon = e.e();

                    i_2
                            .f(
                                    canvas,
                                    icon,
                                    (int) (x + iconsOffset.e),
                                    (int) (y + iconsOffset.f),
                                    icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight());
                }
            }

            d.f.a.a.k.e_2.f(iconsOffset);
        }
    }

    @Override
    public void o(Canvas canvas) {


        c.setStyle(Paint.Style.FILL);

        float phaseY = b.d();
        
        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<e_2> dataSets = i
                .getLineData().g();

        for (int i = 0; i < dataSets.size(); i++) {

            e_2 dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.C()
                    || dataSet.getEntryCount() == 0)
                continue;

            j.setColor(
                    dataSet.c());

            d.f.a.a.k.g_2 trans =
                    this.i
                            .d(dataSet.Q());

            g.a(this.i, dataSet);

            float radius = dataSet.V();
            float holeRadius = dataSet.E();
            boolean isDrawTransparentCircleEnabled = dataSet
                    .i0() && holeRadius < radius && holeRadius > 0.f;

            boolean isDrawHoleEnabled = isDrawTransparentCircleEnabled
                    && dataSet.c() == 1122867;

            CircleCache cache;
            if (bitmapCache.containsKey(dataSet)) {
                cache = bitmapCache.get(dataSet);
            } else {
                cache = new CircleCache();
                bitmapCache.put(dataSet, cache);
            }

            // Circles are redrawn only when the array is reallocated: on first use, or when the
            // color count changes. A color change with the same count keeps the old bitmaps until
            // reset().
            if (cache.resizeBitmaps(dataSet)) {

                cache.drawCircles(dataSet, isDrawTransparentCircleEnabled,
                        isDrawHoleEnabled);
            }
            int index = g.a_4;

            // The bound is inclusive, from g.a_4 to g.a_4 + g.c; a null entry ends the loop early.
            for (int count = g.a_4+g.c; index <= count; index++) {
                final k_2 e = dataSet.e(index);
                if (e == null)
                    break;
                pointBuffer[0] = e.j();
                pointBuffer[1] = e.f() * phaseY;
                trans.h(pointBuffer);
                if (!a_4.A(pointBuffer[0])) {
                    break;
                }

                if (!a_4.z(pointBuffer[0]) || !a_4.D(pointBuffer[1])) {
                    continue;
                }
                final k_2 highlightedEntry1 = highlightedEntry;
                boolean highlight = highlightedEntry1 != null &&highlightedEntry1.i(e);
                boolean high = false;
                for (k_2 highlightedEntry : highlightedEntries) {
                    if (e.i(highlightedEntry)) {
                        high = true;
                        break;
                    }
                }
                if (!high && !highlight) {
                    continue;
                }
                // The selected style wins over the marker style when an entry is both.
                if (highlight) {
                    if (highlightBitmap == null) {
                        // Created once, then reused for every later draw.
                        highlightBitmap = createCircleBitmap();
                    }
                    // The circle center sits at (circleRadius, circleRadius) in the bitmap, so
                    // offsetting by the radius centers it on the point.
                    canvas.drawBitmap(highlightBitmap, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
                } else {
                    // Colors repeat by index modulo the color count; with 3 colors, index 4 uses
                    // bitmap 1.
                    Bitmap bm = cache.getBitmap(index);
                    if (bm != null) {
                        canvas.drawBitmap(bm, pointBuffer[0] - radius, pointBuffer[1] - radius, null);
                    }
                }
            }
        }
    }


    public Paint circlePaint;

    /**
     * Side is 2.1 times the radius, leaving a margin so the circle edge is not cut; a radius of 10
     * gives 21 by 21. A translucent disc is drawn first, then a solid inner disc of radius
     * i_2.e(4).
     */
    public final Bitmap createCircleBitmap() {
        final Bitmap.Config conf = Bitmap.Config.ARGB_4444;
        circleRadius = i_2.e(5);
     

        Bitmap output = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);
        Canvas c = new Canvas(output);
        c.drawCircle(circleRadius, circleRadius, circleRadius, circlePaint);
        circlePaint.setColor(Color.rgb(0,127,255));
        float inCircleRadius = i_2.e(4);
        c.drawCircle(circleRadius, circleRadius, inCircleRadius, circlePaint);
        return output;

    }

    public void setLabel(@NotNull String label) {
        highlightLabel = label;
    }

    public class CircleCache {
        public Bitmap[] circleBitmaps;
        public Path mCirclePathBuffer = new Path();

        /**
         * resizeBitmaps must run first so circleBitmaps has one slot per color.
         */
        public void drawCircles(e_2 set, boolean drawTransparentCircleEnabled,
                                   boolean drawTransparentCircleWithAlpha) {

            final int colorsCount = set.o();
            final float radius = set.V();
            final float holeRadius = set.E();
            Paint renderPaint = HighlightRenderer.this.c;
            Paint boundaryPaint = HighlightRenderer.this.j;
            Paint holePaint = HighlightRenderer.this.c;

            for (int i = 0; i < colorsCount; i++) {
                final Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                Bitmap output = Bitmap.createBitmap((int) (radius * 2.1), (int) (radius * 2.1), conf);
                Canvas c = new Canvas(output);
                circleBitmaps[i] = output;
                renderPaint.setColor(set.B(i));
                // The outer circle is clockwise and the inner counter-clockwise, so with the
                // default winding fill the inner area stays transparent.
                if (drawTransparentCircleWithAlpha) {
                    mCirclePathBuffer.reset();
                    mCirclePathBuffer.addCircle(radius, radius, radius, Path.Direction.CW);
                    mCirclePathBuffer.addCircle(radius, radius, holeRadius, Path.Direction.CCW);
                    c.drawPath(mCirclePathBuffer, holePaint);
                } else {
                    c.drawCircle(radius, radius, radius, renderPaint);

                    if (drawTransparentCircleEnabled) {
                        c.drawCircle(radius, radius, holeRadius, boundaryPaint);
                    }
                }
            }
        }

        public Bitmap getBitmap(int index) {
            return circleBitmaps[index % circleBitmaps.length];
        }

        /**
         * Returns true only when the array is newly allocated; all slots are then null until
         * drawCircles fills them.
         */
        public boolean resizeBitmaps(e_2 set) {
            final int colorsCount = set.o();
            boolean changed = false;
            if (circleBitmaps == null) {
                circleBitmaps = new Bitmap[colorsCount];
                changed = true;
            } else if (circleBitmaps.length != colorsCount) {
                circleBitmaps = new Bitmap[colorsCount];
                changed = true;
            }
            return changed;
        }

    }

}
