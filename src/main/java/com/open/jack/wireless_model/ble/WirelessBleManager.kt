/*
 * Drives a wireless device over BLE: it builds command, message and data packs, writes them, and
 * matches the replies to completion listeners and to broadcast listeners. Outgoing calls pick
 * WirelessAckPack when protocolVersion is 2 and WirelessPack otherwise, then go through
 * sendPacket, which registers the listener in listenerQueue under the pack id. Data packs are
 * queued in packQueue and sent one at a time by checkNextPack, which is called again as ack-only
 * and NAK replies arrive in onBleResults. onBleResults also checks sequence numbers, sends ACK and
 * NAK replies, and resets the sequence managers on last frames. After the notification descriptor
 * is written, a reset command runs 1500 ms later and sets protocolVersion from the device's reply.
 */
package com.open.jack.wireless_model.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import com.lib.base.common.analytics.Analytics
import com.lib.base.common.transfer.request.callback.Listener
import com.lib.base.common.transfer.request.callback.ListenerMap
import com.lib.base.common.transfer.request.callback.SeqManager
import com.open.jack.ble.BleManager
import com.open.jack.ble.ByteSink
import com.open.jack.ble.data.BleResult
import com.open.jack.ble.data.DataResult
import com.open.jack.ble.data.MessagePayload
import com.open.jack.wireless_model.packet.PackQueue
import com.open.jack.wireless_model.packet.ReceivedPack
import com.open.jack.wireless_model.protocol.WirelessAckPack
import com.open.jack.wireless_model.protocol.WirelessCmdSpec
import com.open.jack.wireless_model.protocol.WirelessCmds
import com.open.jack.wireless_model.protocol.WirelessPack
import com.open.jack.wireless_model.response.model.Response

class WirelessBleManager : BleManager<WirelessPack>() {
    interface ResponseListener {
        fun onResponse(response: Response)
    }

    interface OperateListener {
        fun onOperateUpdate() {}
    }

    /**
     * Set by the two-argument addPackListener and cleared by removePackListener; the shown code
     * never reads it.
     */
    var currentCmd: String? = null
    /**
     * True while a queued pack from packQueue is in flight, so sendData queues new packs without
     * sending them; it is cleared on a last frame and by prepareOperateFile and finishOperateFile.
     */
    @Volatile
    var operating = false
    val packQueue = PackQueue()
    /**
     * Only the value 2 selects WirelessAckPack in the send methods; sendResetCommand overwrites it
     * with the version the device reports.
     */
    var protocolVersion = 3
    val seqManager = SeqManager()
    /**
     * Completion listeners, keyed by the id of the pack they wait for; the filter below decides
     * whether a listener is retried.
     */
    private val listenerQueue = ListenerMap<Response>()

    init {
        receiver().setSpec(WirelessCmdSpec.defaultSpec())
        // For a listener whose data is a WirelessPack, the filter raises the retry count, restarts
        // the listener, resends the pack and returns true. After five retries, or for other data,
        // it returns false.
        listenerQueue.addFilter(object : ListenerMap.ListenerFilter {
            override fun accept(listener: Listener<*>): Boolean {
                val data = listener.data()
                if (data is WirelessPack) {
                    val pack = data
                    // A count of 0 to 4 allows another try: at 4 it becomes 5 and the pack is
                    // resent once more, and the next call with 5 gives up.
                    if (pack.retryCount() < 5) {
                        pack.setRetryCount(pack.retryCount() + 1)
                        listener.start()
                        Log.d(
                                "BleManager", "<------自动重发--第${pack.retryCount()}次:" + data
                                + ",listener size:" + packListeners.size
                        )
                        Analytics.onEvent("自动重发", "${pack.retryCount()}次")
                        if (pack is WirelessAckPack) {
                            // A mode-1 ack pack is resent only while its seqNo still equals the
                            // listener's seq. Otherwise nothing is sent, but the filter still
                            // returns true.
                            if (pack.mode() == 1) {
                                if (pack.seqNo() == listener.seqNo()) {
                                    sendPacket(pack)
                                } else {
                                    Log.d(
                                            "BleManager",
                                            "<------no自动重发-- packet.seqNO listener.seqNO  " + pack.seqNo() + " " + listener.seqNo()
                                    )
                                }
                            } else {
                                sendPacket(pack)
                            }
                        } else {
                            sendPacket(pack)
                        }
                    } else {
                        Log.d(
                                "BleManager",
                                "<------自动重发失败--超过5次,listener size:" + packListeners.size
                        )
                        Analytics.onEvent("自动重发失败", "超过5次")
                        return false
                    }
                    return true
                }
                return false
            }
        })

    }
    /**
     * A sequence number is taken from seqManager only when r is 1. The result is sendPacket's: -2
     * when disconnected, otherwise -1 or the pack id.
     */
    fun sendMessage(cmd: Byte, message: String, onCompleteListener: Listener<Response>?, r: Int = 0, pkgCmd: String? = null): Int {
        val nextSeq = if (r == 1) seqManager.nextSeq() else null
        return if (protocolVersion == 2) {
            sendPacket(WirelessAckPack(cmd, MessagePayload(message), nextSeq?.toInt(), r, pkgCmd), onCompleteListener)
        } else {
            sendPacket(WirelessPack(cmd, MessagePayload(message), nextSeq?.toInt(), pkgCmd), onCompleteListener)
        }
    }

    /**
     * An explicit s always wins. A seq is taken from seqManager only for r == 1 and commands other
     * than 5 and 6, so sendAck and sendNak echo the seq they pass. The version-3 path drops r.
     */
    fun sendCommandWithSeq(cmd: Byte, message: String, s: Int? = null, onCompleteListener: Listener<Response>? = null, r: Int = 0): Int {
        val nextSeq = if (cmd != 5.toByte() && cmd != 6.toByte() && r == 1) {
            s ?: seqManager.nextSeq()
        } else s
        return if (protocolVersion == 2) {
            sendPacket(WirelessAckPack(cmd, MessagePayload(message), nextSeq, r), onCompleteListener)
        } else {
            sendPacket(WirelessPack(cmd, MessagePayload(message), nextSeq), onCompleteListener)
        }
    }

    /**
     * Seq of the last in-order kind-1 data frame, with Int.MIN_VALUE meaning that none has been
     * seen since the last reset.
     */
    var lastSeqRecv = Int.MIN_VALUE

    /**
     * Synchronized with onBleResults. Each call queues one ack pack that carries its listener, and
     * sending starts only when no queued pack is in flight.
     */
    @Synchronized
    fun sendData(cmd: Byte, data: ByteArray, onCompleteListener: Listener<Response>?, r: Int) {
        val nextSeq = if (r == 1) {
            seqManager.nextSeq()
        } else null
        if (onCompleteListener != null) {
            // Gives the listener the same seq as the pack, so the retry filter's mode-1 check can
            // match them.
            onCompleteListener.setSeq(nextSeq)
        }
        val ackPack = WirelessAckPack(cmd, DataResult(data), nextSeq, r, null, onCompleteListener)
        packQueue.add(ackPack)
        if (!operating) {
            operating = true
            // If checkNextPack sends nothing, operating stays false and the next sendData tries
            // the queue again.
            operating = checkNextPack()
        }
    }

    /**
     * The same listener is never added twice.
     */
    fun addOperateListener(operateListener: OperateListener) {
        if (!operateListeners.contains(operateListener)) {
            operateListeners.add(operateListener)
        }
    }

    /**
     * Notified by sendResetCommand when the reset reply reports done.
     */
    private var operateListeners = ArrayList<OperateListener>()

    fun addPackListener(listener: ResponseListener) {
        if (!packListeners.contains(listener)) {
            packListeners.add(listener)
        }
    }

    /**
     * currentCmd is updated even when the listener is already registered.
     */
    fun addPackListener(pkgCmd: String, listener: ResponseListener) {
        currentCmd = pkgCmd
        if (!packListeners.contains(listener)) {
            packListeners.add(listener)
        }
    }

    /**
     * Returns -2 when not connected. It returns -1 when the write fails or no listener is given,
     * and the pack id otherwise. A listener is bound, started and registered only after a
     * successful write.
     */
    fun sendPacket(packet: WirelessPack, onCompleteListener: Listener<Response>? = null): Int {
        if (!isConnected()) {
            return -2
        }
        var seq = -1
        if (writePacket(packet)) {
            if (onCompleteListener != null) {
                seq = packet.id()
                onCompleteListener.bind(packet)
                onCompleteListener.start()
                Log.d("BleManager", "<------listener-push--listenerQueue--$seq---")
                listenerQueue.put(seq, onCompleteListener)
            }
        }
        return seq
    }

    fun sendCommand(cmd: Byte, s: Int? = null, onCompleteListener: Listener<Response>? = null, r: Int = 0) {
        val nextSeq = if (cmd != 5.toByte() && cmd != 6.toByte() && r == 1) {
            s ?: seqManager.nextSeq()
        } else {
            s
        }
        if (protocolVersion == 2) {
            sendPacket(WirelessAckPack(cmd, null, nextSeq, r), onCompleteListener)
        } else {
            sendPacket(WirelessPack(cmd, null, nextSeq), onCompleteListener)
        }
    }

    private var packListeners = ArrayList<ResponseListener>()
    /**
     * Seq of the last kind-0 data frame handled or non-file pack sent; onBleResults uses it to
     * skip repeated kind-0 frames.
     */
    private var lastFrameSeq = Int.MIN_VALUE
    /**
     * Sends the next queued pack. A polled pack that is not a WirelessAckPack is not sent, and the
     * method returns false. A -1 result for a pack with a listener puts the pack back and returns false.
     */
    fun checkNextPack(): Boolean {
        val packet = packQueue.poll()
        Log.d("BleManager", "<------checkNextPack---:$packet")
        if (packet != null && packet is WirelessAckPack) {
            val ret = sendPacket(packet, packet.listener())
            // Because sendPacket returns -1 for any write without a listener, -1 with no listener
            // still counts as sent. With a listener, -1 means the write failed. A -2 disconnect
            // drops the pack.
            return if (ret >= 0 || (ret == -1 && packet.listener() == null)) {
                if (packet.mode() == 1) {
                    //操作文件时，使用的序列号是按包序号
                    packet.id()
                } else {
                    // Non-file packs record their id, so a reply frame with the same seq is
                    // treated as a repeat.
                    lastFrameSeq = packet.id()
                }
                true
            } else if (ret == -1) {
                packQueue.add(packet)
                false
            } else false
        }
        return false
    }

    /**
     * Pending completion listeners are dropped before the base class handles the disconnect.
     */
    override fun onDisconnected(device: BluetoothDevice) {
        listenerQueue.clear()
        super.onDisconnected(device)
    }

    /**
     * Builds a Response from the received pack's flags, seq and bytes, passes the bytes to
     * ByteSink, and completes the one listener if one is given.
     */
    fun onBleAllReceived(response: BleResult, onCompleteListener: Listener<Response>?) {
        Log.d("BleManager", "<------onBleAllReceived--")
        val pkgResponse = Response()
        if (response is ReceivedPack) {
            pkgResponse.setPack(response)
            pkgResponse.setFlags(response.flags())
            pkgResponse.setSeq(response.seq())
            pkgResponse.setFlags(response.flags())
        }
        val bytes = response.bytes()
        if (bytes != null) {
            ByteSink.accept(bytes)
            ByteSink.record(bytes)
            pkgResponse.setData(listOf(bytes))
        }
        onCompleteListener?.onSuccess(pkgResponse)
    }

    /**
     * Same Response construction as the single-listener overload, but it is delivered to every
     * registered ResponseListener.
     */
    fun onBleAllReceived(response: BleResult, onCompleteListener: List<ResponseListener>) {
        val pkgResponse = Response()
        if (response is ReceivedPack) {
            pkgResponse.setPack(response)
            pkgResponse.setFlags(response.flags())
            pkgResponse.setSeq(response.seq())
            pkgResponse.setFlags(response.flags())
        }
        val bytes = response.bytes()
        if (bytes != null) {
            ByteSink.accept(bytes)
            ByteSink.record(bytes)
            pkgResponse.setData(listOf(bytes))
        }
        onCompleteListener.forEach {
            it.onResponse(pkgResponse)
        }
    }

    /**
     * Starts the listener map once notifications are set up, then sends the reset command 1500 ms
     * later.
     */
    override fun onDescriptorWritten(gatt: BluetoothGatt, dds: BluetoothGattDescriptor) {
        listenerQueue.start()
        super.onDescriptorWritten(gatt, dds)
        handler().postDelayed({ sendResetCommand() }, 1500)
    }

    /**
     * Disconnects first, then clears the sender and receiver queues and both listener collections.
     */
    fun exit() {
        Log.d("BleManager", "WirelessBleManager exit")
        disconnectAll()
        sender().clear()
        receiver().clear()
        packListeners.clear()
        listenerQueue.clear()
    }

    /**
     * Its body is identical to prepareOperateFile: it resets listeners, queued packs, this
     * manager's seqManager, the in-flight flag and the receive seq.
     */
    fun finishOperateFile() {
        Log.d("BleManager", "<------finishOperateFile---lastSeqRecv1:$lastSeqRecv")
        listenerQueue.reset()
        packQueue.clear(1)
        seqManager.reset()
        operating = false
        lastSeqRecv = Int.MIN_VALUE
    }

    fun prepareOperateFile() {
        Log.d("BleManager", "<------prepareOperateFile---lastSeqRecv1:$lastSeqRecv")
        listenerQueue.reset()
        packQueue.clear(1)
        seqManager.reset()
        operating = false
        lastSeqRecv = Int.MIN_VALUE
    }

    fun removeOperateListener(operateListener: OperateListener) {
        operateListeners.remove(operateListener)
    }

    /**
     * currentCmd is cleared whichever listener is removed.
     */
    fun removePackListener(listener: ResponseListener) {
        currentCmd = null
        packListeners.remove(listener)
    }

    /**
     * Resets the shared SeqManager.instance(), not this manager's seqManager. A failed reset is
     * resent with no limit. On success the reply's version becomes protocolVersion, and operate
     * listeners are told once the response is done.
     */
    fun sendResetCommand() {
        SeqManager.instance().reset()
        sendPacket(WirelessPack.resetPacket(), object : Listener<Response>() {
            override fun onFail() {
                super.onFail()
                sendResetCommand()
            }

            override fun onSuccess(response: Response) {
                super.onSuccess(response)
                val result = response.pack()
                if (result != null) protocolVersion = result.version()
                if (response.isDone()) {
                    operateListeners.forEach {
                        it.onOperateUpdate()
                    }
                }
            }
        })
    }

    @Synchronized
    override fun onBleResults(results: List<BleResult>) {
        super.onBleResults(results)
        results.forEach {
            var sendNext = false
            var notifyPacks = true
            if (it is ReceivedPack) {
                // lastSend is the seqNo of the sender's last pack; completion listeners are looked
                // up under this value.
                val pack = sender().lastPacket()
                var lastSend: Int? = null
                if (pack is WirelessPack) lastSend = pack.seqNo()
                val curRecv = it.seq()
                Log.d(
                        "BleManager",
                        "<---onBleAllReceived-start--:curRecv:${it.seq()} lastSeqRecv1:$lastSeqRecv lastSend:${(sender().lastPacket() as WirelessPack?)?.seqNo()}"
                )
                //只处理start、last、data frame, 向硬件发送ack、nak指令
                if (it.type() != 2) {
                    // A last frame resets the shared sequence manager for kind 0 and this
                    // manager's seqManager for kind 1. It then ends the in-flight state below.
                    if (it.isLast()) {
                        if (it.kind() == 0) {
                            SeqManager.instance().reset()
                        } else if (it.kind() == 1) {
                            seqManager.reset()
                        }
                        sendNext = true
                    } else if (it.isData()) {
                        if (it.kind() == 0) {
                            // A kind-0 frame repeating lastFrameSeq is not delivered again, but it
                            // is still acknowledged.
                            if (lastFrameSeq != it.seq()) {
                                val current = listenerQueue.remove(lastSend)
                                lastFrameSeq = it.seq()
                                onBleAllReceived(it, current)
                            } else {
                                notifyPacks = false
                            }
                            sendAck(it.seq(), it.kind())
                        } else if (it.kind() == 1) {
                            if (lastSeqRecv != Int.MIN_VALUE) {
                                // Gaps are counted modulo 256. Example: lastSeqRecv 255 and seq 0
                                // give 0+256-255 = 1, which is in order. lastSeqRecv 10 and seq 12
                                // give 2, so a NAK asks for 11. A repeated seq gives 256.
                                val diff = if (it.seq() > lastSeqRecv) {
                                    it.seq() - lastSeqRecv
                                } else it.seq() + 256 - lastSeqRecv
                                if (diff != 1) {
                                    notifyPacks = false
                                    sendNak(lastSeqRecv + 1, it.kind())
                                } else {
                                    lastSeqRecv = it.seq()
                                    sendAck(it.seq(), it.kind())
                                    if (it.seq() == (sender().lastPacket() as WirelessPack?)?.seqNo()) {
                                        // 操作文件成功
                                    }
                                }
                            } else {
                                // The first kind-1 frame after a reset completes the listener for
                                // lastSend. If it is not the final pack, that listener is
                                // registered again under the received seq.
                                lastSeqRecv = it.seq()
                                val current = listenerQueue.remove(lastSend)
                                onBleAllReceived(it, current)
                                sendAck(it.seq(), it.kind())
                                if (it.seq() != (sender().lastPacket() as WirelessPack?)?.seqNo()) {
                                    if (current != null) {
                                        listenerQueue.put(
                                                curRecv,
                                                current
                                        )
                                    }
                                }
                            }
                        }
                    } else if (it.isAckOnly()) {
                        // An ack-only reply completes the pending listener, skips the broadcast
                        // listeners and sends the next queued pack.
                        notifyPacks = false
                        val current = listenerQueue.remove(lastSend)
                        onBleAllReceived(it, current)
                        operating = checkNextPack()
                    } else if (it.isNak()) {
                        Log.d("BleManager", "<------isNak---:${it.seq()} $lastSend")
                        if (lastSend != null) {
                            // The NAK gap is counted modulo 256 from lastSend. A gap of 0 or more
                            // than 3 resends that pack with its listener. A gap of 1 to 3 drops
                            // the listener and moves on. Example: lastSend 254 and a NAK for 1
                            // give 3, so the queue moves on.
                            val diff = if (it.seq() >= lastSend) {
                                it.seq() - lastSend
                            } else it.seq() + 256 - lastSend
                            if (diff == 0) {
                                val listener = listenerQueue.remove(lastSend)
                                if (listener != null) {
                                    listener.start()
                                    sendPacket(listener.data() as WirelessPack, listener)
                                }
                            } else if (diff in 1..3) {
                                listenerQueue.remove(lastSend)
                                operating = checkNextPack()
                            } else {
                                val listener = listenerQueue.remove(lastSend)
                                if (listener != null) {
                                    listener.start()
                                    sendPacket(listener.data() as WirelessPack, listener)
                                    Log.d("BleManager", "<------延长时间---重发---")
                                }
                            }
                        }
                    }
                } else {
                    notifyPacks = false
                }

                // Broadcast listeners get every ReceivedPack except type-2 frames, ack-only
                // replies, repeated kind-0 frames and out-of-order kind-1 frames.
                if (notifyPacks) {
                    if (packListeners.size == 0) {
                        Log.d("BleManager", "packListeners.size==0??")
                    }
                    onBleAllReceived(it, packListeners)
                }
            }
            // Only last frames set this: it clears the in-flight flag and releases packQueue.
            if (sendNext) {
                operating = false
                packQueue.release()
            }
        }
    }

    /**
     * Command 5 with the frame's kind as r. Because 5 skips seq allocation, the received seq i is
     * echoed.
     */
    fun sendAck(i: Int, kind: Int) {
        sendCommand(5, i, null, kind)
    }

    /**
     * Command 6 asks again for seq i, which is echoed the same way as in sendAck.
     */
    fun sendNak(i: Int, kind: Int) {
        sendCommand(6, i, null, kind)
    }
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one manager created on first
         * access.
         */
        private val instanceHolder = lazy(InstanceFactory)

        @JvmStatic
        val instance: WirelessBleManager
            get() = instanceHolder.value

        /**
         * Sends command 4 with the stop message through the singleton; with r left at 0, no seq is
         * attached.
         */
        fun sendStop() {
            WirelessBleManager.instance.sendCommandWithSeq(4, WirelessCmds.stop())
        }
    }

}
