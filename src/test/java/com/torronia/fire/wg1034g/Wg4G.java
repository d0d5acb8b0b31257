package com.torronia.fire.wg1034g;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    static Fragment fragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView()).trim().replaceAll(" +", " ");
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).trim();
    }
}
