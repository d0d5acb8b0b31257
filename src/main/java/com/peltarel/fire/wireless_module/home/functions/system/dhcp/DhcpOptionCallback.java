/*
 * Updates the DHCP row when the user picks an entry in the bottom selector. The dialog calls
 * invoke with the chosen index and TabItem, and the item's title is written into the fragment's
 * DHCP row. toggleDhcp later reads that row's text to decide which value to send.
 */
package com.peltarel.fire.wireless_module.home.functions.system.dhcp;

import app.tab.model.TabItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DhcpOptionCallback extends Lambda implements Function2 {

    public final WirelessDnsDhcpSettingFragment fragment;

    public DhcpOptionCallback(WirelessDnsDhcpSettingFragment fragment) {
        // The arity of 2 tells the Kotlin Lambda base class that invoke takes two arguments.
        super(2);
        this.fragment = fragment;
    }

    /**
     * Indexes 0 and 1 match the two items that showDhcpOptions builds. Any other index leaves the
     * row unchanged.
     */
    public final void onOptionSelected(int index, @NotNull TabItem item) {
        switch (index){
        case 0:
            fragment.getBinding().includeDhcp.setContent(item.getTitle());
            break;
        case 1:
            fragment.getBinding().includeDhcp.setContent(item.getTitle());
            break;
        }
    }

    @Override
    public Object invoke(Object index, Object item) {
        // This is the Kotlin Function2 entry point. It unboxes the index, casts the item and
        // returns Unit, as Kotlin callers expect.
        onOptionSelected(((Number) index).intValue(), (TabItem) item);
        return Unit.INSTANCE;
    }
}
