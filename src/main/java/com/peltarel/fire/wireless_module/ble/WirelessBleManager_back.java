/*
 * Runs the wireless packet protocol over a BLE link on top of BleManager, shared through the
 * INSTANCE singleton. Outgoing packs go through sendPack, which files a ResponseListener under the
 * pack's sequence number in listenerQueue, whose timeout handler resends a pack up to three times.
 * Incoming parsed results arrive in t, which updates PortManager for join and ack results, acks
 * data results through sendAck, answers the waiting listener and hands each result without code 2
 * to the PackReceivers. The D override posts a join request after 1500 ms, and the join's
 * responseListener records the protocol version and tells every AckListener the reset succeeded.
 */
package com.peltarel.fire.wireless_module.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import com.peltarel.fire.wireless_module.ble.protocol.pack.WirelessPack2;
import com.peltarel.fire.wireless_module.ble.protocol.pack.WirelessPackQueue;
import com.peltarel.fire.wireless_module.ble.protocol.parse.ProtocolPredict;
import com.open.jack.blelibrary.BleManager;

import modules.app.base.radio.packet.PacketDebug;
import modules.app.base.radio.packet.listener.AckListener;
import modules.app.base.radio.packet.transfer.PacketBuilder;
import modules.app.base.radio.packet.transfer.PacketSender;
import modules.app.base.share.port.manager.PortManager;
import modules.app.base.share.wireless.protocol.pack.WirelessPack;
import modules.app.base.share.wireless.protocol.parse.ParseResult;
import modules.common.kit.ble.listener.ListenerQueue;
import modules.common.kit.ble.listener.ResponseListener;
import modules.common.kit.ble.result.BaseResult;
import modules.common.kit.ble.util.MessageLog;
import modules.common.kit.ble.util.TaskQueue;
import modules.tools.core.thread.Handlers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WirelessBleManager_back extends BleManager<WirelessPack> {
    @NotNull
    public static final WirelessBleManager_back.Companion COMPANION = new WirelessBleManager_back.Companion(null);
    @NotNull
    public static final WirelessBleManager_back INSTANCE = new WirelessBleManager_back();
    /**
     * Starts at 3 and is overwritten with the version carried by each response that reaches
     * responseListener.
     */
    public int protocolVersion = 3;
    /**
     * Each entry gets onResetSeqNoSuccess whenever a response seen by responseListener is an ack.
     */
    @NotNull
    public ArrayList<AckListener> ackListeners;
    public int lastSeqNo;
    public int lastJoinSeqNo;
    public int lastDataSeqNo;
    public int lastNakSeqNo;
    @NotNull
    public final WirelessPackQueue packQueue;
    @NotNull
    public final TaskQueue taskQueue;
    @NotNull
    public final ListenerQueue<ParseResult> listenerQueue;
    /**
     * Receive every parsed result whose result code is not 2; see t.
     */
    @NotNull
    public ArrayList<PackReceiver> packListeners;
    @NotNull
    public final ResponseListener<ParseResult> responseListener;

    public final void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }


    public WirelessBleManager_back() {
        super();
        // Registers ProtocolPredict's predicate through c().e(...) before any other field is set
        // up.
        c().e(ProtocolPredict.INSTANCE.getPredict());
        this.ackListeners = new ArrayList<>();
        this.lastSeqNo = Integer.MIN_VALUE;
        this.lastJoinSeqNo = Integer.MIN_VALUE;
        this.lastDataSeqNo = Integer.MIN_VALUE;
        this.lastNakSeqNo = Integer.MIN_VALUE;
        this.packQueue = new WirelessPackQueue();
        this.taskQueue = new TaskQueue();
        this.listenerQueue = new ListenerQueue<>(false, 1, null);
        this.packListeners = new ArrayList<>();
        // Decides what happens when a listener in listenerQueue times out; returns true when a
        // retry was made and false otherwise.
        this.listenerQueue.setTimeoutHandler((ListenerQueue.TimeoutHandler) (new ListenerQueue.TimeoutHandler() {
            @Override
            public boolean handleTimeout(@NotNull ResponseListener listener) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                boolean handled = false;
                Object pack = listener.getPack();
                if (pack != null) {
                    if (pack instanceof WirelessPack) {
                        WirelessPack packet = (WirelessPack) pack;
                        // Allows three retries: counts 0, 1 and 2 are bumped to 1, 2 and 3 and
                        // resent, and the next timeout, with count 3, falls through to the failure
                        // log and returns false.
                        if (packet.getTimeoutTimes() < 3) {
                            packet.setTimeoutTimes(packet
                                    .getTimeoutTimes() + 1);
                            listener.resend();
                            // The port is read only from WirelessPack2; other WirelessPack types
                            // skip the port check and are always forwarded again.
                            if (pack instanceof WirelessPack2) {
                                String times = String.valueOf(packet
                                        .getTimeoutTimes());
                                String seq = String.valueOf(packet.getSeqNO());
                                Log.d("BleManager",
                                        "------->\u81ea\u52a8\u91cd\u53d1--\u7b2c" + times + "\u6b21: seqNO:" + seq + " port:" + ((WirelessPack2) pack).getPort() + ",listener size:" + WirelessBleManager_back.getPackListeners(WirelessBleManager_back.this).size());
                                // On port 1 a sequence mismatch is only logged, yet the handler
                                // still returns true because resend() was already called.
                                if (((WirelessPack2) pack).getPort() == 1) {
                                    // port 1 only resends when the listener still waits for this packet
                                    if (Intrinsics.areEqual(packet.getSeqNO(), listener.getSeqNo())) {
                                        WirelessBleManager_back.forwardPack(WirelessBleManager_back.this, packet, (ResponseListener) listener);
                                    } else {
                                        Log.d("BleManager", "<------\u672a\u81ea\u52a8\u91cd\u53d1-- packet.seqNO listener.seqNO seqNO:" + packet.getSeqNO() + " " + listener.getSeqNo());
                                    }
                                }else {
                                    //重发
                                    WirelessBleManager_back.forwardPack(WirelessBleManager_back.this, packet, (ResponseListener) listener);
                                }
                            } else {
                                Log.d("BleManager", "------->1\u81ea\u52a8\u91cd\u53d1--\u7b2c" + packet.getTimeoutTimes() + "\u6b21:" + packet.getSeqNO() + " ,listener size:" + WirelessBleManager_back.getPackListeners(WirelessBleManager_back.this).size());
                                WirelessBleManager_back.forwardPack(WirelessBleManager_back.this, packet, (ResponseListener) listener);
                            }
                            return true;
                        }
                        MessageLog.log("------->\u81ea\u52a8\u91cd\u53d1\u5931\u8d25--\u8d85\u8fc73\u6b21,listener size:" + WirelessBleManager_back.getPackListeners(WirelessBleManager_back.this).size());
                    }

                }
                // Reached for a null pack, a pack that is not a WirelessPack, or a pack past its
                // retry limit.
                return handled;
            }
        }));
        // Passed with each join pack by requestJoin; super.onResponse runs before the version and
        // the ack listeners are updated.
        this.responseListener = (ResponseListener<ParseResult>) (new ResponseListener<ParseResult>() {
            @Override
            public void onResponse(@NotNull ParseResult response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResponse(response);
                WirelessBleManager_back.this.setProtocolVersion(response.getProtocolVersion());
                if (response.isAck()) {
                    PacketDebug.INSTANCE.log("joinPack: isAck");
                    Iterator iterator = WirelessBleManager_back.getAckListeners(WirelessBleManager_back.this).iterator();

                    while (iterator.hasNext()) {
                        AckListener listener = (AckListener) iterator.next();
                        listener.onResetSeqNoSuccess();
                    }
                }

            }
        });
    }

    /**
     * Static entry point for the delayed task posted from D; a new join request is how sequence
     * numbers are reset here.
     */
    public static final void resetSeqNo(WirelessBleManager_back manager) {
        manager.requestJoin();
    }
    @Override
    public void D(@Nullable BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor) {

        // Pending listeners are dropped before super.D runs, so no listener registered before this
        // call survives it.
        this.listenerQueue.clear();
        super.D(gatt, descriptor);
        WirelessBleManager_back manager = this;
        // The join is delayed 1500 ms and posted through Handlers rather than sent inline.
        Handlers.postDelayed(() -> resetSeqNo(manager), 1500L);
    }

    /**
     * A null listener is ignored; otherwise the result is delivered through a raw cast, since the
     * listener's declared type is a wildcard.
     */
    public final void notifyListener(ParseResult result, ResponseListener<? extends BaseResult> listener) {
        if (listener != null) {
            ((ResponseListener) listener).onResponse((BaseResult) result);
        }

    }

    /**
     * Calls each receiver in list order with the same result object.
     */
    public final void dispatchNewPack(ParseResult result, List<? extends PackReceiver> dispatchPackListeners) {
        Iterator<? extends PackReceiver> iterator = dispatchPackListeners.iterator();

        while (iterator.hasNext()) {
            PackReceiver receiver = iterator.next();
            receiver.onReceiveNewPack(result);
        }

    }

    /**
     * Handles each parsed batch after super.t: entries that are not ParseResult are skipped, and
     * each ParseResult is matched to a listener by its sequence number.
     */
    @Override
    public void t(@NotNull List<? extends BaseResult> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        super.t(results);
        for (BaseResult item : results) {
            if (item instanceof ParseResult) {
                boolean needDispatch = false;
                PacketDebug.INSTANCE.log("-----------ble已解析---" + "一条数据" + "--------");
                int seqNo = ((ParseResult) item).getSeqNo();
                // The waiting listener is looked up in PacketSender's listener queue, not in this
                // class's listenerQueue; it may be null, and notifyListener then does nothing.
                ResponseListener<BaseResult> listener = PacketSender.INSTANCE.getListenerQueue().get(seqNo);
                if (listener != null) {
                    Object pack = listener.getPack();
                    if (pack != null) {
                        if (pack instanceof WirelessPack) {
                            WirelessPack packet = (WirelessPack) pack;
                            Integer packSeqNo = packet.getSeqNO();
                            if (packSeqNo != null) {
                                int packSeqNoValue = packSeqNo;
                                if (packSeqNoValue == seqNo) {
                                    packet.getTimeoutBy();
                                }
                            }
                        }
                    }
                }

                // Result code 2 skips both the port handling and the dispatch to packListeners;
                // any other code is dispatched whatever its kind.
                if (item.getResultCode() != 2) {
                    needDispatch = true;
                    if (((ParseResult) item).isJoin()) {
                        // Join results set PortManager's port only for ports 0 and 1; any other
                        // port leaves it unchanged.
                        if (((ParseResult) item).getPort() == 0) {
                            PortManager.INSTANCE.setPort(0);
                        }else if(((ParseResult) item).getPort() == 1) {
                            PortManager.INSTANCE.setPort(1);
                        }
                    } else if (((ParseResult) item).isAck()) {
                        if (((ParseResult) item).getPort() == 0) {
                            // Acks are acknowledged on the matching port sender before the waiting
                            // listener hears of them.
                            PortManager.INSTANCE.getPort0Sender().acknowledge();
                        }else if(((ParseResult) item).getPort() == 1) {
                            PortManager.INSTANCE.getPort1Sender().acknowledge();
                        }
                        this.notifyListener((ParseResult) item, listener);
                    } else if (((ParseResult) item).isData()) {
                        this.notifyListener((ParseResult) item, listener);
                        // Data results are answered with an ack echoing the same sequence number
                        // and port; for example seq 7 on port 1 gives sendAck(7, 1).
                        this.sendAck(((ParseResult) item).getSeqNo(), ((ParseResult) item).getPort());
                    } else if (((ParseResult) item).isNak()) {
                        // Naks are only logged here; they still reach packListeners below.
                        PacketDebug.INSTANCE.log("<------isNak---:recv port:" + ((ParseResult) item).getPort() + " seq:" + ((ParseResult) item).getSeqNo());
                    }
                }

                if (needDispatch) {
                    if (this.packListeners.size() == 0) {
                        // An empty receiver list is only logged, and the dispatch call that
                        // follows then does nothing.
                        PacketDebug.INSTANCE.log("packListeners.size==0??1");
                    }
                    this.dispatchNewPack((ParseResult) item, this.packListeners);
                }
            }
        }
    }

    /**
     * Static bridge the timeout handler uses to send the pack again with the same listener.
     */
    public static final int forwardPack(WirelessBleManager_back manager, WirelessPack pack, ResponseListener listener) {
        return manager.sendPack(pack, listener);
    }

    public final int sendPack(WirelessPack pack, ResponseListener<ParseResult> listener) {
        int seqNo = -1;
        // If q() returns false the pack is not written, the listener's onFailed runs and -2 is
        // returned.
        if (!this.q()) {

            Log.d("BleManager", "<------writable == false");
            if (listener != null) {
                listener.onFailed();
            }

            return -2;
        } else {
            if (listener != null) {
                Integer packSeqNo = pack.getSeqNO();
                // A listener needs a sequence number to be filed under; a pack without one throws
                // here before anything is queued.
                Intrinsics.checkNotNull(packSeqNo);
                seqNo = packSeqNo;
                // Pack and number are stored on the listener so the timeout handler can later
                // compare packet.getSeqNO() with listener.getSeqNo().
                listener.setPack((WirelessPack) pack);
                listener.setSeqNo(seqNo);
                Log.d("BleManager", "<------listener-push--listenerQueue--" + seqNo + "---");
                this.listenerQueue.put(seqNo, listener);
            }

            // If R returns 1 for the pack, resend() is called on its listener; without a listener
            // nothing more happens.
            if (this.R((WirelessPack) pack) == 1 && listener != null) {
                listener.resend();
            }

            // Returns the sequence number, or -1 when no listener was given; for example a pack
            // with seq 12 and a listener returns 12.
            return seqNo;
        }
    }

    public final void requestJoin() {
        // The port is reset to 0 before the join pack is built and sent.
        PortManager.INSTANCE.setPort(0);
        WirelessPack pack = PacketBuilder.INSTANCE.buildJoinPack();
        PacketSender.INSTANCE.send((WirelessPack) pack, this.responseListener);
    }

    public final void sendAck(int seq, int port) {
        WirelessPack pack = PacketBuilder.INSTANCE.buildAck(null, (byte) 5, port, seq);
        // The ack is flagged not to check for a timeout and is sent with no listener, so nothing
        // waits for a reply to it.
        pack.setCheckTimeout(false);
        PacketSender.sendDefault$default(PacketSender.INSTANCE, (WirelessPack) pack, (ResponseListener) null, 2, (Object) null);
    }

    @Override
    public void x(@Nullable BluetoothDevice device) {
        // All pending listeners are cancelled before super.x runs.
        this.listenerQueue.cancelAll();
        super.x(device);
    }

    /**
     * Returns the live list, not a copy; the timeout handler reads its size for log lines.
     */
    public static final ArrayList getPackListeners(WirelessBleManager_back manager) {
        return manager.packListeners;
    }

    public static final ArrayList getAckListeners(WirelessBleManager_back manager) {
        return manager.ackListeners;
    }

    /**
     * Implemented by callers added to packListeners.
     */
    public interface PackReceiver {
        void onReceiveNewPack(@NotNull ParseResult result);
    }

    /**
     * Empty holder; the marker constructor only delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
