/*
 * Keeps one static list of device types, reached through the Companion. initDevType fills it from
 * ProtocolParser.INSTANCE.getDeviceTypes only while the list is empty, so later calls keep the
 * first list. The setter replaces the list outright, and the getter returns the stored list itself
 * rather than a copy.
 */
package com.peltarel.fire.jbf5009.model;

import app.device.protocol.parse.ProtocolParser;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RegisterManualModel {
  @NotNull
  public static final Companion Companion = new Companion();
  @NotNull
  public static final String TAG = "RegisterManualModel";
  @NotNull
  private static List<RegDeviceType> systemDeviceTypeList = new ArrayList<RegDeviceType>();

  public static final class Companion {
    private Companion() {
    }

    @NotNull
    public final List<RegDeviceType> getSystemDeviceTypeList() {
      return RegisterManualModel.systemDeviceTypeList;
    }


    public final void initDevType() {
      if (getSystemDeviceTypeList().size() == 0) {
        setSystemDeviceTypeList(ProtocolParser.INSTANCE.getDeviceTypes());
      }
    }

    public final void setSystemDeviceTypeList(@NotNull List<RegDeviceType> list) {
      RegisterManualModel.systemDeviceTypeList = list;
    }
  }
}
