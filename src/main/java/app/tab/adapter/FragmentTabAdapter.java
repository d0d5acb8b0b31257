/*
 * Concrete tab pager that serves pages from the fragment list held by TabPagerAdapter, so each
 * page is a fragment added beforehand rather than one built on demand. addTab appends the tab item
 * and its fragment together, which keeps both lists at the same index. addFragment alone appends
 * only a fragment. The page count follows the fragment list.
 */
package app.tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.tab.model.TabItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class FragmentTabAdapter<T extends TabItem> extends TabPagerAdapter<T> {
    public FragmentTabAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    public FragmentTabAdapter(@NotNull Fragment fragment) {
        // Uses the host fragment's child manager and lifecycle, so the pages are owned by that
        // fragment.
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Returns the stored instance at position, and throws IndexOutOfBoundsException if nothing
        // was added there.
        return getFragments().get(position);
    }

    @Override
    public int getItemCount() {
        return getFragments().size();
    }

    @Override
    public void addTab(@NotNull T tabBean, @NotNull Fragment fragment, boolean notifyChanged) {
        Intrinsics.checkNotNullParameter(tabBean, "tabBean");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The bean goes in first so both lists grow together, and any notification comes only
        // after the fragment is in place.
        addBean(tabBean);
        addFragment(fragment, notifyChanged);
    }

    public final void addFragment(@NotNull Fragment fragment, boolean notifyChanged) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        getFragments().add(fragment);
        // Passing false lets a caller add several tabs and refresh the pager once afterwards.
        if (notifyChanged) {
            notifyDataSetChanged();
        }
    }
}
