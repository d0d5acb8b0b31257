/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, keeping what it is given so that a test can read it.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float x;
    private float y;
    private Drawable icon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }

    /** Same x and y, as MPAndroidChart compares entries. */
    public boolean equalTo(Entry e) {
        return e != null && e.x == x && e.y == y;
    }
}
