/*
 * Turns an EditText's text changes into callbacks on the main thread that carry trimmed text,
 * using RxBinding's textChanges stream. The current text emitted on subscribe is skipped, and a
 * change is passed on only after the text has stayed the same for 500 ms.
 */
package app.ui.text;

import android.annotation.SuppressLint;
import android.widget.EditText;

import app.util2.CommonExtKt;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DebouncedTextBinder {

    @SuppressLint("CheckResult")
    public static final void bindTextChanges(@NotNull EditText text, @NotNull Function1<? super String, Unit> callback) {
        final Function1 onTextChanged = new TextChangeCallback(callback);

        // debounce emits on RxJava's computation scheduler, so observeOn moves delivery back to
        // the main thread before the callback runs.
        RxTextView.textChanges(text)
                .skip(1L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> onTextChanged.invoke(input));
    }

    /**
     * Wraps the typed callback as a raw Function1 so the stream can call it with the CharSequence
     * it emits.
     */
    private static final class TextChangeCallback extends Lambda implements Function1 {
        private final Function1<? super String, Unit> callback;

        public void emitText(CharSequence input) {
            // Whitespace is stripped with Kotlin's trim first, and the result is then passed
            // through trimToNull before it reaches the callback.
            String text = CommonExtKt.trimToNull(StringsKt.trim(input.toString()).toString());
            callback.invoke(text);
        }

        @Override
        public Object invoke(Object object) {
            emitText((CharSequence)object);
            return Unit.INSTANCE;
        }

        TextChangeCallback(Function1<? super String, Unit> callback) {
            super(1);
            this.callback = callback;
        }
    }
}
