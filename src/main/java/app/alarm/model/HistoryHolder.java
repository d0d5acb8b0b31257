/*
 * Holds a list of ProtocolParser.AlarmItem entries. The constructor rejects a null list but
 * accepts an empty one, and the getter returns the same list reference it was given.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HistoryHolder {

    @NotNull
    public List<ProtocolParser.AlarmItem> history;

    public HistoryHolder(@NotNull List<ProtocolParser.AlarmItem> history) {
        Intrinsics.checkNotNullParameter(history, "history");
        this.history = history;
    }

    @NotNull
    public final List<ProtocolParser.AlarmItem> getHistory() {
        return history;
    }

}
