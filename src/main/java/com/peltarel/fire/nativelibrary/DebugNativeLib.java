/*
 * Bridges a native library, loaded when the class initializes, with a byte stream. Bytes placed in
 * recvQueue are handed out one at a time by zm_recv. Bytes queued by zm_send collect in sendBuf
 * until checkPacketAndSend flushes them to mFileOpListener as one array. prepare resets the
 * buffers before a run, exit sets closedOpFile, and finishedSend, finishedReceive and the first
 * zm_recv report progress through Listener. The constructor stores the handle returned by
 * createObject in mObject.
 */
package com.peltarel.fire.nativelibrary;

import android.util.Log;

import app.debug.io.ByteWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DebugNativeLib {

    /**
     * Handle returned by the native createObject, kept for the life of this instance.
     */
    private long mObject;
    /**
     * Set by the first zm_recv so its one-time 500 ms poll and onPrepareReceived notice happen
     * once; prepare leaves it as it is.
     */
    public boolean isPrepareReceived = false;


    static {
        // Must run before any native method here is called; if the library cannot be found, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("nativelibrary");
    }

    /**
     * Nothing here adds to this unbounded queue; zm_recv takes from it and blocks while it is
     * empty.
     */
    public LinkedBlockingQueue<Byte> recvQueue = new LinkedBlockingQueue<Byte>();
    /**
     * Not synchronized, so zm_send appends and checkPacketAndSend drains must not overlap across
     * threads.
     */
    public List<Byte> sendBuf = new ArrayList<Byte>();

    public DebugNativeLib() {
        mObject = createObject();
    }


    public native long createObject();

    /**
     * Clears closedOpFile and both buffers before a new transfer, so bytes from an earlier run are
     * neither resent nor read.
     */
    public void prepare() {
        closedOpFile = false;
        sendBuf.clear();
        recvQueue.clear();
    }

    public static native void setDirName(String dirname);

    public static native void setFileName(String filename);

    public static native int u16CRC_CCITT(byte[] buf, int offset, int len);

    public static native int u16CRCCCITTchar(byte[] buf, int offset, int len);

    public static native int readFile();

    public static native int writeFile(String modelFile, String dirName, long filelength, int disk);

    public static native long crcFile(String modelname);

    public static native int toShort(byte data1, byte data2);

    public static native MD5VAL bArray(byte[] b, int len, MD5VAL buf);

    public native void stopZmodem();

    public ByteWriter mFileOpListener;

    /**
     * Set true by exit and false by prepare; no code here reads it.
     */
    public boolean closedOpFile = false;

    /**
     * Copies sendBuf into a byte array in order, clears it, then hands the array to
     * mFileOpListener in a single write; an empty buffer writes nothing. Example: after
     * zm_send(0x41) and zm_send(0x42) it writes {0x41, 0x42}.
     */
    public void checkPacketAndSend() {
        Log.d("BleManager", "checkPacketAndSend");
        if (sendBuf.size() > 0) {
            byte[] sendData = new byte[sendBuf.size()];

            for (int i = 0; i < sendBuf.size(); ++i) {
                sendData[i] = sendBuf.get(i);
            }
            sendBuf.clear();
            mFileOpListener.write(sendData);
        }
    }

    public void exit() {
        closedOpFile = true;
    }

    /**
     * 取出一个已接收的字节
     *
     * @return 字节
     */
    public int zm_recv() {
        // An interrupted wait returns -1 instead of a byte.
        try {
            // First call only: waits up to 500 ms for a byte and notifies the listener whether or
            // not one arrived. If that wait timed out, it falls back to a blocking take.
            if (!isPrepareReceived) {
                Byte v = recvQueue.poll(500, TimeUnit.MILLISECONDS);
                if (listener != null) {
                    listener.onPrepareReceived();
                }
                isPrepareReceived = true;
                if (v == null)
                    return recvQueue.take();
                // intValue comes from a signed Byte, so bytes above 0x7F come back negative; for
                // example 0x80 gives -128.
                return v.intValue();
            } else {
                return recvQueue.take();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 添加待发送字节
     */
    public void zm_send(int ch) {
        // The int is narrowed to its low 8 bits, so 0x141 is stored as 0x41; nothing is sent until
        // checkPacketAndSend runs.
        sendBuf.add((byte) ch);
    }

    public void finishedSend() {
        if (listener != null)
            listener.onSendFinished();
    }

    public void finishedReceive() {
        if (listener != null)
            listener.onReceiveFinished();
    }

    public interface Listener {
        /**
         * 准备文件数据
         */
        void onPrepareReceived();

        /**
         * 发送完成
         */
        void onSendFinished();

        /**
         * 接收数据完成
         */
        void onReceiveFinished();
    }

    /**
     * May be null; each notify site checks it before calling.
     */
    public Listener listener;
}
