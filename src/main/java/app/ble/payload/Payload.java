/*
 * Implemented here by a raw byte-array holder and by charset-encoded text.
 */
package app.ble.payload;

import org.jetbrains.annotations.NotNull;

//提供字节数据的接口
public interface Payload {
    @NotNull
    byte[] toBytes();
}
