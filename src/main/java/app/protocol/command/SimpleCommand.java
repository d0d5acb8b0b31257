/*
 * Two-byte command of a code and one value byte, which stays writable after construction and is
 * read each time toBytes runs.
 */
package app.protocol.command;


import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SimpleCommand extends Command {

    public byte value;

    public SimpleCommand(byte code, byte value) {
        super(code);
        this.value = value;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        return CollectionsKt.listOf(getCode(), this.value);
    }
}
