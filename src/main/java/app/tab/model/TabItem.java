/*
 * Tab descriptor carrying a title, an integer type and an optional payload. Equality looks at the
 * type alone, so two items with different titles or payloads but the same type count as equal.
 */
package app.tab.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItem {

    @NotNull
    public String title;
    public int type;

    @Nullable
    public Object payload;

    /**
     * Default-argument entry: bit 4 of mask marks payload as omitted, and it then becomes null.
     */
    public TabItem(String title, int type, Object payload, int mask, DefaultConstructorMarker marker) {
        this(title, type, (mask & 4) != 0 ? null : payload);
    }

    public TabItem(@NotNull String title, int type, @Nullable Object payload) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.type = type;
        this.payload = payload;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Title and payload are ignored here.
        if (other instanceof TabItem) {
            return ((TabItem) other).type == this.type;
        }
        // Any other object, including null, is not a TabItem and so never equals this one.
        return super.equals(other);
    }
}
