/*
 * Base fragment for gateway screens that listens for packets from the shared GatewayClient while
 * it exists. It registers in initListener and unregisters in onDestroy. Each incoming packet is
 * sorted as EOF, ACK or data and passed to an overridable hook, and onParseFinished always runs
 * afterwards. Subclasses can keep which source they wait on in waitAckFrom and waitDataFrom. A
 * timeout listener queue can be tied to the lifecycle if needTimeOutListener is set before
 * initListener runs. gwInfo sends the gateway-info query.
 */
package com.torronia.fire.wg1034g;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.peltarel.fire.sharesystem.base.wgxx.BaseWgxxWirelessFragment;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;

import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import app.gateway.GatewayClient;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import ble.listener.PacketListenerQueue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class BaseWg103WirelessFragment<VB extends ViewDataBinding> extends BaseWgxxWirelessFragment<VB> implements GatewayClient.PackListener {
    /**
     * Marker stored in waitDataFrom by gwInfo, so subclasses can tell that the next data packet
     * answers the info query.
     */
    public final static int DATA_FOR_GW = 13009;
    private static final String TAG = "BaseWg103WirelessFragment";
    /**
     * Read only in initListener, so it must be set before that method runs. Setting it later does
     * not attach the lifecycle observer.
     */
    private boolean needTimeOutListener;


    @NotNull
    private PacketListenerQueue<Object> timeoutListener = new PacketListenerQueue<>(false, TAG, 1, null);
    /**
     * -1 means nothing is being waited on. gwInfo sets waitDataFrom to DATA_FOR_GW, and the shown
     * code never resets either field.
     */
    private int waitAckFrom = -1;
    private int waitDataFrom = -1;
    private FacilityItemBean facilityItemBean;
    private int currentFileIndex;

    public int getWaitAckFrom() {
        return waitAckFrom;
    }

    public void setWaitAckFrom(int waitAckFrom) {
        this.waitAckFrom = waitAckFrom;
    }

    public int getWaitDataFrom() {
        return waitDataFrom;
    }

    public void setWaitDataFrom(int waitDataFrom) {
        this.waitDataFrom = waitDataFrom;
    }

    public FacilityItemBean getFacilityItemBean() {
        return facilityItemBean;
    }

    public void setFacilityItemBean(FacilityItemBean facilityItemBean) {
        this.facilityItemBean = facilityItemBean;
    }

    public int getCurrentFileIndex() {
        return currentFileIndex;
    }

    public void setCurrentFileIndex(int currentFileIndex) {
        this.currentFileIndex = currentFileIndex;
    }

    public boolean getNeedTimeOutListener() {
        return needTimeOutListener;
    }

    public void setNeedTimeOutListener(boolean needTimeOutListener) {
        this.needTimeOutListener = needTimeOutListener;
    }


    /**
     * First access builds the observer through the lazy delegate, and every later access returns
     * the same instance.
     */
    private final LifecycleEventObserver getTimeoutObserver() {
        return (LifecycleEventObserver) timeoutObserverDelegate.getValue();
    }

    @NotNull
    public final PacketListenerQueue<Object> getTimeoutListener() {
        return this.timeoutListener;
    }

    public final void setTimeoutListener(@NotNull PacketListenerQueue<Object> timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    // the timeout listener follows the lifecycle: started on create, stopped on destroy
    private final Lazy timeoutObserverDelegate = LazyKt.lazy(new Function0<LifecycleEventObserver>() {
        @Override
        public LifecycleEventObserver invoke() {
            return (source, event) -> onTimeoutLifecycleEvent(source, event);
        }
    });

    private void onTimeoutLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_CREATE and ON_DESTROY are handled, so the timer runs from creation to
        // destruction and other events are ignored.
        switch (event) {
            case ON_CREATE:
                getTimeoutListener().start();
                break;
            case ON_DESTROY:
                getTimeoutListener().stopTimer();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        if (this.getNeedTimeOutListener()) {
            // Added during initListener, after the fragment is already created. Adding an observer
            // replays earlier lifecycle events, so ON_CREATE still reaches it and starts the
            // listener.
            this.getLifecycle().addObserver(this.getTimeoutObserver());
        }

        // Registers with the GatewayClient singleton. Without the matching removal in onDestroy,
        // the client would keep a reference to a destroyed fragment.
        GatewayClient.Companion.getInstance().addPackListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GatewayClient.Companion.getInstance().removePackListener(this);
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // The checks run in order and only the first match is dispatched, so a packet that is both
        // EOF and ACK is handled as EOF only.
        if (parseResult.isEof()) {
            onParseEof(parseResult);
        } else if (parseResult.isAck()) {
            onParseAck(parseResult);
        } else if (parseResult.isData()) {
            onParseData(parseResult);
        }
        // Runs for every packet, including one that matches none of the three types.
        onParseFinished(parseResult);
    }


    public void onParseData(@NotNull DataPacket parseResult) {

    }

    public void onParseAck(@NotNull DataPacket parseResult) {
        // An ACK is taken as the end of a wait, so the base dismisses the waiting dialog.
        // Subclasses that override this should call super to keep that.
        getWaitingDlg().dismiss();
    }


    public void onParseEof(@NotNull DataPacket parseResult) {

    }

    public void onParseFinished(@NotNull DataPacket parseResult) {

    }

    // asks the gateway for its info; the reply is expected as data from DATA_FOR_GW
    public void gwInfo() {
        setWaitDataFrom(DATA_FOR_GW);
        // The query string comes from GatewayCommands and is wrapped with a zero byte as the
        // second argument.
        Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryGwInfo(), (byte) 0);
        // Sent with both extra arguments null. The reply arrives later through onReceiveNewPack
        // instead of a callback here.
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    /**
     * Holds no state or methods. It only exists so the static Companion field has a type.
     */
    public static final class WgCompanion {
        public WgCompanion() {
        }

        public WgCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @NotNull
    public static final BaseWg103WirelessFragment.WgCompanion Companion = new BaseWg103WirelessFragment.WgCompanion((DefaultConstructorMarker) null);
}
