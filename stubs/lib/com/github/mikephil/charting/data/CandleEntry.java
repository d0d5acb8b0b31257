/*
 * Stand-in for MPAndroidChart's CandleEntry (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float mShadowHigh;

    public CandleEntry(float x, float shadowH) {
        super(x, shadowH);
        mShadowHigh = shadowH;
    }

    public float getHigh() {
        return mShadowHigh;
    }
}
