/*
 * Immutable value that pairs a command number, an optional Frame and a serial number, with log
 * formatting and field-by-field equality. The five-argument constructor takes a bit mask that
 * swaps in defaults, drawing a serial number from the shared FrameSerial counter through
 * nextSerialNum.
 */
package app.firealarm.protocol;

import app.device.protocol.parse.Frame;
import app.protocol.labels.ReplyLabels;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 数据包对象
 */
public final class Packet {
    public final int cmd;

    @Nullable
    public final Frame data;

    public final int serialNum;

    public Packet(int cmd, @Nullable Frame data, int serialNum) {
        this.cmd = cmd;
        this.data = data;
        this.serialNum = serialNum;

    }

    public final int getCmd() {
        return cmd;
    }

    @Nullable
    public final Frame getData() {
        return data;
    }

    public final int getSerialNum() {
        return serialNum;
    }

    @NotNull
    public final String toIndentedString(@NotNull String tip) {
        // The result begins with a space followed by the newline that toFormattedString puts
        // first.
        return " " + toFormattedString(tip);
    }

    @NotNull
    public final String toFormattedString(@NotNull String tip) {
        StringBuilder builder = new StringBuilder();
        builder.append('\n');
        builder.append(tip).append('\n');
        // 业务流水号
        builder.append("业务流水号: ").append(serialNum).append('\n');
        // 命令号
        builder.append("命令字节  : ").append(cmd).append('(').append(ReplyLabels.Instance.describeCode(Integer.valueOf(cmd))).append(")\n");

        // 数据单元项.
        String showData = data == null ? null : data.describe();
        // Covers both a missing Frame and a Frame whose describe returns null.
        if (showData == null) {
            showData = "数据单元：无";
        }
        builder.append(showData).append('\n');

        builder.append("--------------- END END END END -----------------");
        return builder.toString();
    }

    @NotNull
    @Override
    public String toString() {
        // Unlike toFormattedString, this uses the Frame's own toString, and string concatenation
        // prints a missing Frame as null.
        return "cmd:" + cmd +
                " serialNum:" + serialNum +
                " data:[" + data + "]";
    }

    // Returns the current serial number and advances the stored counter by one.
    private static int nextSerialNum() {
        int serial = FrameSerial.INSTANCE.getSerialNum();
        FrameSerial.INSTANCE.setSerialNum(serial + 1);
        return serial;
    }

    // Flag 2 in mask drops the data, flag 4 takes the next serial number.
    public Packet(int cmd, Frame data, int serialNum, int mask, DefaultConstructorMarker marker) {
        // With mask 6 the data argument is ignored and the serial argument is replaced by the
        // counter's value; with mask 0 both are used as given.
        this(cmd, (mask & 2) != 0 ? (Frame) null : data, (mask & 4) != 0 ? nextSerialNum() : serialNum);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Data is compared with Intrinsics.areEqual, so two packets with no Frame count as equal
        // when cmd and serialNum match.
        if (this != other) {
            if (!(other instanceof Packet)) {
                return false;
            } else {
                Packet packet = (Packet) other;
                if (this.cmd != packet.cmd) {
                    return false;
                } else if (!Intrinsics.areEqual(this.data, packet.data)) {
                    return false;
                } else {
                    return this.serialNum == packet.serialNum;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {

        Frame frame = this.data;
        // Uses the same three fields as equals; cmd 1, no Frame and serial 5 give (1 * 31 + 0) *
        // 31 + 5 = 966.
        return ((this.cmd * 31 + (frame == null ? 0 : frame.hashCode())) * 31) + this.serialNum;
    }
}
