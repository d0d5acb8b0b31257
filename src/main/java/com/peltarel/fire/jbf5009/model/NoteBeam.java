/*
 * Holds one note entry that ties a controller, loop and code address to a remark, all stored as
 * text, along with a number. Companion.fromString parses one line into an entry or returns null,
 * and toString writes it as controller-loop-code@remark. isValid checks the four fields other than
 * the number, and the masked constructor fills skipped fields with "0" for the controller and
 * empty strings for the rest.
 */
package com.peltarel.fire.jbf5009.model;

import app.codec.ExpressionFileUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoteBeam {
  @NotNull
  public static final Companion Companion = new Companion();
  /**
   * 序号
   */
  @NotNull
  private String no;
  /**
   * 主机
   */
  @NotNull
  private String controller;
  /**
   * 回路
   */
  @NotNull
  private String loop;
  /**
   * 点号
   */
  @NotNull
  private String code;
  /**
   * 文字
   */
  @NotNull
  private String remark;

  public NoteBeam(@NotNull String no, @NotNull String controller, @NotNull String loop, @NotNull String code, @NotNull String remark) {
    this.no = no;
    this.controller = controller;
    this.loop = loop;
    this.code = code;
    this.remark = remark;
  }

  /**
   * 点号.
   */
  @NotNull
  public final String getCode() {
    return this.code;
  }

  /**
   * 主机.
   */
  @NotNull
  public final String getController() {
    return this.controller;
  }

  /**
   * 回路.
   */
  @NotNull
  public final String getLoop() {
    return this.loop;
  }

  /**
   * 序号.
   */
  @NotNull
  public final String getNo() {
    return this.no;
  }

  /**
   * 文字.
   */
  @NotNull
  public final String getRemark() {
    return this.remark;
  }

  /**
   * 校验数据是否有效.
   */
  public final boolean isValid() {
    // The number is not checked, but an empty address part or an empty remark makes the entry
    // invalid.
    return this.controller.length() > 0 && this.loop.length() > 0 && this.code.length() > 0 && this.remark.length() > 0;
  }

  public final void setCode(@NotNull String code) {
    this.code = code;
  }

  public final void setController(@NotNull String controller) {
    this.controller = controller;
  }

  public final void setLoop(@NotNull String loop) {
    this.loop = loop;
  }

  public final void setNo(@NotNull String no) {
    this.no = no;
  }

  public final void setRemark(@NotNull String remark) {
    this.remark = remark;
  }

  @Override
  @NotNull
  public String toString() {
    // For example, controller 1, loop 2, code 15 and remark "Hall" give "1-2-15@Hall".
    return "" + this.controller + "-" + this.loop + "-" + this.code + "@" + this.remark;
  }

  // 带默认参数的构造，mask 中置位的参数取默认值
  public NoteBeam(String no, String controller, String loop, String code, String remark, int mask, DefaultConstructorMarker marker) {
    // Bit 2 sets the controller to "0", and bits 4, 8 and 16 empty the loop, code and remark. The
    // number always passes through unchanged.
    this(no, (mask & 2) != 0 ? "0" : controller, (mask & 4) != 0 ? "" : loop, (mask & 8) != 0 ? "" : code, (mask & 0x10) != 0 ? "" : remark);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * 从文本创建.
     */
    @Nullable
    public static NoteBeam fromString(int no, @NotNull String content) {
      // The content goes through ExpressionFileUtils.normalizeDashes first. It must then split
      // into exactly two parts, address and remark, or null is returned.
      String line = ExpressionFileUtils.normalizeDashes(content);

      List p = StringsKt.split(line, new char[]{}, false, 0);

      if ((p.size() != 2)) {
        return null;
      } else {
        String code, remark;
        String loop, controller;
        remark = (String) p.get(1);

        p = StringsKt.split((String) p.get(0), new char[]{}, false, 0);

        // Two address tokens are loop and code, with controller "0". Three or more are controller,
        // loop and code, with later tokens ignored; one or none gives null.
        if ((p.size() == 2)) {
          loop = (String) p.get(0);
          code = (String) p.get(1);

          controller = "0";

        } else if ((p.size() > 2)) {
          controller = (String) p.get(0);
          loop = (String) p.get(1);
          code = (String) p.get(2);
        } else {

          return null;
        }

        return new NoteBeam(String.valueOf(no), controller, loop, code, remark);

      }
    }
  }
}
