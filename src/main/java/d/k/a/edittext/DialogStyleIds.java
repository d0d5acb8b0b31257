/*
 * Holds one int constant named for a dialog style.
 */
package d.k.a.edittext;

public final class DialogStyleIds {
  public static final int dialogStyle = 2131690021;
}
