/*
 * Encodes an outgoing Packet as one frame and writes it to a MINA session. The command, serial
 * number and Frame come from the packet, and the header and payload lists come from the session's
 * SESSION_EXTRA attribute. PacketBuilder joins them into a list of bytes, which is wrapped in an
 * IoBuffer. In debug mode the frame is also dumped and logged with its command and data-unit
 * labels.
 */
package app.firealarm.protocol;


import kotlin.collections.CollectionsKt;
import app.core.CommandDump;
import app.core.Logger;
import app.codec.ByteUtilsKt;
import net.renvatec.packet.PacketBuilder;
import net.renvatec.packet.PacketLists;
import app.protocol.labels.CommandLabels;
import app.protocol.labels.ReplyLabels;
import app.status.text.FileTransferText;
import app.device.protocol.parse.Frame;
import app.ui.binding.AppContext;

import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 帧消息编码器
 */
public final class MessageEncoder<T extends Packet> extends ProtocolEncoderAdapter {

    @Override
    public void encode(@NotNull IoSession session, @Nullable Object msg, @NotNull ProtocolEncoderOutput out) {

        // Null or non-Packet messages are dropped without any write.
        if (msg instanceof Packet) {
            Packet packet = (Packet) msg;
            int cmd = packet.getCmd();
            Frame data = packet.getData();
            // With no PacketLists under SESSION_EXTRA the packet is dropped silently, so that
            // attribute must be set on the session before anything can be sent.
            Object attribute = session.getAttribute("SESSION_EXTRA");
            if (attribute instanceof PacketLists) {
                PacketLists extra = (PacketLists) attribute;
                List<Byte> sourceHeader = extra.getHeader();
                List<Byte> destAddressBytes = extra.getPayload();
                PacketBuilder packetBuilder = new PacketBuilder();
                List<Byte> frameBytes = packetBuilder.build(cmd, packet.getSerialNum(), sourceHeader,
                        destAddressBytes, data);
                if (AppContext.isDebugEnabled()) {
                    CommandDump companion = CommandDump.INSTANCE;
                    companion.logCommandBytes(frameBytes, "发送");
                    String sb = ByteUtilsKt.formatMarkers(frameBytes);
                    String contentStr = "[16制-原始数据]:" + ByteUtilsKt.formatHexBytes(frameBytes) + "\n[10制-原始数据]:" + sb;
                    String dataUnitStr = "";
                    // Command 3 logs no data-unit type. For other commands, byte index 27 is read
                    // only when the frame has more than 30 bytes, so a 30-byte frame logs null.
                    if (3 != cmd) {
                        if (frameBytes.size() > 30) {
                            int unitType = ByteUtilsKt.unsignedByteValue(frameBytes.get(27));
                            // Command 202 names the unit from the file-transfer labels; every
                            // other command uses the general command labels.
                            dataUnitStr = unitType + " " + (cmd == 202 ? FileTransferText.INSTANCE.describeFileUnit(unitType) : CommandLabels.Instance.describeType(unitType));
                        } else {
                            dataUnitStr = "null";
                        }
                        dataUnitStr = "数据单元类型:" + dataUnitStr;
                    }
                    Logger.INSTANCE.debug("----send----App发送数据 开始数据编码 encode");
                    Logger.INSTANCE.debug("发送命令字:" + cmd + " " + ReplyLabels.Instance.describeCode(cmd) + "  " + dataUnitStr);
                    Logger.INSTANCE.debug(contentStr);
                }

                // Calling flush right after write passes this frame on at once instead of waiting
                // for more output.
                IoBuffer buffer = IoBuffer.wrap(CollectionsKt.toByteArray(frameBytes));
                out.write(buffer);
                out.flush();
            }
        }
    }
}
