/*
 * A mutable holder for a tree node's title and the item it stands for. Both can be replaced after
 * construction.
 */
package app.ui.tree.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What one tree node shows: its title and the item it stands for.
 */
public class TreeNodeData<T> {
    /**
     * Kotlin callers see this as a non-null String because of the annotation. Java callers are not
     * stopped from passing null.
     */
    @NotNull
    private String title;
    @Nullable
    private T data;

    public TreeNodeData(@NotNull String title, @Nullable T data) {
        this.title = title;
        this.data = data;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
