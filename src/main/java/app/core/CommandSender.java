/*
 * Builds controller commands and file-transfer frames as packets and broadcasts them through
 * whichever TCP session handler MessageHandler selects. Most builders end in sendCommand, which
 * checks the connection and clears the previous request by calling reset. When a flag is given, it
 * also caches the packet, its command code and the flag in shared static fields, then queues the
 * send on a thread pool. The static block wires TimeoutTimer to ResendCallback, which
 * re-broadcasts that cached packet. isDataAck, isCancelAck and describe read the same cache, so
 * their answers follow the last flagged command.
 */
package app.core;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.nativelibrary.MD5VAL;

import app.codec.ByteUtilsKt;
import app.device.protocol.parse.DataFrame;
import app.device.protocol.parse.FrameFactory;
import app.device.protocol.parse.InfoFrame;
import app.firealarm.protocol.Packet;
import app.firealarm.protocol.FrameSerial;
import app.net.session.TcpSessionHandler;
import app.net.session.TcpSessionHandlerV2;
import app.protocol.command.BinaryCommand;
import app.protocol.command.Command;
import app.protocol.command.TernaryStatusCommand;
import app.protocol.command.LongCommand;
import app.protocol.command.BinaryStatusCommand;
import app.protocol.command.QuadCommand;
import app.protocol.command.QuadStatusCommand;
import app.protocol.command.SimpleCommand;
import app.protocol.command.TernaryCommand;
import app.protocol.labels.CommandLabels;
import app.protocol.labels.ReplyLabels;
import app.status.text.FileTransferText;
import app.ui.binding.AppContext;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommandSender {
    /**
     * Single shared instance. All request state lives in static fields, so every caller sees one
     * cached request.
     */
    public static final CommandSender INSTANCE = new CommandSender();
    /**
     * Names pool threads "AsyncTask #1", "AsyncTask #2" and so on; the counter starts at 1 and is
     * shared by all threads.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @NotNull
        @Override
        public Thread newThread(@NotNull Runnable r) {
            return new Thread(r, "AsyncTask #" + counter.getAndIncrement());
        }
    };
    /**
     * With a SynchronousQueue no task waits in a queue. Each task goes to an idle thread or a new
     * one, so the pool can grow without a bound. Threads beyond the single core thread end after
     * 60 idle seconds.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(),threadFactory);
    /**
     * Controller address put first in every command. It is cast to a byte, so 256 is sent as 0.
     */
    public static int address;
    @Nullable
    public static Packet pendingRequest;
    @Nullable
    public static Integer lastCmd;
    @Nullable
    public static Byte lastFlag;
    /**
     * Written only by sendSelect and read back through getLastValue.
     */
    public static int lastValue;

    static {
        // resend the cached packet when the timeout timer fires
        TimeoutTimer.INSTANCE.setCallback(ResendCallback.INSTANCE);
    }

    /**
     * When bit 2 of mask is set, startTimer becomes false whatever the caller passed, and marker
     * is ignored. With mask 2, a call passing true still sends with false.
     */
    public static void sendDefault(CommandSender sender, Packet packet, boolean startTimer, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startTimer = false;
        }
        sender.send(packet, startTimer);
    }

    /**
     * Bit 4 of mask forces startTimer to false. Every builder here passes 4, so sendParam, which
     * calls sendCommand directly, is the only one that starts the timeout timer.
     */
    public static boolean sendCommandDefault(CommandSender sender, Byte flag, Packet packet, boolean startTimer, int mask, Object marker) {
        if ((mask & 4) != 0) {
            startTimer = false;
        }
        return sender.sendCommand(flag, packet, startTimer);
    }

    /**
     * Path for unflagged requests. Mask 2 makes the send run without starting the timer.
     */
    public static final void sendRequest(Packet packet) {
        Logger.INSTANCE.debug("发送数据...");
        sendDefault(INSTANCE, packet, false, 2, null);
    }

    /**
     * Runs on the pool for flagged requests. The log text is built from the static cache at the
     * moment the task runs.
     */
    public static final void sendRequestFlagged(Packet packet, boolean startTimer) {
        Logger.INSTANCE.debug("发送数据 " + INSTANCE.describe() + "...");
        INSTANCE.send(packet, startTimer);
    }

    /**
     * Bit 4 of mask forces cache to false, so the packet goes out uncached.
     */
    public static void sendDataDefault(CommandSender sender, int code, byte[] data, boolean cache, int mask, Object marker) {
        if ((mask & 4) != 0) {
            cache = false;
        }
        sender.sendData(code, data, cache);
    }

    /**
     * Bit 1 forces immediate to false, and bit 2 replaces attempt with null.
     */
    public static void sendOrRetryDefault(CommandSender sender, boolean immediate, Integer attempt, int mask, Object marker) {
        if ((mask & 1) != 0) {
            immediate = false;
        }
        if ((mask & 2) != 0) {
            attempt = null;
        }
        sender.sendOrRetry(immediate, attempt);
    }

    /**
     * Reads pendingRequest when this task runs, not when it was queued, and does not restart the
     * timer. attempt appears only in the debug log, where null prints as an empty pair of
     * brackets.
     */
    public static final void retry(Integer attempt) {
        if (AppContext.isDebugEnabled()) {
            String text = "重发(" + (attempt == null ? "" : attempt) + ") " + INSTANCE.describe() + " ....";
            Logger.INSTANCE.debug(text);
            LogUtils.d(text);
        }
        if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
            TcpSessionHandler.Companion.broadcast(pendingRequest);
        } else {
            TcpSessionHandlerV2.Companion.broadcast(pendingRequest);
        }
    }

    /**
     * synchronized makes sends from different pool threads run one at a time, so one packet's
     * timer start and broadcast are not mixed with another's.
     */
    public synchronized final void send(Packet packet, boolean startTimer) {
        if (startTimer) {
            TimeoutTimer.INSTANCE.start(null);
        }
        if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
            TcpSessionHandler.Companion.broadcast(packet);
        } else {
            TcpSessionHandlerV2.Companion.broadcast(packet);
        }
    }

    /**
     * 发送单包数据,简单命令
     */
    public final boolean sendCommand(Byte flag, Packet packet, boolean startTimer) {
        // Nothing is sent or cached unless MessageHandler reports the controller. Otherwise the
        // cache stays as it was and false is returned.
        if (MessageHandler.INSTANCE.isReported()) {
            // Runs before anything new is cached. A new command therefore cancels the running
            // timer, drops the previous pending request and resets the session's last serial.
            reset();
            // Without a flag the packet is sent uncached and without the timer. Nothing can then
            // be retried, and describe returns "CacheFlag == null".
            if (flag == null) {
                executor.execute(() -> sendRequest(packet));
                return true;
            }
            // Flag, packet and command code are cached before the task is queued, so describe and
            // the timer callback see them even before the broadcast runs.
            lastFlag = flag;
            pendingRequest = packet;
            lastCmd = packet != null ? Integer.valueOf(packet.getCmd()) : null;
            // true means the send was queued, not that it was delivered.
            executor.execute(() -> sendRequestFlagged(packet, startTimer));
            return true;
        }
        Logger.INSTANCE.debug("与控制器通信已断开，请连接后再重试");
        return false;
    }

    //设置工作模式
    public final void sendMode(boolean auto) {
        TernaryCommand ternaryCommand;
        // Auto mode sends the bytes 0 then 1 after the address; manual mode sends 1 then 0.
        if (auto) {
            ternaryCommand = new TernaryCommand((byte) address, (byte) 0, (byte) 1);
        } else {
            ternaryCommand = new TernaryCommand((byte) address, (byte) 1, (byte) 0);
        }
        InfoFrame infoFrame = new InfoFrame((byte) 94, (byte) 1, CollectionsKt.listOf(ternaryCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 94, packet, false, 4, null);
    }

    public final void sendFlag(boolean flag) {
        SimpleCommand simpleCommand;
        if (flag) {
            simpleCommand = new SimpleCommand((byte) address, (byte) 1);
        } else {
            simpleCommand = new SimpleCommand((byte) address, (byte) 0);
        }
        InfoFrame infoFrame = new InfoFrame((byte) 102, (byte) 1, CollectionsKt.listOf(simpleCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 102, packet, false, 4, null);
    }

    public final void sendSelect(int value) {
        // value is stored as an int but sent as one byte, so 300 goes out as 44. The flag is null,
        // so the packet is not cached.
        lastValue = value;
        DataFrame dataFrame = new DataFrame((byte) 64, new byte[]{(byte) value});
        sendCommandDefault(this, null, new Packet(202, dataFrame, 0, 4, null), false, 4, null);
    }

    public final void setCircuit(int loop, int data1, int data2) {
        // Only loop is range-checked; data1 and data2 are truncated to a byte each.
        if (loop < 1 || loop > 255) {
            ToastUtils.showShort("回路号必须在1~255之间");
            return;
        }
        QuadStatusCommand quadStatusCommand = new QuadStatusCommand((byte) address, (byte) loop, (byte) data1, (byte) data2);
        InfoFrame infoFrame = new InfoFrame((byte) 108, (byte) 1, CollectionsKt.listOf(quadStatusCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 108, packet, false, 4, null);
    }

    public final void sendData(int code, @NotNull byte[] context, boolean cache) {
        int length = context.length;
        FrameFactory frameFactory = FrameFactory.INSTANCE;
        // code is written as three little-endian bytes and the context length as two. Both go with
        // a copy of context into FrameFactory.buildDataFrame.
        byte[] codeBytes = ByteUtilsKt.intToBytes3Le(code);
        byte[] codeCopy = Arrays.copyOf(codeBytes, codeBytes.length);
        byte[] codeData = codeCopy;
        byte[] lengthBytes = ByteUtilsKt.intToBytes2Le(length);
        byte[] lengthCopy = Arrays.copyOf(lengthBytes, lengthBytes.length);
        byte[] lengthData = lengthCopy;
        byte[] contextCopy = Arrays.copyOf(context, context.length);
        byte[] frameData = frameFactory.buildDataFrame(codeData, lengthData, contextCopy);
        byte[] bufferData = Arrays.copyOf(frameData, frameData.length);
        DataFrame dataFrame = new DataFrame((byte) 6, bufferData);
        FrameSerial frameSerial = FrameSerial.INSTANCE;
        // Reads the shared serial number as this packet's serial and stores the next one; a serial
        // number of 7 gives serial 7 and leaves 8.
        int serial = frameSerial.getSerialNum();
        frameSerial.setSerialNum(serial + 1);
        Packet packet = new Packet(202, dataFrame, serial);
        // With cache true the packet is cached under flag 6, which is exactly what isDataAck
        // tests. With cache false it is sent without caching.
        sendCommandDefault(this, cache ? Byte.valueOf((byte) 6) : null, packet, false, 4, null);
    }

    public final void sendStop() {
        FrameFactory frameFactory = FrameFactory.INSTANCE;
        // FrameFactory.emptyBytes runs before the stop frame is built. The cached flag 7 is what
        // isCancelAck tests.
        frameFactory.emptyBytes();
        DataFrame dataFrame = new DataFrame((byte) 7, null, 2, null);
        FrameSerial frameSerial = FrameSerial.INSTANCE;
        int serial = frameSerial.getSerialNum();
        frameSerial.setSerialNum(serial + 1);
        Packet packet = new Packet(202, dataFrame, serial);
        sendCommandDefault(this, (byte) 7, packet, false, 4, null);
    }

    public final void sendSecret(int size, int data, @NotNull MD5VAL md5) {
        // The md5 words a, b, c and d are each written as four little-endian bytes, at offsets 0,
        // 4, 8 and 12 of this 16-byte array.
        byte[] md5Data = new byte[16];
        byte[] wordA = ByteUtilsKt.intToBytes4Le(md5.a);
        ArraysKt.copyInto((Arrays.copyOf(wordA, wordA.length)), md5Data, 0, 0, 4);
        byte[] wordB = ByteUtilsKt.intToBytes4Le(md5.b);
        ArraysKt.copyInto((Arrays.copyOf(wordB, wordB.length)), md5Data, 4, 0, 4);
        byte[] wordC = ByteUtilsKt.intToBytes4Le(md5.c);
        ArraysKt.copyInto((Arrays.copyOf(wordC, wordC.length)), md5Data, 8, 0, 4);
        byte[] wordD = ByteUtilsKt.intToBytes4Le(md5.d);
        ArraysKt.copyInto((Arrays.copyOf(wordD, wordD.length)), md5Data, 12, 0, 4);
        FrameFactory frameFactory = FrameFactory.INSTANCE;
        // size is truncated to one byte; data is written as four little-endian bytes.
        byte sizeByte = (byte) size;
        byte[] dataBytes = ByteUtilsKt.intToBytes4Le(data);
        byte[] dataCopy = Arrays.copyOf(dataBytes, dataBytes.length);
        byte[] header = frameFactory.buildFileHeader(sizeByte, dataCopy, md5Data);
        byte[] bufferData = Arrays.copyOf(header, header.length);
        DataFrame dataFrame = new DataFrame((byte) 5, bufferData);
        FrameSerial frameSerial = FrameSerial.INSTANCE;
        int serial = frameSerial.getSerialNum();
        frameSerial.setSerialNum(serial + 1);
        Packet packet = new Packet(202, dataFrame, serial);
        sendCommandDefault(this, (byte) 5, packet, false, 4, null);
    }

    public final void queryState() {
        // Same BinaryCommand as sendInit. The two differ only in info-frame type, 103 here and 64
        // there.
        BinaryCommand binaryCommand = new BinaryCommand((byte) address, (byte) 0, 2, null);
        InfoFrame infoFrame = new InfoFrame((byte) 103, (byte) 1, CollectionsKt.listOf(binaryCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 103, packet, false, 4, null);
    }

    public final void setSlot(int loop, int slot, int value) {
        // Only slot is range-checked; loop and value are truncated to a byte each.
        if (slot < 0 || slot > 255) {
            ToastUtils.showShort("部位号必须在0~255之间");
            return;
        }
        QuadCommand defaultCommand = new QuadCommand((byte) address, (byte) loop, (byte) slot, (byte) value);
        InfoFrame infoFrame = new InfoFrame((byte) 73, (byte) 1, CollectionsKt.listOf(defaultCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 73, packet, false, 4, null);
    }

    public final boolean setRange(int startSlot, int endSlot, int data1, int data2) {
        // The range is inclusive and must be ascending. 5..5 is accepted, while 10..5 is rejected
        // with the same message and returns false.
        if (startSlot < 0 || endSlot < 0 || startSlot > 255 || endSlot > 255 || startSlot > endSlot) {
            ToastUtils.showShort("部位号必须在0~255之间");
            return false;
        }
        LongCommand longCommand = new LongCommand((byte) address, (byte) startSlot, (byte) endSlot, (byte) data1, (byte) data2, (byte) 0, 32, null);
        InfoFrame infoFrame = new InfoFrame((byte) 104, (byte) 1, CollectionsKt.listOf(longCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 104, packet, false, 4, null);
        return true;
    }

    public final void sendPayload(int value) {
        byte payload = (byte) value;
        // The single byte is wrapped by FrameFactory.wrapByte and takes a serial from the shared
        // counter.
        byte[] serialData = FrameFactory.INSTANCE.wrapByte(payload);
        byte[] context = Arrays.copyOf(serialData, serialData.length);
        DataFrame dataFrame = new DataFrame((byte) 4, context);
        FrameSerial frameSerial = FrameSerial.INSTANCE;
        int serial = frameSerial.getSerialNum();
        frameSerial.setSerialNum(serial + 1);
        Packet packet = new Packet(202, dataFrame, serial);
        sendCommandDefault(this, (byte) 4, packet, false, 4, null);
    }

    public final void enableMonitor() {
        // enableMonitor and disableMonitor differ only in frame type, 78 and 79. The command
        // carries only the address.
        Command command = new Command((byte) address);
        InfoFrame infoFrame = new InfoFrame((byte) 78, (byte) 1, CollectionsKt.listOf(command));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 78, packet, false, 4, null);
    }

    public final void disableMonitor() {
        Command command = new Command((byte) address);
        InfoFrame infoFrame = new InfoFrame((byte) 79, (byte) 1, CollectionsKt.listOf(command));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 79, packet, false, 4, null);
    }

    public final void sendInit() {
        BinaryCommand initCommand = new BinaryCommand((byte) address, (byte) 0, 2, null);
        InfoFrame infoFrame = new InfoFrame((byte) 64, (byte) 1, CollectionsKt.listOf(initCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 64, packet, false, 4, null);
    }

    /**
     * The caller supplies the serial and the FrameSerial counter is not advanced. sendBlockRetry
     * builds the identical packet, so a retried block keeps its number.
     */
    public final void sendBlock(@NotNull byte[] block, int serial) {
        DataFrame dataFrame = new DataFrame((byte) 31, block);
        Packet packet = new Packet(202, dataFrame, serial);
        sendCommandDefault(this, (byte) 31, packet, false, 4, null);
    }

    public final void sendBlockRetry(@NotNull byte[] block, int serial) {
        DataFrame dataFrame = new DataFrame((byte) 31, block);
        Packet packet = new Packet(202, dataFrame, serial);
        sendCommandDefault(this, (byte) 31, packet, false, 4, null);
    }

    public final void sendClear() {
        // Unlike the other flagged data frames, sendClear takes no serial from FrameSerial.
        DataFrame dataFrame = new DataFrame((byte) 30, null, 2, null);
        Packet packet = new Packet(202, dataFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 30, packet, false, 4, null);
    }

    /**
     * Reads the current static cache, so the text changes whenever sendCommand or reset runs.
     */
    public final String describe() {
        Integer cmd = lastCmd;
        Byte flag = lastFlag;
        return describeCommand(cmd, flag != null ? Integer.valueOf(flag) : null);
    }

    @NotNull
    public final String describeCommand(@Nullable Integer cmd, @Nullable Integer flag) {
        // With no flag the command code is not shown at all.
        if (flag == null) {
            return "CacheFlag == null";
        }
        String cmdText = ("CacheCmd:" + cmd + "  " + ReplyLabels.Instance.describeCode(cmd)) + ' ';
        String flagText;
        // For code 202 the flag is described as a file-transfer unit, otherwise as a command type.
        // For example, cmd 202 with flag 6 goes to FileTransferText.
        if (cmd != null && cmd.intValue() == 202) {
            flagText = "CacheFlag:" + flag + ' ' + FileTransferText.INSTANCE.describeFileUnit(flag);
        } else {
            flagText = "CacheFlag:" + flag + ' ' + CommandLabels.Instance.describeType(flag);
        }
        return cmdText + " " + flagText;
    }

    public final void sendOrRetry(boolean immediate, @Nullable Integer attempt) {
        if (immediate) {
            // The cached flag and packet are read as arguments before sendCommand's reset clears
            // them, so they are cached again and re-sent. If the controller is not reported,
            // nothing changes.
            sendCommandDefault(this, lastFlag, pendingRequest, false, 4, null);
        } else {
            // The timer path through ResendCallback always takes this branch.
            executor.execute(() -> retry(attempt));
        }
    }

    public final void reset() {
        TimeoutTimer.INSTANCE.cancel();
        lastFlag = null;
        pendingRequest = null;
        lastCmd = null;
        if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
            // The last serial is set to Integer.MIN_VALUE only on the handler that MessageHandler
            // currently selects.
            TcpSessionHandler.Companion.setLastSerial(Integer.MIN_VALUE);
        } else {
            TcpSessionHandlerV2.Companion.setLastSerial(Integer.MIN_VALUE);
        }
    }

    @Nullable
    public final Integer getLastCmd() {
        return lastCmd;
    }

    @Nullable
    public final Byte getLastFlag() {
        return lastFlag;
    }

    /**
     * True only after sendData with cache true (cmd 202, flag 6) and before the next reset.
     */
    public final boolean isDataAck() {
        Integer cmd = lastCmd;
        if (cmd != null && cmd.intValue() == 202) {
            Byte flag = lastFlag;
            if (flag != null && flag.byteValue() == 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only after sendStop (cmd 202, flag 7) and before the next reset.
     */
    public final boolean isCancelAck() {
        Integer cmd = lastCmd;
        if (cmd != null && cmd.intValue() == 202) {
            Byte flag = lastFlag;
            if (flag != null && flag.byteValue() == 7) {
                return true;
            }
        }
        return false;
    }

    public final int getLastValue() {
        return lastValue;
    }

    /**
     * The only builder that starts the timeout timer. It is also the only info-frame builder that
     * takes a fresh serial from FrameSerial.
     */
    public final void sendParam(int paramId, byte value) {
        InfoFrame infoFrame = new InfoFrame((byte) 69, (byte) 1, CollectionsKt.listOf(new TernaryStatusCommand((byte) address, (byte) paramId, value)));
        int serial = FrameSerial.INSTANCE.getSerialNum();
        FrameSerial.INSTANCE.setSerialNum(serial + 1);
        Packet packet = new Packet(201, infoFrame, serial);
        sendCommand((byte) 69, packet, true);
    }

    public final void setOutput(int loop) {
        if (loop < 1 || loop > 255) {
            ToastUtils.showShort("回路号必须在1~255之间");
            return;
        }
        BinaryStatusCommand outputCommand = new BinaryStatusCommand((byte) address, (byte) loop);
        InfoFrame infoFrame = new InfoFrame((byte) 74, (byte) 1, CollectionsKt.listOf(outputCommand));
        Packet packet = new Packet(201, infoFrame, 0, 4, null);
        sendCommandDefault(this, (byte) 74, packet, false, 4, null);
    }
}
