/*
 * Something that can supply a non-null display title.
 */
package app.tree.view;

import org.jetbrains.annotations.NotNull;

public abstract interface Titled {
    public abstract @NotNull String getTitle();
}
