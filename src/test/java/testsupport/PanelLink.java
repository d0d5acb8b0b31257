package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.PrefsStore;
import app.core.MessageHandler;
import app.livedata.share.ObservableBus;
import app.net.session.ConnectionManager;
import com.peltarel.fire.jbf5009.MainJbf5009Activity;
import devices.jbf5009.Jbf5009Panel;
import net.renvanix.server.Protocol;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's side of the panel link as MainJbf5009Activity runs it (the stored "mode",
 * ConnectionManager.connect, MessageHandler.dispatch on the main looper) with the panel stand-in
 * connected to it on localhost; or, with a page, only the stand-in.
 */
public final class PanelLink implements AutoCloseable {
    public final Jbf5009Panel panel;
    /** The link states MessageHandler reported (100 linked, 101 closed, 102 idle). */
    public final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<Object[]> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MessageHandler.INSTANCE.dispatch(msg, state -> {
                states.add(state);
                return kotlin.Unit.INSTANCE;
            });
        }
    };
    private final boolean ownServer;

    private PanelLink(boolean udp, boolean ownServer) throws Exception {
        this.ownServer = ownServer;
        if (ownServer) ConnectionManager.getInstance().connect(new WeakReference<>(handler));
        panel = new Jbf5009Panel(udp, "127.0.0.1", 41238).connect();
    }

    /** Serves the transport of the stored mode and connects the stand-in over it. */
    public static PanelLink open(boolean udp) throws Exception {
        storeMode(udp);
        return new PanelLink(udp, true);
    }

    /** Connects the stand-in to the server a page started. */
    public static PanelLink panelOnly(boolean udp) throws Exception {
        return new PanelLink(udp, false);
    }

    /** What a test does on the page a tab's row opened. */
    public interface Steps {
        void on(PanelLink link, FragmentActivity page) throws Exception;
    }

    /**
     * Connects the panel to the 5009 page, opens the row of a tab (its nav button, its fragment)
     * and runs the steps on the page it opens.
     */
    public static void withTabRow(boolean udp, int navButton, Class<? extends Fragment> tab, int row, Steps steps) throws Exception {
        storeMode(udp);
        ShadowDialog.reset();
        ActivityController<MainJbf5009Activity> main = Robolectric.buildActivity(MainJbf5009Activity.class).setup();
        try (PanelLink link = panelOnly(udp)) {
            assertTrue(link.panel.confirmed(link.panel.link(), 3000));
            main.get().findViewById(navButton).performClick();
            Pages.until(() -> true);
            Pages.tapRow(main.get().getSupportFragmentManager().getFragments().stream()
                    .filter(tab::isInstance).findFirst().get().requireView(), row);
            steps.on(link, Pages.open(main.get()));
        } finally {
            try {
                Pages.closeAll();
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** The launcher's choice: the Protocol ordinal under "mode" (UDP 0, TCP 1). */
    public static void storeMode(boolean udp) {
        PrefsStore.sharedPreferences.edit().putInt("mode", (udp ? Protocol.UDP : Protocol.TCP).ordinal()).commit();
    }

    /** What MessageHandler posts on the ObservableBus under key, from now on. */
    public List<Object> events(String key) {
        List<Object> seen = new CopyOnWriteArrayList<>();
        Observable bus = ObservableBus.getInstance().getObservable(key, Object.class);
        Observer o = (b, value) -> seen.add(value);
        bus.addObserver(o);
        observers.add(new Object[]{bus, o});
        return seen;
    }

    /** Runs the main looper until the condition holds; false after 5 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Override
    public void close() throws Exception {
        for (Object[] o : observers) ((Observable) o[0]).deleteObserver((Observer) o[1]);
        panel.close();
        if (ownServer) ConnectionManager.getInstance().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
