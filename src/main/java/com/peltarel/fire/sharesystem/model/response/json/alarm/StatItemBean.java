/*
 * Holds one statistics record and makes it Parcelable: ids, a seconds-based time, type and value
 * numbers, a mute flag, and several optional integers and strings. Derived getters turn enableMute
 * into a boolean, pick display text from valStr, then typeStr, then "--", and format time as a
 * date string. writeToParcel and Creator.createFromParcel share one fixed order: three longs, two
 * ints, then the optional fields, each nullable Integer written as a presence int optionally
 * followed by its value. Any field added or reordered must change identically in both places.
 */
package com.peltarel.fire.sharesystem.model.response.json.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatItemBean implements Parcelable {
  /**
   * Kept as an int; only the value 1 counts as enabled.
   */
  private int enableMute;
  @Nullable
  private Integer hour;
  private long id;
  @Nullable
  private Integer isRe;
  @Nullable
  private Integer month;
  /**
   * getTimeStr treats this as seconds and multiplies it by 1000 before formatting.
   */
  private long time;
  @Nullable
  private Integer treatType;
  @Nullable
  private String typeStr;
  private long type;
  @Nullable
  private String typeString;
  private int val;
  @Nullable
  private String valStr;
  @Nullable
  private Integer day;
  @NotNull
  public static final Parcelable.Creator<StatItemBean> CREATOR = new StatItemBean.Creator();

  /**
   * True only when enableMute is exactly 1; 0, 2 or -1 all give false.
   */
  public final boolean enableMute() {
    boolean enabled;
    if (this.enableMute == 1) {
      enabled = true;
    } else {
      enabled = false;
    }

    return enabled;
  }

  @Nullable
  public final Integer getDay() {
    return this.day;
  }

  /**
   * Only null is tested, so an empty valStr still wins over typeStr. For example, valStr null and
   * typeStr "x" gives "x", and both null gives "--".
   */
  @NotNull
  public final String getDesc() {
    String desc;
    if (this.valStr != null) {
      desc = this.valStr;
      Intrinsics.checkNotNull(desc);
    } else if (this.typeStr != null) {
      desc = this.typeStr;
      Intrinsics.checkNotNull(desc);
    } else {
      desc = "--";
    }

    return desc;
  }

  public final int getEnableMute() {
    return this.enableMute;
  }

  @Nullable
  public final Integer getHour() {
    return this.hour;
  }

  public final long getId() {
    return this.id;
  }

  @Nullable
  public final Integer getMonth() {
    return this.month;
  }

  public final long getTime() {
    return this.time;
  }

  @NotNull
  public final String getTimeStr() {
    // The multiplication is done in long because time is long; time 5 becomes 5000 milliseconds
    // before TimeUtils formats it with its default pattern.
    String timeStr = TimeUtils.millis2String(1000 * this.time);
    Intrinsics.checkNotNullExpressionValue(timeStr, "millis2String(time*1000)");
    return timeStr;
  }

  @Nullable
  public final Integer getTreatType() {
    return this.treatType;
  }

  public final long getType() {
    return this.type;
  }

  @Nullable
  public final String getTypeStr() {
    return this.typeStr;
  }

  @Nullable
  public final String getTypeString() {
    return this.typeString;
  }

  public final int getVal() {
    return this.val;
  }

  @Nullable
  public final String getValStr() {
    return this.valStr;
  }

  @Nullable
  public final Integer isRe() {
    return this.isRe;
  }

  public final void setDay(@Nullable Integer day) {
    this.day = day;
  }

  public final void setEnableMute(int enableMute) {
    this.enableMute = enableMute;
  }

  public final void setHour(@Nullable Integer hour) {
    this.hour = hour;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setMonth(@Nullable Integer month) {
    this.month = month;
  }

  public final void setRe(@Nullable Integer isRe) {
    this.isRe = isRe;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final void setTreatType(@Nullable Integer treatType) {
    this.treatType = treatType;
  }

  public final void setType(long type) {
    this.type = type;
  }

  public final void setTypeStr(@Nullable String typeStr) {
    this.typeStr = typeStr;
  }

  public final void setTypeString(@Nullable String typeString) {
    this.typeString = typeString;
  }

  public final void setVal(int val) {
    this.val = val;
  }

  public final void setValStr(@Nullable String valStr) {
    this.valStr = valStr;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // The five primitives go first, as id, time, type, val and enableMute; createFromParcel reads
    // the same five in the same order.
    out.writeLong(this.id);
    out.writeLong(this.time);
    out.writeLong(this.type);
    out.writeInt(this.val);
    out.writeInt(this.enableMute);
    // Each nullable Integer is written as a presence flag followed by its value.
    int present;
    if (this.treatType == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(this.treatType);
    }

    // Strings need no presence flag, since Parcel.writeString accepts null and readString returns
    // null for it.
    out.writeString(this.typeString);
    if (this.isRe == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(this.isRe);
    }

    out.writeString(this.typeStr);
    if (this.hour == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(this.hour);
    }

    if (this.month == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(this.month);
    }

    out.writeString(this.valStr);
    // day is written last, matching its place as the final constructor argument read by
    // createFromParcel.
    if (this.day == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(this.day);
    }

  }

  /**
   * No parameter is null-checked, since every reference parameter here is nullable.
   */
  public StatItemBean(long id, long time, long type, int val, int enableMute, @Nullable Integer treatType, @Nullable String typeString, @Nullable Integer isRe, @Nullable String typeStr, @Nullable Integer hour, @Nullable Integer month, @Nullable String valStr, @Nullable Integer day) {
    super();
    this.id = id;
    this.time = time;
    this.type = type;
    this.val = val;
    this.enableMute = enableMute;
    this.treatType = treatType;
    this.typeString = typeString;
    this.isRe = isRe;
    this.typeStr = typeStr;
    this.hour = hour;
    this.month = month;
    this.valStr = valStr;
    this.day = day;
  }

  // Substitutes default values for the arguments flagged in mask.
  public StatItemBean(long id, long time, long type, int val, int enableMute, Integer treatType, String typeString, Integer isRe,
      String typeStr, Integer hour, Integer month, String valStr, Integer day, int mask, DefaultConstructorMarker marker) {
    // Bits 0x20 through 0x1000 cover the sixth to thirteenth arguments, each nulling one optional
    // field; the five primitives are never defaulted. For example, mask 0x1020 nulls treatType and
    // day and keeps the rest.
    this(id, time, type, val, enableMute, (mask & 0x20) != 0 ? null : treatType, (mask & 0x40) != 0 ? null : typeString,
        (mask & 0x80) != 0 ? null : isRe, (mask & 0x100) != 0 ? null : typeStr, (mask & 0x200) != 0 ? null : hour,
        (mask & 0x400) != 0 ? null : month, (mask & 0x800) != 0 ? null : valStr,
        (mask & 0x1000) != 0 ? null : day);
  }

  public static final class Creator implements android.os.Parcelable.Creator<StatItemBean> {
    @Override
    @NotNull
    public final StatItemBean createFromParcel(@NotNull Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are evaluated left to right, so the reads follow writeToParcel's order exactly.
      // Each ternary reads the presence int first and reads a value only when that int is
      // non-zero. For example, a 0 flag for treatType leaves it null, and the next read is
      // typeString.
      return new StatItemBean(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readString(), parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readString(), parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readInt() != 0 ? parcel.readInt() : null, parcel.readString(), parcel.readInt() != 0 ? parcel.readInt() : null);
    }

    @Override
    @NotNull
    public final StatItemBean[] newArray(int size) {
      return new StatItemBean[size];
    }
  }
}
