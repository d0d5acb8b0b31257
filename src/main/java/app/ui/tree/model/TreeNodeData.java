package app.ui.tree.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What one tree node shows: its title and the item it stands for.
 */
public class TreeNodeData<T> {
    @NotNull
    private final String title;
    @Nullable
    private final T data;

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
}
