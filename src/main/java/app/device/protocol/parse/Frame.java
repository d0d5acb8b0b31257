/*
 * Base for frames that start with a one-byte type flag; subclasses provide toBytes and may replace
 * describe.
 */
package app.device.protocol.parse;


import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.protocol.labels.CommandLabels;

public class Frame {
    public final byte typeFlag;

    public Frame(byte typeFlag) {
        this.typeFlag = typeFlag;
    }

    public final int toUnsignedInt(byte value) {
        return value & 255;
    }

    public final byte getTypeFlag() {
        return this.typeFlag;
    }

    // 由子类实现
    @NotNull
    public List<Byte> toBytes() {
        // Throwing null raises a NullPointerException, so subclasses must override this.
        throw null;
    }

    @NotNull
    public String describe() {
        // The flag prints as a signed value, while the label lookup uses its unsigned value.
        return "类型标志  : " + ((int) this.typeFlag) + '(' + CommandLabels.Instance.describeType(toUnsignedInt(this.typeFlag)) + ')';
    }
}
