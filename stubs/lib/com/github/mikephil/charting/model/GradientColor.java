/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls.
 */
package com.github.mikephil.charting.model;

public class GradientColor {
    public GradientColor(int startColor, int endColor) {
    }
}
