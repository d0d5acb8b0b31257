/*
 * Four-byte command: a code followed by three fixed argument bytes in declaration order, so code 2
 * with 7, 8, 9 encodes as [2, 7, 8, 9].
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class QuadCommand extends Command {

    public final byte first;
    public final byte second;
    public final byte third;

    public QuadCommand(byte code, byte first, byte second, byte third) {
        super(code);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(getCode(), this.first, this.second, this.third);
    }
}
