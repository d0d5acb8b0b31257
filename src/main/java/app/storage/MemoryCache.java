/*
 * Keeps objects in one static HashMap for the life of the process, with no eviction or locking.
 */
package app.storage;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 总结：
 * 内存缓存，在进程运行时，有效
 */
public final class MemoryCache {
    @NotNull
    public static final HashMap<String, Object> cache;
    @NotNull
    public static final MemoryCache INSTANCE = new MemoryCache();

    @Nullable
    public final Object get(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return cache.get(key);
    }

    /**
     * A repeated key replaces the earlier value; a null key or value throws before reaching the
     * map.
     */
    public final void put(@NotNull String key, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(obj, "obj");
        cache.put(key, obj);
    }

    static {
        cache = new HashMap();
    }
}
