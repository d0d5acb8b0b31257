/*
 * Carries a chosen date range as two date-time strings and can be passed between components as a
 * Parcelable. TimeSelectDialog produces values such as "2020-01-05 00:00:00" for the start and
 * "2020-01-06 23:59:59", or null, for the end. The getters cut off the time part or turn the start
 * into seconds since the epoch. Parcelling writes the start, then the end, and ParcelCreator reads
 * them back in that same order.
 */
package d.j.a.e.h0.timedialog;


import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeRange implements Parcelable {
    @NotNull
    public final static Companion companion = new Companion(null);
    
    @NotNull
    public String timeFirst;
    
    /**
     * Null for a single-date selection.
     */
    @Nullable
    public final String timeLast;

    public TimeRange(@NotNull String timeFirst, @Nullable String timeLast) {
        this.timeFirst = timeFirst;
        this.timeLast = timeLast;
    }

    @NotNull
    public final String getTimeFirst() {
        return timeFirst;
    }

    @NotNull
    public final String getStartDate() {
        // Splits on spaces and keeps the first piece: "2020-01-05 00:00:00" gives "2020-01-05"; a
        // string without a space comes back whole.
        List textAt = StringsKt.split(timeFirst, new String[] {" "}, false, 0);
        return (String) textAt.get(0);
    }

    @Nullable
    public final String getEndDate() {
        // Null when there is no end; otherwise the date piece, as in getStartDate.
        List multi = timeLast != null ? StringsKt.split(timeLast, new String[] {" "}, false, 0) : null;
        String result = null;
        if (multi != null) {
            result = (String) multi.get(0);
        }

        return result;
    }

    public final long getStartTimestamp() {
        // string2Millis parses with the library's default "yyyy-MM-dd HH:mm:ss" pattern in local
        // time; integer division by 1000 turns milliseconds into seconds and drops the remainder.
        return TimeUtils.string2Millis(timeFirst) / 1000; 
    }

    @NotNull
    @Override
    public String toString() {
        return getStartDate() + " " + getEndDate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel output, int op) {
        Intrinsics.checkNotNullParameter(output, "out");

        Parcel target = output;
        // Order matters: createFromParcel reads the start first, then the end.
        target.writeString(this.timeFirst);
        target.writeString(timeLast);
    }

    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final static class ParcelCreator implements Parcelable.Creator<TimeRange> {
        @NotNull
        @Override
        public final TimeRange createFromParcel(@NotNull Parcel parcel) {
            String timeFirst;
            String timeLast;
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            Parcel source = parcel;
            timeFirst = source.readString();
            timeLast = source.readString();
            return new TimeRange(timeFirst, timeLast);
        }
        
        @NotNull
        @Override
        public final TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    }
    
    @NotNull
    public final static Parcelable.Creator<TimeRange> CREATOR = (Parcelable.Creator) (new ParcelCreator());
}
