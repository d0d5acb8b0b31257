/*
 * Packet that carries an already built byte sequence. toBytes returns the payload's bytes as they
 * are, with no header, sequence number or CRC added, so seqNo and type play no part in what is
 * sent.
 */
package app.wg.protocol.packet;

import ble.listener.PacketListener;
import app.ble.payload.Payload;
import app.ble.packet.DataPacket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RawPacket extends Packet {
   public RawPacket(@NotNull Payload source, @Nullable Integer seqNo, @Nullable PacketListener<DataPacket> listener) {
      // The type is fixed at 0, and mask 16 forces autoSeqNo to false.
      super((byte)0, source, seqNo, listener, false, 16, null);
   }

   public RawPacket(Payload source, Integer seqNo, PacketListener listener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(source, seqNo, (mask & 4) != 0 ? null : listener);
   }

   // Sends the source bytes unchanged, without header or CRC.
   @Override
   @NotNull
   public byte[] toBytes() {
      // getListener returns the payload, and a null payload makes checkNotNull throw.
      Payload source = this.getListener();
      Intrinsics.checkNotNull(source);
      return source.toBytes();
   }
}
