/*
 * Reports a data transfer's progress, the bytes received, completion and failure.
 */
package ble.listener;

import org.jetbrains.annotations.NotNull;

public interface TransferCallback {
    public void onProgress(int progress);

    public void onData(@NotNull byte[] data);

    public void onFinish();

    public void onError();
}
