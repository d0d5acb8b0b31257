/*
 * Checks the rules the socket link to the gateway relay keeps, with no pages involved. Each frame
 * goes out as one JSON text carrying the token, the user, the destination and the frame in hex.
 * ReceiveBuffer splits replies however they are cut across reads, and SocketClient reports a
 * closed link and doubles its reconnect wait up to a cap. The first test plays the relay with a
 * ServerSocket on the loopback port the client connects to, and it must set the session and the
 * cached gateway before connecting.
 */
package com.torronia.fire.wg1034g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.NewToken;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ble.model.Packet;
import app.ble.packet.DataPacket;
import app.gateway.GatewayClient;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.gateway.ReceiveBuffer;
import app.socket.client.SocketClient;
import app.socket.client.SocketListener;
import app.storage.MemoryCache;
import app.storage.SessionManager;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The rules the 4G link rests on: the JSON wrapping, the reply framing, the reconnect back-off. */
@RunWith(AppTestRunner.class)
public class Wg1034gRulesTest {

    @Test
    public void eachFrameGoesOutAsOneJsonTextWithTheTokenTheUserTheGatewayAndTheFrameInHex() throws Exception {
        try (ServerSocket relay = new ServerSocket(41298, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            SessionManager.Companion.setTokenValue(new NewToken("t0k"));
            // Cleared first, then set from JSON holding the token and the user's loginName, which
            // fill the access-token and user fields of the text.
            SessionManager.Companion.getInstance().setSystemResource(null);
            com.google.gson.JsonObject user = new com.google.gson.JsonObject();
            user.addProperty("loginName", "admin");
            com.google.gson.JsonObject res = new com.google.gson.JsonObject();
            res.addProperty("token", "t0k");
            res.add("user", user);
            // Gson maps the JSON object onto SystemResourceBean, as a server answer would be
            // mapped.
            SessionManager.Companion.getInstance().setSystemResource(new com.google.gson.Gson().fromJson(res,
                    com.peltarel.fire.sharesystem.model.response.json.SystemResourceBean.class));
            // The cached gateway supplies the dest field.
            MemoryCache.INSTANCE.put("KEY_WG103", new FacilityItemBean("8600000001", null, null));
            // A no-op listener, because the test only waits for the socket to connect.
            GatewayClient.instance.connect(new GatewayClient.ConnectionListener() {
                public void onOpen() {
                }

                public void onClosedDirectly(String tip) {
                }
            });
            Socket app = relay.accept();
            assertTrue(Pages.until(() -> SocketClient.shared.isConnected()));
            // Set after the connection is up and before the send.
            GatewayClient.instance.listenPort = 2;

            // The AT text goes out as a type-4 packet, with no listeners.
            PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.createFromString("AT+CGMR\r\n", (byte) 4), null, null);
            byte[] buf = new byte[1024];
            InputStream in = app.getInputStream();
            // A single read is taken as the whole text, which fits the 1024-byte buffer.
            String json = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8);
            // The frame's hex starts the data field, and only its first bytes are pinned.
            assertTrue(json, json.startsWith("{\"access-token\":\"t0k\",\"data\":\"AB000900"));
            // msg repeats the command, with its CR LF escaped as \r\n in the JSON.
            assertTrue(json, json.endsWith("\",\"dest\":\"8600000001\",\"user\":\"admin\",\"msg\":\"AT+CGMR\\r\\n\"}"));
        }
    }

    @Test
    public void repliesAreFramedAcrossReadsAndSeveralInOneRead() {
        // An ACK with no payload and a DATA frame with seq 7, both built by WirelessGateway rather
        // than by the buffer under test.
        byte[] ack = WirelessGateway.frame(WirelessGateway.AB, WirelessGateway.ACK, 0, 1, new byte[0]);
        byte[] data = WirelessGateway.frame(WirelessGateway.AB, WirelessGateway.DATA, 0, 7, "{\"res\":1}".getBytes(StandardCharsets.UTF_8));
        ReceiveBuffer buffer = new ReceiveBuffer();
        // The first 5 bytes alone make no packet; the buffer keeps them for the next read.
        assertEquals(0, buffer.parseData(Arrays.copyOf(data, 5), 5).size());
        // The rest of the frame completes it, giving one packet with the whole payload.
        List<Packet> whole = buffer.parseData(Arrays.copyOfRange(data, 5, data.length), data.length - 5);
        assertEquals(1, whole.size());
        assertEquals("{\"res\":1}", ((DataPacket) whole.get(0)).getDataText());

        byte[] both = new byte[ack.length + data.length];
        System.arraycopy(ack, 0, both, 0, ack.length);
        System.arraycopy(data, 0, both, ack.length, data.length);
        // Both frames in one read of the same buffer must give two packets in order, which also
        // holds only if nothing was left over from the earlier reads.
        List<Packet> two = buffer.parseData(both, both.length);
        assertEquals(2, two.size());
        assertTrue(((DataPacket) two.get(0)).isAck());
        assertEquals(7, ((DataPacket) two.get(1)).getSeqNo());
    }

    @Test
    public void whenTheRelayEndsTheLinkTheClientReportsItClosed() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getLocalPort.
        try (ServerSocket relay = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            SocketClient client = new SocketClient();
            boolean[] closed = {false};
            client.setListener(new SocketListener() {
                public void onClosed() {
                    closed[0] = true;
                }
            });
            client.connect("127.0.0.1", relay.getLocalPort());
            // Accepting and closing at once makes the client's read reach the end of the stream.
            relay.accept().close();
            assertTrue(Pages.until(() -> closed[0]));
            assertFalse(client.isConnected());
            // Closes the client after its link has already gone down.
            client.close();
        }
    }

    @Test
    public void theReconnectWaitDoublesFromFourSecondsAndStopsAtThirtyTwo() throws Exception {
        SocketClient client = new SocketClient();
        List<Long> waits = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each call with null advances the wait, and reading reconnectDelay after it gives
            // 4000, then doubles to 8000, 16000 and 32000; the fifth call stays at 32000 instead
            // of reaching 64000.
            client.backoffReconnect(null);
            waits.add(client.reconnectDelay);
        }
        assertEquals(Arrays.asList(4000L, 8000L, 16000L, 32000L, 32000L), waits);
    }
}
