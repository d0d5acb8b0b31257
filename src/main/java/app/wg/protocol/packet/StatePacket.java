package app.wg.protocol.packet;

import com.peltarel.fire.nativelibrary.DebugNativeLib;

import ble.listener.PacketListener;
import app.ble.payload.BytesPayload;
import app.ble.payload.Payload;
import app.channel.control.ChannelCounters;
import app.ble.packet.DataPacket;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Packet with a 0xAD header addressed to a [mode]; otherwise laid out like [PortPacket].
 *
 * Its builder can also join a state, a port and a base packet into one [RawPacket].
 * */
public final class StatePacket extends Packet {
   public int mode;
   @NotNull
   public static final StatePacketBuilder factory = new StatePacketBuilder(null);

   public StatePacket(byte type, @Nullable Payload payload, @Nullable Integer seqNo, int mode, @Nullable PacketListener<DataPacket> listener, boolean autoSeqNo) {
      super(type, payload, seqNo, listener, autoSeqNo);
      this.mode = mode;
   }

   public StatePacket(byte type, Payload payload, Integer seqNo, int mode, PacketListener listener, boolean autoSeqNo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(type, payload, seqNo, mode, (mask & 16) != 0 ? null : listener, (mask & 32) != 0 ? false : autoSeqNo);
   }

   public final int getMode() {
      return this.mode;
   }

   @Override
   @NotNull
   public byte[] toBytes() {
      if (!this.isAutoSeqNo() || this.getSeqNo() == null) {
         if (this.mode == 0) {
            this.setSeqNo(ChannelCounters.INSTANCE.readZeroCounter());
         } else if (this.mode == 1) {
            this.setSeqNo(ChannelCounters.INSTANCE.readOneCounter());
         } else if (this.mode == 3) {
            this.setSeqNo(ChannelCounters.INSTANCE.readThreeCounter());
         }
      }

      Payload source = this.getListener();
      byte[] bytes = source != null ? source.toBytes() : null;

      byte[] data;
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

      data[0] = -83;
      data[3] = (byte) this.mode;
      Integer packetSeqNo = this.getSeqNo();
      Intrinsics.checkNotNull(packetSeqNo);
      data[4] = (byte)(packetSeqNo.intValue() & 255);
      data[5] = this.getType();

      int swapped = DebugNativeLib.u16CRC_CCITT(data, 1, data.length - 3);
      data[data.length - 2] = (byte)(swapped >> 8 & 255);
      data[data.length - 1] = (byte)(swapped & 255);
      return data;
   }

   public static final class StatePacketBuilder {
      public StatePacketBuilder() {
      }

      // Uses mode 0 when bit 0 of the mask is set.
      public static Packet createWithModeDefault(StatePacketBuilder builder, int mode, int mask, Object marker) {
         return builder.createWithMode((mask & 1) != 0 ? 0 : mode);
      }

      @NotNull
      public final Packet createWithMode(int mode) {
         byte payloadVal = (byte)'\u00ad';
         byte payloadValA = (byte)'\u0001';
         byte payloadValB = (byte)'\u0001';
         byte[] payload = new byte[]{payloadVal, payloadValA, payloadValB};
         return new StatePacket((byte)0, new BytesPayload(payload), 0, mode, null, false, 48, null);
      }

      @NotNull
      public final RawPacket createCombined() {
         boolean autoSeqNo = true;
         byte[] byteArray = new byte[0];
         byte[] bytes = ArraysKt.plus(ArraysKt.plus(
                 new StatePacket((byte) 0, new BytesPayload(byteArray), 1, 0, null, autoSeqNo, 16, null).toBytes(),

                 new PortPacket((byte) 0, new BytesPayload(byteArray), 0, 0, null, autoSeqNo, 16, null).toBytes()
         ),
                 new Packet((byte) 0, new BytesPayload(byteArray), 0, null, autoSeqNo, 8, null).toBytes()
         );
         return new RawPacket((Payload)(new BytesPayload(bytes)), 1, null, 4, null);
      }

      public StatePacketBuilder(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
