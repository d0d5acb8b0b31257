/*
 * Loads the wm.json asset once per instance and keeps its prefix, suffix and the generalOps and
 * specialOps tables. A command is built by looking up a named entry's "cmd" string in one table
 * and wrapping it, plus optional data, between prefix and suffix. A missing key or malformed JSON
 * surfaces as its JSONException, rethrown unchecked through sneakyThrow.
 */
package app.device.command;

import com.blankj.utilcode.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandConfig {

    @NotNull
    public final JSONObject root;

    public final String configJson;

    /**
     * Each construction, including a subclass's, reads and parses the asset again. A missing key
     * aborts construction.
     */
    public CommandConfig(){
        configJson =  ResourceUtils.readAssets2String("wm.json");
        try {
            root = new JSONObject(configJson);
            prefix = root.getString("prefix");
            suffix = root.getString("suffix");
            generalOps = root.getJSONObject("generalOps");
            specialOps = root.getJSONObject("specialOps");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final String prefix;

    public final String suffix;

    public final JSONObject generalOps;

    public final JSONObject specialOps;

    /**
     * Bit 2 of mask replaces data with null, giving a command with no data. A non-null marker
     * always throws.
     */
    public static String buildCommand$default(CommandConfig config, String cmd, String data, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pack");
        }
        return config.buildCommand(cmd, (mask & 2) != 0 ? null : data);
    }

    @NotNull
    public final String buildCommand(@NotNull String cmd, @Nullable String data) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        // Blank data counts as none. buildCommand("X", " ") returns prefix + "X" + suffix, while
        // buildCommand("X", "1") returns prefix + "X1" + suffix.
        return (data == null || StringsKt.isBlank(data)) ? (prefix + cmd + suffix) : (prefix + cmd + data + suffix);
    }

    public final String getGeneralCmd2(@NotNull String name) {
      try {
        Intrinsics.checkNotNullParameter(name, "name");
        // A name with no entry, or an entry with no "cmd" string, throws JSONException, which is
        // rethrown unchecked.
        return getGeneralOps().getJSONObject(name).getString("cmd");
      } catch (Throwable th) {
        throw sneakyThrow(th);
      }
    }

    public final JSONObject getSpecialOps() {
        return specialOps;
    }

    public final JSONObject getGeneralOps() {
        return generalOps;
    }

    @NotNull
    public final String getSpecialCmd(@NotNull String name) {
       Intrinsics.checkNotNullParameter(name, "name");
      try {
        // Like getGeneralCmd2, a missing name or "cmd" entry throws JSONException unchecked.
        String str = this.specialOps.getJSONObject(name).getString("cmd");
        Intrinsics.checkNotNullExpressionValue(str, "specialOps.getJSONObject(name).getString(\"cmd\")");
        return str;
      } catch (Exception e) {
        throw sneakyThrow(e);
      }
    }


    @NotNull
    public final String appendSuffix(@NotNull String data, boolean addSuffix){
        Intrinsics.checkNotNullParameter(data, "data");
        if(addSuffix)
        {
            return data + this.suffix;
        }
        return data;
    }

    @NotNull
    public final String extractCmd(@NotNull JSONObject object) throws JSONException {
        Intrinsics.checkNotNullParameter(object, "<this>");
        String str =  object.getString("cmd");
        Intrinsics.checkNotNullExpressionValue(str, "getString(\"cmd\")");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end a code path.
        throw (T) thrown;
    }
}
