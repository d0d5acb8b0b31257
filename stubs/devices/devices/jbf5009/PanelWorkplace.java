/*
 * Stands in for the JBF5009 panel's workplace functions: the app's command 201 frames (data = type
 * flag, object count, controller address, the arguments), answered from the panel's state with a
 * confirm (command 3, same serial) and then, where the function has one, its reply:
 *   64  registered parts            -> 203 type 3: part type, loop, code of each registered part
 *   69  history: kind, 1 first / 2 next page
 *                                   -> 203 type 8: up to 10 records of that kind, newest first:
 *                                      kind, sub kind, loop, code, part type, time, 31 bytes text
 *   73  analog test: loop, code     -> 200 type 12 (loop, code, value) every `interval` ms
 *   74  loop-state test: loop       -> 200 type 13 (loop, one state per code 1..highest part on the
 *                                      loop: 1 a part there, 0 none) every `interval` ms
 *   108 stop the test: loop, code
 *   79  printer state               -> 203 type 19: address, 1 on / 0 off
 *   102 printer on (1) / off (0)    -> kept, then 203 type 19
 *   78  manual/auto state           -> 203 type 18: address, 1 auto / 0 manual
 *   94  manual (1, 0) / auto (0, 1) -> kept, then 203 type 18
 *   103 auto register               -> every part on its loops becomes registered
 *   104 manual register: loop (the app sends 1), first code, last code, part type,
 *       1 register / 0 unregister
 * Kinds of history (StatusText's units): 2 fire, 3 fault, 4 linkage, 6 supervise, 7 shield,
 * 8 operation; the panel logs the alarms it sends and the registrations it makes.
 * drop: how many of the app's next commands it leaves unanswered, to exercise the app's resend.
 */
package devices.jbf5009;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class PanelWorkplace {
    private static final Charset TEXT = Charset.forName("GB18030");
    public static final int PAGE = 10;
    private final Jbf5009Panel panel;
    /** The parts on its loops and the registered ones, by point (loop << 8 | code): part type. */
    public final Map<Integer, Integer> parts = new ConcurrentSkipListMap<>(), registered = new ConcurrentSkipListMap<>();
    /** The analog value of a point (32 where none is set). */
    public final Map<Integer, Integer> analog = new ConcurrentSkipListMap<>();
    /** Its history log, newest first: kind, sub kind, loop, code, part type, time (6), text. */
    public final List<byte[]> history = new ArrayList<>();
    public volatile int printer = 1, auto = 1, drop, interval = 1000;
    private int page;
    private volatile Thread test;

    PanelWorkplace(Jbf5009Panel panel) {
        this.panel = panel;
        for (int code = 1; code <= 8; code++) parts.put(1 << 8 | code, code <= 5 ? 42 : 23);
        registered.putAll(parts);
    }

    public static int point(int loop, int code) {
        return loop << 8 | code;
    }

    /** Adds a record to the history log (as the newest). */
    public void log(int kind, int sub, int loop, int code, int type, String text) {
        byte[] r = new byte[5 + 6 + 31];
        r[0] = (byte) kind;
        r[1] = (byte) sub;
        r[2] = (byte) loop;
        r[3] = (byte) code;
        r[4] = (byte) type;
        System.arraycopy(Jbf5009Panel.time(), 0, r, 5, 6);
        byte[] t = text.getBytes(TEXT);
        System.arraycopy(t, 0, r, 11, Math.min(31, t.length));
        synchronized (history) {
            history.add(0, r);
        }
    }

    /** Logs a part alarm it sends: fire, fault (its sub state, +128 on a resume), shield. */
    void logAlarm(int state, int sub, int loop, int code, int type, String text) {
        boolean resume = (state & 0x80) != 0;
        switch (state & 0x7F) {
            case 1: if (!resume) log(2, 0, loop, code, type, text); break;
            case 2: log(3, (sub == 0 ? 1 : sub) | (resume ? 0x80 : 0), loop, code, type, text); break;
            case 3: log(7, resume ? 2 : 1, loop, code, type, text); break;
            default:
        }
    }

    /** Answers a command 201 frame of the app. */
    void answer(Jbf5009Panel.Frame f) {
        if (drop > 0) {
            drop--;
            return;
        }
        byte[] d = f.data;
        int a = d.length > 3 ? u(d[3]) : 0, b = d.length > 4 ? u(d[4]) : 0;
        panel.write(panel.frame(f.serial, 3, new byte[0]));
        switch (f.type()) {
            case 64:
                ByteArrayOutputStream reg = unit(3, registered.size());
                registered.forEach((p, type) -> reg.write(new byte[]{(byte) (int) type, (byte) (p >> 8), (byte) (int) p}, 0, 3));
                panel.send(203, reg.toByteArray());
                break;
            case 69:
                List<byte[]> kind = new ArrayList<>();
                synchronized (history) {
                    for (byte[] r : history) if (u(r[0]) == a) kind.add(r);
                }
                page = b == 1 ? 0 : page;
                List<byte[]> records = kind.subList(Math.min(page, kind.size()), Math.min(page + PAGE, kind.size()));
                page += records.size();
                ByteArrayOutputStream h = unit(8, records.size());
                for (byte[] r : records) h.write(r, 0, r.length);
                panel.send(203, h.toByteArray());
                break;
            case 73:
                start(() -> new byte[]{12, 1, (byte) a, (byte) b, (byte) (int) analog.getOrDefault(point(a, b), 32)});
                break;
            case 74:
                start(() -> {
                    int n = 0;
                    for (int p : parts.keySet()) if (p >> 8 == a) n = Math.max(n, p & 0xFF);
                    ByteArrayOutputStream s = unit(13, n);
                    s.write(a);
                    for (int code = 1; code <= n; code++) s.write(parts.containsKey(point(a, code)) ? 1 : 0);
                    return s.toByteArray();
                });
                break;
            case 108:
                test = null;
                break;
            case 102:
                printer = a;
                // fall through: it reports the state it keeps
            case 79:
                panel.send(203, new byte[]{19, 1, panel.address[0], (byte) printer});
                break;
            case 94:
                auto = b;
                // fall through
            case 78:
                panel.send(203, new byte[]{18, 1, panel.address[0], (byte) auto});
                break;
            case 103:
                registered.clear();
                registered.putAll(parts);
                log(8, 19, 0, 0, 0, "");
                break;
            case 104:
                if (d.length < 8) break;
                for (int code = b; code <= u(d[5]); code++) {
                    if (d[7] == 1) registered.put(point(a, code), u(d[6]));
                    else registered.remove(point(a, code));
                }
                log(8, 20, a, b, u(d[6]), "");
                break;
            default:
        }
    }

    /** Runs a test: sends the unit the source builds every interval ms until stopped (108) or replaced. */
    private void start(java.util.function.Supplier<byte[]> source) {
        Thread t = new Thread(() -> {
            while (test == Thread.currentThread() && !panel.closed) {
                panel.send(200, source.get());
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "jbf5009-test");
        t.setDaemon(true);
        test = t;
        t.start();
    }

    private static ByteArrayOutputStream unit(int type, int count) {
        ByteArrayOutputStream u = new ByteArrayOutputStream();
        u.write(type);
        u.write(count);
        return u;
    }

    private static int u(byte b) {
        return b & 0xFF;
    }
}
