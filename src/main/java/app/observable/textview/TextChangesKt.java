/*
 * Public entry point that delegates straight to TextChangesImplKt.textChanges, so both produce the
 * same text-change observable for a TextView.
 */
package app.observable.textview;

import android.widget.TextView;

import app.observable.ValueObservable;

import org.jetbrains.annotations.NotNull;

public final class TextChangesKt {
   public static final @NotNull ValueObservable<CharSequence> textChanges(@NotNull TextView $this$textChanges){
      return TextChangesImplKt.textChanges($this$textChanges);
   }
}
