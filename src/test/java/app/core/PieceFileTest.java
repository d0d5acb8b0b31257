/*
 * Sends a 1000-byte random file through PieceFile as 448-byte pieces that arrive out of order. It
 * checks the missing list and the state bits along the way, then checks that close2 leaves exactly
 * the original bytes on disk.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.device.protocol.parse.FileFrame;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;

/** A file read from the panel in 448-byte pieces that come out of order (the UDP path). */
@RunWith(AppTestRunner.class)
public class PieceFileTest {
    @Test
    public void piecesOutOfOrderMakeTheFileOnceNoneIsMissing() throws Exception {
        byte[] data = new byte[1000];
        new Random(5).nextBytes(data);
        File out = File.createTempFile("piece", ".txt");
        PieceFile file = new PieceFile(out.getPath(), null);
        file.open(0);
        file.setFileSize(data.length);
        // The calls go open, setFileSize, initState. 1000 bytes make three pieces: 0 and 1 of 448
        // bytes each, and 2 of 104 bytes.
        file.initState();

        file.receivePiece(piece(data, 2));
        file.receivePiece(piece(data, 0));
        assertEquals(Arrays.asList(1), file.collectMissing());
        // Bit i stands for piece i. Pieces 0 and 2 are in, giving 0b101, so only piece 1 is listed
        // as missing.
        assertArrayEquals(new byte[]{0b101}, file.getStateBits());
        // A repeated piece 0 must change neither the result nor the file.
        file.receivePiece(piece(data, 0));
        file.receivePiece(piece(data, 1));
        assertNull(file.collectMissing());
        file.close2();
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
    }

    private static FileFrame piece(byte[] data, int i) {
        // For i=2 this copies bytes 896 to 999, which is 104 bytes. The index goes in the first of
        // three bytes, and the length is written low byte first, giving {104, 0}.
        byte[] p = Arrays.copyOfRange(data, i * 448, Math.min(data.length, (i + 1) * 448));
        return new FileFrame((byte) 2, new byte[]{(byte) i, 0, 0}, new byte[]{(byte) p.length, (byte) (p.length >> 8)}, p);
    }
}
