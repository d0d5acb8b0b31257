package theme;

import app.login.Color2;
import app.login.ColorResources;
import app.login.StringIds;
import d.k.a.a.p.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * All styles are static finals built once at class load and never change afterwards.
 */
public final class ChartStyles {
  @NotNull
  public static final b_2 titleStyle;
  @NotNull
  public static final b_2 bodyStyle;
  @NotNull
  public static final b_2 captionStyle;
  @NotNull
  public static final b_2 subtitleStyle;
  @NotNull
  public static final b_2 footerStyle;
  @NotNull
  public static final ChartStyles instance = new ChartStyles();

  @NotNull
  public final b_2 getTitleStyle() {
    return titleStyle;
  }

  @NotNull
  public final b_2 getBodyStyle() {
    return bodyStyle;
  }

  @NotNull
  public final b_2 getCaptionStyle() {
    return captionStyle;
  }

  @NotNull
  public final b_2 getSubtitleStyle() {
    return subtitleStyle;
  }

  static {
    // Read once, so the title, caption, subtitle and footer styles share the same onPrimary value.
    int colorOnPrimary = Color2.onPrimary;
    titleStyle = new b_2(Integer.valueOf(ColorResources.title), null, Integer.valueOf(colorOnPrimary), Float.valueOf(90.0F), 0, 0, 0, 0, null, null, 1010, null);
    bodyStyle = new b_2(Integer.valueOf(ColorResources.body), null, null, null, 0, 0, 0, 0, null, null, 1022, null);
    captionStyle = new b_2(null, Integer.valueOf(StringIds.caption), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
    subtitleStyle = new b_2(null, Integer.valueOf(StringIds.subtitle), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
    // footerStyle has no getter and is read through the field directly.
    footerStyle = new b_2(null, Integer.valueOf(StringIds.footer), Integer.valueOf(colorOnPrimary), null, 0, 0, 0, 0, null, null, 1017, null);
  }
}
