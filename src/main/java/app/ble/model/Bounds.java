/*
 * Mutable rectangle of four integer edges, stored exactly as given, with no ordering check.
 */
package app.ble.model;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds(int left, int top,int right,int bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
