/*
 * Stands in for the linear beam smoke detector: a Bluetooth LE device with one characteristic that
 * the app writes command frames to and that notifies the detector's answers. It answers every
 * command from its own state (name, password and whether its password session is open, the four
 * settings, the distance in steps, its status, the aim of its emitter) in the frames that the app's
 * common.fire.core.ble.protocol.PacketCodec reads and writes:
 *   0x7E, type, data length, data, checksum (low byte of the sum of type, length and data), 0x7E;
 *   inside a frame 0x7E goes as 0x7D 0x5E and 0x7D as 0x7D 0x5D.
 * Commands (type: data -> answer):
 *   0x17 state: -> 0x01 [status, its text in GB2312]          (open to anyone)
 *   0x18 password: 4 digits -> 0x02 [1 right / 0 wrong]; right opens the password session
 *   0x13 setting n: [n] -> 0x03 the value as text
 *   0x1E write setting: [n, value] -> 0x04 [0xA5 kept / 0x5A out of range]
 *   0x19 new password: 4 digits -> 0x08 [] (session closed)
 *   0x1A new name: GB2312, at most 11 bytes -> 0x09 [] (it drops the link to take the name)
 *   0x11 distance? -> 0x10 [0x11, steps];  0x10 distance: [steps 1-20] -> 0x10 [0x10]
 *   0x1F aiming: [0x22 by hand] -> 0x10 [0x1F], then 0x01 [10, "原点已找到"] (emitter at the origin);
 *                [0x11 automatic] -> 0x10 [0x1F], aim reports while it turns to the strongest
 *                signal, the last one finished, then 0x01 [26, done] or [31, failed];
 *                [0] stop -> 0x10 [0x1F]
 *   0x14 move (by hand): [direction 1 up/2 down/3 left/4 right, step] -> an aim report, or
 *                0x06 [limit] and an aim report when the move would pass the range
 *   0x1B aim? -> an aim report;  0x15 automatic values? -> 0x05 [0x15, 16-bit light, transmit,
 *                front gain, back gain];  0x16 leave aiming -> 0x10 [0x16], 0x07 []
 * An aim report is 0x10 [command, direction, signal %, finished, light, lowest and highest x, lowest
 * and highest y the emitter has been at (offset by 100), motor running]. Behind the password every
 * command but 0x17 and 0x18 is answered 0x0B [command] while the session is closed; an unknown
 * command gets the same; a frame that does not check out gets no answer.
 *
 * Run beside the app (after mvn test-compile) as a console: java -cp target/test-classes
 * devices.linear.LinearDetector — type a frame in hex (e.g. "7E 17 00 17 7E") to see the answers in
 * hex, or "status N" to set its status.
 */
package devices.linear;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinearDetector {
    public static final int STATE = 0x01, PASSWORD_RESULT = 0x02, PAYLOAD = 0x03, RESULT = 0x04,
            DEVICE_INFO = 0x05, OVER_LIMIT = 0x06, DEBUG_EXIT = 0x07, RESET = 0x08, LINK_END = 0x09,
            INVALID = 0x0B, PASS_THROUGH = 0x10;
    public static final int SET_STEP = 0x10, QUERY_STEP = 0x11, READ_PARAM = 0x13, MOVE = 0x14,
            AUTO_ADJUST = 0x15, EXIT_DEBUG = 0x16, SYNC_STATE = 0x17, VERIFY_PASSWORD = 0x18,
            SET_PASSWORD = 0x19, SET_NAME = 0x1A, QUERY_STATUS = 0x1B, SET_PARAM = 0x1E, FOCUS = 0x1F;
    public static final int BY_HAND = 0x22, AUTOMATIC = 0x11, RANGE = 100;
    /** Lowest and highest value of each setting: fire threshold, fire delay s, fault delay s, compensation h. */
    private static final int[][] LIMITS = {{30, 60}, {5, 60}, {5, 60}, {5, 10}};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public String name = "LD-100";
    public String password = "1234";
    public boolean sessionOpen;
    public final int[] settings = {45, 10, 10, 8};
    public int steps = 6;
    public int status;
    public int focus;
    /** Where the emitter points, and where the reflector's light is strongest. */
    public int x, y, bestX = 30, bestY = -20;
    private int minX, maxX, minY, maxY;
    private int[] autoValues = new int[4];
    /** Every command frame it read, unescaped: type first, then the data. */
    public final List<byte[]> received = new ArrayList<>();

    /** The frames it answers the given bytes (one frame as the app wrote it) with. */
    public synchronized List<byte[]> answer(byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        byte[] body = decode(frame);
        if (body == null) {
            return out;
        }
        received.add(body);
        int cmd = u(body[0]);
        byte[] data = Arrays.copyOfRange(body, 1, body.length);
        if (cmd != SYNC_STATE && cmd != VERIFY_PASSWORD && !sessionOpen) {
            out.add(frame(INVALID, cmd));
            return out;
        }
        switch (cmd) {
            case SYNC_STATE: out.add(state()); break;
            case VERIFY_PASSWORD:
                sessionOpen = new String(data, StandardCharsets.US_ASCII).equals(password);
                out.add(frame(PASSWORD_RESULT, sessionOpen ? 1 : 0));
                break;
            case READ_PARAM:
                if (data.length != 1 || u(data[0]) >= settings.length) { out.add(frame(INVALID, cmd)); break; }
                out.add(frame(PAYLOAD, String.valueOf(settings[u(data[0])]).getBytes(StandardCharsets.US_ASCII)));
                break;
            case SET_PARAM: {
                int n = data.length == 2 ? u(data[0]) : -1, v = data.length == 2 ? u(data[1]) : -1;
                boolean ok = n >= 0 && n < settings.length && v >= LIMITS[n][0] && v <= LIMITS[n][1];
                if (ok) settings[n] = v;
                out.add(frame(RESULT, ok ? 0xA5 : 0x5A));
                break;
            }
            case SET_PASSWORD:
                password = new String(data, StandardCharsets.US_ASCII);
                sessionOpen = false;
                out.add(frame(RESET, new byte[0]));
                break;
            case SET_NAME:
                if (data.length == 0 || data.length > 11) { out.add(frame(INVALID, cmd)); break; }
                name = new String(data, GB2312);
                sessionOpen = false;
                out.add(frame(LINK_END, new byte[0]));
                break;
            case QUERY_STEP: out.add(frame(PASS_THROUGH, new byte[]{(byte) cmd, (byte) steps})); break;
            case SET_STEP:
                if (data.length != 1 || u(data[0]) < 1 || u(data[0]) > 20) { out.add(frame(INVALID, cmd)); break; }
                steps = u(data[0]);
                out.add(frame(PASS_THROUGH, cmd));
                break;
            case FOCUS: focus(data.length == 1 ? u(data[0]) : -1, out); break;
            case MOVE: move(data, out); break;
            case QUERY_STATUS: out.add(aim(cmd, 0, false)); break;
            case AUTO_ADJUST: {
                ByteArrayOutputStream d = new ByteArrayOutputStream();
                d.write(cmd);
                for (int v : autoValues) { d.write(v >> 8); d.write(v); }
                out.add(frame(DEVICE_INFO, d.toByteArray()));
                break;
            }
            case EXIT_DEBUG:
                focus = 0;
                status = 0;
                out.add(frame(PASS_THROUGH, cmd));
                out.add(frame(DEBUG_EXIT, new byte[0]));
                break;
            default: out.add(frame(INVALID, cmd));
        }
        return out;
    }

    private void focus(int mode, List<byte[]> out) {
        if (mode == BY_HAND) {
            focus = mode;
            x = y = minX = maxX = minY = maxY = 0;
            out.add(frame(PASS_THROUGH, FOCUS));
            status = 10;
            out.add(state());
        } else if (mode == AUTOMATIC) {
            focus = mode;
            out.add(frame(PASS_THROUGH, FOCUS));
            boolean reachable = Math.abs(bestX) <= RANGE && Math.abs(bestY) <= RANGE;
            int tx = reachable ? bestX : Integer.signum(bestX) * RANGE, ty = reachable ? bestY : Integer.signum(bestY) * RANGE;
            while (x != tx || y != ty) {
                int dir = x < tx ? 4 : x > tx ? 3 : y < ty ? 1 : 2;
                int step = Math.min(10, dir > 2 ? Math.abs(tx - x) : Math.abs(ty - y));
                turn(dir, step);
                out.add(aim(FOCUS, dir, false));
            }
            out.add(aim(FOCUS, 0, true));
            focus = 0;
            status = reachable ? 26 : 31;
            if (reachable) {
                int light = light();
                autoValues = new int[]{light, 100 + (100 - signal()), 8 + steps, 4 + steps / 2};
            }
            out.add(state());
        } else if (mode == 0) {
            focus = 0;
            out.add(frame(PASS_THROUGH, FOCUS));
        } else {
            out.add(frame(INVALID, FOCUS));
        }
    }

    private void move(byte[] data, List<byte[]> out) {
        if (focus != BY_HAND || data.length != 2 || u(data[0]) < 1 || u(data[0]) > 4) {
            out.add(frame(INVALID, MOVE));
            return;
        }
        int dir = u(data[0]), step = u(data[1]);
        int nx = x + (dir == 4 ? step : dir == 3 ? -step : 0), ny = y + (dir == 1 ? step : dir == 2 ? -step : 0);
        if (Math.abs(nx) > RANGE || Math.abs(ny) > RANGE) {
            out.add(frame(OVER_LIMIT, RANGE));
            out.add(aim(MOVE, 0, false));
            return;
        }
        turn(dir, step);
        out.add(aim(MOVE, dir, false));
    }

    private void turn(int dir, int step) {
        x += dir == 4 ? step : dir == 3 ? -step : 0;
        y += dir == 1 ? step : dir == 2 ? -step : 0;
        minX = Math.min(minX, x); maxX = Math.max(maxX, x);
        minY = Math.min(minY, y); maxY = Math.max(maxY, y);
    }

    /** The signal in percent: full on the strongest point, less by the distance from it. */
    public int signal() {
        return Math.max(0, 100 - (Math.abs(x - bestX) + Math.abs(y - bestY)) / 2);
    }

    private int light() {
        return Math.min(255, 20 + signal() * 2);
    }

    private byte[] aim(int cmd, int dir, boolean finished) {
        return frame(PASS_THROUGH, new byte[]{(byte) cmd, (byte) dir, (byte) signal(), (byte) (finished ? 1 : 0),
                (byte) light(), (byte) (minX + RANGE), (byte) (maxX + RANGE), (byte) (minY + RANGE), (byte) (maxY + RANGE),
                (byte) (focus != 0 ? 1 : 0)});
    }

    private byte[] state() {
        byte[] text = statusText(status).getBytes(GB2312);
        byte[] data = new byte[text.length + 1];
        data[0] = (byte) status;
        System.arraycopy(text, 0, data, 1, text.length);
        return frame(STATE, data);
    }

    /** The text it shows for a status. */
    public static String statusText(int status) {
        switch (status) {
            case 0: return "正常";
            case 1: return "火警";
            case 2: return "故障";
            case 10: return "原点已找到";
            case 26: return "参数自动调节完成";
            case 31: return "参数自动调节失败";
            default: return "状态" + status;
        }
    }

    public static byte[] frame(int type, int oneByte) {
        return frame(type, new byte[]{(byte) oneByte});
    }

    public static byte[] frame(int type, byte[] data) {
        byte[] body = new byte[data.length + 3];
        body[0] = (byte) type;
        body[1] = (byte) data.length;
        System.arraycopy(data, 0, body, 2, data.length);
        int sum = 0;
        for (int i = 0; i < body.length - 1; i++) sum += u(body[i]);
        body[body.length - 1] = (byte) sum;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7E);
        for (byte b : body) {
            if (u(b) == 0x7E || u(b) == 0x7D) { out.write(0x7D); out.write(u(b) ^ 0x20); } else out.write(b);
        }
        out.write(0x7E);
        return out.toByteArray();
    }

    /** Type and data of a frame, or null when it is not one whole frame whose checksum holds. */
    public static byte[] decode(byte[] frame) {
        if (frame.length < 5 || u(frame[0]) != 0x7E || u(frame[frame.length - 1]) != 0x7E) return null;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 1; i < frame.length - 1; i++) {
            if (u(frame[i]) == 0x7D) {
                if (++i >= frame.length - 1) return null;
                b.write(u(frame[i]) ^ 0x20);
            } else b.write(frame[i]);
        }
        byte[] body = b.toByteArray();
        if (body.length < 3 || u(body[1]) != body.length - 3) return null;
        int sum = 0;
        for (int i = 0; i < body.length - 1; i++) sum += u(body[i]);
        if ((sum & 0xFF) != u(body[body.length - 1])) return null;
        byte[] out = new byte[body.length - 2];
        out[0] = body[0];
        System.arraycopy(body, 2, out, 1, body.length - 3);
        return out;
    }

    private static int u(byte b) {
        return b & 0xFF;
    }

    public static void main(String[] args) throws Exception {
        LinearDetector detector = new LinearDetector();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("status ")) {
                detector.status = Integer.parseInt(line.substring(7).trim());
                continue;
            }
            String hex = line.replaceAll("[^0-9A-Fa-f]", "");
            byte[] frame = new byte[hex.length() / 2];
            for (int i = 0; i < frame.length; i++) frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            for (byte[] answer : detector.answer(frame)) {
                StringBuilder s = new StringBuilder();
                for (byte v : answer) s.append(String.format("%02X ", v));
                System.out.println(s.toString().trim());
            }
        }
    }
}
