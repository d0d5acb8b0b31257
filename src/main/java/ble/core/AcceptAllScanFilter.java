/*
 * Scan filter that keeps every advertisement whatever its raw or parsed contents; BaseBleManager
 * uses it by default.
 */
package ble.core;

import app.ble.model.Bounds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AcceptAllScanFilter implements ScanFilter {
    @Override
    public boolean accept(@NotNull byte[] scanRecord, @NotNull HashMap<Integer, Bounds> record) {
        return true;
    }
}
