/*
 * Builds the same frame as MessageEncoder for a ServerSession, but returns the bytes instead of
 * writing them. Header and payload come from the SESSION_EXTRA attribute, which
 * SessionDecoder.dispatchFrame sets from the first frame it dispatches on a session. PacketBuilder
 * combines them with the packet's command, serial number and Frame. Debug logging mirrors
 * MessageEncoder and never alters the result.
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
import net.renvanix.codec.PacketEncoder;
import app.socket.server.ServerSession;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * T is not used; encode accepts any Packet.
 */
public final class PacketSerializer<T extends Packet> extends PacketEncoder {

    @Override
    @Nullable
    public byte[] encode(@Nullable ServerSession session, @Nullable Object msg) {
        // Null is returned for a null or non-Packet message.
        if (msg instanceof Packet) {
            Packet packet = (Packet) msg;
            int cmd = packet.getCmd();
            Frame data = packet.getData();
            // Also returns null until a PacketLists is stored, for example before any frame has
            // been dispatched on this session.
            Object attribute = session.getAttribute("SESSION_EXTRA");
            if (attribute instanceof PacketLists) {
                PacketLists extra = (PacketLists) attribute;
                // dispatchFrame stores the received destination bytes as header and the received
                // source bytes as payload. So the received destination is passed to build as the
                // source argument, and the received source as the destination.
                List<Byte> sourceHeader = extra.getHeader();
                List<Byte> destAddressBytes = extra.getPayload();
                PacketBuilder packetBuilder = new PacketBuilder();
                List<Byte> buffList = packetBuilder.build(cmd, packet.getSerialNum(), sourceHeader, destAddressBytes, data);
                if (AppContext.isDebugEnabled()) {
                    CommandDump companion = CommandDump.INSTANCE;
                    companion.logCommandBytes(buffList, "发送");
                    String decimalStr = ByteUtilsKt.formatMarkers(buffList);
                    String contentStr = "[16制-原始数据]:" + ByteUtilsKt.formatHexBytes(buffList) + "\n[10制-原始数据]:" + decimalStr;
                    String str = "";
                    if (3 != cmd) {
                        String dataUnitType;
                        if (buffList.size() > 30) {
                            int unitType = ByteUtilsKt.unsignedByteValue(buffList.get(27));
                            dataUnitType = unitType + " " + (cmd == 202 ? FileTransferText.INSTANCE.describeFileUnit(unitType) : CommandLabels.Instance.describeType(unitType));
                        } else {
                            dataUnitType = "null";
                        }
                        str = "数据单元类型:" + dataUnitType;
                    }
                    Logger.INSTANCE.debug("----send----App发送数据 开始数据编码 encode");
                    Logger.INSTANCE.debug("发送命令字:" + cmd + " " + ReplyLabels.Instance.describeCode(cmd) + "  " + str);
                    Logger.INSTANCE.debug(contentStr);
                }
                // The returned array is a new copy of the built list.
                return CollectionsKt.toByteArray(buffList);
            }
        }
        return null;
    }
}
