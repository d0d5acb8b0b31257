/*
 * Builds framed transport packets. Each Packet holds a type, a Payload and a sequence number, and
 * toBytes turns them into a byte frame. The sequence number comes from ChannelCounters unless
 * autoSeqNo keeps an existing one, the payload's own toBytes supplies the body, and a native CRC
 * routine closes the frame. The listener, callback, retry, responded, resent, valid, version and
 * description fields are only stored and read here, and toString renders the frame in hex.
 * PacketBuilder makes two one-byte type 0 packets.
 */
package app.wg.protocol.packet;

import com.peltarel.fire.nativelibrary.DebugNativeLib;

import ble.listener.PacketListener;
import app.ble.payload.BytesPayload;
import app.ble.payload.Payload;
import app.ble.util.BytesUtil;
import app.channel.control.ChannelCounters;
import app.ui.binding.HexCodec;
import app.ble.packet.DataPacket;
import app.ble.packet.LegacyCrcPacketParser;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base transport packet.
 *
 * Serialized as a 0xAC header, the type byte, a 2-byte [seqNo], a 2-byte payload length,
 * the payload and a 2-byte CRC-16/CCITT.
 * Unless [autoSeqNo] is set and a [seqNo] is present, a new [seqNo] is taken on every serialization.
 * */
public class Packet extends BytePayload {
   public byte type;
   @Nullable
   public Payload payload;
   @Nullable
   public Integer seqNo;
   @Nullable
   public PacketListener<DataPacket> listener;
   /**
    * When true and seqNo is non-null, toBytes keeps the existing seqNo; otherwise every
    * serialization overwrites it with a new counter value.
    */
   public boolean autoSeqNo;
   public boolean valid;
   public int version;
   public int retries;
   public boolean responded;
   @Nullable
   public Function3<? super byte[], ? super Integer, ? super String, Unit> callback;
   public boolean resent;
   @NotNull
   public String description;
   @NotNull
   public static final PacketBuilder builder = new PacketBuilder(null);

   public Packet(byte type, @Nullable Payload payload, @Nullable Integer seqNo, @Nullable PacketListener<DataPacket> listener, boolean autoSeqNo) {
      // Bit 0 of the mask leaves the inherited bytes field null; the frame is built by the
      // overridden toBytes, not taken from that field.
      super(null, 1, null);
      this.type = type;
      this.payload = payload;
      this.seqNo = seqNo;
      this.listener = listener;
      this.autoSeqNo = autoSeqNo;
      this.valid = true;
      this.version = 1;
      this.description = "";
   }

   /**
    * Mask bit 8 replaces the listener with null and bit 16 replaces autoSeqNo with false; the
    * other arguments pass through unchanged.
    */
   public Packet(byte type, Payload payload, Integer seqNo, PacketListener listener, boolean autoSeqNo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(type, payload, seqNo, (mask & 8) != 0 ? null : listener, (mask & 16) != 0 ? false : autoSeqNo);
   }

   public final boolean isValid() {
      return this.valid;
   }

   public final byte getType() {
      return this.type;
   }

   public final boolean isAutoSeqNo() {
      return this.autoSeqNo;
   }

   @Nullable
   public final Integer getSeqNo() {
      return this.seqNo;
   }

    /**
     * Transfers [Packet] to the byte array.
     * Header 0xAC -- 1 byte, type -- 1 byte, [seqNo] -- 2 bytes, payload length -- 2 bytes,
     * [payload data] -- unlimited, CRC -- 2 bytes
     * */
   @Override
   @NotNull
   public byte[] toBytes() {
      // Runs before the frame is built, so the header carries the value taken here. A seqNo set by
      // hand is overwritten unless autoSeqNo is on.
      if (!this.autoSeqNo || this.seqNo == null) {
         this.seqNo = ChannelCounters.INSTANCE.readZeroCounter();
      }

      Payload source = this.payload;
      byte[] bytes = null;
      if (source != null) {
         bytes = source.toBytes();
      }

      byte[] data;
      // A null or empty payload yields a bare 8-byte frame with length 0. Example: payload {0xAB}
      // gives a 9-byte frame with length bytes 00 01 and the payload at index 6.
      if (bytes != null && bytes.length != 0) {
         byte[] payloadText = bytes;
         BytesUtil.toText$default(BytesUtil.INSTANCE, payloadText, null, 2, null);
         int totalLength = payloadText.length;
         data = new byte[totalLength + 8];
         ArraysKt.copyInto(payloadText, data, 6, 0, payloadText.length);
         // The length is written big-endian in two bytes, so only payloads up to 65535 bytes are
         // encoded exactly; a longer length loses its high bits.
         data[4] = (byte)(totalLength >> 8 & 0xFF);
         data[5] = (byte)(totalLength & 0xFF);
      } else {
         data = new byte[8];
         data[4] = 0;
         data[5] = 0;
      }

      data[0] = -84;
      data[1] = this.type;
      Integer packetSeqNo = this.seqNo;
      Intrinsics.checkNotNull(packetSeqNo);
      // The sequence number goes big-endian into bytes 2 and 3, and only its low 16 bits are kept.
      // For example, 0x1234 is written as 12 34.
      data[2] = (byte)(packetSeqNo >> 8 & 0xFF);
      packetSeqNo = this.seqNo;
      Intrinsics.checkNotNull(packetSeqNo);
      data[3] = (byte)(packetSeqNo & 0xFF);

      // The CRC routine is given start 1 and count length minus 3, which is the span from the type
      // byte through the end of the payload. The header and the CRC slots are left out, and the
      // result is stored high byte first in the last two bytes.
      int crc = DebugNativeLib.u16CRC_CCITT(data, 1, data.length - 3);
      data[data.length - 2] = (byte)(crc >> 8 & 0xFF);
      data[data.length - 1] = (byte)(crc & 0xFF);
      return data;
   }

   /**
    * Returns the payload, not the listener; the subclasses call it to get their body bytes.
    */
   @Nullable
   public final Payload getListener() {
      return this.payload;
   }

   public final int getVersion() {
      return this.version;
   }

   public final int getRetries() {
      return this.retries;
   }

   public final boolean isResponded() {
      return this.responded;
   }

   @Nullable
   public final Function3<byte[], Integer, String, Unit> getCallback() {
      return (Function3<byte[], Integer, String, Unit>) this.callback;
   }

   public final boolean isResent() {
      return this.resent;
   }

   public final boolean isZeroType() {
      return this.type == 0;
   }

   public final void setValid(boolean b) {
      this.valid = b;
   }

   public final void setResent(boolean b) {
      this.resent = b;
   }

   public final void setSeqNo(@Nullable Integer i) {
      this.seqNo = i;
   }

   public final void setVersion(int i) {
      this.version = i;
   }

   public final void setRetries(int i) {
      this.retries = i;
   }

   public final void setCallback(@NotNull Function3<? super byte[], ? super Integer, ? super String, Unit> q) {
      Intrinsics.checkNotNullParameter(q, "callback");
      this.callback = q;
   }

   public final void setResponded(boolean b) {
      this.responded = b;
   }

   @Override
   @NotNull
   public String toString() {
      // Calls toBytes, so building the text goes through the same sequence-number step as sending,
      // and the printed seqNo is the one just assigned.
      byte[] bytes = this.toBytes();
      String hex = HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, bytes, false, 2, null);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      byte typeCode = this.type;
      String typeHex = String.format("%02X",  Arrays.copyOf( new Object[] { typeCode }, 1 ) );
      Intrinsics.checkNotNullExpressionValue(typeHex, "format(format, *args)");
      StringBuilder sb3 = new StringBuilder();
      sb3.append("type:");
      sb3.append(typeHex);
      sb3.append("(");
      String s = LegacyCrcPacketParser.instance.typeName(type);
      sb3.append(s);
      sb3.append(")");
      String typeText = sb3.toString();
      sb3 = new StringBuilder();
      sb3.append(typeText);
      sb3.append(" seqNo:");
      sb3.append(this.seqNo);
      sb3.append(" package:");
      sb3.append(hex);
      return sb3.toString();
   }

   public static final class PacketBuilder {
      public PacketBuilder() {
      }

      @NotNull
      public final Packet createAckPacket() {
         byte payloadBytes = (byte)171;
         byte[] payloadArray = new byte[]{payloadBytes};

         // Type 0 with payload {0xAB}. Mask 24 sets the listener to null and autoSeqNo to false,
         // so the seqNo of 0 is replaced from the counter whenever the packet is serialized.
         return new Packet((byte)0, new BytesPayload(payloadArray), 0, null, false, 24, null);
      }

      @NotNull
      public final Packet createSynPacket() {
         // Same shape as the ack packet, also type 0, but with payload byte 0xAC.
         byte[] payloadArray = new byte[]{(byte)172};
         return new Packet((byte)0, new BytesPayload(payloadArray), 0, null, false, 24, null);
      }

      public PacketBuilder(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
