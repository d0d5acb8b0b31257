/*
 * Payload that stores a byte array and returns that same array reference from toBytes, so later
 * changes to the array show in what it returns.
 */
package app.wg.protocol.packet;

import app.ble.payload.Payload;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public class BytePayload implements Payload {
   @Nullable
   public byte[] bytes;

   public BytePayload(@Nullable byte[] bytes) {
      super();
      this.bytes = bytes;
   }

   /**
    * When bit 0 of the mask is set, the given bytes are dropped and null is stored instead.
    */
   public BytePayload(byte[] bytes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this((mask & 1) != 0 ? null : bytes);
   }

   @Override
   @Nullable
   public byte[] toBytes() {
      return this.bytes;
   }
}
