package app.protocol.command;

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
        // Two bytes: the code, then the value.
        return g.v.j_2.g(getCode(), this.value);
    }
}
