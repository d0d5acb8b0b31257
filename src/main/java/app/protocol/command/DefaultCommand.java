/*
 * Two-byte command of a code and a mutable value byte, encoded in that order.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DefaultCommand extends Command {

    public byte value;

    public DefaultCommand(byte code, byte value) {
        super(code);
        this.value = value;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(getCode(), this.value);
    }

    /**
     * Bit 2 of mask substitutes 1 for value, so a defaulted call encodes code then 1; other bits
     * do nothing.
     */
    public DefaultCommand(byte code, byte value, int mask, DefaultConstructorMarker marker) {
        this(code, (mask & 2) != 0 ? (byte) 1 : value);
    }
}
