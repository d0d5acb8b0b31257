/*
 * Checks the packet layer against a WirelessGateway object: how a request frame is built, how a
 * reply frame is parsed, and how the send queue copes with a corrupted reply, a NAK and silence.
 * The send helper queues a command through PackRequestQueue and collects replies in a list that
 * only fills as the test's idle calls run the main looper. Tests that talk to the gateway first
 * call connected(gateway). The counters and sequence numbers live in shared singletons, so each
 * test sets the ones it depends on before sending.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.connected;
import static com.peltarel.fire.wireless_module.Wireless.idle;
import static testsupport.Pages.toast;
import static devices.wireless.WirelessGateway.AB;
import static devices.wireless.WirelessGateway.AC;
import static devices.wireless.WirelessGateway.AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ble.packet.DataPacket;
import app.ble.packet.PacketDispatcher;
import app.channel.control.ChannelCounters;
import app.device.command.GatewayCommands;
import ble.listener.PacketListener;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** The packet rules the wireless jobs rest on, against the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class WirelessPacketTest {
    /**
     * JUnit builds a new instance for each test, so the frames and commands this gateway records
     * belong to one test only.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(AB);

    /**
     * Returns at once because the listener adds each reply later, so the list stays empty until
     * idle lets the queue run; the CRC test checks this in two steps.
     */
    private static List<DataPacket> send(String command) {
        List<DataPacket> replies = new ArrayList<>();
        PackRequestQueue.INSTANCE.send(PackFactory.createPack(command), new PacketListener<DataPacket>() {
            @Override
            public void onResult(DataPacket reply) {
                super.onResult(reply);
                replies.add(reply);
            }
        });
        return replies;
    }

    @Test
    public void eachFamilyIsBuiltForTheProtocolTheProbeFoundAndItsFramesAreParsed() {
        int[] families = {AC, AB, AD};
        for (int i = 0; i < 3; i++) {
            // The value set here is what getMagicType must report for the frame parsed later in
            // the same pass: 1, 2 and 3 in array order.
            WirelessBleManager.instance.setSeqNo(i + 1);
            // Resetting the counters makes the query go out with seq 0 in every pass, as the
            // expected text requires.
            ChannelCounters.INSTANCE.resetCounters(null);
            // Shares gateway.self, so only the family changes from pass to pass while the device
            // state stays that of the sample.
            WirelessGateway gw = new WirelessGateway(families[i], gateway.self);
            // The query pack is turned into bytes and fed straight into receive, so no connection
            // is needed; received.get(0) is the frame the gateway decoded.
            gw.receive(PackFactory.createPack(GatewayCommands.instance.queryModel()).toBytes());
            assertEquals(String.format("%02X type 4 port 0 seq 0 AT+CGMR", families[i]), gw.received.get(0).toString());

            // A DATA frame on port 0 with seq 7 and a JSON payload, built by WirelessGateway
            // rather than by the app, so the app's parser is checked against it.
            byte[] frame = WirelessGateway.frame(families[i], WirelessGateway.DATA, 0, 7, "{\"cmd\":\"+CGMR\"}".getBytes(StandardCharsets.UTF_8));
            // The parser is called with the wrapped frame and null as its second argument, and its
            // result is cast to DataPacket.
            DataPacket parsed = (DataPacket) PacketDispatcher.instance.getParser().invoke(ByteBuffer.wrap(frame), null);
            assertEquals(0, parsed.getChannel());
            assertEquals(i + 1, parsed.getMagicType());
            assertTrue(parsed.isData());
            assertEquals(7, parsed.getSeqNo());
            assertEquals("{\"cmd\":\"+CGMR\"}", parsed.getDataText());
        }
    }

    @Test
    public void aReplyWithABadCrcIsDropped_theRequestGoesAgainAndTheRepeatedAckArrives() {
        GatewayBle ble = connected(gateway);
        // A one-element array so that the lambda can change it; only the first frame through the
        // hook is corrupted, and repeats pass untouched.
        boolean[] first = {true};
        // The hook sees each frame on its way across and returns the same array, changed in place.
        ble.air = bytes -> {
            if (first[0]) {
                first[0] = false;
                bytes[7] ^= 1; // the ACK frame's last CRC byte
            }
            return bytes;
        };
        List<DataPacket> replies = send(GatewayCommands.instance.queryModel());
        // After one second of idle time the corrupted ACK has been dropped, so no reply is
        // recorded yet.
        idle(1);
        assertTrue(replies.isEmpty());
        // Within four more seconds the request goes again and the repeated ACK is accepted, which
        // gives exactly one reply.
        idle(4);
        assertEquals(1, replies.size());
        assertTrue(replies.get(0).isAck());
    }

    @Test
    public void aNakMakesTheRequestGoAgainUnderTheSequenceNumberTheGatewayExpects() {
        connected(gateway);
        // Starts the port-0 counter at 9, so the first send carries seq 9 rather than the number
        // the gateway expects.
        ChannelCounters.INSTANCE.getZeroCounter().nextFrom(9);
        send(GatewayCommands.instance.queryModel());
        idle(1);
        // Taking the last three frames skips whatever frames the connection itself sent.
        int n = gateway.received.size();
        // The last frame is the app's ACK of the answer.
        assertEquals("[AB type 4 port 0 seq 9 AT+CGMR, AB type 4 port 0 seq 1 AT+CGMR, AB type 5 port 0 seq 0 ]",
                gateway.received.subList(n - 3, n).toString());
        // There is only one CGMR command: the NAKed frame is not executed, only its resend under
        // seq 1.
        assertEquals("[CGMR]", gateway.commands.toString());
    }

    @Test
    public void anUnansweredRequestIsResentThreeTimesThenTimesOut() {
        connected(gateway);
        // With lose at 100 no answer arrives, so every retry runs out.
        gateway.lose = 100;
        // No listener is given, so the test checks only the frames the gateway records and the
        // toast.
        PackRequestQueue.INSTANCE.send(PackFactory.createPack(GatewayCommands.instance.queryModel()), null);
        idle(20);
        // Four DATA frames are expected: the original plus three resends, and 20 seconds of idle
        // time covers all their timeouts.
        assertEquals(4, gateway.received.stream().filter(f -> f.type == WirelessGateway.DATA).count());
        // After the last resend the queue gives up and shows the timeout toast.
        assertEquals("请求已超时，请检查连接或稍后再试", toast());
    }
}
