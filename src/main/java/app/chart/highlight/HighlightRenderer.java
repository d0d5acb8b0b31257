/*
 * Draws line-chart circles and value labels only for marked entries, on top of the library's line
 * renderer. drawHighlighted stores the entry under the latest touch highlight in highlightedEntry
 * and draws the highlight lines there. drawValues writes "M" slot labels above entries found in
 * highlightedEntries, and highlightLabel to the left of the touched entry. drawCircles draws a
 * blue highlight bitmap at the touched entry and cached per-data-set circle bitmaps at slot
 * entries. Callers fill the slots and call setLabel; reset clears this state between charts.
 */
package app.chart.highlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HighlightRenderer extends LineChartRenderer {
    // Six marker slots, drawn as labels "M1".."M6"
    public ArrayList<Entry> highlightedEntries = new ArrayList<Entry>();
    /**
     * Entry matched by the last passing highlight in drawHighlighted, compared with equalTo in
     * drawValues and drawCircles; it stays set until a later highlight replaces it or reset clears
     * it.
     */
    public Entry highlightedEntry;
    /**
     * Drawn right-aligned just left of highlightedEntry; set through setLabel.
     */
    public String highlightLabel = "";

    /**
     * Built lazily on the first draw of a touched entry and then reused; reset does not clear it.
     */
    public Bitmap highlightBitmap;
    /**
     * Keyed by data set instance; clearing it in reset makes drawCircles build fresh bitmaps on
     * its next pass.
     */
    public HashMap<ILineDataSet, CircleCache> bitmapCache
            = new HashMap<ILineDataSet, CircleCache>();
    /**
     * Scratch x,y pair reused for each entry's value-to-pixel transform in drawCircles.
     */
    public float[] pointBuffer = new float[2];
    /**
     * Pixel radius of the highlight bitmap, also the offset that centres that bitmap on a point.
     */
    public float circleRadius = Utils.convertDpToPixel(5);


    public HighlightRenderer(LineDataProvider chart,
                             ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Translucent blue fill (alpha 80 of 255) for the outer disc of the highlight bitmap.
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.argb(80, 0, 127, 255));
        // Six null slots are added up front so set(i, ...) works for indices 0 to 5; a null slot
        // matches no entry in equalTo.
        for (int i = 0; i < 6; i++) {
            highlightedEntries.add(null);
        }
    }

    /**
     * Keeps the list at six entries by nulling each slot instead of clearing it; highlightBitmap
     * and circlePaint survive the reset.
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

    /**
     * Uses whatever text alignment mValuePaint has at the time, so callers switch it as needed.
     */
    public void drawLabel(Canvas c, String content, float x, float y,int color) {
        mValuePaint.setColor(color);
        c.drawText(content, x, y,  mValuePaint);
    }

    @Override
    public void drawData(Canvas canvas) {
        super.drawData(canvas);
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        LineData lineData = mChart.getLineData();

        // Each highlight is resolved to an entry in its data set; sets with highlighting off and
        // entries outside the visible x range are skipped.
        for (Highlight high : indices) {

            ILineDataSet set = lineData
                    .getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            // The y value picks, among entries at the same x, the one closest to the touched y.
            Entry e
                    = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            Entry entry = e;
            // Every passing highlight overwrites this field, so with several highlights the last
            // one is the one marked.
            highlightedEntry = entry;
            LineDataProvider dataProvider = mChart;
            // y is scaled by the animator's phase so the lines follow the animated curve; setDraw
            // stores the same pixel position on the highlight.
            MPPointD pix =
                    dataProvider.getTransformer(set
                            .getAxisDependency())
                            .getPixelForValues(entry.getX(),entry.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(canvas, (float) pix.x, (float) pix.y, set);

        }
    }
    @Override
    public void drawValues(Canvas canvas) {

        if (!isDrawingValuesAllowed(mChart))
            return;
        List<ILineDataSet> dataSets = mChart.getLineData()
                .getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            // Data sets with value drawing off or no entries get neither slot labels nor the
            // touched label.
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) {
                continue;
            }
            applyValueTextStyle(dataSet);
            Transformer trans =
                    this.mChart
                            .getTransformer(dataSet.getAxisDependency());
            // Integer math: a circle radius of 4 gives 7, and halving gives 3.
            int circleRadius = (int) (dataSet.getCircleRadius() * 1.75f);

            if (!dataSet.isDrawCirclesEnabled())
                circleRadius /= 2;

            // The visible index range is shared by generateTransformedValuesLine and by the entry
            // lookup below, so position j/2 maps to entry mXBounds.min + j/2.
            mXBounds.set(this.mChart, dataSet);

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            float[] positions = trans.generateTransformedValuesLine(dataSet, phaseX, phaseY, mXBounds.min, mXBounds.max);
            MPPointF iconsOffset = MPPointF
                    .getInstance(dataSet.getIconsOffset());
            // The icon offset is configured in dp and converted to pixels here; the pooled
            // instance is recycled after the loop.
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);
            // positions holds x,y pairs, so j steps by 2 and the entry index is mXBounds.min + j/2.
            for (int j = 0; j < positions.length; j += 2) {

                float x = positions[j];
                float y = positions[j + 1];
                // The first x past the right edge ends the whole loop; one left of the left edge or
                // outside in y skips only that point.
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }


                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }

                // ii is the index relative to the visible range, and it is also what picks the
                // value text colour.
                int ii=j/2;
                final Entry e = dataSet.getEntryForIndex(mXBounds.min+ii);

                StringBuilder sb=null;
                // Every matching slot is collected, so an entry in slots 0 and 2 gets "M1,M3",
                // centred above the point by circleRadius.
                for (int k = 0; k < highlightedEntries.size(); k++) {
                    if (e.equalTo(highlightedEntries.get(k))) {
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
                    drawLabel(canvas, sb.toString(),x, y - circleRadius,dataSet.getValueTextColor(ii));
                }
                final Entry highlightedEntry1 = highlightedEntry;
                if (highlightedEntry1 !=null&&highlightedEntry1.equalTo(e)) {
                    // Right alignment makes the label end circleRadius left of the point, half
                    // that distance below it; CENTER is set back so later labels are centred.
                    mValuePaint.setTextAlign(Paint.Align.RIGHT);
                    drawLabel(canvas, highlightLabel,  x - circleRadius, y + (float) circleRadius / 2,dataSet.getValueTextColor(ii));
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                }

                // Icons are drawn for every visible entry, marked or not, when the set enables
                // them.
                if (e.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                    Drawable icon = e.getIcon();

                    Utils
                            .drawImage(
                                    canvas,
                                    icon,
                                    (int) (x + iconsOffset.x),
                                    (int) (y + iconsOffset.y),
                                    icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight());
                }
            }

            MPPointF.recycleInstance(iconsOffset);
        }
    }

    @Override
    public void drawCircles(Canvas canvas) {


        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();
        
        // Cleared so the transform starts from known values on each pass.
        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart
                .getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            // Hidden sets, sets with circles off and empty sets get no circles, and so no slot
            // markers either.
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled()
                    || dataSet.getEntryCount() == 0)
                continue;

            // The inner paint takes the line colour; CircleCache uses it to fill the hole of each
            // circle.
            mCirclePaintInner.setColor(
                    dataSet.getColor());

            Transformer trans =
                    this.mChart
                            .getTransformer(dataSet.getAxisDependency());

            mXBounds.set(this.mChart, dataSet);

            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            // A hole is drawn only when it is enabled and 0 < hole radius < radius, for example
            // radius 4 with hole 2.
            boolean isDrawTransparentCircleEnabled = dataSet
                    .isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0.f;

            // When the hole colour also equals 1122867, cached circles become rings with a
            // see-through centre rather than discs with a coloured hole.
            boolean isDrawHoleEnabled = isDrawTransparentCircleEnabled
                    && dataSet.getCircleHoleColor() == 1122867;

            CircleCache cache;
            if (bitmapCache.containsKey(dataSet)) {
                cache = bitmapCache.get(dataSet);
            } else {
                cache = new CircleCache();
                bitmapCache.put(dataSet, cache);
            }

            // Bitmaps are redrawn only when resizeBitmaps allocates a new array, that is, on first
            // use or when the colour count changes.
            if (cache.resizeBitmaps(dataSet)) {

                cache.drawCircles(dataSet, isDrawTransparentCircleEnabled,
                        isDrawHoleEnabled);
            }
            int index = mXBounds.min;

            // The bound is inclusive, from mXBounds.min to min + range; a null entry ends the loop early.
            for (int count = mXBounds.min+mXBounds.range; index <= count; index++) {
                final Entry e = dataSet.getEntryForIndex(index);
                if (e == null)
                    break;
                // y is scaled by the animation phase, as in drawValues, so circles sit on the
                // animated line.
                pointBuffer[0] = e.getX();
                pointBuffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(pointBuffer);
                // Same bounds handling as drawValues: past the right edge stops the set; off the
                // left edge or outside in y skips the point.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0])) {
                    break;
                }

                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0]) || !mViewPortHandler.isInBoundsY(pointBuffer[1])) {
                    continue;
                }
                final Entry highlightedEntry1 = highlightedEntry;
                // highlight marks the touched entry and high marks any slot entry; entries that
                // are neither get no circle at all.
                boolean highlight = highlightedEntry1 != null &&highlightedEntry1.equalTo(e);
                boolean high = false;
                for (Entry highlightedEntry : highlightedEntries) {
                    if (e.equalTo(highlightedEntry)) {
                        high = true;
                        break;
                    }
                }
                if (!high && !highlight) {
                    continue;
                }
                // The touched entry takes precedence over a slot. The bitmap's circle is centred
                // at circleRadius, so subtracting it puts the centre on the point.
                if (highlight) {
                    if (highlightBitmap == null) {
                        highlightBitmap = createCircleBitmap();
                    }
                    canvas.drawBitmap(highlightBitmap, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
                } else {
                    // The cached bitmap is chosen by absolute entry index modulo the colour count;
                    // with 3 colours, index 7 uses bitmap 1.
                    Bitmap bm = cache.getBitmap(index);
                    if (bm != null) {
                        canvas.drawBitmap(bm, pointBuffer[0] - radius, pointBuffer[1] - radius, null);
                    }
                }
            }
        }
    }


    /**
     * Fill paint used only by createCircleBitmap.
     */
    public Paint circlePaint;

    /**
     * Side is 2.1 times the radius, leaving a margin so the circle edge is not cut; a radius of 10
     * gives 21 by 21. A translucent disc is drawn first, then a solid inner disc of radius
     * Utils.convertDpToPixel(4).
     */
    public final Bitmap createCircleBitmap() {
        // ARGB_4444 keeps alpha, which the translucent outer disc needs.
        final Bitmap.Config conf = Bitmap.Config.ARGB_4444;
        // Recomputed here so the offset drawCircles uses matches the size of the bitmap built
        // below.
        circleRadius = Utils.convertDpToPixel(5);
     

        Bitmap output = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);
        Canvas c = new Canvas(output);
        c.drawCircle(circleRadius, circleRadius, circleRadius, circlePaint);
        // The opaque blue inner disc is drawn over the translucent outer one, leaving a lighter
        // ring around a solid core.
        circlePaint.setColor(Color.rgb(0,127,255));
        float inCircleRadius = Utils.convertDpToPixel(4);
        c.drawCircle(circleRadius, circleRadius, inCircleRadius, circlePaint);
        return output;

    }

    /**
     * Stores the text that drawValues draws beside the touched entry on its next pass.
     */
    public void setLabel(@NotNull String label) {
        highlightLabel = label;
    }

    /**
     * Holds one circle bitmap per circle colour of a single data set, refilled whenever
     * resizeBitmaps reports a new array.
     */
    public class CircleCache {
        public Bitmap[] circleBitmaps;
        public Path mCirclePathBuffer = new Path();

        /**
         * In ring mode the outer circle is clockwise and the hole counter-clockwise, so the hole
         * cancels out of the fill and stays transparent. Otherwise a full disc is drawn, then the
         * hole in the line colour on top. holePaint is mRenderPaint, already set to the circle
         * colour.
         */
        public void drawCircles(ILineDataSet set, boolean drawTransparentCircleEnabled,
                                   boolean drawTransparentCircleWithAlpha) {

            final int colorsCount = set.getCircleColorCount();
            final float radius = set.getCircleRadius();
            final float holeRadius = set.getCircleHoleRadius();
            Paint renderPaint = HighlightRenderer.this.mRenderPaint;
            Paint boundaryPaint = HighlightRenderer.this.mCirclePaintInner;
            Paint holePaint = HighlightRenderer.this.mRenderPaint;

            for (int i = 0; i < colorsCount; i++) {
                final Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                // Side is 2.1 times the radius with the circle centred at radius, so the edge is
                // not clipped; a radius of 10 gives 21 by 21.
                Bitmap output = Bitmap.createBitmap((int) (radius * 2.1), (int) (radius * 2.1), conf);
                Canvas c = new Canvas(output);
                circleBitmaps[i] = output;
                renderPaint.setColor(set.getCircleColor(i));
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

        /**
         * An empty array (zero circle colours) makes the modulo divide by zero and throws
         * ArithmeticException.
         */
        public Bitmap getBitmap(int index) {
            return circleBitmaps[index % circleBitmaps.length];
        }

        /**
         * Returns true only when a new, empty array was allocated, which tells drawCircles that
         * the bitmaps must be drawn.
         */
        public boolean resizeBitmaps(ILineDataSet set) {
            final int colorsCount = set.getCircleColorCount();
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
