/*
 * Holds only an eagerly created shared instance and declares no other members.
 */
package app.livedata;

import org.jetbrains.annotations.NotNull;

public final class LiveDataUtils {

    @NotNull
    public static final LiveDataUtils instance = new LiveDataUtils();

}
