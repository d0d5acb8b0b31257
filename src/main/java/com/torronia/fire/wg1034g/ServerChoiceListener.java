/*
 * Handles a pick from the server menu on the login screen. It switches AppContext's debug flag and
 * ApiClient's two base URLs between the cloud and test settings, then refreshes the server label
 * on the activity it was built with.
 */
package com.torronia.fire.wg1034g;

import app.network.api.ApiClient;
import app.network.api.ApiRetrofitBuilder;
import app.tab.model.TabItem;
import app.ui.binding.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ServerChoiceListener extends Lambda implements Function2 {
    /**
     * The login activity whose label is refreshed after a switch. It is set once in the
     * constructor.
     */
    public final Wg1034gLoginActivity activity;

    @Override
    public Object invoke(Object index, Object item) {
        // The menu passes the index as a boxed Number and the item as a TabItem. The item is
        // received but not used.
        this.onServerChoice(((Number) index).intValue(), (TabItem) item);
        return Unit.INSTANCE;
    }

    // index 0 selects the cloud server, index 1 the test server
    public final void onServerChoice(int index, @NotNull TabItem item) {
        // Any index other than 0 or 1 changes nothing and leaves the label as it was.
        if (index != 0) {
            if (index == 1) {
                // Turning debug on is what makes updateServerLabel show the test label.
                AppContext.setDebugEnabled(true);
                // The test service URL comes from the Retrofit builder default, and only the
                // legacy URL is set directly.
                ApiClient.INSTANCE.setApiServiceUrl(ApiRetrofitBuilder.companion.getDefaultUrl());
                ApiClient.INSTANCE.setLegacyApiUrl("https://192.168.56.162:41300/");
                Wg1034gLoginActivity.refreshServer(this.activity);
            }
        } else {
            AppContext.setDebugEnabled(false);
            ApiClient.INSTANCE.setApiServiceUrl("http://api.service.example:8080/");
            ApiClient.INSTANCE.setLegacyApiUrl("https://gateway.service.example:41300/");
            // The label refresh runs after both URLs are set, so it shows the server just chosen.
            Wg1034gLoginActivity.refreshServer(this.activity);
        }
    }

    public ServerChoiceListener(Wg1034gLoginActivity activity) {
        super(2);
        this.activity = activity;
    }

}
