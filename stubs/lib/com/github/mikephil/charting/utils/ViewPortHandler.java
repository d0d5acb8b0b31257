/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public boolean isInBoundsLeft(float x) {
        return true;
    }

    public boolean isInBoundsRight(float x) {
        return true;
    }

    public boolean isInBoundsY(float y) {
        return true;
    }
}
