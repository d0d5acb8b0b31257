/*
 * Assembles a file from numbered pieces of 448 bytes each, or reads a whole file back into memory.
 * For writing, open(0) resets all counters and opens the file, setFileSize then initState size the
 * bit set, receivePiece is called once per incoming frame, collectMissing decides whether the file
 * is complete, and close2 releases the streams. Pieces arriving in order go straight to the file.
 * Early pieces wait in a map until collectMissing finds the whole range present and writes them.
 * For reading, open(1) sizes and loads the file at once, and getData returns the bytes.
 */
package app.core;


import kotlin.collections.ArraysKt;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import app.codec.ByteUtilsKt;
import app.device.protocol.parse.FileFrame;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PieceFile {
    @NotNull
    public static final FilePaths companion = new FilePaths();
    @Nullable
    public final String label;
    /**
     * 0 means the output streams were opened and 1 the input streams; close2 chooses which chain
     * to close by this value.
     */
    public int mode;
    @Nullable
    public byte[] data;
    /**
     * Set to 1 after open(0), to 3 after open(1) and to 4 after readData. writePiece writes only
     * at 1 and readData reads only at 3.
     */
    public int phase;
    @NotNull
    public HashMap<Integer, byte[]> pieces;
    /**
     * Index of the next piece to be written directly. It starts at 0 and only grows, by one for
     * each in-order piece.
     */
    public int nextIndex;
    @NotNull
    public final String path;
    public int fileSize;
    public FileOutputStream outputStream;
    public BufferedOutputStream bufferedOutputStream;
    public DataOutputStream dataOutputStream;
    public FileInputStream fileInputStream;
    public BufferedInputStream bufferedInputStream;
    public DataInputStream dataInputStream;
    /**
     * One bit per piece. Bit index % 8 of byte index / 8 is set once that piece arrives.
     */
    public byte[] stateBits;
    public int pieceCount;

    public PieceFile(@NotNull String pathname, @Nullable String label) {
        this.path = pathname;
        this.label = label;
        this.pieces = new HashMap<>();
    }

    /**
     * Returns true when index equals nextIndex, or when the map holds exactly index - nextIndex
     * entries and every index from nextIndex up to index - 1 is among them. With nextIndex 5 and
     * buffered keys {5, 6, 7}, index 8 passes, because the size is 3 and all three keys are
     * present. With keys {6, 7}, it fails at once, because the size is 2.
     */
    public final boolean isRangeReceived(int index) {
        int next = this.nextIndex;
        if (next == index) {
            return true;
        }
        if (index != next + this.pieces.size()) {
            return false;
        }
        int count = index - this.nextIndex;
        int offset = 0;
        while (offset < count) {
            int following = offset + 1;
            int pieceIndex = this.nextIndex + offset;
            if (!this.pieces.containsKey(Integer.valueOf(pieceIndex))) {
                return false;
            }
            offset = following;
        }
        return true;
    }

    /**
     * Must follow open with mode 0 or 1, because the chain for that mode is dereferenced without a
     * null check. Any other mode closes nothing.
     */
    public final void close2() {
        try {
            int currentMode = this.mode;
            if (currentMode == 0) {
                FileOutputStream fileOutputStream = this.outputStream;
                fileOutputStream.close();
                BufferedOutputStream bufferedOutputStream = this.bufferedOutputStream;
                bufferedOutputStream.close();
                DataOutputStream dataOutputStream = this.dataOutputStream;
                dataOutputStream.close();
            } else if (currentMode == 1) {
                getFileInputStream().close();
                getBufferedInputStream().close();
                getDataInputStream().close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that this
            // path ends, and the original exception reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public final BufferedInputStream getBufferedInputStream() {
        return this.bufferedInputStream;
    }

    @NotNull
    public final DataInputStream getDataInputStream() {
        return this.dataInputStream;
    }

    @Nullable
    public final byte[] getData() {
        return this.data;
    }

    @NotNull
    public final FileInputStream getFileInputStream() {
        return this.fileInputStream;
    }

    public final int getFileSize() {
        return this.fileSize;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final byte[] getStateBits() {
        return this.stateBits;
    }

    /**
     * Modes other than 0 and 1 only record the mode and open nothing.
     */
    public final void open(int mode) {
        try {
            this.mode = mode;
            if (mode != 0) {
                if (mode == 1) {
                    this.phase = 3;
                    String filePath = this.path;
                    setFileInputStream(new FileInputStream(filePath));
                    FileInputStream fileInputStream = getFileInputStream();
                    setBufferedInputStream(new BufferedInputStream(fileInputStream));
                    BufferedInputStream bufferedInputStream = getBufferedInputStream();
                    setDataInputStream(new DataInputStream(bufferedInputStream));
                    // The size comes from the stream's available() estimate taken right after
                    // opening, and readData relies on it for its buffer length.
                    this.fileSize = getFileInputStream().available();
                    // The returned array is dropped here, so callers get the loaded bytes through
                    // getData.
                    readData();
                }
                return;
            }
            // open(0) clears every counter and the piece map, and FileOutputStream truncates or
            // creates the file. setFileSize must therefore come after this call, or initState
            // sizes the bit set for an empty file.
            this.fileSize = 0;
            this.pieceCount = 0;
            this.pieces.clear();
            this.nextIndex = 0;
            this.phase = 1;
            String filePath = this.path;
            this.outputStream = new FileOutputStream(filePath);
            FileOutputStream fileOutputStream = this.outputStream;
            this.bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            BufferedOutputStream bufferedOutputStream = this.bufferedOutputStream;
            this.dataOutputStream = new DataOutputStream(bufferedOutputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * fileSize must already be set. With fileSize 1000, pieceCount is ceil(1000 / 448) = 3 and the
     * bit set is ceil(3 / 8) = 1 byte. With fileSize 0, the bit set is empty and receivePiece
     * rejects every index.
     */
    public final void initState() {
        // 448 bytes per piece, one state bit per piece
        this.pieceCount = (int) Math.ceil(this.fileSize / ((double) 448.0f));
        byte[] bits = new byte[(int) Math.ceil(this.pieceCount / 8.0d)];
        int length = bits.length;
        for (int i = 0; i < length; i++) {
            bits[i] = 0;
        }
        setStateBits(bits);
    }

    @Nullable
    public final byte[] readData() throws IOException {
        if (this.phase == 3 && this.fileSize > 0) {
            this.data = new byte[this.fileSize];
            int read = getDataInputStream().read(this.data, 0, this.fileSize);
            this.phase = 4;
            int size = this.fileSize;
            if (read == size) {
                return this.data;
            }
        }
        return null;
    }

    public final void markReceived(int index) {
        // Index 10 maps to byte 1, bit 2, so that byte gets 0x04 ORed in. Lower indexes use the
        // lower bits of each byte.
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        getStateBits()[byteIndex] = (byte) (getStateBits()[byteIndex] | ((byte) (1 << bitIndex)));
    }

    public final void setBufferedInputStream(@NotNull BufferedInputStream bufferedInputStream) {
        this.bufferedInputStream = bufferedInputStream;
    }

    public final void setDataInputStream(@NotNull DataInputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }

    public final void setFileInputStream(@NotNull FileInputStream fileInputStream) {
        this.fileInputStream = fileInputStream;
    }

    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public final void setStateBits(@NotNull byte[] stateBits) {
        this.stateBits = stateBits;
    }

    /**
     * For missing indexes [1, 4], this logs the state bytes as hex followed by "1,4,". An empty
     * list logs nothing.
     */
    public final void logMissing(@NotNull ArrayList<Integer> noPieces) {
        if (noPieces.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator<Integer> iterator = noPieces.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().intValue() + ",");
            }
            Logger.INSTANCE.debug(ByteUtilsKt.formatHexBytes(ArraysKt.toList(getStateBits())) + "  未收到indexs:" + sb);
        }
    }

    /**
     * Writes only while phase is 1. A write failure closes the streams and is then rethrown.
     */
    public final void writePiece(@NotNull byte[] data) {
        if (this.phase == 1) {
            try {
                DataOutputStream dataOutputStream = this.dataOutputStream;
                // Flushing after each piece pushes it through the buffered layer at once, rather
                // than leaving it until close.
                dataOutputStream.write(data);
                DataOutputStream stream = this.dataOutputStream;
                stream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                close2();
                throw sneakyThrow(e);
            }
        }
    }

    @Nullable
    public final ArrayList<Integer> collectMissing() {
        // pieceCount is computed again from fileSize, so it matches initState as long as fileSize
        // has not changed between the calls.
        this.pieceCount = (int) Math.ceil(this.fileSize / ((double) 448.0f));
        // When every index from nextIndex to the last piece is buffered, the pieces are written in
        // index order and null signals completion. The map and nextIndex are left as they were.
        if (isRangeReceived(this.pieceCount)) {
            if (this.pieces.size() > 0) {
                int count = this.pieceCount - this.nextIndex;
                int offset = 0;
                while (offset < count) {
                    int following = offset + 1;
                    int pieceIndex = this.nextIndex + offset;
                    byte[] piece = this.pieces.get(Integer.valueOf(pieceIndex));
                    byte[] bytes = piece;
                    if (bytes != null) {
                        byte[] copyOf = Arrays.copyOf(bytes, bytes.length);
                        writePiece(copyOf);
                    }
                    offset = following;
                }
            }
            return null;
        }
        // Lists each index from nextIndex to pieceCount - 1 that is not buffered. With fileSize
        // 1000 (3 pieces), nextIndex 1 and only piece 2 buffered, the result is [1].
        int missingCount = this.pieceCount - this.nextIndex;
        ArrayList<Integer> arrayList = new ArrayList<>();
        int offset = 0;
        while (offset < missingCount) {
            int following = offset + 1;
            int pieceIndex = this.nextIndex + offset;
            if (!this.pieces.containsKey(Integer.valueOf(pieceIndex))) {
                arrayList.add(Integer.valueOf(pieceIndex));
            }
            offset = following;
        }
        logMissing(arrayList);
        return arrayList;
    }

    /**
     * Every accepted index sets its state bit, duplicates included. The piece at nextIndex goes
     * straight to the file. A piece below nextIndex is already written and is dropped. Any other
     * piece is buffered, and a repeat of a buffered index replaces it.
     */
    public final void receivePiece(@NotNull FileFrame body) {
        int index = body.getIndex();
        // The bound comes from the bit-set length, not pieceCount, so with 3 pieces the indexes 0
        // through 7 all pass this check.
        if (index < 0 || index / 8 >= getStateBits().length) {
            Logger.INSTANCE.debug("文件index异常" + index);
            return;
        }
        markReceived(index);
        if (this.nextIndex >= 0) {
            if (this.nextIndex == index) {
                byte[] payload = body.getPayload();
                // Writes a copy of the payload. Only this branch moves nextIndex forward.
                byte[] copyOf = Arrays.copyOf(payload, payload.length);
                writePiece(copyOf);
                this.nextIndex++;
                return;
            }
            if (index < this.nextIndex) {
                return;
            }
            this.pieces.put(Integer.valueOf(index), body.getPayload());
            return;
        }
        Logger.INSTANCE.debug("文件index异常" + index);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class FilePaths {
        public FilePaths() {
        }

        @NotNull
        public final String getFilePath(@NotNull String fileName) {
            return "本地/示例应用" + File.separator + fileName;
        }
    }
}
