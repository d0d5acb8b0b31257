/*
 * Pairs a device type number with its display name. The picker view shows the name through
 * getPickerViewText, and the chosen item still holds its type.
 */
package com.peltarel.fire.jbf5009.model;

import com.contrarywind.interfaces.IPickerViewData;

import org.jetbrains.annotations.NotNull;

public final class RegDeviceType implements IPickerViewData {
  private int type;
  @NotNull
  private String name;

  public RegDeviceType(int type, @NotNull final String name) {
    this.type = type;
    this.name = name;
  }

  @Override
  @NotNull
  public String getPickerViewText() {
    return this.name;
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
