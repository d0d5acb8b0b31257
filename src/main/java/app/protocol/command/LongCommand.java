/*
 * Six-byte command: a code plus five argument bytes, with the fifth argument placed right after
 * the code.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LongCommand extends Command {

    public final byte first;
    public final byte second;
    /**
     * third is the only argument that can change after construction.
     */
    public byte third;
    public final byte fourth;
    public final byte fifth;

    public LongCommand(byte code, byte first, byte second, byte third, byte fourth, byte fifth) {
        super(code);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        // For example, code 9 with first to fifth set to 1, 2, 3, 4, 5 encodes as [9, 5, 1, 2, 3,
        // 4].
        return CollectionsKt.listOf(getCode(), this.fifth, this.first, this.second, this.third, this.fourth);
    }

    public LongCommand(byte code, byte first, byte second, byte third, byte fourth, byte fifth, int mask, DefaultConstructorMarker marker) {
        // Bit 32 of mask substitutes 1 for fifth.
        this(code, first, second, third, fourth, (mask & 32) != 0 ? (byte) 1 : fifth);
    }
}
