/*
 * Holds four int constants named for layouts, compiled in as constants wherever they are read.
 */
package d.k.a.edittext;

public final class DialogLayoutIds {
  public static final int dialogLayout = 2131427364;
  public static final int emptyLayout = 2131427373;
  public static final int footerLayout = 2131427387;
  public static final int itemLayout = 2131427438;
}
