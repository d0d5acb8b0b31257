/*
 * Stands in for the cloud's TCP relay between the app and the 4G gateways (app.gateway.GatewayClient
 * connects to it on port 41298): a small server on this machine.
 *
 * The app writes JSON texts back to back, one per gateway frame (app.gateway.PacketSender, bean
 * RequestTcpDataBean): {"access-token","data": the frame in hex,"dest": the gateway's net,"user","msg"}.
 * The relay unwraps each: it checks the token with the cloud stand-in (when it has one), decodes the
 * hex and hands the bytes to the gateway stand-in serving that net (devices.wireless.WirelessGateway,
 * the same one the BLE tests use), and writes the gateway's answer back as the gateway's own frames,
 * one at a time as over its link (with the frames it sends by itself: file data, events), which is
 * what the app's ReceiveBuffer parses. Its own notices are two bytes, as GatewayClient reads
 * them: BB 01 the gateway is being debugged by another connection, BB 02 bad request (no such
 * gateway, a bad token or a frame that is not hex). A gateway serves one connection at a time; it is
 * free again when that connection closes.
 *
 * Run beside the app (after mvn test-compile); the app reaches it through the setting
 * app.relay.host=127.0.0.1:
 *   java -cp target/test-classes devices.relay.TcpRelay [--port 41298]
 * It relays to the sample gateway of WirelessGateway (net 8600000001, 0xAB frames) and prints every
 * frame both ways.
 */
package devices.relay;

import devices.cloud.CloudApi;
import devices.wireless.WirelessGateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TcpRelay {
    public static final int PORT = 41298;

    /** net -> the gateway stand-in behind it. */
    public final Map<String, WirelessGateway> gateways = new ConcurrentHashMap<>();
    /** Every request unwrapped, in order: net, user, msg and the frame's hex. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** Every answer written back, in hex. */
    public final List<String> replies = new CopyOnWriteArrayList<>();
    /** Connections now open. */
    public final List<Socket> connections = new CopyOnWriteArrayList<>();
    /** When set, a request's access-token must be a live token of this cloud stand-in. */
    public CloudApi cloud;

    private final Map<String, Socket> busy = new ConcurrentHashMap<>();
    private ServerSocket server;

    public TcpRelay start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    connections.add(s);
                    new Thread(() -> serve(s), "relay-" + s.getPort()).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "relay-accept");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        try {
            if (server != null) server.close();
            for (Socket s : connections) s.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket s) {
        StringBuilder pending = new StringBuilder();
        try (InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                pending.append(new String(buf, 0, n, StandardCharsets.UTF_8));
                for (String json; (json = nextObject(pending)) != null; ) {
                    byte[] reply = relay(s, json);
                    if (reply.length > 0) {
                        replies.add(hex(reply));
                        write(s, out, reply);
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            busy.values().removeIf(owner -> owner == s);
            connections.remove(s);
        }
    }

    /** The answer to one JSON request of connection s. */
    byte[] relay(Socket s, String json) {
        String token = field(json, "access-token"), hex = field(json, "data"), net = field(json, "dest");
        requests.add(new String[]{net, field(json, "user"), field(json, "msg"), hex});
        WirelessGateway gw = net == null ? null : gateways.get(net);
        if (gw == null || hex == null || !hex.replace(" ", "").matches("([0-9A-Fa-f]{2})*")
                || (cloud != null && (token == null || !cloud.tokens.containsKey(token)))) {
            return new byte[]{(byte) 0xBB, 0x02};
        }
        Socket owner = busy.putIfAbsent(net, s);
        if (owner != null && owner != s) {
            return new byte[]{(byte) 0xBB, 0x01};
        }
        gw.push = frames -> send(net, frames);
        return gw.receive(unhex(hex.replace(" ", "")));
    }

    /**
     * Writes the gateway's frames one at a time, as they come over its link, not run together into
     * one read (0xAB frames: 8 bytes and the payload length at bytes 1-2).
     */
    static void write(Socket s, OutputStream out, byte[] frames) throws IOException {
        synchronized (s) {
            for (int i = 0; i < frames.length; ) {
                int n = (frames[i] & 0xFF) == 0xAB && i + 2 < frames.length
                        ? Math.min(frames.length - i, 8 + ((frames[i + 1] & 0xFF) << 8 | (frames[i + 2] & 0xFF))) : frames.length - i;
                out.write(frames, i, n);
                out.flush();
                i += n;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Writes frames the gateway sends by itself (file data, events) to the connection debugging it. */
    public void send(String net, byte[] frames) {
        Socket s = busy.get(net);
        if (s == null) return;
        try {
            write(s, s.getOutputStream(), frames);
            replies.add(hex(frames));
        } catch (IOException ignored) {
        }
    }

    /** Takes the first whole JSON object off the front of the buffer, or null while it is incomplete. */
    static String nextObject(StringBuilder b) {
        int start = b.indexOf("{");
        if (start < 0) {
            b.setLength(0);
            return null;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < b.length(); i++) {
            char c = b.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                String json = b.substring(start, i + 1);
                b.delete(0, i + 1);
                return json;
            }
        }
        return null;
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static byte[] unhex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x & 0xFF));
        return s.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = PORT;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        WirelessGateway gw = WirelessGateway.sample(WirelessGateway.AB);
        TcpRelay relay = new TcpRelay();
        relay.gateways.put(gw.self.psn, gw);
        relay.start(port);
        System.out.println("TCP relay on port " + port + ", gateway " + gw.self.psn);
        int seenReq = 0, seenFrames = 0, seenReplies = 0;
        while (true) {
            Thread.sleep(200);
            for (; seenReq < relay.requests.size(); seenReq++) {
                String[] r = relay.requests.get(seenReq);
                System.out.println("-> " + r[0] + " (" + r[1] + ") " + r[3] + "  " + r[2]);
            }
            for (; seenFrames < gw.received.size(); seenFrames++) System.out.println("   gateway read " + gw.received.get(seenFrames));
            for (; seenReplies < relay.replies.size(); seenReplies++) System.out.println("<- " + relay.replies.get(seenReplies));
        }
    }
}
