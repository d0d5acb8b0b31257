/*
 * Packet variant addressed to a numbered port and framed with a 0xAB header. The payload length
 * comes right after the header, followed by the port, one sequence byte and the type, which
 * differs from the base Packet layout. The sequence number is drawn from the ChannelCounters
 * counter that matches port 0, 1 or 3. PacketQueue reads getPort to discard the queued packets for
 * a port.
 */
package app.wg.protocol.packet;

import com.peltarel.fire.nativelibrary.DebugNativeLib;

import ble.listener.PacketListener;
import app.ble.payload.BytesPayload;
import app.ble.payload.Payload;
import app.channel.control.ChannelCounters;
import app.ui.binding.HexCodec;
import app.ble.packet.DataPacket;
import app.ble.packet.LegacyCrcPacketParser;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortPacket extends Packet {
   /**
    * Written as a single byte, so only values 0 to 255 survive intact; it also selects the
    * sequence counter.
    */
   public int port;
   @NotNull
   public static final PortPacketBuilder factory = new PortPacketBuilder(null);

   public PortPacket(byte type, @Nullable Payload payload, @Nullable Integer seqNo, int port, @Nullable PacketListener<DataPacket> listener, boolean autoSeqNo) {
      super(type, payload, seqNo, listener, autoSeqNo);
      this.port = port;
   }

   /**
    * Mask bit 16 sets the listener to null and bit 32 forces autoSeqNo to false.
    */
   public PortPacket(byte type, Payload payload, Integer seqNo, int port, PacketListener listener, boolean autoSeqNo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(type, payload, seqNo, port, (mask & 16) != 0 ? null : listener, (mask & 32) != 0 ? false : autoSeqNo);
   }

   public final int getPort() {
      return this.port;
   }

   /**
    * Layout: header 0xAB, payload length (2 bytes), port, low byte of the sequence number, type,
    * payload, CRC (2 bytes). The sequence number is taken from the counter of the port.
    * */
   @Override
   @NotNull
   public byte[] toBytes() {
      // For ports other than 0, 1 and 3, no counter is read. The existing seqNo is kept, and if it
      // is null the checkNotNull below throws.
      if (!this.isAutoSeqNo() || this.getSeqNo() == null) {
         if (this.port == 0) {
            this.setSeqNo(ChannelCounters.INSTANCE.readZeroCounter());
         } else if (this.port == 1) {
            this.setSeqNo(ChannelCounters.INSTANCE.readOneCounter());
         } else if (this.port == 3) {
            this.setSeqNo(ChannelCounters.INSTANCE.readThreeCounter());
         }
      }

      Payload source = this.getListener();
      byte[] bytes = source != null ? source.toBytes() : null;

      byte[] data;
      // Example: create() gives payload {0xAB}, so the frame is 9 bytes: AB 00 01, port 00, the
      // low byte of seq, type 00, AB, then two CRC bytes.
      if (bytes != null && bytes.length != 0) {
         int payloadLength = bytes.length;
         data = new byte[payloadLength + 8];
         ArraysKt.copyInto(bytes, data, 6, 0, bytes.length);
         data[1] = (byte)(payloadLength >> 8 & 255);
         data[2] = (byte)(payloadLength & 255);
      } else {
         data = new byte[8];
         data[1] = (byte) 0;
         data[2] = (byte) 0;
      }

      data[0] = -85;
      data[3] = (byte)this.port;
      Integer packetSeqNo = this.getSeqNo();
      Intrinsics.checkNotNull(packetSeqNo);
      // Only the low 8 bits of the sequence number fit here, so 0x0134 is sent as 34.
      data[4] = (byte)(packetSeqNo.intValue() & 255);
      data[5] = this.getType();

      // Uses the same CRC span as the base packet, from index 1 over length minus 3 bytes, which
      // skips the header and the CRC slots.
      int swapped = DebugNativeLib.u16CRC_CCITT(data, 1, data.length - 3);
      data[data.length - 2] = (byte)(swapped >> 8 & 255);
      data[data.length - 1] = (byte)(swapped & 255);
      return data;
   }

   @Override
   @NotNull
   public String toString() {
      // Serializes first, so printing also assigns a new sequence number unless autoSeqNo keeps
      // one. The valid flag is shown under the checkTimeout label.
      byte[] bytes = this.toBytes();
      String hex = HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, bytes, false, 2, null);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      byte typeCode = this.getType();
      String typeHex = String.format("%02X",  Arrays.copyOf( new Object[] { typeCode }, 1 ) );
      Intrinsics.checkNotNullExpressionValue(typeHex, "format(format, *args)");
      StringBuilder sb3 = new StringBuilder();
      sb3.append("type:");
      sb3.append(typeHex);
      sb3.append("(");
      String s = LegacyCrcPacketParser.instance.typeName(this.getType());
      sb3.append(s);
      sb3.append(")");
      String typeText = sb3.toString();
      sb3 = new StringBuilder();
      sb3.append(typeText);
      sb3.append(" port:");
      sb3.append(this.port);
      sb3.append(" seqNo:");
      sb3.append(this.getSeqNo());
      sb3.append(" checkTimeout:");
      sb3.append(this.isValid());
      sb3.append(" package:");
      sb3.append(hex);
      return sb3.toString();
   }

   public static final class PortPacketBuilder {
      public PortPacketBuilder() {
      }

      @NotNull
      public final Packet create() {
         byte payloadVal = (byte)'\u00ab';
         byte[] ports = new byte[]{payloadVal};
         // Type 0 packet on port 0 with payload {0xAB}; mask 48 sets the listener to null and
         // autoSeqNo to false.
         return new PortPacket((byte)0, new BytesPayload(ports), 0, 0, null, false, 48, null);
      }

      public PortPacketBuilder(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
