/*
 * Stands in for the JBF5009 fire-alarm panel: the device on the phone's Wi-Fi that connects to the
 * app's port 41238 over TCP or UDP. It sends its link frame, alarm and status frames built from the
 * alarms it is given, and answers every frame of the app from its own state, in the frame layout
 * that net.renvatec.packet reads and writes:
 *   0-1 "@@", 2-3 serial (low byte first), 4 = 2, 5 version, 6-11 time (s, m, h, D, M, Y-2000),
 *   12-17 source, 18-23 destination, 24-25 data length (low first), 26 command, the data (its first
 *   byte the type flag), checksum (low byte of the sum of bytes 2..n-4), "##".
 * Data units it sends (command 2), as app.device.protocol.parse.ProtocolParser reads them:
 *   link     0x1A, 1, name length, name, select value
 *   system   1, 1, system type, system address, state, sub state, time
 *   part     2, 1, system type, system address, part type, code, loop, 0, 0, state, sub state,
 *            31 bytes of GB18030 text, time
 * A state is 1 fire, 2 fault, 3 shield, any other number other; a resume carries it with 0x80 set.
 * It confirms (command 3, same serial) each command of the app and keeps the select value the app
 * sets (file unit 64, which it reports in its link frame). Files written and read: PanelFiles;
 * the workplace commands (registered parts, history, tests, printer, manual/auto, registering):
 * PanelWorkplace.
 *
 * Run beside the app (after mvn test-compile):
 *   java -cp target/test-classes devices.jbf5009.Jbf5009Panel [--udp] [--host 127.0.0.1]
 *        [--port 41238] [--file alarms.txt] [--serve type file] ["alarm" ...]
 * then type more alarms on stdin, one per line. An alarm reads
 *   [resume] state[/sub] [loop-code [part-type [text]]]     e.g. "fire 1-12 42 一楼大厅", "fault/3"
 * with state fire, fault, shield, other or a number; without loop-code it is a system status.
 */
package devices.jbf5009;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Jbf5009Panel implements Closeable {
    public static final int LINK = 0x1A, SYSTEM = 1, PART = 2;
    private static final Charset TEXT = Charset.forName("GB18030");

    /** A frame of the app, as this panel read it. */
    public static final class Frame {
        public final int serial, cmd, version;
        public final byte[] data, destination;
        public final boolean checksumOk;

        Frame(byte[] f) {
            int n = f.length;
            serial = u8(f[2]) | u8(f[3]) << 8;
            version = u8(f[5]);
            destination = java.util.Arrays.copyOfRange(f, 18, 24);
            cmd = u8(f[26]);
            data = java.util.Arrays.copyOfRange(f, 27, n - 3);
            checksumOk = checksum(f) == u8(f[n - 3]);
        }

        public int type() {
            return data.length > 0 ? u8(data[0]) : -1;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("cmd " + cmd + " type " + type() + " serial " + serial + " data");
            for (byte b : data) sb.append(' ').append(u8(b));
            return sb.append(checksumOk ? "" : " (bad checksum)").toString();
        }
    }

    public final boolean udp;
    private final InetSocketAddress app;
    private Socket socket;
    private DatagramSocket datagrams;
    /** Its address (source of its frames), the system type and the version byte it writes. */
    public final byte[] address = {1, 0, 0, 0, 0, 0};
    public int systemType = 1, version = 1;
    public String name = "JBF5009";
    /** The select value the app set last (file unit 64); reported in each link frame. */
    public volatile int select;
    /** Its serial counter, started where a panel that has been running for a while would be. */
    private int serial = 1000 + (int) (System.nanoTime() % 30000);
    /** Its active alarms: each alarm given, until a resume of the same point and state. */
    public final List<String> active = new ArrayList<>();
    /** Every frame the app sent, in order. */
    public final List<Frame> received = new ArrayList<>();
    public volatile boolean closed, log;
    /** Its file unit: the files the app writes to it and reads from it. */
    public final PanelFiles files = new PanelFiles(this);
    /** Its parts, history, printer and manual/auto state, as the workplace commands see them. */
    public final PanelWorkplace work = new PanelWorkplace(this);
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public Jbf5009Panel(boolean udp, String host, int port) {
        this.udp = udp;
        this.app = new InetSocketAddress(host, port);
    }

    /** Opens the transport and starts reading the app's frames. */
    public Jbf5009Panel connect() throws IOException {
        if (udp) {
            datagrams = new DatagramSocket();
        } else {
            socket = new Socket();
            socket.connect(app, 3000);
        }
        Thread reader = new Thread(this::readLoop, "jbf5009-panel");
        reader.setDaemon(true);
        reader.start();
        return this;
    }

    public synchronized int link() {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        d.write(LINK);
        d.write(1);
        d.write(n.length);
        d.write(n, 0, n.length);
        d.write(select);
        return send(2, d.toByteArray());
    }

    /** Sends the status frame the alarm describes (see the class comment); returns its serial. */
    public synchronized int alarm(String spec) {
        return send(2, status(spec));
    }

    /** The data unit of the status the alarm describes; keeps the active alarms up to date. */
    public synchronized byte[] status(String spec) {
        String[] w = spec.trim().split("\\s+", 5);
        int i = 0;
        boolean resume = w[0].equals("resume");
        if (resume) i++;
        String[] st = w[i++].split("/");
        int state = stateOf(st[0]) | (resume ? 0x80 : 0), sub = st.length > 1 ? Integer.parseInt(st[1]) : 0;
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        if (i < w.length) {
            String[] lc = w[i++].split("-");
            int loop = Integer.parseInt(lc[0]), code = Integer.parseInt(lc[1]);
            int type = i < w.length ? Integer.parseInt(w[i++]) : 0;
            byte[] text = java.util.Arrays.copyOf((i < w.length ? w[i] : "").getBytes(TEXT), 31);
            d.write(PART);
            d.write(1);
            d.write(systemType);
            d.write(address[0]);
            d.write(type);
            d.write(code);
            d.write(loop);
            d.write(0);
            d.write(0);
            d.write(state);
            d.write(sub);
            d.write(text, 0, 31);
            String point = " " + (state & 0x7F) + "/" + sub + " " + loop + "-" + code;
            if (resume) active.removeIf(a -> a.endsWith(point)); else active.add(point);
            work.logAlarm(state, sub, loop, code, type, i < w.length ? w[i] : "");
        } else {
            d.write(SYSTEM);
            d.write(1);
            d.write(systemType);
            d.write(address[0]);
            d.write(state);
            d.write(sub);
        }
        byte[] t = time();
        d.write(t, 0, t.length);
        return d.toByteArray();
    }

    /** Sends a frame with the next serial; returns the serial. */
    public synchronized int send(int cmd, byte[] data) {
        int s = serial++ & 0xFFFF;
        write(frame(s, cmd, data));
        return s;
    }

    /** A whole frame in the panel's layout. */
    public byte[] frame(int serial, int cmd, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write('@');
        f.write('@');
        f.write(serial);
        f.write(serial >> 8);
        f.write(2);
        f.write(version);
        byte[] t = time();
        f.write(t, 0, 6);
        f.write(address, 0, 6);
        f.write(new byte[6], 0, 6);
        f.write(data.length);
        f.write(data.length >> 8);
        f.write(cmd);
        f.write(data, 0, data.length);
        f.write(0);
        f.write('#');
        f.write('#');
        byte[] b = f.toByteArray();
        b[b.length - 3] = (byte) checksum(b);
        return b;
    }

    /** Writes each piece as one TCP write or one datagram; false once the app is gone. */
    public boolean write(byte[]... pieces) {
        try {
            for (byte[] p : pieces) {
                if (udp) {
                    datagrams.send(new DatagramPacket(p, p.length, app));
                } else {
                    socket.getOutputStream().write(p);
                    socket.getOutputStream().flush();
                }
                if (log) System.out.println("-> " + p.length + " bytes");
            }
            return true;
        } catch (IOException e) {
            closed = true;
            return false;
        }
    }

    /** Waits up to ms for a frame of the app that matches; null if none came. */
    public Frame await(Predicate<Frame> match, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        synchronized (received) {
            while (true) {
                for (Frame f : received) if (match.test(f)) return f;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                received.wait(left);
            }
        }
    }

    /** Whether the app confirmed (command 3) the frame of this serial within ms. */
    public boolean confirmed(int serial, long ms) throws InterruptedException {
        return await(f -> f.cmd == 3 && f.serial == serial, ms) != null;
    }

    private void readLoop() {
        byte[] buf = new byte[2048];
        try {
            InputStream in = udp ? null : socket.getInputStream();
            while (true) {
                int n;
                if (udp) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    datagrams.receive(p);
                    n = p.getLength();
                } else if ((n = in.read(buf)) < 0) {
                    break;
                }
                pending.write(buf, 0, n);
                for (Frame f; (f = nextFrame()) != null; ) {
                    if (log) System.out.println("<- " + f);
                    answer(f);
                    synchronized (received) {
                        received.add(f);
                        received.notifyAll();
                    }
                }
            }
        } catch (IOException e) {
            // closed by either side
        }
        // The app ended the link: the panel closes its end too, as a device does.
        close();
    }

    /** Its answer to a frame of the app: a confirm of each command; 64 sets the select value. */
    protected void answer(Frame f) {
        if (f.cmd == 201) {
            work.answer(f);
            return;
        }
        if (f.cmd == 202 && files.answer(f)) return;
        if (f.cmd == 202 && f.type() == 64 && f.data.length > 1) select = u8(f.data[1]);
        if (f.cmd == 202) write(frame(f.serial, 3, new byte[0]));
    }

    /** Takes the next whole frame out of the bytes read so far, skipping bytes before "@@". */
    private Frame nextFrame() {
        byte[] b = pending.toByteArray();
        for (int i = 0; i + 30 <= b.length; i++) {
            if (b[i] != '@' || b[i + 1] != '@') continue;
            int n = 30 + (u8(b[i + 24]) | u8(b[i + 25]) << 8);
            if (i + n > b.length) return null;
            if (b[i + n - 2] != '#' || b[i + n - 1] != '#') continue;
            pending.reset();
            pending.write(b, i + n, b.length - i - n);
            return new Frame(java.util.Arrays.copyOfRange(b, i, i + n));
        }
        return null;
    }

    @Override
    public void close() {
        closed = true;
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        if (datagrams != null) datagrams.close();
    }

    static int u8(byte b) {
        return b & 0xFF;
    }

    static int checksum(byte[] f) {
        int sum = 0;
        for (int i = 2; i < f.length - 3; i++) sum += f[i];
        return sum & 0xFF;
    }

    static int stateOf(String s) {
        switch (s) {
            case "fire": return 1;
            case "fault": return 2;
            case "shield": return 3;
            case "other": return 7;
            default: return Integer.parseInt(s);
        }
    }

    static byte[] time() {
        LocalDateTime t = LocalDateTime.now();
        return new byte[]{(byte) t.getSecond(), (byte) t.getMinute(), (byte) t.getHour(),
                (byte) t.getDayOfMonth(), (byte) t.getMonthValue(), (byte) (t.getYear() % 100)};
    }

    public static void main(String[] args) throws Exception {
        boolean udp = false;
        String host = "127.0.0.1";
        int port = 41238;
        List<String> alarms = new ArrayList<>();
        java.util.Map<Integer, byte[]> serve = new java.util.HashMap<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--udp": udp = true; break;
                case "--tcp": udp = false; break;
                case "--host": host = args[++i]; break;
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--file":
                    for (String l : Files.readAllLines(Paths.get(args[++i]), StandardCharsets.UTF_8)) {
                        if (!l.isBlank() && !l.startsWith("#")) alarms.add(l);
                    }
                    break;
                case "--serve": serve.put(Integer.parseInt(args[++i]), Files.readAllBytes(Paths.get(args[++i]))); break;
                default: alarms.add(args[i]);
            }
        }
        Jbf5009Panel panel = new Jbf5009Panel(udp, host, port);
        panel.log = true;
        panel.files.files.putAll(serve);
        for (int tries = 60; ; tries--) {
            try {
                panel.connect();
                break;
            } catch (IOException e) {
                // the app serves the port only while its 5009 page is open
                if (tries == 0) throw e;
                Thread.sleep(1000);
            }
        }
        System.out.println("link " + panel.link());
        for (String a : alarms) System.out.println("alarm " + panel.alarm(a) + ": " + a);
        Thread heartbeat = new Thread(() -> {
            // The app drops a TCP link that is idle for 20 s.
            while (!panel.closed) {
                try {
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    return;
                }
                panel.link();
            }
        });
        heartbeat.setDaemon(true);
        heartbeat.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String l; (l = in.readLine()) != null && !panel.closed; ) {
            if (!l.isBlank()) System.out.println("alarm " + panel.alarm(l) + ": " + l + " active " + panel.active);
        }
        panel.close();
    }
}
