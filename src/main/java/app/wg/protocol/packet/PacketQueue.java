/*
 * Holds outgoing Packet objects in a ConcurrentLinkedQueue in arrival order. enqueue appends,
 * dequeue takes the head or returns null when the queue is empty, and removeByType drops the
 * pending PortPackets for one port.
 */
package app.wg.protocol.packet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thread-safe FIFO queue of packets.
 * */
public final class PacketQueue {
   @NotNull
   public final ConcurrentLinkedQueue<Packet> packets = new ConcurrentLinkedQueue();

   public final void clear() {
      this.packets.clear();
   }

   @Nullable
   public final Packet dequeue() {
      Packet packet;
      // Only dequeue locks on this object; enqueue, clear and removal rely on the concurrent queue
      // alone.
      synchronized(this) {
         packet = (Packet)this.packets.poll();
      }

      return packet;
   }

   public final void enqueue(@NotNull Packet data) {
      Intrinsics.checkNotNullParameter(data, "pack");
      this.packets.offer(data);
   }

   // Removes every queued PortPacket addressed to the given port.
   public final void removeByType(int port) {
      // The iterator is weakly consistent, so a packet added during the walk may or may not be
      // checked. Packets of other kinds are never removed.
      Iterator it = this.packets.iterator();
      Intrinsics.checkNotNullExpressionValue(it, "packetQueue.iterator()");

      while (it.hasNext()) {
         Packet p = (Packet)it.next();
         if (p instanceof PortPacket && port == ((PortPacket)p).getPort()) {
            it.remove();
         }
      }
   }
}
