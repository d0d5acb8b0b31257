/*
 * Bridges a byte stream between native code and a BLE link. Incoming bytes wait in recvQueue until
 * zm_recv hands them out one at a time. zm_send collects outgoing bytes in sendBuf until
 * checkPacketAndSend ships them as one packet through WirelessBleManager. prepare resets both
 * buffers before a transfer, and the prepare and finish hooks forward events to an optional
 * ZmodemListener. The library loaded in the static block backs the native methods.
 */
package com.open.jack.wireless_model.ble;

import android.util.Log;

import app.utils.core.file.PathUtil;
import app.network.core.client.request.callback.base.Listener;
import app.wireless.core.model.ble.data.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BleNativeUtil {

    static {
        System.loadLibrary("crcCCITT-lib");
    }

    /**
     * Set by the first zm_recv call and not cleared by prepare, so the timed first wait and the
     * onPrepareReceived callback happen once per instance unless this is set back to false.
     */
    public boolean isPrepareReceived = false;
    public LinkedBlockingQueue<Byte> recvQueue = new LinkedBlockingQueue<>();
    public List<Byte> sendBuf = new ArrayList<>();

    /**
     * Handle returned by the native createObject, set once in the constructor.
     */
    private long mObject;
    public boolean closedOpFile = false;
    public static String gwSettingDir() {
        return PathUtil.join(PathUtil.getBaseDir(), "gwSetting");
    }

    public BleNativeUtil(){
        mObject = createObject();
    }


    public void prepare(){
        closedOpFile = false;
        sendBuf.clear();// checkPacketAndSend 检查是不是有数据需要发送出去
        recvQueue.clear();
    }

    // 第一次接收时最多等待500毫秒并通知监听器，之后阻塞读取接收队列中的一个字节
    public int zm_recv(){
        try {
            Byte data;
            if(!isPrepareReceived){
                data = recvQueue.poll(500, TimeUnit.MILLISECONDS);
                if(listener != null){
                    listener.onPrepareReceived();
                }
                isPrepareReceived = true;
                // When the 500 ms poll times out, control falls through to the blocking take, so
                // the first call still waits for a byte; only an interrupt yields -1.
                if(data != null) return data & 0xFF;
            }

            // Each Byte is returned as an unsigned value, e.g. 0x80 comes back as 128.
            return recvQueue.take() & 0xFF;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // -1 lies outside the 0..255 range of real bytes, so callers can tell an interrupt from
        // data.
        return -1;
    }

    // 将发送的字节数据添加到缓存中
    public void zm_send(int data){
        // The cast keeps only the low 8 bits, e.g. 0x141 is stored as 0x41.
        sendBuf.add((byte) data);
    }

    // 检查是否有需要发送的数据，如果有，就按照WirelessBleManager的命令发送出去
    public void checkPacketAndSend(){
        if(sendBuf.size()>0){
            byte[] data = new byte[sendBuf.size()];
            for (int i = 0; i < sendBuf.size(); i++) {
                data[i] = sendBuf.get(i);
            }
            // Clearing after the copy makes later zm_send calls start a fresh packet.
            sendBuf.clear();
            // Sends with the literal values 4 and 1 and a listener that overrides nothing, so the
            // outcome is not observed here.
            WirelessBleManager.getInstance2().sendData((byte)4, data, new Listener<Response>() {
            }, 1);
            Log.d("BleManager", "checkPacketAndSend: " + WirelessBleManager.getInstance2().isOperating());
        }
    }

    public ZmodemListener listener;

    public void exit(){
        closedOpFile = true;
    }

    public void finishedSend(){
        if(listener !=null){
            listener.onSendFinished();
        }
    }

    public void finishedReceive(){
        if(listener != null){
            listener.onReceiveFinished();
        }
    }

    public interface ZmodemListener{
        void onPrepareReceived();
        void onSendFinished();
        void onReceiveFinished();
    }

    public native static int writeFile(String dfp);

    public native static int readFile();

    public native long createObject();

    public native void stopZmodem();

    public native static long crcFile(String filePath);

    public native static int toShort(byte verify_low, byte verify_high);

    public native static int u16CRC_CCITT(byte[] buffer, int offset, int len);

    public native static int u16CRCCCITTchar(byte[] bytes, int offset, int len);

    public native static void setDirName(String filepath);

    public native static void setFileName(String path);

}
