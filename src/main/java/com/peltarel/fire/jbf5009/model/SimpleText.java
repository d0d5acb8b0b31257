/*
 * A plain pair of a name and an integer type; setters can replace both after construction.
 */
package com.peltarel.fire.jbf5009.model;

import org.jetbrains.annotations.NotNull;

public final class SimpleText {
  @NotNull
  private String name;
  private int type;

  public SimpleText(@NotNull final String name, int type) {
    this.name = name;
    this.type = type;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final int getType() {
    return this.type;
  }

  public final void setName(@NotNull String name) {
    this.name = name;
  }

  public final void setType(int type) {
    this.type = type;
  }
}
