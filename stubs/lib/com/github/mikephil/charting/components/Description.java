/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
