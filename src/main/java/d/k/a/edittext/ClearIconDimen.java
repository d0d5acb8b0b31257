/*
 * Holds one int constant that updateClearIcon passes to ResourceUtils.getDrawable.
 */
package d.k.a.edittext;

public final class ClearIconDimen {
  public static final int iconSize = 2131165299;
}
