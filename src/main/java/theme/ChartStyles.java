/*
 * Builds five fixed ViewStyle objects once, when the class loads, and hands out all but the footer
 * style through getters. Title and body take colour resources, while caption, subtitle and footer
 * take string ids. Every style except body also receives the onPrimary colour value. The title
 * style alone sets a float, 90.
 */
package theme;

import app.login.Color2;
import app.login.ColorResources;
import app.login.StringIds;
import app.params.ViewStyle;

import org.jetbrains.annotations.NotNull;

public final class ChartStyles {
  @NotNull
  public static final ViewStyle titleStyle;
  @NotNull
  public static final ViewStyle bodyStyle;
  @NotNull
  public static final ViewStyle captionStyle;
  @NotNull
  public static final ViewStyle subtitleStyle;
  @NotNull
  public static final ViewStyle footerStyle;
  @NotNull
  public static final ChartStyles instance = new ChartStyles();

  @NotNull
  public final ViewStyle getTitleStyle() {
    return titleStyle;
  }

  @NotNull
  public final ViewStyle getBodyStyle() {
    return bodyStyle;
  }

  @NotNull
  public final ViewStyle getCaptionStyle() {
    return captionStyle;
  }

  @NotNull
  public final ViewStyle getSubtitleStyle() {
    return subtitleStyle;
  }

  static {
    // Read once and passed to every style except body.
    int colorOnPrimary = Color2.onPrimary;
    titleStyle = new ViewStyle(Integer.valueOf(ColorResources.title), null, Integer.valueOf(colorOnPrimary), Float.valueOf(90.0F), 0, 0, 0, 0, null, null, 1010, null);
    bodyStyle = new ViewStyle(Integer.valueOf(ColorResources.body), null, null, null, 0, 0, 0, 0, null, null, 1022, null);
    captionStyle = new ViewStyle(null, Integer.valueOf(StringIds.caption), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
    subtitleStyle = new ViewStyle(null, Integer.valueOf(StringIds.subtitle), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
    footerStyle = new ViewStyle(null, Integer.valueOf(StringIds.footer), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
  }
}
