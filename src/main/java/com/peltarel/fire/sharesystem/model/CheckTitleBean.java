/*
 * Holds a title string paired with a checked flag, both mutable after construction; the title
 * cannot be set to null, because the constructor and the setter both reject null.
 */
package com.peltarel.fire.sharesystem.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CheckTitleBean {
  private boolean checked;
  @NotNull
  private String title;

  public final boolean getChecked() {
    return this.checked;
  }

  @NotNull
  public final String getTitle() {
    return this.title;
  }

  public final void setChecked(boolean checked) {
    this.checked = checked;
  }

  public final void setTitle(@NotNull String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public CheckTitleBean(@NotNull String title, boolean checked) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
    this.checked = checked;
  }

  // Substitutes default values for the arguments flagged in mask.
  public CheckTitleBean(String title, boolean checked, int mask, DefaultConstructorMarker marker) {
    // Bit 2 selects the second argument, checked. For example, ("A", true, 2, marker) yields
    // checked false. The title always passes through and is still null-checked by the delegated
    // constructor.
    this(title, (mask & 2) != 0 ? false : checked);
  }
}
