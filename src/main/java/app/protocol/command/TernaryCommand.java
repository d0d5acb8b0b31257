/*
 * Three-byte command: a code and two writable argument bytes, encoded as code, first, second;
 * changing a field changes the next toBytes result.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TernaryCommand extends Command {

    public byte first;
    public byte second;

    public TernaryCommand(byte code, byte first, byte second) {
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
