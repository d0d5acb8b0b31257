/*
 * Carries a system type's code, display name and optional icon number, and moves it between
 * Android components through a Parcel. Identity rests on the code alone: equals and hashCode both
 * read only code, so two instances with the same code but different names or icons compare equal
 * and hash alike. writeToParcel and the nested Creator must keep the same field order, since a
 * Parcel has no field names and is read back strictly in sequence.
 */
package com.peltarel.fire.sharesystem.model.response.json.body;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemType implements Parcelable {
    @Nullable
    private String code;
    @NotNull
    private String name;
    @Nullable
    private Integer systemIcon;

    @NotNull
    public static final Parcelable.Creator<SystemType> CREATOR = new SystemType.Creator();

    public SystemType(@Nullable String code, @NotNull String name, @Nullable Integer systemIcon) {
        this.code = code;
        this.name = name;
        this.systemIcon = systemIcon;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Codes are compared case-sensitively, and two null codes count as equal; any other type
        // falls back to Object identity.
        if (other instanceof SystemType) {
           return StringsKt.equals(((SystemType) other).code, this.code,false);
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        // This matches equals: a null code hashes to 0, the same as every other instance whose
        // code is null.
        return code == null ? 0 : code.hashCode();
    }

    @Nullable
    public final String getCode() {
        return code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @Nullable
    public final Integer getSystemIcon() {
        return systemIcon;
    }

    public final void setSystemIcon(@Nullable Integer systemIcon) {
        this.systemIcon = systemIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // A null icon is written as a single 0, otherwise a 1 followed by the value
        Integer icon = this.systemIcon;
        int value;
        if (icon == null) {
            value = 0;
        } else {
            dest.writeInt(1);
            value = icon;
        }

        dest.writeInt(value);
    }

    public static final class Creator implements Parcelable.Creator<SystemType> {
        @NotNull
        @Override
        public final SystemType createFromParcel(@NotNull Parcel in) {
            String code = in.readString();
            String name = in.readString();
            // The presence flag is read first and only then the value, so a stored icon 5 arrives
            // as flag 1 then 5, while a null icon consumes just the single 0.
            Integer icon = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            return new SystemType(code, name, icon);
        }

        @NotNull
        @Override
        public final SystemType[] newArray(int size) {
            return new SystemType[size];
        }
    }

}
