package com.torronia.fire.wg1034g;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.torronia.fire.wg1034g.functions.Wg103FunctionListFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import app.eeprom.WGModeManager;
import app.gateway.GatewayClient;
import app.storage.MemoryCache;
import app.storage.SessionManager;
import com.peltarel.fire.sharesystem.model.response.json.body.UserBean;
import devices.relay.TcpRelay;
import devices.wireless.WirelessGateway;
import testsupport.Pages;

/** The 4G gateway behind the relay stand-in on this machine, and the function menu opened on it. */
final class Wg103Link {
    final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);
    final TcpRelay relay = new TcpRelay();
    final String net = gateway.self.psn;

    Wg103Link start() throws Exception {
        relay.gateways.put(net, gateway);
        relay.start(TcpRelay.PORT);
        return this;
    }

    void stop() {
        Pages.closeAll();
        GatewayClient.instance.reset();
        relay.stop();
    }

    /** Debug (2) or research (3) mode as a code granted earlier leaves it (no code is made here). */
    static void mode(int mode) {
        WGModeManager.INSTANCE.setMode(mode, null);
        WGModeManager.INSTANCE.setModeIfAllowed(mode);
    }

    /** The function menu on the gateway, as the gateway list opens it (a session an earlier login left), once
     *  the handshake is over. */
    FragmentActivity menu() throws Exception {
        FragmentActivity menu = menuOpening();
        if (!Pages.until(() -> gateway.commands.contains("CGMR") && Pages.dialog() == null)) {
            throw new AssertionError("handshake: sent " + relay.requests.stream().map(r -> r[3]).collect(
                    java.util.stream.Collectors.toList()) + " answered " + relay.replies + " rows " + rows(menu));
        }
        Pages.until(() -> true);
        return menu;
    }

    /** The function menu on the gateway, just opened as the gateway list opens it. */
    FragmentActivity menuOpening() throws Exception {
        SessionManager.token = "token-1";
        SessionManager.user = new UserBean(null, null, null, "admin", true, 1L, null);
        FacilityItemBean item = new FacilityItemBean(net, "4G网关", "测试单位");
        MemoryCache.INSTANCE.put("KEY_WG103", item);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Wg103FunctionListFragment.Companion.start(list, item);
        return Pages.open(list);
    }

    /** Taps the menu row with this text and opens the page it starts. */
    static FragmentActivity open(FragmentActivity menu, String item) throws Exception {
        Pages.tapRow(menu, rows(menu).indexOf(item));
        return Pages.open(menu);
    }

    static Fragment page(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The first text of each row of the page's list. */
    static List<String> rows(Activity page) {
        RecyclerView list = page.findViewById(com.peltarel.fire.debugcollection.R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        if (list == null) return rows;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            if (!t.isEmpty()) rows.add(t.get(0));
        }
        return rows;
    }

    /** The visible texts under a view, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String screen(Activity page) {
        return String.join(" ", texts(page.getWindow().getDecorView()));
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
