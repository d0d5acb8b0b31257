/*
 * Manages Android GATT connections for one service and characteristic pair. connect creates or
 * reuses a BleConnection in the connections map, and each connection's GattCallback follows its
 * state, discovers services, enables notification or indication and reports writability, incoming
 * data and write results. Platform callbacks arrive off the main thread, so most listener
 * notifications from the callback are posted through mainThread. Outgoing data is written in parts
 * taken from sendBuffer, and each part is sent only after the previous write succeeds. Listeners
 * are attached and detached by lifecycle events of owners that implement the listener interfaces.
 */
package com.open.jack.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.open.jack.ble.listener.BleConnectionListener
import com.open.jack.ble.listener.BleDataListener
import com.open.jack.ble.listener.BleScanListener
import com.open.jack.ble.model.BleDeviceBaseModel

import d.d.a.d.g0
import d.j.a.c.a0.g_2

/**
 * BleManager基类
 */
open class BleManager<T : BleDeviceBaseModel> : BaseBleManager<T>(), LifecycleObserver {

    /**
     * Counter shared by all callbacks of this manager. Each new GattCallback takes the current
     * value as its gattId and then increments it, so the first callback gets id 0. gattId is used
     * only in the connected log line.
     */
    var gattSerial = 0

    inner class GattCallback : BluetoothGattCallback() {
        //每个回调的序号
        val gattId = gattSerial++

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            characteristic.apply {
                // Null or empty notification payloads are dropped. The parser output picks the
                // listener: a non-empty parse result goes to notifyResults, otherwise the raw
                // bytes go to notifyRawData, both on the main thread.
                value?.takeIf { it.isNotEmpty() }?.let { data ->
                    //服务返回数据
                    mainThread {
                        this@BleManager.apply {
                            parser.parse(data).let { p ->
                                if (p.isNotEmpty())
                                    notifyResults(p)
                                else
                                    notifyRawData(data)
                            }
                        }
                    }
                }
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            Log.d("BleManager", "onCharacteristicRead: ")
        }

        /**
         * Drives the chunked send. Each successful write pulls the next part from sendBuffer and
         * writes it on the same characteristic, so parts go out one at a time and in order. When
         * nextPart returns null the whole buffer has been sent and notifyWriteSuccess fires once.
         * Any failed status stops the chain and reports that status.
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                this@BleManager.sendBuffer.nextPart()?.let {
                    //继续发送数据
                    Log.d("BleManager", "----->---->send part buff data success,next part continue!")
                    writeDataOnCharacteristic(gatt!!, characteristic!!, it)
                } ?: kotlin.run {
                    g_2.a("send all", "success")
                    Log.d("BleManager", "--------->send all buff data success")
                    mainThread {
                        this@BleManager.notifyWriteSuccess()
                    }
                }
            } else {
                mainThread {
                    this@BleManager.notifyWriteFailure(status)
                }
            }
        }

        /**
         * 蓝牙状态发生变化
         * BluetoothProfile.STATE_CONNECTED
         * BluetoothProfile.STATE_CONNECTING
         * BluetoothProfile.STATE_DISCONNECTED
         * BluetoothProfile.STATE_DISCONNECTING
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Records every transition on the device's entry in connections; CONNECTED delegates
            // to onGattConnected, which starts service discovery.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    g_2.a("ble status", "Connected")
                    Log.d(
                        "BleManager", "Connected to GATT server ,gatt:$gattId $status $newState ${
                            gatt
                        } "
                    )
                    this@BleManager.onGattConnected(gatt)
                }

                BluetoothProfile.STATE_CONNECTING -> {
                    g_2.a("ble status", "Connecting")
                    Log.d(
                        "BleManager", "Connecting to GATT server." +
                                gatt +
                                " "
                    )
                    this@BleManager.connections[gatt.device]?.state = BluetoothProfile.STATE_CONNECTING
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    g_2.a("ble status", "Disconnected")
                    this@BleManager.writable = false
                    Log.d(
                        "BleManager", "Disconnected from GATT server. " +
                                gatt +
                                " "
                    )
                    //如果当前服务已经连接，需要发送消息通知UI,
                    val alreadyConnected = this@BleManager.currentConnection?.let {
                        (gatt == it.gatt)
                    } ?: false
                    //从列表中删除
                    val device = gatt.device
                    // For the device of currentConnection the entry stays in the map marked
                    // DISCONNECTED and its gatt stays open, so connect can later reuse it with
                    // gatt.connect(). Only that device triggers notifyDisconnected. Any other
                    // device's entry is removed and its gatt closed, and a gatt with no entry at
                    // all is just closed.
                    this@BleManager.connections[device]?.apply {
                        state = BluetoothProfile.STATE_DISCONNECTED
                        if (alreadyConnected) {
                            this@BleManager.mainThread {
                                this@BleManager.notifyDisconnected(device)
                            }
                        } else {
                            this@BleManager.connections.remove(device)
                            this@BleManager.closeGatt(gatt)
                        }
                    } ?: this@BleManager.closeGatt(gatt)
                }

                BluetoothProfile.STATE_DISCONNECTING -> {
                    g_2.a("ble status", "Disconnecting")
                    this@BleManager.writable = false
                    Log.d(
                        "BleManager", "Disconnecting to GATT server. " +
                                gatt +
                                " "
                    )
                    this@BleManager.connections[gatt.device]?.state = BluetoothProfile.STATE_DISCONNECTING
                }
            }
        }

        /**
         * 服务描述符发送改变
         */
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                g_2.a("ble status", "writable")
                // Last step of the setup chain started by the descriptor write in
                // setupCharacteristic. Unlike the other notifications, notifyWritable is called
                // directly on the callback's thread.
                this@BleManager.notifyWritable(gatt, descriptor)
            } else {
                Log.w("BleManager", "writeDescriptor failure: $status")
            }
        }

        /**
         * discoveredGatt is not used: handleServices reads the gatt from currentConnection, so
         * setup applies only to the current device.
         */
        override fun onServicesDiscovered(discoveredGatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //设置服务和特征
                this@BleManager.handleServices()
            } else {
                Log.w("BleManager", "onServicesDiscovered: $status")
            }
        }
    }


    /**
     * 服务连接成功
     */
    fun onGattConnected(gatt: BluetoothGatt) {
        // Does nothing for a gatt whose device is not in connections. Otherwise it marks the entry
        // connected, notifies on the main thread and starts discovery, whose result arrives in
        // onServicesDiscovered.
        this@BleManager.connections[gatt.device]?.apply {
            state = BluetoothProfile.STATE_CONNECTED
            this@BleManager.mainThread {
                this@BleManager.notifyConnected(gatt.device)
            }
            Log.d("BleManager", "discover services")
            //连接成功 发现服务
            gatt.discoverServices()
        }
    }

    /**
     * 开始扫描设备
     */
    @Suppress("DEPRECATION")
    fun startScan(): Boolean {
        // A second call while scanning only reports notifyScanning and returns false, leaving the
        // running scan and its timer untouched.
        if (isScanning) {
            Log.d("BleManager", "is scanning")
            this@BleManager.notifyScanning()
            return false
        }
        scanResults.clear()
        // The scan stops itself after 10000 ms. connect and onClearListener cancel this pending
        // stop with removeCallbacksAndMessages before stopping early.
        handler.postDelayed(
            {
                stopScan()
            },
            10000L
        )
        // Only devices advertising scanUuid are reported. b is only logged: isScanning is set and
        // true is returned whatever it holds.
        var b = bluetoothAdapter?.startLeScan(arrayOf(scanUuid), leScanCallback)
        this@BleManager.isScanning = true
        this@BleManager.notifyScanStart()
        Log.d("BleManager", "scan start:$b")
        return true
    }

    /**
     * For a known device the existing gatt is reused. A DISCONNECTED entry reconnects through
     * gatt.connect(), a CONNECTED one only reports notifyConnected again, and any in-between state
     * is reported as it is. An unknown device gets a new BleConnection with its own GattCallback,
     * which is added to connections and made currentConnection. Reusing an entry does not change
     * currentConnection.
     */
    @Suppress("DEPRECATION")
    fun connect(device: BluetoothDevice) {
        //连接时断开正在进行的扫描
        if (isScanning) {
            // removeCallbacksAndMessages(null) drops every pending message on handler, including
            // the 10-second stop scheduled by startScan.
            handler.removeCallbacksAndMessages(null)
            stopScan()
        }
        connections[device]?.let { connection ->
            //非连接态可以重新连接，连接态
            if (connection.state == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d("BleManager", "${connection.gatt} directly connect")
                //重新连接
                connection.state = BluetoothProfile.STATE_CONNECTING
                notifyConnectState(BluetoothProfile.STATE_CONNECTING)
                connection.gatt!!.connect()
            } else if (connection.state == BluetoothProfile.STATE_CONNECTED) {
                notifyConnected(device)
                Log.d("BleManager", "exist ${connection.gatt}:${stateName(connection.state)}")
            } else {
                notifyConnectState(connection.state)
                Log.d("BleManager", "else ${connection.gatt}:${stateName(connection.state)}")
            }
        } ?: BleConnection(state = BluetoothProfile.STATE_CONNECTING).apply {
            //创建一个包装类
            this@BleManager.notifyConnectState(BluetoothProfile.STATE_CONNECTING)
            // autoConnect is false, so this is a direct connection attempt.
            gatt = device.connectGatt(g0.a(), false, GattCallback())
            this@BleManager.connections[device] = this
            //当前连接的设备
            this@BleManager.currentConnection = this
            Log.d("BleManager", "create connect")
        }
    }

    /**
     * Closes every gatt, then empties the map and currentConnection, so the next connect to any
     * device builds a fresh connection.
     */
    fun disconnectAll() {
        connections.apply {
            entries.forEach {
                closeGatt(it.value.gatt)
            }
            clear()
            currentConnection = null
        }
    }

    /**
     * Reads the characteristic for characteristicUuid from the service and stores it on
     * currentConnection. If the characteristic or the current gatt is missing, nothing changes.
     */
    fun setupCharacteristic(service: BluetoothGattService) {
        val characteristicUUID = characteristicUuid
        val gattCharacteristic = service.getCharacteristic(characteristicUUID)
        gattCharacteristic?.let { characteristic ->
            currentConnection?.gatt?.apply {
                currentConnection?.characteristic = characteristic
                // Properties are a bit mask, and (properties and X) == X tests one bit because
                // infix and binds tighter than ==. If both write bits are set, for example
                // properties 12 (8 + 4), the second check runs last and writeNoResponse ends true.
                // With neither bit set, writeNoResponse keeps its previous value.
                val properties = characteristic.properties
                //检查属性是否写入一次
                if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE == 8) {
                    g_2.a("ble status", "PROPERTY_WRITE")
                    this@BleManager.writeNoResponse = false
                }
                //检查属性是否写入无应答一次
                if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE == 4) {
                    g_2.a("ble status", "PROPERTY_WRITE_NO_RESPONSE")
                    this@BleManager.writeNoResponse = true
                }
                //检查属性是否被设置为通知或指示一次
                if (
                    properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 16 || properties and BluetoothGattCharacteristic.PROPERTY_INDICATE == 32
                ) {
                    // Receiving data needs both the local setCharacteristicNotification call and a
                    // write of the descriptor at descriptorUuid, which completes in
                    // onDescriptorWrite. When both bits are set, for example properties 48 (16 +
                    // 32), notification is chosen. If the descriptor is missing, nothing is
                    // written and notifyWritable never follows.
                    setCharacteristicNotification(characteristic, true)
                    val value = descriptorUuid
                    val descriptor = characteristic.getDescriptor(value)
                    descriptor?.apply {
                        descriptor.value = if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 16) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        writeDescriptor(descriptor)
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun handleServices() {
        // Runs after successful discovery. Only a primary service with serviceUuid is set up; if
        // it is missing, the connection gets no characteristic.
        currentConnection?.gatt?.apply {
            getService(serviceUuid)?.apply {
                if (type == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                    setupCharacteristic(this)
                }
            }
        }
    }

    /**
     * Maps a BluetoothProfile state to a log label; any other value gives "NO".
     */
    companion object {
        fun stateName(state: Int) =
            when (state) {
                BluetoothProfile.STATE_CONNECTED -> "CONNECTED"
                BluetoothProfile.STATE_CONNECTING -> "CONNECTING"
                BluetoothProfile.STATE_DISCONNECTED -> "DISCONNECTED"
                BluetoothProfile.STATE_DISCONNECTING -> "DISCONNECTING"
                else -> "NO"
            }
    }

    /**
     * 监听生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onClearListener(owner: LifecycleOwner) {
        // Runs on ON_DESTROY and undoes onCreate interface by interface. A scan listener also
        // stops a running scan, which drops every pending handler message, and clears the results.
        // The scan and connection slots hold one listener each and are set to null without
        // checking that this owner is the one stored. Data listeners are removed one by one.
        if (owner is BleScanListener) {
            if (isScanning) {
                handler.removeCallbacksAndMessages(null)
                stopScan()
            }
            scanResults.clear()
            scanListener = null
        }
        if (owner is BleConnectionListener) {
            connectionListener = null
            Log.d("BleManager", "listenerConnection = null")
        }
        //数据监听
        if (owner is BleDataListener) {
            dataListeners.remove(owner)
        }
    }

    /**
     * On ON_CREATE the owner is registered under each listener interface it implements. A later
     * owner replaces the scan or connection listener, while data listeners accumulate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        if (owner is BleScanListener) {
            scanListener = owner
        }
        if (owner is BleConnectionListener) {
            connectionListener = owner
        }
        //数据监听
        if (owner is BleDataListener) {
            dataListeners.add(owner)
        }
    }

}
