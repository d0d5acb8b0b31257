/*
 * Gives view ids of the component library's layouts from the app's R class, under the same names.
 */
package app.shared.lib.edittext;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the component library's layouts, under the names their bindings use.
 */
public final class EditTextViewIds {
    public static final int titleContainer = R.id.titleContainer;
    public static final int titleViewContainer = R.id.titleViewContainer;
    public static final int expandIcon = R.id.expandIcon;
    public static final int line = R.id.line;
    public static final int contentContainer = R.id.contentContainer;
    public static final int flContent = R.id.flContent;
    public static final int llRoot = R.id.llRoot;
    /**
     * progressBar and tvTitle hold the same values as the fields with those names in
     * app.resources.linear.ids.ViewIds, since both read one R.id entry.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int tvTitle = R.id.tvTitle;
}
