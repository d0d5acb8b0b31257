/*
 * Extends g_2 to draw one highlighted entry and up to six marked entries of the chart data from
 * getLineData. d records the last accepted highlight in highlight and calls k at its pixel
 * position. f labels entries that match slots of highlights as M1 to M6, draws valueText beside
 * the highlighted entry and draws entry icons. o draws circles only for highlighted or marked
 * entries: the highlighted one from a single lazily built bitmap, the marked ones from a
 * CircleBitmapCache kept per data set. highlight, highlights, valueText and bitmapCache persist
 * between draws until reset clears them.
 */
package app.channel.control.render;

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

public class LineValueRenderer extends g_2 {

    /**
     * paint for the circles of the highlight bitmap
     */
    public Paint circlePaint;
    
    /**
     * the radius of the highlight circle
     */
    public float circleRadius;
    
    /**
     * Holds the entry stored by the last accepted index in d; f and o compare entries with it
     * through i() to place valueText and the large circle, and null means no entry counts as
     * highlighted.
     */
    public k_2 highlight;
    
    /**
     * The constructor fills six null slots and reset keeps that size. Slot k labels its matching
     * entries as M(k+1) in f, so callers replace slots with set.
     */
    public ArrayList<k_2> highlights = new ArrayList<k_2>();

    /**
     * Drawn right-aligned to the left of the highlighted entry; it is empty until setValueText is
     * called, and reset empties it again.
     */
    public String valueText = "";
    
    /**
     * bitmap used for drawing the highlighted entry, a bigger translucent circle with a smaller opaque one inside
     */
    public Bitmap circleBitmap;
    
    /**
     * buffer for storing the circle coordinates temporarily
     */
    public float[] point = new float[2];

    /**
     * Keyed by data set object, so each data set keeps its own colored circle bitmaps across calls
     * to o.
     */
    public HashMap<d_2, CircleBitmapCache> bitmapCache = new HashMap<d_2, CircleBitmapCache>();

    public LineValueRenderer(d.f.a.a.h.a.d_2 chart, d.f.a.a.a.a animator, j_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        // Alpha 80 makes the outer highlight circle translucent; createCircleBitmap later switches
        // this paint to the opaque color.
        circlePaint.setColor(Color.argb(80, 0, 127, 255));

        // initialize the radius of the circle
        circleRadius = i_2.e(5f);

        for(int i = 0; i < 6; i++) {
        	highlights.add(null);
        }

    }

    public void reset() {
    	valueText = "";
    	highlight = null;
    	
    	// Slots are set to null rather than removed, so the list keeps its six positions and the M
    	// numbering stays tied to slot index.
    	for(int i = 0; i < 6; i++) {
    		highlights.set(i, null);
    	}
    	
        // Dropping the caches makes o create a new CircleBitmapCache whose needsRebuild returns
        // true, so the circles are drawn again.
        bitmapCache.clear();
        point[0] = 0f;
        point[1] = 0f;
    }

    /**
     * The color stays on f after the call, until the next setColor.
     */
    public void drawLabel(Canvas c, String formattedLabel, float x, float y, int color) {
        f.setColor(color);
        c.drawText(formattedLabel, x, y, f);
    }

    private Bitmap createCircleBitmap() {

        // the size of the bitmap depends on the circle radius
    	circleRadius = i_2.e(5f);
        // The side is 2.1 times the radius, truncated, which leaves room for the full circle of
        // diameter twice the radius; a radius of 10 gives a 21 by 21 bitmap.
        Bitmap b = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);

        // draw a big translucent circle
        c.drawCircle(circleRadius, circleRadius, circleRadius, circlePaint);

        // draw a smaller blue circle
        circlePaint.setColor(Color.rgb(0,  127, 255));
        // circlePaint keeps this opaque color after the call; o builds this bitmap once and caches
        // it in circleBitmap.
        c.drawCircle(circleRadius, circleRadius, i_2.e(4f), circlePaint);

        return b;
    }

    public void setValueText(@NotNull String valueText) {
    	this.valueText = valueText;
    }

    @Override
    public void c(Canvas canvas) {

        super.c(canvas);
    }

    @Override
    public void d(Canvas c, c_2[] indices) {

        // Each index that passes the checks overwrites highlight, so with several indices the last
        // accepted one is the entry that f and o treat as highlighted.
        d.f.a.a.e.i_2 lineData = i.getLineData();

        for (c_2 high : indices) {

            e_2 set = lineData.e(high.c());

            if (set == null || !set.D())
                continue;

            final k_2 e = set.S(high.g(), high.i());

            if (!i(e, set))
                continue;

            highlight = e;

            // The entry's y is scaled by b.d(), the same factor o uses as phaseY, so this pixel
            // position matches where o draws the circle.
            final d.f.a.a.k.d_2 pix = i.d(set.Q())
                    .b(e.j(), e.f() * b.d());

            // The pixel position is written back into the index before k draws at it.
            high.k((float) pix.d_4, (float) pix.e);
            k(c, (float) pix.d_4, (float) pix.e, set);
        }
    }

    /**
     * Draws the marker labels, the value text of the highlighted entry and the icons at the data points.
     */
    @Override
    public void f(Canvas canvas) {
        if(!h(i)) return;

        List<e_2> dataSets = i.getLineData().g();
        for (int i = 0; i < dataSets.size(); i++) {

            e_2 dataSet = dataSets.get(i);

            if(!j(dataSet)) continue;

            if (dataSet.getEntryCount() < 1)
                continue;

            a(dataSet);

            d.f.a.a.k.g_2 trans = this.i.d(dataSet.Q());

            // Sets the label offset from the point: a V() of 4 gives 7, which integer division
            // halves to 3 when C() is false.
            int lineHeight = (int) (dataSet.V() * 1.75f);

            if(!dataSet.C()) lineHeight /= 2;

            this.g.a(this.i, dataSet);

            // positions holds x,y pairs for the range starting at this.g.a_4, so pair j/2 maps to
            // entry this.g.a_4 + j/2; with a_4 at 10, a j of 6 reads entry 13.
            float[] positions = trans.a(
                    dataSet,
                    b.c(),
                    b.d(),
                    this.g.a_4,
                    this.g.b);

            d.f.a.a.k.e_2 e = d.f.a.a.k.e_2.d(dataSet.g0());
            // The offsets in e are converted with i_2.e before being added to the icon position,
            // and e is passed to d.f.a.a.k.e_2.f once the data set is done.
            e.e = i_2.e(e.e);
            e.f = i_2.e(e.f);

            for (int j = 0; j < positions.length; j += 2) {

                float x = positions[j];
                float y = positions[j + 1];

                // A failing A check ends the loop for this data set, while failing z or D only
                // skips the current point.
                if(!a_4.A(x))
                    break;

                if(a_4.z(x) && a_4.D(y)) {

                    int valueIndex = j / 2;

                    k_2 entry = dataSet.e(this.g.a_4 + valueIndex);

                    StringBuilder valueBuilder = null;
                    // Every slot is checked, so an entry matching slots 0 and 2 gets the label
                    // M1,M3.
                    for(int k = 0; k < highlights.size(); k++){
                        if(entry.i(highlights.get(k))) {
                            if(valueBuilder == null) {
                                valueBuilder = new StringBuilder();
                                valueBuilder.append("M");
                                valueBuilder.append(k + 1);
                            }
                            else {
                                valueBuilder.append(",M");
                                valueBuilder.append(k + 1);
                            }
                        }
                    }

                    if(valueBuilder != null) {
                        drawLabel(canvas, valueBuilder.toString(), x, y - lineHeight, dataSet.h(valueIndex));
                    }

                    // Alignment switches to RIGHT for valueText and back to CENTER, so the next
                    // labels drawn with f are centered.
                    if(highlight != null && highlight.i(entry)) {
                        f.setTextAlign(Paint.Align.RIGHT);
                        drawLabel(canvas, valueText, x - lineHeight, y + lineHeight / 2f, dataSet.h(valueIndex));
                        f.setTextAlign(Paint.Align.CENTER);
                    }

                    // An icon needs both an entry drawable and t() true, and is placed at the
                    // point plus the offsets in e.
                    if (entry.e() != null && dataSet.t()) {
                        Drawable icon = entry.e();

                        i_2.f(
                                canvas,
                                icon,
                                (int)(x + e.e),
                                (int)(y + e.f),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }
                }
            }
            d.f.a.a.k.e_2.f(e);
        }
    }

    /**
     * Draws circles only for the highlighted entry and the marked entries; all other entries get none.
     */
    @Override
    public void o(Canvas canvas) {
        
        c.setStyle(Paint.Style.FILL);

        float phaseY = b.d();
        point[0] = 0f;
        point[1] = 0f;

        List<e_2> dataSets = i.getLineData().g();

        for (int i = 0; i < dataSets.size(); i++) {

        	e_2 dataSet = dataSets.get(i);

            // Data sets that are hidden, have C() false or have no entries get no circles.
            if(!dataSet.isVisible() || !dataSet.C() || dataSet.getEntryCount() == 0)
                continue;

            j.setColor(dataSet.c());

            d.f.a.a.k.g_2 trans = this.i.d(dataSet.Q());

            this.g.a(this.i, dataSet);

            // A hole is drawn only when i0() is true and the hole radius lies strictly between 0
            // and the circle radius; the transparent variant also needs c() to equal 1122867.
            float circleRadius = dataSet.V();
            float circleHoleRadius = dataSet.E();
            boolean drawCircleHole = dataSet.i0()
                    && circleHoleRadius < circleRadius
                    && circleHoleRadius > 0.f;
            boolean drawTransparentCircleHole = drawCircleHole
                    && dataSet.c() == 1122867;

            CircleBitmapCache cache;

            // One cache per data set, created on first use and kept in bitmapCache.
            if (bitmapCache.containsKey(dataSet)) {
                cache = bitmapCache.get(dataSet);
            } else {
                cache = new CircleBitmapCache();
                bitmapCache.put(dataSet, cache);
            }

            // Only the color count o() decides a rebuild, so bitmaps are reused while it stays the
            // same; going from three colors to two reallocates and redraws.
            if(cache.needsRebuild(dataSet))
                cache.buildCircles(dataSet, drawCircleHole, drawTransparentCircleHole);

            int startIdx = g.a_4;
            // endIdx is inclusive, and the loop also stops at the first null entry.
            int endIdx = startIdx + g.c;

            for (int j  = startIdx; j <= endIdx; j++) {

                k_2 entry = dataSet.e(j);

                if (entry == null) break;

                point[0] = entry.j();
                point[1] = entry.f() * phaseY;
                trans.h(point);

                if (!a_4.A(point[0]))
                    break;

                if (a_4.z(point[0])
                        && a_4.D(point[1])) {
                	
                	// Entries that are neither highlighted nor matched by any highlights slot get
                	// no circle at all.
                	boolean isHighlighted = (highlight != null && highlight.i(entry));
                	
                	if(!isHighlighted){
                        boolean isMarked = false;
                        for(k_2 highlight : highlights) {
                            if(entry.i(highlight)){
                            	isMarked = true;
                            	break;
                            }
                        }
                        if(!isMarked)
                            continue;
                    }

                    if(isHighlighted) {

                        if (circleBitmap == null) {
                            circleBitmap = createCircleBitmap();
                        }
                        
                        // The shared bitmap is offset by the field circleRadius it was built with,
                        // not by the data set radius used for the cached circles below.
                        canvas.drawBitmap(circleBitmap, point[0] - this.circleRadius, point[1] - this.circleRadius, null);

                    }
                	else {
                        // Uses the loop index j, wrapped by getBitmap, so with two colors entry 5
                        // gets bitmap 1.
                        Bitmap circleBitmap = cache.getBitmap(j);

                        if (circleBitmap != null) {
                            canvas.drawBitmap(circleBitmap, point[0] - circleRadius, point[1] - circleRadius, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the circle bitmaps of one data set, one bitmap per circle color.
     */
    public class CircleBitmapCache {

        public Path circlePath = new Path();
        public Bitmap[] circleBitmaps = null;

        public void buildCircles(e_2 dataSet, boolean drawCircleHole,
                                  boolean drawTransparentCircleHole) {

            // Writes circleBitmaps[i] for each of the o() colors, so needsRebuild must run first
            // to allocate an array of that length, as o does.
            int length = dataSet.o();
            float circleRadius = dataSet.V();
            float circleHoleRadius = dataSet.E();

            for(int i = 0; i < length; i++) {

                Bitmap b = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1),
                        Bitmap.Config.ARGB_4444);

                Canvas c = new Canvas(b);
                circleBitmaps[i] = b;

                // The outer paint takes color B(i), so bitmap i shows the data set's i-th circle
                // color.
                LineValueRenderer.this.c.setColor(dataSet.B(i));

                if (drawTransparentCircleHole) {
                    // Begin path for circle with hole
                    circlePath.reset();

                    // The outer circle runs clockwise and the inner one counterclockwise, so under
                    // Path's default winding fill the inner area stays unfilled.
                    circlePath.addCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius, Path.Direction.CW);

                    // Cut hole in path
                    circlePath.addCircle(
                            circleRadius,
                            circleRadius,
                            circleHoleRadius, Path.Direction.CCW);

                    // Fill in-between
                    c.drawPath(circlePath, LineValueRenderer.this.c);
                }
                else {

                    // Draw simple circle
                    c.drawCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            LineValueRenderer.this.c);

                    // The opaque hole uses paint j, which o sets to the data set's c() color
                    // before building.
                    if (drawCircleHole) {
                        c.drawCircle(
                                circleRadius,
                                circleRadius,
                                circleHoleRadius,
                                LineValueRenderer.this.j);
                    }

                }
            }


        }

        /**
         * Returns true if the bitmap array had to be reallocated because the number of circle colors
         * changed, so the circles need to be drawn again.
         *
         * @param dataSet the data set whose circle color count is checked
         */
        public boolean needsRebuild(e_2 dataSet) {

            int size = dataSet.o();

            if(circleBitmaps == null) {
                circleBitmaps = new Bitmap[size];
                return true;
            }
            else if(circleBitmaps.length != size) {
                circleBitmaps = new Bitmap[size];
                return true;
            }
            return false;
        }

        public Bitmap getBitmap(int index){

            // Wraps the entry index by the color count, so index 7 with three bitmaps returns
            // bitmap 1. With o() of 0 the array is empty, and the modulo throws
            // ArithmeticException.
            return circleBitmaps[index % circleBitmaps.length];
        }
    }

}
