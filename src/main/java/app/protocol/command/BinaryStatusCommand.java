/*
 * Two-byte command whose value is fixed at construction; toBytes yields code then value, so code 5
 * with value 1 gives [5, 1].
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BinaryStatusCommand extends Command {

    public final byte value;

    public BinaryStatusCommand(byte code, byte value) {
        super(code);
        this.value = value;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(getCode(), this.value);
    }
}
