/*
 * Turns a TextView's edits into a stream of CharSequence values. Each subscription gets its own
 * TextWatcherObserver, which is handed to observer.b and then attached to the view; its own b()
 * detaches it again. The inherited j first registers that watcher and then emits view.getText(),
 * after which each onTextChanged call forwards the new text.
 */
package app.observable.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.observable.ValueObservable;

import e.a.p.a.b_2;
import e.a.p.b.d_2;

import org.jetbrains.annotations.NotNull;

public final class TextChangesObservable extends ValueObservable<CharSequence> {
   public final TextView view;

   @Override
   public void subscribeObserver(@NotNull d_2<? super CharSequence> observer){
      TextChangesObservable.TextWatcherObserver listener = new TextChangesObservable.TextWatcherObserver(this.view, observer);
      observer.b(listener);
      this.view.addTextChangedListener(listener);
   }

   @Override
   public CharSequence currentValue(){
      return this.view.getText();
   }

   public TextChangesObservable(@NotNull TextView view) {
      super();
      this.view = view;
   }

   public static final class TextWatcherObserver extends b_2 implements TextWatcher {
      public final TextView view;
      public final d_2<? super CharSequence> observer;

      @Override
      public void b(){
         // Removing this watcher from the view stops further onTextChanged calls for this one
         // subscription.
         this.view.removeTextChangedListener(this);
      }

      @Override
      public void onTextChanged( @NotNull CharSequence s, int start, int before, int count) {
         // Text is forwarded only while a() returns false; beforeTextChanged and afterTextChanged
         // never emit.
         if (!this.a()) {
            this.observer.onNext(s);
         }

      }

      @Override
      public void afterTextChanged( @NotNull Editable s) {
      }

      @Override
      public void beforeTextChanged( @NotNull CharSequence s, int start, int count, int after) {
      }

      public TextWatcherObserver(@NotNull TextView view, @NotNull d_2<? super CharSequence> observer) {
         super();
         this.view = view;
         this.observer = observer;
      }
   }
}
