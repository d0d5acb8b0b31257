package com.torronia.fire.wg1034g;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.dialog;
import static testsupport.Pages.texts;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import devices.cloud.CloudApi;
import devices.relay.TcpRelay;
import devices.wireless.WirelessGateway;
import testsupport.Pages;

/** The 4G gateway's servers on this machine, and small page helpers for its tests. */
final class Wg4G {
    private Wg4G() {
    }

    /** The cloud API stand-in where the app.api.baseUrl setting points. */
    static CloudApi cloud() throws Exception {
        return CloudApi.sample().start(URI.create(System.getProperty("app.api.baseUrl")).getPort());
    }

    /** The relay stand-in on its port, with the gateway behind net 8600000001 and the cloud's tokens. */
    static TcpRelay relay(CloudApi cloud, WirelessGateway gateway) throws Exception {
        TcpRelay relay = new TcpRelay();
        relay.cloud = cloud;
        relay.gateways.put(gateway.self.psn, gateway);
        return relay.start(TcpRelay.PORT);
    }

    /** Builds the activity the app started last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        Pages.until(() -> true);
        return page;
    }

    /** The texts shown in each row of a list. */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) rows.add(texts(holder.itemView).trim().replaceAll(" +", " "));
        }
        return rows;
    }

    static void clickRow(RecyclerView list, int position) {
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Pages.until(() -> true);
    }

    static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView()).trim().replaceAll(" +", " ");
    }

}
