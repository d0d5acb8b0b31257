/*
 * Encodes a code and three fixed bytes in the order given to the constructor, the same four-byte
 * layout as QuadCommand.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class QuadStatusCommand extends Command {

    public final byte first;
    public final byte second;
    public final byte third;

    public QuadStatusCommand(byte code, byte first, byte second, byte third) {
        super(code);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        // For example, code 1 with 0, 0, 3 gives [1, 0, 0, 3].
        return CollectionsKt.listOf(getCode(), this.first, this.second, this.third);
    }
}
