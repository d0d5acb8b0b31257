/*
 * Zero-argument function that returns a new empty ArrayList on each call; TabPagerAdapter passes
 * its single instance to a lazy initializer to create the tab item list.
 */
package app.tab.adapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TabListFactory extends Lambda implements Function0 {
    public static final TabListFactory INSTANCE = new TabListFactory();

    public TabListFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    @NotNull
    public final List invoke() {
        return new ArrayList<>();
    }
}
