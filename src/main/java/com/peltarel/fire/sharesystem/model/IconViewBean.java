/*
 * Holds a non-null name, an optional integer resId and an int type, all mutable. Every constructor
 * ends in the three-argument one, which null-checks name; when type is omitted it becomes -1.
 */
package com.peltarel.fire.sharesystem.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconViewBean {
  @NotNull
  private String name;
  @Nullable
  private Integer resId;
  private int type;

  @NotNull
  public final String getName() {
    return this.name;
  }

  @Nullable
  public final Integer getResId() {
    return this.resId;
  }

  public final int getType() {
    return this.type;
  }

  public final void setName(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setResId(@Nullable Integer resId) {
    this.resId = resId;
  }

  public final void setType(int type) {
    this.type = type;
  }

  /**
   * Only name is validated; resId may stay null and type accepts any int.
   */
  public IconViewBean(@NotNull String name, @Nullable Integer resId, int type) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.resId = resId;
    this.type = type;
  }

  // type left out: -1, as in the default-argument form below.
  public IconViewBean(@NotNull String name, @Nullable Integer resId) {
    this(name, resId, -1);
  }

  // Substitutes default values for the arguments flagged in mask.
  public IconViewBean(String name, Integer resId, int type, int mask, DefaultConstructorMarker marker) {
    // Bit 2 resets resId to null and bit 4 resets type to -1. For example, mask 6 with ("a", 5, 3)
    // gives resId null and type -1, while name passes through unchanged and is still null-checked.
    this(name, (mask & 2) != 0 ? null : resId, (mask & 4) != 0 ? -1 : type);
  }
}
