/*
 * Decides from a scan record's raw bytes and parsed map whether a newly seen device is kept.
 */
package ble.core;

import app.ble.model.Bounds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface ScanFilter {
    boolean accept(@NotNull byte[] scanRecord, @NotNull HashMap<Integer, Bounds> record);
}
