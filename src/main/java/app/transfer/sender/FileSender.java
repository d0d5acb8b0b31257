/*
 * Splits a file into 512-byte blocks and sends them to the controller through CommandSender.
 * prepare opens the file and sets blockCount and blockIndex. Blocks then go out either on a 100 ms
 * Handler timer (scheduleSendTick calling isDataAck) or one per call (sendNextBlockWithAck), and
 * SentCallback is told each block number before it is sent. When the controller returns a
 * block-state bitmap, detectLostBlocks lists the missing blocks and scheduleResend sends them
 * again on the same timer, then calls finish. sendMd5 sends a checksum of the whole file, and
 * state, offset and blockIndex are plain fields shared by every send path.
 */
package app.transfer.sender;

import android.os.Handler;

import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.peltarel.fire.nativelibrary.MD5VAL;

import app.core.CommandSender;
import app.core.Logger;
import app.core.PieceFile;
import app.device.protocol.parse.RawFrame;


import java.util.ArrayList;

import org.apache.mina.core.buffer.IoBuffer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSender {
    /**
     * Counts a final partial block as a whole block; it is -1 when no file is prepared or the file
     * is empty.
     */
    public int blockCount;
    /**
     * Next block for the sequential paths; block n starts at byte n*512.
     */
    public int blockIndex;
    public int offset;
    public int state;
    public int verifiedSize;
    /**
     * Bytes in the final partial block, 0 when the size is a multiple of 512, and -1 without a
     * file.
     */
    public int remainder;
    @Nullable
    public PieceFile currentFile;
    /**
     * Reused for every full block, while a final shorter block gets a buffer of exactly its size
     * so the sent array carries no padding.
     */
    public IoBuffer buffer;
    @NotNull
    public final Handler handler;
    @NotNull
    public SentCallback callback;
    public int channel;

    private final static int PACKAGE_SIZE_512 = 512;

    @NotNull
    public final ArrayList<Integer> lostBlocks;

    public int nextLostIndex;

    /**
     * Number of bytes needed to hold one bit per block, or -1 without blocks.
     */
    public int getBitmapLength() {
        if (blockCount > 0) {
            // One bit per block, rounded up, so 17 blocks need ceil(17/8) = 3 bytes.
            return (int) Math.ceil(blockCount / 8d);
        }
        return -1;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public static final int DATA_STATE = 2, SEAL_STATE = 3, FINISH_STATE = 1;

    public FileSender(@NotNull SentCallback callBack) {
        this.callback = callBack;
        state = FINISH_STATE;
        buffer = IoBuffer.allocate(PACKAGE_SIZE_512);
        // Handler() binds to the Looper of the constructing thread, so build this on a thread that
        // has one; every timer callback runs there.
        handler = new Handler();
        blockCount = -1;
        remainder = -1;
        lostBlocks = new ArrayList<>();
    }

    public void prepare(@NotNull String path, int channel) {
        PieceFile file = new PieceFile(path, null);
        file.open(1);
        if (file.getFileSize() > 0) {
            // A 1300-byte file gives 1300/512 = 2 with remainder 276, so blockCount becomes 3.
            blockCount = file.getFileSize() / PACKAGE_SIZE_512;
            remainder = file.getFileSize() % PACKAGE_SIZE_512;
            if (remainder > 0) {
                blockCount++;
            }
        } else {
            remainder = -1;
            blockCount = -1;
        }
        this.currentFile = file;
        this.channel = channel;
        blockIndex = 0;
    }

    /**
     * Sends the next block; returns false once there is nothing left to send.
     */
    public boolean isDataAck() {
        PieceFile file = currentFile;
        if (file == null) {
            return false;
        }
        // Bytes left from this block's start; for a 1300-byte file at block 2 this is 276.
        int size = file.getFileSize() - blockIndex * PACKAGE_SIZE_512;
        if (size <= 0) {
            finish();
            return false;
        }
        offset = blockIndex * PACKAGE_SIZE_512;
        byte[] bytes = file.getData();
        // If getData returns null, nothing is sent and blockIndex stays put, yet true is returned,
        // so the timer retries the same block.
        if (bytes != null) {
            state = DATA_STATE;
            IoBuffer buf;
            if (size > PACKAGE_SIZE_512) {
                buf = buffer;
                buf.clear();
                buffer.put(bytes, blockIndex * PACKAGE_SIZE_512, PACKAGE_SIZE_512);
            } else {
                buf = IoBuffer.allocate(size);
                buf.put(bytes, blockIndex * PACKAGE_SIZE_512, size);
            }
            callback.onSent(blockIndex);
            // Sends with the flag false, unlike sendNextBlockWithAck, which passes true.
            CommandSender.INSTANCE.sendData(blockIndex, buf.array(), false);
            blockIndex++;
        }
        return true;
    }

    public boolean sendMd5() {
        PieceFile file = currentFile;
        if (file != null && file.getFileSize() > 0) {
            verifiedSize = file.getFileSize();
            byte[] bytes = file.getData();
            if (bytes != null) {
                state = FINISH_STATE;
                MD5VAL md5 = new MD5VAL();
                // Passes the data to DebugNativeLib.bArray with a fresh MD5VAL and sends the
                // returned value along with the channel and the file size.
                MD5VAL res = DebugNativeLib.bArray(bytes, file.getFileSize(), md5);
                CommandSender.INSTANCE.sendSecret(channel, file.getFileSize(), res);
                return true;
            }
        }
        return false;
    }

    public void sendNextBlockWithAck() {
        PieceFile file = currentFile;
        int size;
        // Past the last block, resetForVerify runs instead of a send.
        if (file == null || (size = file.getFileSize() - blockIndex * PACKAGE_SIZE_512) <= 0) {
            resetForVerify();
            return;
        }
        offset = blockIndex * PACKAGE_SIZE_512;
        byte[] bytes = file.getData();
        if (bytes != null) {
            state = DATA_STATE;
            IoBuffer buf;
            if (size > PACKAGE_SIZE_512) {
                buf = buffer;
                buf.clear();
                buffer.put(bytes, blockIndex * PACKAGE_SIZE_512, PACKAGE_SIZE_512);
            } else {
                buf = IoBuffer.allocate(size);
                buf.put(bytes, blockIndex * PACKAGE_SIZE_512, size);
            }
            callback.onSent(blockIndex);
            CommandSender.INSTANCE.sendData(blockIndex, buf.array(), true);
            blockIndex++;
        }
    }

    public void resendBlock(int count) {
        PieceFile file = currentFile;
        if (file != null) {
            // Unlike the sequential paths, this method sends no callback and does not move
            // blockIndex; scheduleResend reports the block itself.
            int size = file.getFileSize() - count * PACKAGE_SIZE_512;
            byte[] bytes = file.getData();
            if (bytes != null) {
                state = DATA_STATE;
                IoBuffer buf;
                if (size > PACKAGE_SIZE_512) {
                    buf = buffer;
                    buf.clear();
                    buffer.put(bytes, count * PACKAGE_SIZE_512,
                            PACKAGE_SIZE_512);
                } else {
                    buf = IoBuffer.allocate(size);
                    buf.put(bytes, count * PACKAGE_SIZE_512, size);
                }
                CommandSender.INSTANCE.sendData(count, buf.array(), false);
            }
        }
    }

    public void resetForVerify() {
        PieceFile file = currentFile;
        if (file != null) {
            state = SEAL_STATE;
            offset = file.getFileSize();
            offset = 0;
            verifiedSize = 0;
            blockIndex = 0;
            // Clears the counters before sending the stop command, so a later sequential pass
            // starts again from block 0.
            CommandSender.INSTANCE.sendStop();
        }
    }


    /**
     * Reads the block state bitmap: every zero bit marks a block the controller did not receive.
     */
    public boolean detectLostBlocks(@NotNull RawFrame state, int count, boolean isAsync) {
        byte[] bytes = state.getData();
        Logger.INSTANCE.debug("根据文件块状状态开始检测....");
        lostBlocks.clear();
        nextLostIndex = 0;

        // With fewer bytes than count, no bit is checked, the list stays empty and the method
        // returns true.
        if (bytes.length >= count) {
            for (int index = 0; index < count; index++) {
                int pos = index * 8;
                int k = bytes[index] & 0xff;

                // Bit n, counted from the least significant bit, stands for block index*8+n. With
                // 10 blocks and count 2, the last byte covers only blocks 8 and 9, so its upper
                // bits are ignored.
                if (index == count - 1) {
                    // the last byte only covers the remaining blocks
                    int cnt = blockCount - pos;
                    for (int n = 0; n < cnt; n++) {
                        if (((k >> n) & 1) == 0) {
                            lostBlocks.add(pos + n);
                        }
                    }

                } else {
                    // 255 means all eight blocks arrived, so the bit scan is skipped.
                    if (k == 255) {
                        continue;
                    }
                    for (int n = 0; n < 8; n++) {
                        if (((k >> n) & 1) == 0) {
                            lostBlocks.add(pos + n);
                        }
                    }
                }

            }
        }

        if (lostBlocks.size() > 0) {
            Logger.INSTANCE.debug("共丢失：" + lostBlocks.size() + "块文件");
            if (isAsync) {
                scheduleResend();
            }
            return false;
        } else {
            return true;
        }
    }

    public void scheduleSendTick(){
        handler.postDelayed(()->{
            // The loop stops once isDataAck returns false, that is past the last block (after
            // finish) or with no file.
            if (isDataAck()) {
                scheduleSendTick();
            }
        },100);
    }

    public void scheduleResend() {
        handler.postDelayed(()->{
            // Resends one lost block every 100 ms in list order. After the last one it clears the
            // list and calls finish without checking the controller's state again.
            if (lostBlocks.size() > nextLostIndex) {
                int lost = lostBlocks.get(nextLostIndex);
                Logger.INSTANCE.debug("发送丢失文件:" + lost);
                callback.onSent(lost);
                resendBlock(lost);
                nextLostIndex++;
                scheduleResend();
            } else {
                Logger.INSTANCE.debug("App异步发送完全部丢失文件，但未检测控制器接收状态");
                lostBlocks.clear();
                nextLostIndex = 0;
                finish();
            }
        }, 100);
    }

    public void finish() {
        CommandSender.INSTANCE.sendClear();
    }

    /**
     * Called with the block number just before each block is sent or resent.
     */
    public interface SentCallback {
        void onSent(int blockIndex);
    }
}
