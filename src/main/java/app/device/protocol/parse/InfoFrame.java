/*
 * Models an information frame: a type flag, a count byte and a list of Command objects. toBytes
 * writes the flag, then the count, then each command's bytes in list order, and describe adds the
 * count to the base type label.
 */
package app.device.protocol.parse;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.protocol.command.Command;

// 信息对象数目 固定Byte
// 信息对象 可变长度
public final class InfoFrame extends Frame {
    /**
     * count is stored and written as given and is never recomputed from observations, so callers
     * must keep it in step with the list.
     */
    public byte count;
    @Nullable
    public final List<Command> observations;

    public InfoFrame(byte typeFlag, byte count, @Nullable List<? extends Command> observations) {
        super(typeFlag);
        this.count = count;
        this.observations = (List<Command>) observations;
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        List<Byte> _bytes = new ArrayList<>();
        _bytes.add(getTypeFlag());
        _bytes.add(this.count);
        Iterable iterable = this.observations;
        // A null list adds nothing, which leaves just the two bytes for flag and count.
        if (iterable != null) {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                results.add(_bytes.addAll(((Command) it.next()).toBytes()));
            }
        }
        return _bytes;
    }

    @Override
    @NotNull
    public String describe() {
        // The count shows as unsigned, so (byte)0xC8 appears as 200.
        return super.describe() + "\n信息对象数目 :" + toUnsignedInt(this.count);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("typeFlag:");
        builder.append((int) getTypeFlag());
        builder.append(" num:");
        builder.append((int) this.count);
        builder.append(" obs:");
        builder.append(this.observations);
        return builder.toString();
    }
}
