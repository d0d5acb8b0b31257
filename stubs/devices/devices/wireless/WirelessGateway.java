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
 * Sequence numbers count per port: a JOIN sets the next expected one (its seq + 1) and is acked
 * (the first DATA after it may also carry the JOIN's own seq, as the app's file data on port 1 does). A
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
 *                        (an older node, versionInCgmi false, leaves "version" empty: the app asks CGMR)
 *   CGMIEX               {"cmd":"+CGMIEX", one key per entry of the target's extra info}
 *   CCLK / CCLK=seconds  {"cmd":"+CCLK","date","psn"}: the target's clock (it ticks from when it was set) / sets it
 *   NETIPV4 / NETIPV4="ip","mask","gateway"   {"cmd":"+NETIPV4","ipv4","mask","gateway"} / sets them
 *   NETDNS / NETDNS="ip0","ip1" / NETDHCP=0|1  {"cmd":"+NETDNS","dhcp_enable","ip0","ip1"} / sets the DNS / DHCP
 *   NETMAC               {"cmd":"+NETMAC","MAC"}
 *   NETHOST? / NETHOST="host"                 {"cmd":"+NETHOST","host_name"} / sets it
 *   DROPEN / DROPEN=0|1  {"cmd":"+DROPEN","drop_enable"}: the topple detection switch (the set answers the new state)
 *   (the set commands are answered by the ack alone)
 *   GWINFO=psn,eeprom    acked; kept as the target's gateway info
 *   GWINFO               {"cmd":"+GWINFO","netpsn","eeprom"} of the target (its psn and 1 until set)
 *   FRZ="name"           {"cmd":"+FRZ","res":1}: the gateway is ready for the file
 *   FINFO="name"         {"cmd":"+FINFO","crc32"}: CRC-32 of the file it holds, else "ERROR"
 *   FSYNC="name"         acked
 *   FSZ="name"           acked; then the file goes to the app over ZModem, else "ERROR"
 *   DEVSUM               {"cmd":"+DEVSUM","total","fault","class":[...],"count":[...]} of the devices
 *   NODESEC=start,count  one {"cmd":"+NODESEC","class","psn","topo","signal","bus_addr","sta",...} per
 *                        device from start (topo: the ids from the gateway down, "3-7")
 *   VG01-NODEDEV=psn     {"cmd":"+NODEDEV",...} of the device;  DEVINFO=psn  its {"cmd":"+DEVLST",...}
 *   DEVDEL=psn           removes the device and those under it: {"cmd":"+DEVDEL","code":207} (203: no such device)
 *   RSSI / CURRSSI       the first power-on / current noise samples, one protobuf WirelessRssi
 *                        (field 1, bytes: dBm + 200 per channel)
 *   PMSG=start,count,time,keyword   one {"cmd":"+PMSG",...} per history record from start, at or
 *                        after time (seconds, 0: all), whose psn contains keyword ("00000000": all)
 *   MSWITCH=n            enters mesh mode n (0 normal, 1 single / 2 multi register, 3 single / 4
 *                        multi unregister, 5 offline fault delete, 6 fault replace, 7 listen, 8
 *                        point register): {"cmd":"+MSWITCH","code":214}; 215 outside 0..maxMode
 *   MJOIN=1|0, MPART=1|0 the answer to a pending join/part request (see join/part/replace below):
 *                        accepted: the device's info and the result code (204 registered, 206 already
 *                        registered, 207 unregistered); refused: 205 / 208. Codes come as
 *                        {"cmd":"+MRESULT","code"} (the older mode page reads any "+MJOIN" text as a device)
 *   older firmware: MJOIN=0|1 / MPART=0|1 with nothing pending enter single/continuous register /
 *                        unregister (acked, no reply); MJOIN / MPART accept the pending request; MNORM
 *                        enters listen mode
 *   MOLDEL=1|0           deletes the offline devices (1): {"cmd":"+MSWITCH","code":214}; 0: 215
 *   anything else        "ERROR"
 * Files (GatewayFiles): DATA frames on port 1 carry ZModem; the gateway acks them and hands the
 * payload to its file unit, which sends its own ZModem bytes in DATA frames on port 1 through
 * `push` (they come when the transfer has them, not as an answer). It starts with an eeprom.bin
 * made from its settings.
 * Events the gateway sends by itself (tell returns the frames; the tests notify them): join(device)
 * and part(psn) in the register/unregister modes, replace(oldPsn, device) in fault replace, and
 * event(psn, code) in listen mode.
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
import java.util.concurrent.CopyOnWriteArrayList;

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
        public boolean versionInCgmi = true;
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

    /** A device registered to the gateway (or asking to be): its place in the topology and its state. */
    public static class Device {
        public final String psn, type;
        public final int cls, typeId, busAddr, id;
        public Device parent;
        public int rssi = -70, snr = 8, voltage = 30, temperature = 25;
        public boolean online = true, fire, fault;
        public String note = "";

        public Device(String psn, int cls, int typeId, String type, int busAddr, int id) {
            this.psn = psn; this.cls = cls; this.typeId = typeId; this.type = type; this.busAddr = busAddr; this.id = id;
        }

        public String topo() {
            return parent == null ? String.valueOf(id) : parent.topo() + "-" + id;
        }

        public int signal() {
            return !online ? 0 : rssi > -70 ? 4 : rssi > -80 ? 3 : rssi > -90 ? 2 : 1;
        }

        /** The status byte in hex: bit 1 pollution fault, bit 4 fire, bit 5 offline. */
        public String data() {
            return String.format("%02X", (fire ? 0x10 : 0) | (fault ? 2 : 0) | (online ? 0 : 0x20));
        }

        String json(String cmd) {
            return "{\"cmd\":\"" + cmd + "\",\"class\":" + cls + ",\"psn\":\"" + psn + "\",\"type\":\"" + type
                    + "\",\"type_id\":" + typeId + ",\"bus_addr\":" + busAddr + ",\"data\":\"" + data() + "\"";
        }
    }

    /** A record of the gateway's history (PMSG): its device as it was then, and the message. */
    public static class Record {
        public final String psn, type, data;
        public final int cls, busAddr, msg, fcnt, rssi, snr;
        public final long time;

        public Record(Device d, int msg, int fcnt, int rssi, int snr, long time) {
            this.psn = d.psn; this.cls = d.cls; this.type = d.type; this.busAddr = d.busAddr; this.data = d.data();
            this.msg = msg; this.fcnt = fcnt; this.rssi = rssi; this.snr = snr; this.time = time;
        }
    }

    public final List<Device> devices = new ArrayList<>();
    public final List<Record> history = new ArrayList<>();
    /** Noise samples per channel in dBm: at first power-on and now. */
    public int[] firstNoise = new int[0], currentNoise = new int[0];
    /** The mesh mode (MSWITCH) and the device whose join/part/replace waits for the app's answer. */
    public int meshMode, maxMode = 8;
    public Device asking, replaced;
    /** The port and family unsolicited frames go out on (the port of the last command). */
    private int lastPort;

    public final int family;
    public final Node self;
    public final List<Node> nodes = new ArrayList<>();
    public Node target;
    /** Every frame read, in order, and every AT command answered. */
    public final List<Frame> received = new CopyOnWriteArrayList<>();
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** DATA frames still to be lost on the air (read, never answered). */
    public int lose;
    /** Where the frames the gateway sends on its own (file transfers) go. */
    public java.util.function.Consumer<byte[]> push = bytes -> { };
    public final GatewayFiles files = new GatewayFiles(this::sendFile);

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final int[] expected = new int[256];
    private final int[] ownSeq = new int[256];
    /** Per port: the last JOIN's seq + 1 until the next DATA, else 0. */
    private final int[] joined = new int[256];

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

    /** The frames in a stream of whole frames (bytes that start no frame go with the one before). */
    public static List<byte[]> split(byte[] b) {
        List<byte[]> frames = new ArrayList<>();
        int i = 0;
        while (i < b.length) {
            int magic = b[i] & 0xFF;
            int n = b.length - i;
            if ((magic == AC || magic == AB || magic == AD) && n >= 8) {
                int lenAt = magic == AC ? i + 4 : i + 1;
                n = Math.min(n, ((b[lenAt] & 0xFF) << 8 | (b[lenAt + 1] & 0xFF)) + 8);
            }
            frames.add(Arrays.copyOfRange(b, i, i + n));
            i += n;
        }
        return frames;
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
            joined[port] = f.seq + 1;
            send(out, ACK, port, f.seq, new byte[0]);
        } else if (f.type == DATA) {
            if (f.seq + 1 == joined[port]) {
                expected[port] = f.seq;
            }
            joined[port] = 0;
            if (lose > 0) {
                lose--;
            } else if (f.seq == expected[port]) {
                expected[port] = (f.seq + 1) & 0xFF;
                lastPort = port;
                send(out, ACK, port, f.seq, new byte[0]);
                if (port == 1) {
                    files.in(f.payload);
                    return;
                }
                if (f.text().equals("AT+RSSI\r\n") || f.text().equals("AT+CURRSSI\r\n")) {
                    commands.add(f.text().trim().substring(3));
                    send(out, DATA, port, ownSeq[port]++ & 0xFF, noise(f.text().startsWith("AT+RSSI") ? firstNoise : currentNoise));
                    return;
                }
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

    /** ZModem bytes of the file unit, as a DATA frame on port 1. */
    private synchronized void sendFile(byte[] bytes) {
        push.accept(frame(family, DATA, 1, ownSeq[1]++ & 0xFF, bytes));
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
                        + target.model + "\",\"psn\":\"" + target.psn + "\",\"version\":\"" + (target.versionInCgmi ? target.version : "")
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
            case "GWINFO=": {
                String[] a = args.split(",", 2);
                target.settings.put("netpsn", a[0]);
                target.settings.put("eeprom", a.length == 2 ? a[1] : "1");
                break;
            }
            case "GWINFO":
                replies.add("{\"cmd\":\"+GWINFO\",\"netpsn\":\"" + target.settings.getOrDefault("netpsn", target.psn)
                        + "\",\"eeprom\":" + target.settings.getOrDefault("eeprom", "1") + "}");
                break;
            case "FRZ=":
                replies.add("{\"cmd\":\"+FRZ\",\"res\":1}");
                break;
            case "FINFO=": {
                long crc = files.crc32(args.replace("\"", ""));
                replies.add(crc < 0 ? "ERROR" : "{\"cmd\":\"+FINFO\",\"crc32\":" + crc + "}");
                break;
            }
            case "FSYNC=":
                break;
            case "FSZ=":
                if (files.read(args.replace("\"", "")) == null) {
                    replies.add("ERROR");
                } else {
                    files.serve(args.replace("\"", ""));
                }
                break;
            default:
                if (!topology(name, args, replies) && !modes(name, args, replies)) {
                    replies.add("ERROR");
                }
        }
        return replies;
    }

    private boolean topology(String name, String args, List<String> replies) {
        switch (name) {
            case "DEVSUM": {
                Map<Integer, Integer> count = new LinkedHashMap<>();
                int fault = 0;
                for (Device d : devices) {
                    count.merge(d.cls, 1, Integer::sum);
                    fault += d.fault || !d.online ? 1 : 0;
                }
                replies.add("{\"cmd\":\"+DEVSUM\",\"total\":" + devices.size() + ",\"fault\":" + fault + ",\"class\":"
                        + count.keySet() + ",\"count\":" + count.values() + "}");
                return true;
            }
            case "NODESEC=": {
                String[] a = args.split(",");
                int from = Integer.parseInt(a[0]), n = Integer.parseInt(a[1]);
                for (int i = from; i < Math.min(devices.size(), from + n); i++) {
                    Device d = devices.get(i);
                    replies.add(d.json("+NODESEC") + ",\"topo\":\"" + d.topo() + "\",\"signal\":" + d.signal()
                            + ",\"sta\":" + (d.fire || d.fault || !d.online ? 1 : 0) + ",\"online\":" + (d.online ? 1 : 0) + "}");
                }
                return true;
            }
            case "VG01-NODEDEV=":
            case "DEVINFO=": {
                Device d = device(args);
                if (d == null) {
                    replies.add("ERROR");
                } else if (name.equals("DEVINFO=")) {
                    replies.add(d.json("+DEVLST") + ",\"rssi\":[" + d.rssi + "],\"snr\":[" + d.snr + "],\"signal\":" + d.signal()
                            + ",\"temperature\":" + d.temperature + ",\"voltage\":" + d.voltage + ",\"note\":\"" + d.note + "\"}");
                } else {
                    replies.add(d.json("+NODEDEV") + ",\"rssi\":" + d.rssi + ",\"snr\":" + d.snr + ",\"signal\":" + d.signal()
                            + ",\"note\":\"" + d.note + "\"}");
                }
                return true;
            }
            case "DEVDEL=": {
                Device d = device(args);
                if (d != null) {
                    remove(d);
                }
                replies.add("{\"cmd\":\"+DEVDEL\",\"code\":" + (d == null ? 203 : 207) + ",\"msg\":\"" + args + "\"}");
                return true;
            }
            case "PMSG=": {
                String[] a = args.split(",", 4);
                int from = Integer.parseInt(a[0]), n = Integer.parseInt(a[1]);
                long time = Long.parseLong(a[2]);
                String key = a.length < 4 || a[3].equals("00000000") ? "" : a[3];
                List<Record> found = new ArrayList<>();
                for (Record r : history) {
                    if (r.time >= time && r.psn.contains(key)) {
                        found.add(r);
                    }
                }
                for (Record r : found.subList(Math.min(from, found.size()), Math.min(found.size(), from + n))) {
                    replies.add("{\"cmd\":\"+PMSG\",\"psn\":\"" + r.psn + "\",\"bus_addr\":" + r.busAddr + ",\"class\":" + r.cls + ",\"data\":\"" + r.data + "\",\"fcnt\":"
                            + r.fcnt + ",\"level\":0,\"msg\":" + r.msg + ",\"rssi\":" + r.rssi + ",\"snr\":" + r.snr + ",\"time\":" + r.time
                            + ",\"type\":\"" + r.type + "\"}");
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean modes(String name, String args, List<String> replies) {
        switch (name) {
            case "MSWITCH=": {
                int mode = Integer.parseInt(args);
                boolean ok = mode >= 0 && mode <= maxMode;
                if (ok) {
                    meshMode = mode;
                    asking = replaced = null;
                }
                replies.add(modeCode(ok ? 214 : 215));
                return true;
            }
            case "MJOIN=":
            case "MPART=": {
                boolean yes = args.equals("1");
                if (asking == null) {
                    // Older firmware: MJOIN=0/1 enters single/continuous register, MPART= unregister.
                    meshMode = (name.equals("MJOIN=") ? 1 : 3) + (yes ? 1 : 0);
                    return true;
                }
                Device d = asking;
                asking = null;
                if (!yes) {
                    replies.add(code(name, name.equals("MJOIN=") ? 205 : 208));
                } else if (name.equals("MPART=")) {
                    remove(device(d.psn));
                    replies.add(d.json("+MPART") + ",\"event\":0,\"level\":0,\"msg\":0}");
                    replies.add(code(name, 207));
                } else {
                    boolean again = device(d.psn) != null;
                    if (replaced != null) {
                        d.parent = replaced.parent;
                        devices.set(devices.indexOf(replaced), d);
                        replaced = null;
                    } else if (!again) {
                        devices.add(d);
                    }
                    replies.add(d.json("+MJOIN") + ",\"event\":0,\"level\":0,\"msg\":0}");
                    replies.add(code(name, again ? 206 : 204));
                }
                if (meshMode == 1 || meshMode == 3 || meshMode == 6) {
                    meshMode = 0;
                }
                return true;
            }
            case "MJOIN":
            case "MPART":
                // Older firmware: accepts the pending request (as =1); nothing pending, nothing done.
                return asking == null || modes(name + "=", "1", replies);
            case "MNORM":
                meshMode = 7;
                return true;
            case "MOLDEL=": {
                if (args.equals("1")) {
                    devices.removeIf(d -> !d.online);
                }
                replies.add(modeCode(args.equals("1") ? 214 : 215));
                return true;
            }
            default:
                return false;
        }
    }

    private static String modeCode(int code) {
        return "{\"cmd\":\"+MSWITCH\",\"code\":" + code + ",\"msg\":\"\"}";
    }

    private static String code(String name, int code) {
        return "{\"cmd\":\"+MRESULT\",\"code\":" + code + ",\"msg\":\"" + name.replace("=", "") + "\"}";
    }

    public Device device(String psn) {
        for (Device d : devices) {
            if (d.psn.equals(psn)) {
                return d;
            }
        }
        return null;
    }

    private void remove(Device d) {
        devices.remove(d);
        for (Device c : new ArrayList<>(devices)) {
            if (c.parent == d) {
                remove(c);
            }
        }
    }

    /** One WirelessRssi message: field 1 (bytes), one byte per channel (dBm + 200). */
    static byte[] noise(int[] dbm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x0A);
        for (int n = dbm.length; ; n >>>= 7) {
            if (n < 0x80) {
                out.write(n);
                break;
            }
            out.write(n & 0x7F | 0x80);
        }
        for (int v : dbm) {
            out.write(v + 200);
        }
        return out.toByteArray();
    }

    /** Frames the gateway sends by itself, each text one DATA frame on the last command's port. */
    public synchronized byte[] tell(String... texts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String t : texts) {
            send(out, DATA, lastPort, ownSeq[lastPort]++ & 0xFF, t.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A device asks to join (register modes): its info, then the request (201). */
    public byte[] join(Device d) {
        asking = d;
        return tell(d.json("+MJOIN") + ",\"event\":0,\"level\":0,\"msg\":0}", code("MJOIN", 201));
    }

    /** A registered device asks to leave (unregister modes): its info, then the request (202). */
    public byte[] part(String psn) {
        asking = device(psn);
        return tell(asking.json("+MPART") + ",\"event\":0,\"level\":0,\"msg\":0}", code("MPART", 202));
    }

    /** Fault replace: the faulty device's info and its part request (202), then the new device's info. */
    public byte[] replace(String oldPsn, Device d) {
        replaced = device(oldPsn);
        asking = d;
        return tell(replaced.json("+MPART") + ",\"event\":0,\"level\":0,\"msg\":0}", code("MPART", 202),
                d.json("+MJOIN") + ",\"event\":0,\"level\":0,\"msg\":0}");
    }

    /** A device's event as listen mode reports it. */
    public byte[] event(String psn, int event) {
        Device d = device(psn);
        return tell(d.json("+EVENT") + ",\"event\":" + event + ",\"fcnt\":1,\"level\":0,\"msg\":0,\"rssi\":" + d.rssi
                + ",\"snr\":" + d.snr + ",\"time\":" + target.now() + ",\"dr\":5,\"power\":20}");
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

    /**
     * A gateway (WG103, 0xAB frames) with two repeaters, as main serves it; its topology: a repeater
     * with three detectors (one in fire, one with a fault), a detector beside it, and a detector
     * under the second one (weak and offline); a few history records, 64 noise channels.
     */
    public static WirelessGateway sample(int family) {
        WirelessGateway gw = new WirelessGateway(family, new Node("8600000001", "VG01", "WG103", "Ver2.3", 0, 0));
        gw.nodes.add(new Node("8600000101", "VR01", "WG103", "Ver2.3", -62, 9));
        gw.nodes.add(new Node("8600000102", "VR01", "WG101", "Ver3.0", -85, 4));
        Device r = new Device("8600000101", 2, 0, "VR01", 0, 1);
        gw.devices.add(r);
        for (int i = 1; i <= 3; i++) {
            Device d = new Device("20000000" + i, 0x30, 0, "SD01", i, 10 + i);
            d.parent = r;
            gw.devices.add(d);
        }
        gw.devices.get(1).fire = true;
        gw.devices.get(2).fault = true;
        gw.devices.add(new Device("300000001", 0x31, 0, "TD01", 4, 20));
        Device weak = new Device("300000002", 0x30, 0, "SD01", 5, 21);
        weak.parent = gw.devices.get(4);
        weak.rssi = -105;
        weak.online = false;
        gw.devices.add(weak);
        for (int i = 0; i < 12; i++) {
            gw.history.add(new Record(gw.device(i % 2 == 0 ? "200000001" : "300000001"), 0x10 + i, i, -60 - i, 9, 1_700_000_000L + 3600L * i));
        }
        gw.firstNoise = new int[64];
        gw.currentNoise = new int[64];
        for (int i = 0; i < 64; i++) {
            gw.firstNoise[i] = -120 + i % 8;
            gw.currentNoise[i] = i == 20 ? -60 : -115;
        }
        byte[] eeprom = new byte[1024];
        Arrays.fill(eeprom, (byte) 0xFF);
        byte[] settings = gw.self.settings.toString().getBytes(StandardCharsets.UTF_8);
        System.arraycopy(settings, 0, eeprom, 0, settings.length);
        gw.files.write("eeprom.bin", eeprom);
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
                        gw.push = bytes -> {
                            try {
                                synchronized (out) {
                                    out.write(bytes);
                                    out.flush();
                                }
                            } catch (java.io.IOException e) {
                                System.out.println("link closed: " + e);
                            }
                        };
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
