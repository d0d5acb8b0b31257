/*
 * Shows a bottom sheet with a date wheel and either one date field or a start and end field, and
 * reports the chosen range to a callback as a TimeRange. The dialog and its view binding are both
 * lazy: the first getDialog call runs buildDialog, which inflates the binding, wires buttons in
 * initViews, then builds the WheelTime on the same root. currentTextView is the field that wheel
 * changes are written into, and in range mode tapping either field redirects it. Pressing sure
 * validates in getSelectedRange and only on success calls the callback and closes.
 */
package d.j.a.e.h0.timedialog;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.util2.EditTextExtKt;
import app.ui.dialog.BottomContentDialog;
import app.login.StringIds;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.databinding.ComponentLaySelectTimesBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TimeSelectDialog {
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Assigned at the end of buildDialog; formatWheelTime throws until then.
     */
    public WheelTime wheelTime;

    @NotNull
    public Context context;

    /**
     * Created on first getDialog, for example from show, which is when all views and the wheel get
     * wired.
     */
    @NotNull
    public final kotlin.Lazy dialog;

    /**
     * Inflated once; the layout's single flag takes singleMode as it is at first access, and later
     * changes to singleMode are not pushed to the binding.
     */
    @NotNull
    public final kotlin.Lazy binding;

    /**
     * True for one date field, false for a start and end field; read by the binding, initViews and
     * getSelectedRange.
     */
    public boolean singleMode;

    @NotNull
    public Function1<? super TimeRange, Unit> callback;
    
    public TimeSelectDialog(@NotNull Context cxt, boolean singleModel, @NotNull Function1<? super TimeRange, Unit> callback) {
        Intrinsics.checkNotNullParameter(cxt, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        context = cxt;
        singleMode = singleModel;
        this.callback = callback;

        class DialogProvider extends kotlin.jvm.internal.Lambda<BottomContentDialog> implements kotlin.jvm.functions.Function0<BottomContentDialog> {
            @NotNull
            @Override
            public final BottomContentDialog invoke() {
                return buildDialog();
            }

            DialogProvider() {
                super(0);
            }
        }

        dialog = kotlin.LazyKt.lazy(new DialogProvider());

        class BindingProvider extends kotlin.jvm.internal.Lambda<ComponentLaySelectTimesBinding> implements kotlin.jvm.functions.Function0<ComponentLaySelectTimesBinding> {
            @NotNull
            @Override
            public final ComponentLaySelectTimesBinding invoke() {
                // Inflated without a parent; buildDialog later hands the root to
                // BottomContentDialog.
                ComponentLaySelectTimesBinding binding = ComponentLaySelectTimesBinding.inflate(LayoutInflater.from(getContext()));
                binding.setSingle(isSingleMode());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026le = singleMode\n        }");
                return binding;
            }
            
            BindingProvider() {
                super(0);
            }
        }
        
        binding = kotlin.LazyKt.lazy(new BindingProvider());
    }

    public final static void onMultiTime1Click(ComponentLaySelectTimesBinding binding, TimeSelectDialog timeDialog, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(timeDialog, "this$0");

        // Only one field is checked at a time, and currentTextView follows the checked one so the
        // next wheel change fills it.
        binding.tvMultiTime1.setChecked(true);
        binding.tvMultiTime2.setChecked(false);
        
        CheckedTextView textView = binding.tvMultiTime1;
        Intrinsics.checkNotNullExpressionValue(textView, "tvMultiTime1");
        timeDialog.currentTextView = textView;
    }

    public final static void onMultiTime2Click(ComponentLaySelectTimesBinding binding, TimeSelectDialog timeDialog, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(timeDialog, "this$0");

        binding.tvMultiTime1.setChecked(false);
        binding.tvMultiTime2.setChecked(true);
        
        CheckedTextView textView = binding.tvMultiTime2;
        Intrinsics.checkNotNullExpressionValue(textView, "tvMultiTime2");
        timeDialog.currentTextView = textView;
    }
    
    public final static void onCancelClick(TimeSelectDialog timeDialog, View view) {
        Intrinsics.checkNotNullParameter(timeDialog, "this$0");
        // Closes without calling the callback.
        timeDialog.getDialog().cancel();
    }

    public final static void onSureClick(TimeSelectDialog timeDialog, View view) {
        Intrinsics.checkNotNullParameter(timeDialog, "this$0");
        
        TimeRange timeRange = timeDialog.getSelectedRange();
        // On failed validation getSelectedRange has already shown a toast and returns null, so the
        // dialog stays open for correction.
        if (timeRange != null) {
            timeDialog.callback.invoke(timeRange);
            timeDialog.getDialog().cancel();
        }
    }

    /**
     * Target for wheel changes; set in initViews, which buildDialog runs before creating the
     * wheel.
     */
    public TextView currentTextView;

    public final boolean isSingleMode() {
        return singleMode;
    }

    public final TimeRange getSelectedRange() {
        if (singleMode == true) {
            TimeRange timeRange = null;
            
            // 单一模式不检查时间范围
            CheckedTextView singleTimeTv = getBinding().tvSingleTime;
            Intrinsics.checkNotNullExpressionValue(singleTimeTv, "binding.tvSingleTime");
            String single = EditTextExtKt.trimmedText(singleTimeTv);
            // An empty field shows the empty-time toast and yields null; otherwise midnight is
            // appended, so "2020-01-05" becomes "2020-01-05 00:00:00" with no end.
            if (single.length() == 0) { // check if it is empty
                ToastUtils.showShort(StringIds.timeEmpty);
            } else {
                String timeFirst = single + " 00:00:00";
                timeRange = new TimeRange(timeFirst, null);
            }

            return timeRange;
        }

        CheckedTextView multiTimeTv = getBinding().tvMultiTime1;
        Intrinsics.checkNotNullExpressionValue(multiTimeTv, "binding.tvMultiTime1");
        String mult1 = EditTextExtKt.trimmedText(multiTimeTv);
        
        CheckedTextView multiTimeTv2 = getBinding().tvMultiTime2;
        Intrinsics.checkNotNullExpressionValue(multiTimeTv2, "binding.tvMultiTime2");
        String mult2 = EditTextExtKt.trimmedText(multiTimeTv2);

        // Either field empty rejects the whole range with one toast.
        if (mult1.length() == 0 || mult2.length() == 0) {
            ToastUtils.showShort(StringIds.timeRangeEmpty);

            return null;
        }

        // fuse 日期 和 时间，然后检查起始时间
        String timeFirst = mult1 + " 00:00:00";
        String timeLast = mult2 + " 23:59:59";
        // getTimeSpan gives timeLast minus timeFirst in seconds. Start and end both 2020-01-05
        // give 86399 and pass; end 2020-01-04 gives "2020-01-04 23:59:59" minus "2020-01-05
        // 00:00:00" = -1 and is rejected. Equal dates pass because the end is stretched to the
        // last second of its day.
        long diff = TimeUtils.getTimeSpan(timeLast, timeFirst, 1000);
        if (diff < 0) {
            ToastUtils.showShort(StringIds.endBeforeStart);

            return null;
        }

        return new TimeRange(timeFirst, timeLast);
    }

    public final ComponentLaySelectTimesBinding getBinding() {
        // The first call inflates through BindingProvider; later calls return the same binding.
        return (ComponentLaySelectTimesBinding) binding.getValue();
    }

    public final BottomContentDialog getDialog() {
        return (BottomContentDialog) dialog.getValue();
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    public final PickerOptions createPickerOptions() {
        int pickerType = 2;
        PickerOptions options = new PickerOptions(pickerType);

        // 可选时间范围的起始日期
        Calendar ca = Calendar.getInstance();
        // Earliest selectable date; set keeps the current time of day on that date.
        ca.set(2015, Calendar.DECEMBER, 12);
        options.startDate = ca;

        options.itemsVisibleCount = 7; 
        
        ca = Calendar.getInstance();
        // Latest selectable date: 730 days after now, the unit 86400000 being one day in
        // milliseconds.
        ca.setTime(TimeUtils.getDateByNow(730L, 86400000));
        //结束时间
        options.endDate = ca;

        return options;
    }

    public final void show() {
        getDialog().show();
    }

    public final BottomContentDialog buildDialog() {
        // Getting the binding here inflates it if needed, before initViews wires the same
        // instance.
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        
        // Must run before the wheel is built so currentTextView is set when the first change
        // callback fires.
        initViews();

        // init dialog
        PickerOptions pvOptions = createPickerOptions();
        WheelTime pvTime = new WheelTime(root, pvOptions.type, pvOptions.textGravity, pvOptions.textSizeContent);
        pvTime.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                TextView textView = currentTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCurrentTextView");
                    textView = null;
                }
                // Writes the wheel's date as yyyy-MM-dd into whichever field is current.
                textView.setText(formatWheelTime());
            }
        });

        // 设置可选日期范围
        pvTime.setRangDate(pvOptions.startDate, pvOptions.endDate);
        // 设置默认选中当前日期
        setDefaultTime(pvTime);
        pvTime.setLabels(pvOptions.label_year, pvOptions.label_month, pvOptions.label_day, null, null, null);

        pvTime.setTextXOffset(20, pvOptions.x_offset_month, -20, 0, 0, 0);
        pvTime.setAlphaGradient(true);
        pvTime.setItemsVisible(pvOptions.itemsVisibleCount);

        pvTime.setCyclic(pvOptions.cyclic);
        pvTime.setDividerColor(pvOptions.dividerColor);
        pvTime.setDividerType(pvOptions.dividerType);

        pvTime.setLineSpacingMultiplier(pvOptions.lineSpacingMultiplier);
        pvTime.setTextColorOut(pvOptions.textColorOut);
        pvTime.setTextColorCenter(pvOptions.textColorCenter);
        pvTime.isCenterLabel(pvOptions.isCenterLabel);
        // Stored so formatWheelTime can read the selection later.
        wheelTime = pvTime;

        // The dialog shows the same root the wheel was built on.
        return new BottomContentDialog(context, root);
    }

    public final void initViews() {
        final ComponentLaySelectTimesBinding binding = getBinding();
        Date date = TimeUtils.getNowDate();
        Intrinsics.checkNotNullExpressionValue(date, "getNowDate()");
        // Today's date, for example "2020-01-05", is the starting text of every field shown.
        String strDate = Companion.formatDateFor(companion, date);

        if (singleMode) {
            CheckedTextView singleTimeTv = binding.tvSingleTime;
            Intrinsics.checkNotNullExpressionValue(singleTimeTv, "tvSingleTime");
            currentTextView = singleTimeTv;
            binding.tvSingleTime.setText(strDate);
        } else {
            //  显示当前时间到界面
            CheckedTextView multiTimeTv = binding.tvMultiTime1;
            Intrinsics.checkNotNullExpressionValue(multiTimeTv, "tvMultiTime1");
            currentTextView = multiTimeTv;
            binding.tvMultiTime1.setText(strDate);
            binding.tvMultiTime2.setText(strDate);
            
            // setup views callbacks when multiple date mode
            binding.tvMultiTime1.setOnClickListener((view) -> {
                onMultiTime1Click(binding, (TimeSelectDialog)this, view);
            });
            
            binding.tvMultiTime2.setOnClickListener((view) -> {
                onMultiTime2Click(binding, (TimeSelectDialog)this, view);
            });
        }
        
        // Cancel and sure are wired in both modes.
        binding.btnCancel.setOnClickListener((view) -> {
            onCancelClick((TimeSelectDialog)this, view);
        });
        
        binding.btnSure.setOnClickListener((view) -> {
            onSureClick((TimeSelectDialog)this, view);
        });
    }

    public final void setDefaultTime(WheelTime pvTime) {
        Calendar calendar = Calendar.getInstance();
        // Moves the wheel to the current date and time.
        pvTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public final static class Companion {
        public Companion() {
        }

        public final static String formatDateFor(Companion companion, Date date) {
            return companion.formatDate(date);
        }
        
        public final String formatDate(Date date) {
            // A new SimpleDateFormat per call, in the default locale; its yyyy-MM-dd output is
            // what getSelectedRange appends times to.
            String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
            Intrinsics.checkNotNullExpressionValue(str, "format.format(date)");
            return str;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String formatWheelTime() {
        try {
            StringBuilder builder = new StringBuilder();
            WheelTime currentWheel = wheelTime;
            if (currentWheel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wheelTime");
                currentWheel = null;
            }

            // getTime's string gets a midnight suffix so WheelTime.dateFormat can parse it, and
            // the parsed date is then reformatted as yyyy-MM-dd.
            builder.append(currentWheel.getTime());
            builder.append(" 00:00:00");
            Date parsedDate = WheelTime.dateFormat.parse(builder.toString());
            Companion companion = TimeSelectDialog.companion;
            Intrinsics.checkNotNullExpressionValue(parsedDate, "date");

            return Companion.formatDateFor(companion, parsedDate);
        } catch (Throwable throwable) {
            // Any exception, checked ones included, is rethrown as is, neither wrapped nor
            // declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
