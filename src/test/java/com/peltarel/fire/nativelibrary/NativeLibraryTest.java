package com.peltarel.fire.nativelibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ble.packet.DataPacket;
import app.ble.packet.FrameParser;
import app.ble.payload.BytesPayload;
import app.wg.protocol.packet.Packet;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class NativeLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** CRC-16/XMODEM (poly 0x1021, init 0), bit by bit. */
    private static int crc16(byte[] b, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= (b[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    @Test
    public void aWirelessFrameCarriesTheCrcOfItsBodyAndItsParserAcceptsIt() {
        assertEquals(0x31C3, crc16("123456789".getBytes(), 0, 9));
        byte[] frame = new Packet((byte) 4, new BytesPayload("AT+CGMR?".getBytes()), 0x1234, null, true).toBytes();
        int carried = (frame[frame.length - 2] & 0xFF) << 8 | (frame[frame.length - 1] & 0xFF);
        assertEquals(crc16(frame, 1, frame.length - 2), carried);
        DataPacket parsed = (DataPacket) FrameParser.instance.parseFrame(ByteBuffer.wrap(frame), null);
        assertEquals(0, parsed.getChannel());
        assertEquals("AT+CGMR?", new String(parsed.getPayload()));
    }

    @Test
    public void zmodemCarriesAFileFromOneInstanceToAnother() throws Exception {
        byte[] content = new byte[5000];
        new Random(7).nextBytes(content);
        File source = tmp.newFile("eeprom.bin");
        Files.write(source.toPath(), content);
        File dir = tmp.newFolder("recv");
        CountDownLatch received = new CountDownLatch(1);

        // writeFile and readFile run on the newest instance, so the sender starts before the
        // receiver exists; what it sends waits in the queue the receiver will read.
        java.util.concurrent.LinkedBlockingQueue<Byte> toReceiver = new java.util.concurrent.LinkedBlockingQueue<>();
        DebugNativeLib sender = new DebugNativeLib();
        sender.mFileOpListener = bytes -> { for (byte b : bytes) toReceiver.add(b); };
        assertEquals(0, DebugNativeLib.writeFile(source.getPath(), "eeprom.bin", content.length, 140));
        DebugNativeLib receiver = new DebugNativeLib();
        receiver.recvQueue = toReceiver;
        receiver.mFileOpListener = bytes -> { for (byte b : bytes) sender.recvQueue.add(b); };
        receiver.listener = new DebugNativeLib.Listener() {
            @Override public void onPrepareReceived() { }
            @Override public void onSendFinished() { }
            @Override public void onReceiveFinished() { received.countDown(); }
        };
        DebugNativeLib.setDirName(dir.getPath());
        DebugNativeLib.setFileName("copy.bin");
        assertEquals(0, DebugNativeLib.readFile());

        assertTrue(received.await(30, TimeUnit.SECONDS));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "copy.bin").toPath()));
    }
}
