/*
 * Tests FileSender on temporary files of zero bytes. It checks the number of 512-byte blocks and
 * bitmap bytes that prepare() works out. It checks how detectLostBlocks reads the panel's bitmap.
 * It also checks that a second prepare() restarts sending at block 0. The callback passed to the
 * constructor receives each block number as it is sent.
 */
package app.transfer.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.protocol.parse.RawFrame;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;

/** How a file is cut into 512-byte blocks and how the panel's bitmap names the lost ones. */
@RunWith(AppTestRunner.class)
public class FileSenderTest {
    private static FileSender prepared(int size) throws Exception {
        File f = File.createTempFile("send", ".bin");
        Files.write(f.toPath(), new byte[size]);
        FileSender sender = new FileSender(block -> { });
        sender.prepare(f.getPath(), 1);
        return sender;
    }

    @Test
    public void blocksOf512RoundUpWithOneBitmapBitEach() throws Exception {
        // 1024/512 gives exactly 2 blocks. 10000 bytes round up to 20 blocks, and 20 bits fit in 3
        // bitmap bytes.
        assertEquals(2, prepared(1024).getBlockCount());
        FileSender sender = prepared(10000);
        assertEquals(20, sender.getBlockCount());
        assertEquals(3, sender.getBitmapLength());
        FileSender empty = prepared(0);
        // An empty file gives bitmap length -1, and sendMd5 returns false.
        assertEquals(-1, empty.getBitmapLength());
        assertFalse(empty.sendMd5());
    }

    @Test
    public void zeroBitsAreLostBlocks_bitsPastTheLastBlockAreNot() throws Exception {
        FileSender sender = prepared(10000);
        // Bits are read low bit first. 0xFF, 0xFF, 0x0F set bits 0 to 19, one bit for every block,
        // so nothing is lost and the call returns true.
        assertTrue(sender.detectLostBlocks(new RawFrame((byte) 31, new byte[]{-1, -1, 0x0F}), 3, false));
        // 0xFE clears block 0. 0xFB clears bit 2 of byte 1, which is block 10. 0x07 clears bit 3
        // of byte 2, which is block 19. Its zero bits 20 to 23 lie past the last block and are
        // ignored, giving 0, 10, 19.
        assertFalse(sender.detectLostBlocks(new RawFrame((byte) 31, new byte[]{(byte) 0xFE, (byte) 0xFB, 0x07}), 3, false));
        assertEquals(Arrays.asList(0, 10, 19), sender.lostBlocks);
    }

    @Test
    public void aSecondFileAfterATimedSendStartsAtBlockZero() throws Exception {
        List<Integer> sent = new ArrayList<>();
        File f = File.createTempFile("send", ".bin");
        Files.write(f.toPath(), new byte[1024]);
        FileSender sender = new FileSender(sent::add);
        sender.prepare(f.getPath(), 1);
        // Spins while isDataAck returns true; by then blocks 0 and 1 have gone out.
        while (sender.isDataAck()) { }
        sender.prepare(f.getPath(), 1);
        // After the second prepare, the next send is block 0 again, not block 2.
        assertTrue(sender.isDataAck());
        assertEquals(Arrays.asList(0, 1, 0), sent);
    }
}
