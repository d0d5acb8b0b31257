package app.login;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the shared pages, under the names their callers use.
 */
public final class LayoutIds {
    public static final int share_recycler_item_file2 = R.layout.share_recycler_item_file2;
    public static final int shareRecyclerItemFile2 = R.layout.share_recycler_item_file2;
}
