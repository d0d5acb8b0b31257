/*
 * Adds a clear button to an EditText. bindClearButton installs three things: a touch listener that
 * empties the field when a release lands on the right compound drawable, a focus listener that
 * chains any earlier one, and a debounced text-change subscription. Focus and text changes both
 * lead to updateClearIcon. It shows the icon in the right slot only for non-blank trimmed text,
 * and removes it otherwise. Every update keeps the left drawable and sets the top and bottom slots
 * to null.
 */
package d.k.a.edittext;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.util2.CommonExtKt;
import app.util2.EditTextExtKt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditTextClearKt {
  public static final void refreshClearIcon(EditText et, Drawable icon, String trimmedText) {
    updateClearIcon(et, icon, trimmedText);
  }

  /**
   * When enableClearButton is false, nothing is installed and the field behaves as before.
   */
  public static final void bindClearButton(@NotNull final EditText et, boolean enableClearButton,
      @Nullable final Drawable clearIcon) {
    Intrinsics.checkNotNullParameter(et, "et");
    if (enableClearButton) {
      et.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(@Nullable View v, @Nullable MotionEvent event) {
          boolean isActionUp;
          Integer action;
          if (event != null) {
            action = event.getAction();
          } else {
            action = null;
          }

          // Action 1 is MotionEvent.ACTION_UP. A null event counts as not released.
          if (action != null && action.intValue() == 1) {
            isActionUp = true;
          } else {
            isActionUp = false;
          }

          // a touch released on the right drawable clears the text
          if (isActionUp) {
            // Index 2 of getCompoundDrawables is the right drawable. It is null whenever the clear
            // icon is hidden, so taps then fall through.
            Drawable drawable = et.getCompoundDrawables()[2];
            // The hit area begins at the width minus the icon's intrinsic width minus the right
            // padding. For example, width 400, icon 48 and padding 10 give a hit for x > 342.
            if (drawable != null && event.getX() > (float)(et.getWidth() - drawable.getIntrinsicWidth() - et.getPaddingRight())) {
              et.setText((CharSequence)null);
              if (v != null) {
                KeyboardUtils.hideSoftInput(v);
              }

              // Returning true consumes the release, so the EditText does not also handle it after
              // the text is cleared.
              return true;
            }
          }

          // Every other event goes to the EditText's own onTouchEvent, so typing and cursor
          // placement keep working.
          return et.onTouchEvent(event);
        }
      });
      // The existing listener is read before it is replaced, so the new listener can call it
      // first.
      final View.OnFocusChangeListener currentFocusChangeListener = et.getOnFocusChangeListener();
      et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View v, boolean it) {
          EditTextClearKt.onFocusChanged(currentFocusChangeListener, et, et, clearIcon, v, it);
        }
      });
      // The debounce means a burst of keystrokes gives one update 500 ms after the last change.
      // The result is moved back to the main thread, because the views are changed there.
      Observable<CharSequence> textChanges = RxTextView.textChanges(et)
          .debounce(500L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread());
      final class TextChangeCallback extends Lambda implements Function1 {
        public final void onTextChanged(CharSequence text) {
          // Changes that arrive while the field is unfocused are ignored, so the icon that
          // onFocusChanged removed stays removed.
          if (et.hasFocus()) {
            // Whitespace-only input trims to an empty string, which updateClearIcon treats the
            // same as null.
            String trimmed = CommonExtKt.trimToNull(StringsKt.trim(text.toString()).toString());
            EditTextClearKt.refreshClearIcon(et, clearIcon, trimmed);
          }
        }

        @Override
        public Object invoke(Object value) {
          this.onTextChanged((CharSequence)value);
          return Unit.INSTANCE;
        }

        TextChangeCallback() {
          super(1);
        }
      }
      final Function1 callback = new TextChangeCallback();
      textChanges.subscribe(text -> EditTextClearKt.invokeCallback(callback, text));
    }
  }

  /**
   * Null or empty trimmedText clears the right slot. Otherwise the icon is added only when the
   * right slot is empty, so repeated calls with text leave it untouched. A null icon falls back to
   * the drawable loaded by resource id.
   */
  public static final void updateClearIcon(EditText $this$updateClearIcon, Drawable icon, String trimmedText) {
    boolean noText;
    if (trimmedText != null) {
      boolean isEmpty;
      if (trimmedText.length() == 0) {
        isEmpty = true;
      } else {
        isEmpty = false;
      }

      noText = isEmpty ? true : false;
    } else {
      noText = true;
    }

    if (noText) {
      $this$updateClearIcon.setCompoundDrawables($this$updateClearIcon.getCompoundDrawables()[0], (Drawable)null, (Drawable)null, (Drawable)null);
    } else {
      Drawable[] drawables = $this$updateClearIcon.getCompoundDrawables();
      Intrinsics.checkNotNullExpressionValue(drawables, "compoundDrawables");
      if (drawables[2] == null) {
        Drawable leftIcon = $this$updateClearIcon.getCompoundDrawables()[0];
        Drawable clearIcon = icon != null ? (Drawable)icon : ResourceUtils.getDrawable(ClearIconDimen.iconSize);
        if (clearIcon != null) {
          // setCompoundDrawables draws nothing for a drawable without bounds, so they are set from
          // its minimum size.
          clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(), clearIcon.getMinimumHeight());
        }

        $this$updateClearIcon.setCompoundDrawables(leftIcon, (Drawable)null, clearIcon, (Drawable)null);
        int paddingRight = $this$updateClearIcon.getPaddingRight();
        // A right padding of 0 becomes 10 px, and any other padding is kept. This value also moves
        // the touch hit area computed above.
        if (paddingRight == 0) {
          paddingRight = 10;
        }

        $this$updateClearIcon.setPadding($this$updateClearIcon.getPaddingLeft(), $this$updateClearIcon.getPaddingTop(), paddingRight, $this$updateClearIcon.getPaddingBottom());
      }
    }

  }

  /**
   * Runs the earlier focus listener first, if there is one. On gaining focus, the icon is shown or
   * hidden from the current trimmed text. On losing focus, the right drawable is removed if
   * present. bindClearButton passes the same EditText for both et and the receiver.
   */
  public static final void onFocusChanged(View.OnFocusChangeListener listener, EditText et, EditText $this$usingEditText, Drawable clearIcon, View view, boolean focused) {
    Intrinsics.checkNotNullParameter(et, "$et");
    Intrinsics.checkNotNullParameter($this$usingEditText, "$this_apply");
    if (listener != null) {
      listener.onFocusChange(view, focused);
    }

    if (focused) {
      updateClearIcon($this$usingEditText, clearIcon, EditTextExtKt.trimmedText(et));
    } else if ($this$usingEditText.getCompoundDrawables()[2] != null) {
      $this$usingEditText.setCompoundDrawables($this$usingEditText.getCompoundDrawables()[0], (Drawable)null, (Drawable)null, (Drawable)null);
    }

  }

  /**
   * Bridges the RxJava subscriber lambda to the Kotlin Function1. The Unit it returns is
   * discarded.
   */
  public static final void invokeCallback(Function1 callback, Object value) {
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(value);
  }
}
