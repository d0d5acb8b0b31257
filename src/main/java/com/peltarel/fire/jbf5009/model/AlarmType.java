/*
 * A Serializable value holding an alarm type's name, integer type and tag, each readable and
 * replaceable through getters and setters. The TAG constant and the empty Companion, whose
 * constructor is private, hold no further state.
 */
package com.peltarel.fire.jbf5009.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AlarmType implements Serializable {
  @NotNull
  public static final String TAG = "AlarmType";
  @NotNull
  public static final Companion Companion =new Companion();
  @NotNull
  private String name;
  private int type;
  @NotNull
  private String tag;

  /**
   * All three values are stored as given, with nothing checked or defaulted.
   */
  public AlarmType(@NotNull String name, int type,@NotNull final String tag) {
    this.name = name;
    this.type = type;
    this.tag = tag;

  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  @NotNull
  public final String getTag() {
    return this.tag;
  }

  public final int getType() {
    return this.type;
  }

  public final void setName(@NotNull String name) {
    this.name = name;
  }

  public final void setTag(@NotNull String tag) {
    this.tag = tag;
  }

  public final void setType(int type) {
    this.type = type;
  }


  public static final class Companion {
    private Companion() {
    }
  }
}
