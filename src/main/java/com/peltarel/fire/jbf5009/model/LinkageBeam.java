/*
 * Holds one linkage entry: its number, controller, loop, module, two optional delay times and an
 * expression, all stored as text. fromString parses one line into an entry or returns null, and
 * toString writes the entry as controller-loop-module followed by ")=" and the expression. isValid
 * reports whether the required fields are filled.
 */
package com.peltarel.fire.jbf5009.model;

import android.text.TextUtils;

import app.codec.DigitParserKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 联动梯队定义类.
 */
public final class LinkageBeam {
  @NotNull
  public static final Companion Companion = new Companion();
  /**
   * 序号.
   */
  @NotNull
  private String no;
  /**
   * 主机.
   */
  @NotNull
  private String control;
  /**
   * 回路.
   */
  @NotNull
  private String loop;
  /**
   * 模块.
   */
  @NotNull
  private String module;
  /**
   * 延时开始时间，可缺省.
   */
  @NotNull
  private String startTime;
  /**
   * 延时联动时间，可缺省.
   */
  @NotNull
  private String actionTime;
  /**
   * 联动表达式.
   */
  @NotNull
  private String express;

  public LinkageBeam(@NotNull String no, @NotNull String control, @NotNull String loop, @NotNull String module, @NotNull String startTime, @NotNull String actionTime, @NotNull String express) {
    this.no = no;
    this.control = control;
    this.loop = loop;
    this.module = module;
    this.startTime = startTime;
    this.actionTime = actionTime;
    this.express = express;
  }

  /**
   * 延时联动时间，可缺省.
   */
  @NotNull
  public final String getActionTime() {
    return this.actionTime;
  }

  /**
   * 主机.
   */
  @NotNull
  public final String getControl() {
    return this.control;
  }

  /**
   * 联动表达式.
   */
  @NotNull
  public final String getExpress() {
    return this.express;
  }

  /**
   * 回路.
   */
  @NotNull
  public final String getLoop() {
    return this.loop;
  }

  /**
   * 模块.
   */
  @NotNull
  public final String getModule() {
    return this.module;
  }

  /**
   * 序号.
   */
  @NotNull
  public final String getNo() {
    return this.no;
  }

  /**
   * 延时开始时间，可缺省.
   */
  @NotNull
  public final String getStartTime() {
    return this.startTime;
  }

  /**
   * 校验数据是否有效.
   *
   * @return boolean
   */
  public final boolean isValid() {
    // The number and both delay times are not checked, so an entry with empty times is still
    // valid.
    return this.control.length() > 0 && this.loop.length() > 0 && this.module.length() > 0 && this.express.length() > 0;
  }

  public final void setActionTime(@NotNull String actionTime) {
    this.actionTime = actionTime;
  }

  public final void setControl(@NotNull String control) {
    this.control = control;
  }

  public final void setExpress(@NotNull String express) {
    this.express = express;
  }

  public final void setLoop(@NotNull String loop) {
    this.loop = loop;
  }

  public final void setModule(@NotNull String module) {
    this.module = module;
  }

  public final void setNo(@NotNull String no) {
    this.no = no;
  }

  public final void setStartTime(@NotNull String startTime) {
    this.startTime = startTime;
  }

  @Override
  @NotNull
  public String toString() {
    String result;
    // The times are written only when both are non-empty; if either is empty, both are left out.
    if (this.startTime.length() != 0 && (this.actionTime.length() != 0)) {

      result = "" + this.control + "-" + this.loop + "-" + this.module;

      // Integer.parseInt throws NumberFormatException when a time is not a plain int. Times from
      // fromString are digits only but can still exceed the int range.
      String start = String.format("", new Object[]{Integer.parseInt(startTime)});
      result = result + "," + start;

      String actionTm = String.format("", new Object[]{Integer.parseInt(actionTime)});

      result = result + "," + actionTm + ")=" + this.express;
    } else {
      result = "" + this.control + "-" + this.loop + "-" + this.module + ")=" + this.express;
    }

    return result;
  }

  // 带默认参数的构造，mask 中置位的参数取默认值
  public LinkageBeam(String no, String control, String loop, String module, String startTime, String actionTime, String express, int mask, DefaultConstructorMarker marker) {
    // Bit 2 sets the controller to "0", and bits 4 to 64 empty the loop, module, start time,
    // action time and expression. The number is never defaulted, so mask 6 gives controller "0"
    // and an empty loop.
    this(no, (mask & 2) != 0 ? "0" : control, (mask & 4) != 0 ? "" : loop, (mask & 8) != 0 ? "" : module,
        (mask & 16) != 0 ? "" : startTime, (mask & 32) != 0 ? "" : actionTime, (mask & 64) != 0 ? "" : express);
  }

  @Nullable
  public static final LinkageBeam fromString(int no, @NotNull String content) {
    return Companion.fromString(no, content);
  }

  public static final class Companion {
    private Companion() {
    }

    @Nullable
    public final LinkageBeam fromString(int no, @NotNull String content) {
      // The content must split into exactly two parts, the control part first and the expression
      // second; any other count returns null.
      final List part = StringsKt.split(content, new char[]{}, false, 0);
      String module, exp;
      String startTime,actTime,control,loop;

      if (part.size() != 2) {
        return null;
      } else {
        exp = (String) part.get(1);

        String ctrlData = (String) part.get(0);
        // The control part must end with ")". That suffix is removed before the rest is split on
        // commas.
        if (StringsKt.endsWith(ctrlData, ")", false)) {

          ctrlData = StringsKt.removeSuffix(ctrlData, ")");

          List item = StringsKt.split(ctrlData, new char[]{','}, false, 0);
          if (item.isEmpty()) {
            return null;
          } else {
            ctrlData = (String) item.get(0);

            int pos = StringsKt.indexOf(ctrlData, '(', 0, false);

            // With three or more comma items, the second and third are the start and action times;
            // each must be digits only, or null is returned, and later items are ignored. With
            // fewer items, including exactly two, both times stay empty.
            if (item.size() >= 3) {
              String tm = (String) item.get(1);
              if (!TextUtils.isDigitsOnly(tm)) {
                return null;
              }

              startTime = tm;

              tm = (String) item.get(2);
              if (!TextUtils.isDigitsOnly(tm)) {
                return null;
              } else {
                actTime = tm;
              }
            } else {
              startTime = "";
              actTime = "";
            }

            // If the first comma item has no "(", no entry is built and null is returned.
            if (pos >= 0) {
               ctrlData = ctrlData.substring(pos + 1);

              item = StringsKt.split(ctrlData, new char[]{}, false, 0);

              // Two address tokens mean loop and module, with controller "0". Three or more mean
              // controller, loop and module, with later tokens ignored; fewer give null.
              if (item.size() == 2) {
                loop = (String) item.get(0);
                // The module token goes through parseLeadingInt with 0 as its second argument, and
                // the resulting number is stored as text.
                module = String.valueOf(DigitParserKt.parseLeadingInt((String) item.get(1), 0));
                return new LinkageBeam(String.valueOf(no), "0", loop, module, startTime, actTime, exp);
              } else {
                if (item.size() > 2) {
                  control = (String) item.get(0);
                  loop = (String) item.get(1);
                  module = String.valueOf(DigitParserKt.parseLeadingInt((String) item.get(2), 0));
                  return new LinkageBeam(String.valueOf(no), control, loop, module, startTime, actTime, exp);
                }

              }
            }
          }
        }
        return null;
      }
    }

  }
}
