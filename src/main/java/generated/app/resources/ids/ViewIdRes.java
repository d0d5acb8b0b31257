package generated.app.resources.ids;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids that the refresh layout looks its list up by.
 */
public final class ViewIdRes {
    public static final int recyclerView = R.id.recyclerView;
}
