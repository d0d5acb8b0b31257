/*
 * Holds a display name, an optional payload and integer key, and a level, and offers the name as
 * its title; equality is decided by key or name.
 */
package app.tree.view;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NamedData implements Titled {
    public static final Companion Companion = new Companion();
    public @NotNull String name;
    public @Nullable Object payload;
    /**
     * Not set by the constructor, so it stays 0 until assigned directly.
     */
    public int level;
    public @Nullable Integer key;

    public NamedData(@NotNull String name, @Nullable Object payload, @Nullable Integer key) {
        super();
        this.name = name;
        this.payload = payload;
        this.key = key;
    }

    public final @Nullable Integer getKey() {
        return key;
    }

    public final int getLevel() {
        return level;
    }

    public final @NotNull String getName() {
        return name;
    }

    public final @Nullable Object getPayload() {
        return payload;
    }

    public final void setName(@NotNull String string) {
        name = string;
    }

    public boolean equals(@Nullable Object obj) {
        if (obj instanceof NamedData) {
            NamedData data = (NamedData) obj;
            // A match on either field is enough, and two null keys count as equal: entries with
            // keys 3 and 7 but the same name compare equal, and so do entries with equal keys but
            // different names.
            return Objects.equals(data.key, key) || data.name.equals(name);
        }
        // Any other type falls back to identity comparison, which fails because obj is not this
        // object.
        return super.equals(obj);
    }

    public final void setPayload(@Nullable Object obj) {
        payload = obj;
    }

    public @NotNull String getTitle() {
        return name;
    }


    public static final class Companion {

        public Companion() {
        }
    }
}
