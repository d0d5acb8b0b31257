/*
 * Three-byte command whose two argument bytes are fixed at construction and follow the code in
 * order, so code 4 with 1, 2 gives [4, 1, 2].
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TernaryStatusCommand extends Command {

    public final byte first;
    public final byte second;

    public TernaryStatusCommand(byte code, byte first, byte second) {
        super(code);
        this.first = first;
        this.second = second;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(getCode(), this.first, this.second);
    }
}
