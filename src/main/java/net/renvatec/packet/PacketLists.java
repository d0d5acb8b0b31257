/*
 * Plain holder for two nullable byte lists, header and payload, with getters and setters and no
 * checks or copying of its own.
 */
package net.renvatec.packet;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PacketLists {
    @Nullable
    public List<Byte> header;
    @Nullable
    public List<Byte> payload;

    @Nullable
    public final List<Byte> getHeader() {
        return this.header;
    }

    @Nullable
    public final List<Byte> getPayload() {
        return this.payload;
    }

    public final void setHeader(@Nullable List<Byte> header) {
        this.header = header;
    }

    public final void setPayload(@Nullable List<Byte> payload) {
        this.payload = payload;
    }
}
