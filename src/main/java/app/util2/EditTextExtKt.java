/*
 * Reads the text of an EditText or TextView with leading and trailing whitespace trimmed;
 * textOrNull also turns an empty result into null.
 */
package app.util2;

import android.widget.EditText;
import android.widget.TextView;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditTextExtKt {
    @Nullable
    public static final String textOrNull(@NotNull EditText $this$textOrNull) {
        CharSequence myTrimmedStr = StringsKt.trim($this$textOrNull.getText().toString());

        String trimmed = myTrimmedStr.toString();
        // E.g. "  hi " gives "hi", while blank or empty text gives null.
        return trimmed.length() == 0 ? null : trimmed;
    }

    @NotNull
    public static final String trimmedText(@NotNull EditText $this$trimmedText) {
        CharSequence myTrimmedStr;
        myTrimmedStr = StringsKt.trim($this$trimmedText.getText().toString());

        return myTrimmedStr.toString();
    }

    @NotNull
    public static final String trimmedText(@NotNull TextView $this$trimmedText) {
        CharSequence myTrimmedStr;
        // Same trimming as the EditText version, for any TextView.
        myTrimmedStr = StringsKt.trim( $this$trimmedText.getText().toString());
        return myTrimmedStr.toString();
    }
}
