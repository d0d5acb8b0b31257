/*
 * Base pager that pairs two parallel lists, tab items and fragments, which subclasses fill through
 * addTab. The item list is created lazily on its first read, while the fragment list exists from
 * construction. Both are read by position, and the bounded getters return null past the end
 * instead of throwing.
 */
package app.tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tab.model.TabItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TabPagerAdapter<T extends TabItem> extends FragmentStateAdapter {

    /**
     * Holds the lazily built item list, which is read only through getTabBeans.
     */
    @NotNull
    public final Lazy tabBeans$delegate;

    /**
     * Mutable and public, so subclasses and callers share the same list that the pager reads.
     */
    @NotNull
    public List<Fragment> fragments = new ArrayList<>();

    public abstract void addTab(@NotNull T tabBean, @NotNull Fragment fragment, boolean notifyChanged);

    public void onTabsChanged() {
    }

    public TabPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // No item list is allocated until getTabBeans is first called.
        this.tabBeans$delegate = LazyKt.lazy(TabListFactory.INSTANCE);
    }

    @NotNull
    public final List<T> getTabBeans() {
        return (List) this.tabBeans$delegate.getValue();
    }

    @NotNull
    public final List<Fragment> getFragments() {
        return this.fragments;
    }

    @Nullable
    public final Fragment getFragment(int position) {
        // Only the upper bound is checked, so a negative position still reaches List.get and
        // throws.
        if (position >= this.fragments.size()) {
            return null;
        }
        return this.fragments.get(position);
    }

    @Nullable
    public final T getTab(int position) {
        if (position >= getTabBeans().size()) {
            return null;
        }
        return getTabBeans().get(position);
    }

    /**
     * Fills in omitted arguments for addTab. Bit 4 of mask marks notifyChanged as omitted, and it
     * then defaults to true. A non-null handler is rejected.
     */
    public static void addTab$default(TabPagerAdapter adapter, TabItem tabBean, Fragment fragment, boolean notifyChanged, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addItem");
        }
        if ((mask & 4) != 0) {
            notifyChanged = true;
        }
        adapter.addTab(tabBean, fragment, notifyChanged);
    }

    /**
     * Appends without touching the fragment list or notifying; pairing the two lists is left to
     * addTab.
     */
    public void addBean(@NotNull T tabBean) {
        Intrinsics.checkNotNullParameter(tabBean, "tabBean");
        getTabBeans().add(tabBean);
    }
}
