/*
 * Draws a text log as a tall custom view, one row per message, with an optional timestamp column
 * on the left. addMessage wraps the text in a LogMessage and appends it to the full list, and also
 * to a filtered list for info and error types; trimMessages caps both lists and triggers a redraw.
 * onDraw paints whichever list showFiltered selects and counts the wrapped lines. When that count
 * changes it posts a delayed relayout so onMeasure can grow the height to fit. The width of the
 * time column follows the widest time mode any message has used.
 */
package com.peltarel.fire.sharesystem.wgxx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.login.Color2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LogView extends View {
    public static final int TYPE_COMMON = 0;
    private static final int TYPE_ERROR = 2;
    private static final int TYPE_INFO = 1;

    /**
     * Size cap for each list; trimMessages drops only the oldest entry per call, which holds the
     * cap because each add appends at most one message.
     */
    private static final long MAX_NUM = 400;
    public ArrayList<LogMessage> messages = new ArrayList<>();
    public ArrayList<LogMessage> filteredMessages = new ArrayList<>();
    public boolean showFiltered = false;
    public View contentView;
    public int lineCount = 0;
    public TextPaint textPaint;
    public Paint dividerPaint;
    public int textColor;
    public int infoColor;
    public int errorColor;
    public String sendPrefix;
    public String receivePrefix;
    public int timeWidth;
    public int lineHeight;
    public Path dividerPath;
    public Boolean decoder = true;
    public Runnable relayoutTask = new Runnable() {
        @Override
        public void run() {
            LogView.this.requestLayout();
        }
    };
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Widest time mode seen so far (0 none, 1 date, 2 time, 3 date and time); it only increases,
     * through the LogMessage constructor.
     */
    public int timeMode = 0;
    public String placeholder = "";
    public String dateSample = "yyyy-MM-dd";
    public String timeSample = "00:00:00:000";
    public String dateTimeSample = "yyyy-MM-dd 00:00:00:000";
    /**
     * A message that arrives within this many milliseconds of the last stamped one gets an empty
     * timestamp.
     */
    public int minIntervalMillis = 1000;
    public long lastTimestamp = 0;

    public LogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;

        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(14 * density);
        textColor = res.getColor(Color2.TEXT);
        infoColor = res.getColor(Color2.INFO);
        errorColor = res.getColor(Color2.ERROR);
        sendPrefix = "发:";
        receivePrefix = "收:";

        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 10 on, 7 off, 4 on, 7 off, scaled to device pixels and started at
        // phase 1.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10 * density, 7 * density, 4 * density, 7 * density}, 1);
        dividerPaint.setColor(textColor);
        dividerPaint.setPathEffect(dashPathEffect);
        dividerPaint.setStrokeWidth(1 * density);
        dividerPath = new Path();

        timeWidth = (int) textPaint.measureText(placeholder);
        // Row height in pixels is one line of text plus two pixels of spacing; onDraw and
        // onMeasure both step by it.
        lineHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent()) + 2;
    }

    public ArrayList<LogMessage> getLogMessage() {
        return messages;
    }

    public void clearMessages() {
        messages.clear();
        filteredMessages.clear();
        // With both lists empty the trim removes nothing and only schedules a redraw.
        trimMessages();
    }

    public final void trimMessages() {
        if (messages.size() > MAX_NUM) {
            messages.remove(0);
        }

        if (filteredMessages.size() > MAX_NUM) {
            filteredMessages.remove(0);
        }

        invalidate();
    }

    public void addMessage(String content, int type, boolean isInput, int timeMode) {
        LogMessage message = new LogMessage(content, type, isInput, false, timeMode);
        messages.add(message);
        // Common messages go only to the full list; info and error messages are kept in both, so
        // the filtered view shows just those.
        if (type == TYPE_ERROR || type == TYPE_INFO) {
            filteredMessages.add(message);
        }
        trimMessages();
    }

    public final void measureTimeWidth() {
        // Values outside 0 to 3 leave timeWidth unchanged.
        switch (timeMode) {
            case 0:
                timeWidth = 0;
                break;
            case 1:
                timeWidth = (int) textPaint.measureText(dateSample);
                break;
            case 2:
                timeWidth = (int) textPaint.measureText(timeSample);
                break;
            case 3:
                timeWidth = (int) textPaint.measureText(dateTimeSample);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        ArrayList<LogMessage> logMessages = showFiltered ? filteredMessages : messages;
        int width = getMeasuredWidth();
        int count = logMessages.size();

        int line = 0;

        for (int i = 0; i < count; ++i) {
            canvas.save();
            // Each message starts below every line drawn before it, since line accumulates the
            // wrapped line count of each earlier message.
            canvas.translate(0, lineHeight * line);
            LogMessage message = logMessages.get(i);
            textPaint.setColor(textColor);
            // The time text is drawn at the row's left edge in the normal text colour; the content
            // is shifted right by timeWidth to clear it.
            new StaticLayout(message.getTimeText(), textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false).draw(canvas);
            // Common messages draw in opaque black, and a highlighted message uses the error
            // colour whatever its type.
            int color = 0xFF000000;
            if (message.type == TYPE_INFO) {
                color = infoColor;
            } else if (message.type == TYPE_ERROR) {
                color = errorColor;
            }
            if (message.highlighted) {
                color = errorColor;
            }
            textPaint.setColor(color);
            // Content wraps within the width left after the time column, and only its line count
            // advances the row position.
            StaticLayout layout = new StaticLayout(message.getContent(), textPaint, width - timeWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            canvas.save();
            canvas.translate(timeWidth, 0);
            layout.draw(canvas);
            canvas.restore();
            if (message.highlighted) {
                dividerPath.reset();
                // The dashed divider runs through the vertical middle of the row's first line,
                // from the time column to the right edge.
                dividerPath.moveTo(timeWidth, lineHeight / 2);
                dividerPath.lineTo(width, lineHeight / 2);
                canvas.drawPath(dividerPath, dividerPaint);
            }
            canvas.restore();
            line += layout.getLineCount();
        }

        // Relayout is debounced: a changed line count cancels any pending request and posts a new
        // one after 100 ms, so a burst of messages causes a single requestLayout.
        if (lineCount != line) {
            lineCount = line;
            removeCallbacks(relayoutTask);
            postDelayed(relayoutTask, 100);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the larger of contentView's measured height and the total text height, so
        // setViews must have been called before the first measure. For example, 30 lines at a
        // 21-pixel row height give 630 pixels, which is used if contentView is shorter.
        int height = contentView.getMeasuredHeight();
        int newHeight = lineCount * lineHeight;
        if (newHeight > height) height = newHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public void setDecoder(Boolean decoder) {
        this.decoder = decoder;
    }

    public void setViews(View contentView) {
        this.contentView = contentView;

    }

    public class LogMessage {
        public int type = TYPE_COMMON;
        public String timeText = "";
        public String content;
        public boolean highlighted = false;

        public LogMessage(String content, int type, boolean isInput, boolean isHighlighted, int timeMode) {

            // A highlighted message ignores the given text and stores a single space, so its row
            // shows only the timestamp and the dashed divider.
            if (!isHighlighted) {
                if (timeMode != 0) {
                    String head = isInput ? receivePrefix : sendPrefix;
                    this.content = head + (content == null ? "" : content);
                } else {
                    this.content = content == null ? "" : content;
                }
            } else {
                this.content = " ";
            }

            this.type = type;
            this.highlighted = isHighlighted;
            // Raising the view's mode re-measures the column, so older rows with narrower stamps
            // still line up under the wider column.
            if (timeMode > LogView.this.timeMode) {
                LogView.this.timeMode = timeMode;
                measureTimeWidth();
            }

            // Only a message arriving after the minimum interval gets its own timestamp
            long now = System.currentTimeMillis();
            // Example: take a message stamped at time T, another at T+500 and a third at T+1100;
            // the second gets an empty timestamp and the third is stamped, since 1100 exceeds
            // 1000.
            if (now - lastTimestamp > minIntervalMillis) {
                lastTimestamp = now;
                if (timeMode == 0) {
                    timeText = " ";
                } else if (timeMode == 1) {
                    timeText = dateFormat.format(new Date()) + " ";
                } else if (timeMode == 2) {
                    // Milliseconds are appended after a colon without padding, so 7 ms shows as
                    // :7.
                    timeText = timeFormat.format(new Date()) + ":" + GregorianCalendar.getInstance().get(GregorianCalendar.MILLISECOND)
                            + " ";
                } else if (timeMode == 3) {
                    timeText = dateTimeFormat.format(new Date()) + ":" + GregorianCalendar.getInstance().get(GregorianCalendar.MILLISECOND)
                            + " ";
                }
            }
        }

        public String getTimeText() {
            return this.timeText;
        }

        public String getContent() {
            return this.content;
        }
    }
}
