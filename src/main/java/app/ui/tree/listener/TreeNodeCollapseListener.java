package app.ui.tree.listener;

/**
 * Told when a collapsible title is expanded or collapsed.
 */
public interface TreeNodeCollapseListener {
    void onExpandChanged(boolean expanded);
}
