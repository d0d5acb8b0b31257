/*
 * Holds just an eagerly created shared instance and declares nothing else.
 */
package app.livedata.share;

import org.jetbrains.annotations.NotNull;

public final class ChangeBusHolder {
    @NotNull
    public static final ChangeBusHolder instance = new ChangeBusHolder();
}
