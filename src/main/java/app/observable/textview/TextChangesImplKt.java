/*
 * Static factory that wraps a TextView in a TextChangesObservable, giving a ValueObservable of its
 * text that emits the current text first.
 */
package app.observable.textview;

import android.widget.TextView;

import app.observable.ValueObservable;

import org.jetbrains.annotations.NotNull;

public final class TextChangesImplKt {
   public static final @NotNull ValueObservable<CharSequence> textChanges(@NotNull TextView $this$textChanges){
      return new TextChangesObservable($this$textChanges);
   }
}
