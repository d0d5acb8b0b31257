/*
 * Holds int ids for dialog text. DialogHelper passes titleText, confirmText and cancelText to
 * MaterialDialog titles and buttons.
 */
package d.k.a.edittext;

public final class DialogStringIds {
  public static final int cancelText = 2131623973;
  public static final int messageText = 2131623995;
  public static final int confirmText = 2131624155;
  public static final int titleText = 2131624188;
  public static final int pageTitle = com.peltarel.fire.debugcollection.R.string.web_page_title;
}
