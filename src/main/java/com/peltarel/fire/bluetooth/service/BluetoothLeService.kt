/*
 * Bound service that connects to one BLE device, finds a characteristic that can be written and
 * can notify or indicate, and exchanges framed packets over it. Control runs from connect through
 * the connection callback, service discovery and a descriptor write. Only after that descriptor
 * write does ready become true, so that writeBytes sends. writeBytes sends on a TaskRunner thread
 * and waits on a shared lock up to 5000 ms per attempt, until onCharacteristicChanged assembles a
 * full packet and calls wakeWriter. Results reach the client as Handler messages, and an ack-type
 * packet sets connected, which ends the exchange and drops the link instead of reconnecting.
 */
package com.peltarel.fire.bluetooth.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import common.fire.core.ble.Commands
import common.fire.core.ble.TaskRunner
import common.fire.core.ble.protocol.Packet
import common.fire.core.ble.protocol.PacketCodec
import com.peltarel.fire.common.LogUtil
import com.blankj.utilcode.util.ConvertUtils
import org.apache.mina.core.buffer.IoBuffer
import java.lang.ref.WeakReference
import java.util.UUID

class BluetoothLeService : Service() {
    companion object {
        /**
         * BIND_AUTO_CREATE starts the service if needed. The caller's ServiceConnection receives a
         * LocalBinder whose getService returns this instance.
         */
        fun bindService(cxt: Context, conn: ServiceConnection) {
            val gattServiceIntent = Intent(cxt, BluetoothLeService::class.java)
            cxt.bindService(gattServiceIntent, conn, Context.BIND_AUTO_CREATE)
        }
    }
    inner class LocalBinder : Binder() {
        fun getService(): BluetoothLeService {
            return this@BluetoothLeService
        }
    }
    // 连接状态
    @Volatile
    private var connectionState = 0
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set by connect and nulled by disconnectGatt, closeGatt and reset. connect reuses it only
     * while deviceAddress matches the requested address.
     */
    var bluetoothGatt: BluetoothGatt? = null
    var deviceAddress: String? = null
    /**
     * Both fields point at the same characteristic once onServicesDiscovered finds one that can be
     * written and can notify or indicate.
     */
    var notifyCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    // 为true时以WRITE_TYPE_DEFAULT（带响应）写入，为false时以WRITE_TYPE_NO_RESPONSE写入
    var writeWithResponse = true
    /**
     * Set true when an ack-type packet arrives and also by reset. While it is true, the writeBytes
     * loop stops, write completions call reset, and a disconnect closes the GATT instead of
     * scheduling a reconnect.
     */
    @Volatile
    var connected = false
    /**
     * True only from a finished descriptor write until the next disconnect, reset or failed
     * discovery. writeBytes posts message 4 and sends nothing while it is false.
     */
    @Volatile
    private var ready = false
    /**
     * Guards replied, the handshake between a write thread waiting for a reply and the callback
     * thread that calls wakeWriter.
     */
    private val lock = Object()
    private var replied = false
    /**
     * Counts resends after reply timeouts. wakeWriter and the exhausted-retry path set it back to
     * 0.
     */
    @Volatile
    var reconnectCount = 0
    /**
     * Held weakly, so messages are silently dropped before setHandler is called or after the
     * handler is collected.
     */
    private var handlerRef: WeakReference<Handler>? = null
    /**
     * Recorded even when connect returns early, so scheduleReconnect can still retry the last
     * requested device.
     */
    var lastAddress: String? = null
    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        reset()
        LogUtil.log("bluetooth service destroy")
    }

    /**
     * handlerRef is cleared first, so the disconnect that follows posts no messages. ready set to
     * false ends any running writeBytes loop. connected set to true makes the disconnect callback
     * close the GATT rather than reconnect.
     */
    fun reset() {
        handlerRef = null
        disconnectGatt()
        connected = true
        deviceAddress = null
        bluetoothGatt = null
        lastAddress = null
        ready = false
    }

    fun initAdapter(): Boolean {
        // A device without Bluetooth yields null here, after which connect always returns false.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null
    }

    /**
     * Returns true once an attempt has started, not once the link is up. Progress arrives later
     * through gattCallback and the handler messages.
     */
    fun connect(address: String): Boolean {
        lastAddress = address
        if (bluetoothAdapter == null) {
            return false
        }
        // For the same device with a GATT still held, reconnect that object instead of creating
        // another. connectionState changes only if BluetoothGatt.connect accepts the request.
        if (deviceAddress != null && address == deviceAddress && bluetoothGatt != null) {
            return bluetoothGatt!!.connect().apply {
                if (this) connectionState = BluetoothProfile.STATE_CONNECTING
            }
        }
        val device = bluetoothAdapter!!.getRemoteDevice(address) ?: return false
        // autoConnect is false, so this is a direct attempt, and gattCallback receives every event
        // of the new connection.
        bluetoothGatt = device.connectGatt(this, false, gattCallback)
        deviceAddress = address
        connectionState = BluetoothProfile.STATE_CONNECTING
        return true
    }

    /**
     * Only disconnects; the GATT object is closed later in the disconnect callback once connected
     * is true. Nulling the field makes the next connect build a new GATT.
     */
    fun disconnectGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt!!.disconnect()
            bluetoothGatt = null
        }
    }
    private fun closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt!!.close()
        }
        bluetoothGatt = null
    }

    fun setHandler(handler: Handler) {
        handlerRef = WeakReference(handler)
    }

    /**
     * Returns at once; the bytes go out on a TaskRunner thread. With waitForReply, that thread
     * blocks until a complete packet is parsed or 5000 ms pass, resending on timeout.
     */
    fun writeBytes(value: ByteArray, waitForReply: Boolean = true): Boolean {
        if (!ready) {
            // 连接失败
            postToHandler(4)
            return false
        }
        TaskRunner.execute {
            // Repeats only for resends and exceptions; every other path reaches the break at the
            // end of the loop body.
            while (!connected && ready) {
                val characteristic = writeCharacteristic ?: continue
                try {
                    Log.d("BluetoothLeService", "write: " + ConvertUtils.bytes2HexString(value))
                    // replied is cleared before the write, so a reply arriving before the wait
                    // begins is not lost, because the wait is skipped when replied is already
                    // true.
                    synchronized(lock) {
                        replied = false
                    }
                    characteristic.value = value
                    if (writeWithResponse) characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT else characteristic.writeType =
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    if (bluetoothGatt != null)
                        bluetoothGatt?.writeCharacteristic(characteristic)

                    // Without waitForReply, a single write is issued and the loop ends.
                    if (waitForReply) {
                        val before = System.currentTimeMillis()
                        val timeout = 5000
                        synchronized(lock) {
                            if (!replied) lock.wait(timeout.toLong())
                        }
                        // Elapsed time separates a timeout from a wake. A wait begun at 1000 ms
                        // and woken at 1800 ms gives 800, below 5000, so it counts as a reply and
                        // the loop ends.
                        val after = System.currentTimeMillis()
                        // 检查是否是收到直接唤醒返回
                        if (after - before >= timeout) {
                            // 超时重发
                            if (reconnectCount < 3) {
                                // With reconnectCount starting at 0, the timeouts at counts 0, 1
                                // and 2 each resend, so up to four writes go out before message 4
                                // is posted.
                                LogUtil.log("第" + reconnectCount + " 次重发尝试")
                                reconnectCount++
                                continue
                            }
                            // 重发次数用尽
                            reconnectCount = 0
                            postToHandler(4)
                            LogUtil.log("超过最大重发次数，退出")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception retries the write without counting toward the resend limit.
                    continue
                }
                break
            }
            // When the loop ended because an ack arrived, the connection is torn down here as
            // well.
            if (connected) {
                reset()
            }
        }
        return false
    }

    /**
     * Called once a notification completes a packet. It releases a writeBytes thread blocked in
     * lock.wait and restarts the resend count.
     */
    fun wakeWriter() {
        synchronized(lock) {
            replied = true
            lock.notify()
            reconnectCount = 0
        }
    }

    /**
     * Runs on a new thread and does nothing while already connected or once connected is set. When
     * a GATT is still held for lastAddress, connect takes its reuse path.
     */
    fun scheduleReconnect() {
        Thread(Runnable {
            try {
                if (connectionState != BluetoothProfile.STATE_CONNECTED && !connected) {
                    val address = lastAddress
                    if (address != null) {
                        LogUtil.log("Bluetooth Reconnecting")
                        connect(address)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }


    /**
     * buffer belongs to this callback and holds a partial packet across notifications.
     */
    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        private var buffer: IoBuffer? = null

        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            when (newState) {
                // Discovery starts only here. Readiness still waits for onServicesDiscovered and
                // the descriptor write.
                BluetoothProfile.STATE_CONNECTED -> {
                    LogUtil.log("BluetoothProfile.STATE_CONNECTED")
                    connectionState = BluetoothProfile.STATE_CONNECTED
                    try {
                        bluetoothGatt?.discoverServices()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // ready drops first, so no write is accepted during the reconnect or close.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    ready = false
                    LogUtil.log("BluetoothProfile.STATE_DISCONNECTED")
                    // 连接状态变化
                    postToHandler(3)
                    connectionState = BluetoothProfile.STATE_DISCONNECTED
                    // A drop before any ack triggers a reconnect to lastAddress. After an ack, or
                    // after reset, the session is over and the GATT is released.
                    if (!connected) {
                        scheduleReconnect()
                    } else {
                        // When disconnectGatt has already nulled bluetoothGatt, closing the gatt
                        // argument is what frees this connection.
                        gatt?.close()
                        closeGatt()
                    }
                }
                else -> LogUtil.log("status：$status newState:$newState")
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
        }

        override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
            super.onReliableWriteCompleted(gatt, status)
        }

        // Every service is scanned. Within a service, the first characteristic that can be written
        // and can notify or indicate is taken, and a match in a later service replaces an earlier
        // one.
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                for (service in gatt.services) {
                    Log.d("BluetoothLeService", "onServicesDiscovered: " + service.uuid)
                    for (characteristic in service.characteristics) { //WRITE_TYPE_NO_RESPONSE = 1 写入没有响应 WRITE_TYPE_DEFAULT = 2 带响应写回调
                        // writeWithResponse changes only when a characteristic is chosen, so
                        // rejected ones leave it as it was.
                        var writeSuccess = false
                        var withResponse = writeWithResponse
                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                            withResponse = true
                            writeSuccess = true
                        }
                        // Checked after PROPERTY_WRITE, so a characteristic with both flags ends
                        // with writeWithResponse false and writes use WRITE_TYPE_NO_RESPONSE.
                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
                            withResponse = false
                            writeSuccess = true
                        }
                        // 支持NOTIFY或INDICATE即可接收数据
                        var readSuccess = false
                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                            readSuccess = true
                        }
                        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
                            readSuccess = true
                        }
                        if (writeSuccess && readSuccess) {
                            writeWithResponse = withResponse
                            notifyCharacteristic = characteristic
                            writeCharacteristic = characteristic
                            break
                        }
                    }
                }
                //设置监听数据的characteristic
                if (notifyCharacteristic != null) {
                    // Enabling notifications writes the descriptor, and that write's completion in
                    // onDescriptorWrite is what sets ready.
                    enableNotification(notifyCharacteristic!!, true)
                }
                //如果任意一个characteristic不可用, 通知不支持
                if (notifyCharacteristic == null || writeCharacteristic == null) {
                    // Message 100 tells the client that the device lacks a characteristic usable
                    // for both directions.
                    postToHandler(100)
                    ready = false
                }
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null) {
                    characteristic.value
            }
            super.onCharacteristicRead(gatt, characteristic, status)
        }

        // Runs for every completed write whatever its status. Once an ack has set connected, the
        // next write completion also resets the service.
        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            LogUtil.log("Send success")
            if (connected) {
                reset()
            }
            super.onCharacteristicWrite(gatt, characteristic, status)
        }

        // Reassembles packets that span several notifications. A packet must start with byte 126,
        // and bytes accumulate until PacketCodec.isComplete accepts them or a second 126 closes
        // the frame.
        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            if (characteristic != null) {
                val newData = characteristic.getValue()
                Log.d("BluetoothLeService", "recvd: " + ConvertUtils.bytes2HexString(newData))
                if (buffer != null) {
                    buffer!!.put(newData)
                } else {
                    // 从起始字节开始读取
                    if (newData.isNotEmpty() && newData[0] == 126.toByte()) {
                        buffer = IoBuffer.wrap(newData)
                        buffer?.setAutoExpand(true)
                        // Later notifications go after these bytes.
                        buffer?.position(newData.size)
                    }
                }
                if (buffer != null) {
                    // copyOf(position) keeps only the bytes written, since the auto-expanding
                    // backing array can be longer.
                    var byteArray = buffer!!.array().copyOf(buffer!!.position())
                    var parsable = PacketCodec.isComplete(byteArray)
                    if (!parsable) {
                        // 不是完整包<7E>开始
                        val length = byteArray.size
                        if (length > 0) {
                            // Fallback framing copies from the first byte up to and including the
                            // next 126. For [126,1,2,126,9] the scan stops at index 3, which
                            // differs from length 5, so [126,1,2,126] is parsed and the trailing 9
                            // is dropped when buffer is cleared. With no second 126, i reaches
                            // length and buffering continues.
                            val byteList: MutableList<Byte> = ArrayList()
                            byteList.add(126.toByte())
                            var i = 1
                            while (i < length) {
                                byteList.add(byteArray[i])
                                if (byteArray[i] == 126.toByte()) {
                                    break
                                }
                                i++
                            }
                            if (i != length) {
                                parsable = true
                                byteArray = byteList.toByteArray()
                            }
                        }
                    }
                    if (parsable) {
                        // Wakes the writer before parsing, so any complete frame counts as a reply
                        // even if parse returns null.
                        wakeWriter()
                        val rawPacket = Packet(byteArray)
                        val packet = PacketCodec.parse(rawPacket)
                        // 收到数据
                        postToHandler(2, packet)
                        // An ack-type packet ends the session: connected stops further writes and
                        // reconnects, and then the link is dropped.
                        if (packet != null && packet.type() == Commands.get().ack()) {
                            connected = true
                            disconnectGatt()
                        }
                        //置空buffer, 重新收包
                        buffer = null
                    }
                }
            }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d("BluetoothLeService", "onWritable: ")
            // 已连接，可写入
            postToHandler(1)
            // ready is set whatever the descriptor write's status, after message 1 has been
            // posted.
            ready = true
        }
    }



    /**
     * Message codes used in this service: 1 means writable, 2 means a received packet in obj, 3
     * means the link state changed, 4 means a write failed or gave up, and 100 means no usable
     * characteristic.
     */
    private fun postToHandler(what: Int, obj: Any? = null) {
        handlerRef?.let {
            it.get()?.let { handler ->
                val message = Message.obtain()
                message.what = what
                if (obj != null) message.obj = obj
                handler.sendMessage(message)
            }
        }
    }

    /**
     * Does nothing without an adapter or a GATT. The UUID is the standard Client Characteristic
     * Configuration descriptor, which must be written for the device to send values.
     */
    fun enableNotification(characteristic: BluetoothGattCharacteristic, enabled: Boolean) {
        if (bluetoothAdapter == null || bluetoothGatt == null) return
        bluetoothGatt?.let { bluetoothGatt ->
            /*              必须的
              当APP想要接收指定Characteristic通过notification/indication方式发出的值时，需要先开启此Characteristic的notification/indication.
             */
            bluetoothGatt.setCharacteristicNotification(characteristic, enabled)

            //必须的，不然APP接收不到notification.
            val descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
            // A characteristic that supports both gets notification, and one that supports only
            // indication gets indication.
            descriptor.value = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            bluetoothGatt.writeDescriptor(descriptor)
        }
    }
}
