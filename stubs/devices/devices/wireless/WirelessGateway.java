/*
 * Stands in for the wireless gateway (WG101/102/103) and the nodes in its radio range: the gateway
 * itself and the repeaters (and later the detectors behind them). The app reaches it over BLE (the
 * gateway's bridge) or, for the 4G gateway, through the TCP relay; both hand it the same frames, so
 * it is one byte stream: receive(bytes in) returns the bytes it sends back.
 *
 * Frames (the family it speaks is fixed at construction; frames of the other families are ignored,
 * as the app's probe sends one of each):
 *   0xAC  type, seq (2 bytes), length (2), payload, CRC            (no port: port 0)
 *   0xAB  length (2), port, seq, type, payload, CRC
 *   0xAD  length (2), mode, seq, type, payload, CRC
 *   multi-byte fields big-endian; CRC-16/XMODEM (poly 0x1021, init 0) of all bytes but the magic and
 *   the CRC, big-endian. Types: 0 JOIN, 4 DATA, 5 ACK, 6 NAK, 7 EOF.
 * Sequence numbers count per port: a JOIN sets the next expected one (its seq + 1) and is acked. A
 * DATA frame with the expected seq is acked and its AT command answered in DATA frames of the
 * gateway's own count; a repeat of the previous seq is acked again; any other seq, or a bad CRC,
 * gets a NAK carrying the expected seq.
 * AT commands: "AT+" name [arguments] "\r\n" (the texts of the app's assets/wm.json); replies are
 * JSON texts, computed from the nodes' state:
 *   NTSEARCH             one {"psn","rssi","snr","type","signal"} per node in range but the gateway
 *   NTCONN=psn,"pwd"     {"cmd":"+NTCONN","res":1} when the node exists and pwd is its password
 *                        (it becomes the target of later commands), else res 0
 *   CGMR                 {"cmd":"+CGMR","name","version","date","psn"} of the target
 *   RESTART              acked; the target restarts (its link and the target fall back to the gateway)
 *   RESETSSSSSYS         acked; the target restores its factory settings and restarts
 *   CGMI                 {"cmd":"+CGMI","date","info","name","psn","version","profile_ver"} of the target
 *   CGMIEX               {"cmd":"+CGMIEX", one key per entry of the target's extra info}
 *   CCLK / CCLK=seconds  {"cmd":"+CCLK","date","psn"}: the target's clock (it ticks from when it was set) / sets it
 *   NETIPV4 / NETIPV4="ip","mask","gateway"   {"cmd":"+NETIPV4","ipv4","mask","gateway"} / sets them
 *   NETDNS / NETDNS="ip0","ip1" / NETDHCP=0|1  {"cmd":"+NETDNS","dhcp_enable","ip0","ip1"} / sets the DNS / DHCP
 *   NETMAC               {"cmd":"+NETMAC","MAC"}
 *   NETHOST? / NETHOST="host"                 {"cmd":"+NETHOST","host_name"} / sets it
 *   DROPEN / DROPEN=0|1  {"cmd":"+DROPEN","drop_enable"}: the topple detection switch (the set answers the new state)
 *   (the set commands are answered by the ack alone)
 *   anything else        "ERROR"
 *
 * Run beside the app (after mvn test-compile), serving the byte stream on a TCP port:
 *   java -cp target/test-classes devices.wireless.WirelessGateway [--family AB] [--port 41299]
 */
package devices.wireless;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WirelessGateway {
    public static final int JOIN = 0, DATA = 4, ACK = 5, NAK = 6, EOF = 7;
    public static final int AC = 0xAC, AB = 0xAB, AD = 0xAD;

    /** A node in radio range: the gateway itself or a repeater. */
    public static class Node {
        public final String psn, type, model, version;
        public final int rssi, snr;
        public String password = "1234";
        public long buildDate = 1_700_000_000L;
        public int restarts, factoryResets;
        public String mac = "00:1A:2B:3C:4D:5E", info = "wireless gateway";
        public int profileVer = 1;
        /** The clock (seconds) as last set, and when (this machine's millis). */
        public long clock = 1_700_000_000L, clockSetAt = System.currentTimeMillis();
        public final Map<String, String> extraInfo = new LinkedHashMap<>();
        public final Map<String, String> settings = new LinkedHashMap<>();

        public Node(String psn, String type, String model, String version, int rssi, int snr) {
            this.psn = psn; this.type = type; this.model = model; this.version = version;
            this.rssi = rssi; this.snr = snr;
            factorySettings();
        }

        void factorySettings() {
            settings.clear();
            settings.put("ipv4", "192.168.1.100"); settings.put("mask", "255.255.255.0");
            settings.put("gateway", "192.168.1.1"); settings.put("dhcp", "1");
            settings.put("dns0", "114.114.114.114"); settings.put("dns1", "8.8.8.8");
            settings.put("host", "gateway.local:41298");
            settings.put("drop_enable", "0");
            extraInfo.put("hw_ver", "HW1.2"); extraInfo.put("freq", "470.3MHz");
        }

        /** The clock now: as set, plus the seconds since. */
        public long now() {
            return clock + (System.currentTimeMillis() - clockSetAt) / 1000;
        }

        /** Signal level 0-4 from the RSSI, as the app's icons read it. */
        public int signal() {
            return rssi > -70 ? 4 : rssi > -80 ? 3 : rssi > -90 ? 2 : rssi > -100 ? 1 : 0;
        }
    }

    /** A frame as this gateway read it. */
    public static final class Frame {
        public final int magic, type, port, seq;
        public final byte[] payload;
        public final boolean crcOk;

        Frame(int magic, int type, int port, int seq, byte[] payload, boolean crcOk) {
            this.magic = magic; this.type = type; this.port = port; this.seq = seq;
            this.payload = payload; this.crcOk = crcOk;
        }

        public String text() {
            return new String(payload, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            StringBuilder hex = new StringBuilder();
            for (byte b : payload) {
                hex.append(String.format("%02X", b));
            }
            return String.format("%02X type %d port %d seq %d %s%s", magic, type, port, seq,
                    type == DATA ? text().trim() : hex, crcOk ? "" : " (bad CRC)");
        }
    }

    public final int family;
    public final Node self;
    public final List<Node> nodes = new ArrayList<>();
    public Node target;
    /** Every frame read, in order, and every AT command answered. */
    public final List<Frame> received = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();
    /** DATA frames still to be lost on the air (read, never answered). */
    public int lose;

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final int[] expected = new int[256];
    private final int[] ownSeq = new int[256];

    public WirelessGateway(int family, Node self) {
        this.family = family;
        this.self = self;
        this.target = self;
        nodes.add(self);
    }

    public static int crc16(byte[] b, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= (b[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /** A frame of the given family: the layout above with its CRC. */
    public static byte[] frame(int magic, int type, int port, int seq, byte[] payload) {
        int n = payload.length;
        byte[] f = new byte[n + 8];
        f[0] = (byte) magic;
        if (magic == AC) {
            f[1] = (byte) type; f[2] = (byte) (seq >> 8); f[3] = (byte) seq;
            f[4] = (byte) (n >> 8); f[5] = (byte) n;
        } else {
            f[1] = (byte) (n >> 8); f[2] = (byte) n; f[3] = (byte) port;
            f[4] = (byte) seq; f[5] = (byte) type;
        }
        System.arraycopy(payload, 0, f, 6, n);
        int crc = crc16(f, 1, n + 6);
        f[n + 6] = (byte) (crc >> 8);
        f[n + 7] = (byte) crc;
        return f;
    }

    /** Takes the bytes the app sent (any split) and returns what the gateway sends back. */
    public synchronized byte[] receive(byte[] in) {
        pending.write(in, 0, in.length);
        byte[] b = pending.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int magic = b[i] & 0xFF;
            if (magic != AC && magic != AB && magic != AD) {
                i++;
                continue;
            }
            if (b.length - i < 8) {
                break;
            }
            int lenAt = magic == AC ? i + 4 : i + 1;
            int n = ((b[lenAt] & 0xFF) << 8 | (b[lenAt + 1] & 0xFF)) + 8;
            if (b.length - i < n) {
                break;
            }
            byte[] f = Arrays.copyOfRange(b, i, i + n);
            i += n;
            boolean crcOk = crc16(f, 1, n - 2) == ((f[n - 2] & 0xFF) << 8 | (f[n - 1] & 0xFF));
            Frame frame = magic == AC
                    ? new Frame(magic, f[1] & 0xFF, 0, (f[2] & 0xFF) << 8 | (f[3] & 0xFF), Arrays.copyOfRange(f, 6, n - 2), crcOk)
                    : new Frame(magic, f[5] & 0xFF, f[3] & 0xFF, f[4] & 0xFF, Arrays.copyOfRange(f, 6, n - 2), crcOk);
            received.add(frame);
            if (magic == family) {
                answer(frame, out);
            }
        }
        pending.reset();
        pending.write(b, i, b.length - i);
        return out.toByteArray();
    }

    private void answer(Frame f, ByteArrayOutputStream out) {
        int port = f.port;
        if (!f.crcOk) {
            send(out, NAK, port, expected[port], new byte[0]);
        } else if (f.type == JOIN) {
            expected[port] = (f.seq + 1) & 0xFF;
            send(out, ACK, port, f.seq, new byte[0]);
        } else if (f.type == DATA) {
            if (lose > 0) {
                lose--;
            } else if (f.seq == expected[port]) {
                expected[port] = (f.seq + 1) & 0xFF;
                send(out, ACK, port, f.seq, new byte[0]);
                for (String reply : command(f.text())) {
                    send(out, DATA, port, ownSeq[port]++ & 0xFF, reply.getBytes(StandardCharsets.UTF_8));
                }
            } else if (f.seq == ((expected[port] - 1) & 0xFF)) {
                send(out, ACK, port, f.seq, new byte[0]);
            } else {
                send(out, NAK, port, expected[port], new byte[0]);
            }
        }
    }

    private void send(ByteArrayOutputStream out, int type, int port, int seq, byte[] payload) {
        byte[] f = frame(family, type, port, seq, payload);
        out.write(f, 0, f.length);
    }

    /** The replies to one AT command text. */
    protected List<String> command(String text) {
        List<String> replies = new ArrayList<>();
        if (!text.startsWith("AT+") || !text.endsWith("\r\n")) {
            replies.add("ERROR");
            return replies;
        }
        String cmd = text.substring(3, text.length() - 2);
        int eq = cmd.indexOf('=');
        String name = eq < 0 ? cmd : cmd.substring(0, eq + 1);
        String args = eq < 0 ? "" : cmd.substring(eq + 1);
        commands.add(cmd);
        switch (name) {
            case "NTSEARCH":
                for (Node n : nodes) {
                    if (n != self) {
                        replies.add("{\"psn\":\"" + n.psn + "\",\"rssi\":" + n.rssi + ",\"snr\":" + n.snr
                                + ",\"type\":\"" + n.type + "\",\"signal\":" + n.signal() + "}");
                    }
                }
                break;
            case "NTCONN=": {
                String[] a = args.split(",", 2);
                Node n = node(a[0]);
                boolean ok = n != null && a.length == 2 && a[1].equals("\"" + n.password + "\"");
                if (ok) {
                    target = n;
                }
                replies.add("{\"cmd\":\"+NTCONN\",\"res\":" + (ok ? 1 : 0) + "}");
                break;
            }
            case "CGMR":
                replies.add("{\"cmd\":\"+CGMR\",\"name\":\"" + target.model + "\",\"version\":\"" + target.version
                        + "\",\"date\":" + target.buildDate + ",\"psn\":\"" + target.psn + "\"}");
                break;
            case "RESETSSSSSYS":
                target.factoryResets++;
                target.factorySettings();
                // fall through: a factory reset ends in a restart
            case "RESTART":
                target.restarts++;
                target = self;
                break;
            case "CGMI":
                replies.add("{\"cmd\":\"+CGMI\",\"date\":" + target.buildDate + ",\"info\":\"" + target.info + "\",\"name\":\""
                        + target.model + "\",\"psn\":\"" + target.psn + "\",\"version\":\"" + target.version
                        + "\",\"profile_ver\":" + target.profileVer + "}");
                break;
            case "CGMIEX": {
                StringBuilder json = new StringBuilder("{\"cmd\":\"+CGMIEX\"");
                target.extraInfo.forEach((k, v) -> json.append(",\"").append(k).append("\":\"").append(v).append('"'));
                replies.add(json.append('}').toString());
                break;
            }
            case "CCLK":
                replies.add("{\"cmd\":\"+CCLK\",\"date\":" + target.now() + ",\"psn\":\"" + target.psn + "\"}");
                break;
            case "CCLK=":
                target.clock = Long.parseLong(args);
                target.clockSetAt = System.currentTimeMillis();
                break;
            case "NETIPV4":
                replies.add(json("+NETIPV4", "ipv4", "mask", "gateway"));
                break;
            case "NETIPV4=":
                set(args, "ipv4", "mask", "gateway");
                break;
            case "NETDNS":
                replies.add("{\"cmd\":\"+NETDNS\",\"dhcp_enable\":" + target.settings.get("dhcp") + ",\"ip0\":\""
                        + target.settings.get("dns0") + "\",\"ip1\":\"" + target.settings.get("dns1") + "\"}");
                break;
            case "NETDNS=":
                set(args, "dns0", "dns1");
                break;
            case "NETDHCP=":
                target.settings.put("dhcp", args);
                break;
            case "NETMAC":
                replies.add("{\"cmd\":\"+NETMAC\",\"MAC\":\"" + target.mac + "\"}");
                break;
            case "NETHOST?":
                replies.add("{\"cmd\":\"+NETHOST\",\"host_name\":\"" + target.settings.get("host") + "\"}");
                break;
            case "NETHOST=":
                set(args, "host");
                break;
            case "DROPEN=":
                target.settings.put("drop_enable", args);
                // fall through: the new state is answered
            case "DROPEN":
                replies.add("{\"cmd\":\"+DROPEN\",\"drop_enable\":" + target.settings.get("drop_enable") + "}");
                break;
            default:
                replies.add("ERROR");
        }
        return replies;
    }

    /** {"cmd":cmd, key:value ...} of the target's settings. */
    private String json(String cmd, String... keys) {
        StringBuilder json = new StringBuilder("{\"cmd\":\"" + cmd + "\"");
        for (String k : keys) {
            json.append(",\"").append(k).append("\":\"").append(target.settings.get(k)).append('"');
        }
        return json.append('}').toString();
    }

    /** Stores quoted, comma-separated arguments ("a","b") under the keys, in order. */
    private void set(String args, String... keys) {
        String[] values = args.split(",", keys.length);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            target.settings.put(keys[i], values[i].replace("\"", ""));
        }
    }

    public Node node(String psn) {
        for (Node n : nodes) {
            if (n.psn.equals(psn)) {
                return n;
            }
        }
        return null;
    }

    /** A gateway (WG103, 0xAB frames) with two repeaters, as main serves it. */
    public static WirelessGateway sample(int family) {
        WirelessGateway gw = new WirelessGateway(family, new Node("8600000001", "VG01", "WG103", "Ver2.3", 0, 0));
        gw.nodes.add(new Node("8600000101", "VR01", "WG103", "Ver2.3", -62, 9));
        gw.nodes.add(new Node("8600000102", "VR01", "WG101", "Ver3.0", -85, 4));
        return gw;
    }

    public static void main(String[] args) throws Exception {
        int family = AB, port = 41299;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--family")) family = Integer.parseInt(args[i + 1], 16);
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        WirelessGateway gw = sample(family);
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("wireless gateway on port " + port);
            while (true) {
                Socket s = server.accept();
                new Thread(() -> {
                    try (Socket c = s; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
                        byte[] buf = new byte[1024];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            int seen = gw.received.size();
                            out.write(gw.receive(Arrays.copyOf(buf, n)));
                            out.flush();
                            for (Frame f : gw.received.subList(seen, gw.received.size())) {
                                System.out.println("<- " + f);
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("link closed: " + e);
                    }
                }).start();
            }
        }
    }
}
