/*
 * Carries a user's login details, status flag, numeric id, error text and list of system types,
 * and passes it between Android components through a Parcel. writeToParcel lays the fields down in
 * a fixed order and the nested Creator reads them back in exactly that order, so any field added
 * or moved must change both sides together. The system types are embedded by calling each
 * SystemType's own writer and reader, so this layout also depends on that class's parcel format.
 */
package com.peltarel.fire.sharesystem.model.response.json.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserBean implements Parcelable {
    @Nullable
    private Boolean available;
    @Nullable
    private String error;
    private long id;
    @Nullable
    private String loginName;
    @Nullable
    private String password;
    @Nullable
    private String phone;
    @Nullable
    private ArrayList<SystemType> sysTypes;
    @NotNull
    public static final Parcelable.Creator<UserBean> CREATOR = new UserBean.Creator();

    public UserBean(@Nullable String password, @Nullable ArrayList<SystemType> sysTypes, @Nullable String phone, @Nullable String loginName, @Nullable Boolean available, long id, @Nullable String error) {
        this.password = password;
        this.sysTypes = sysTypes;
        this.phone = phone;
        this.loginName = loginName;
        this.available = available;
        this.id = id;
        this.error = error;
    }

    @Nullable
    public final Boolean getAvailable() {
        return available;
    }

    public final void setAvailable(@Nullable Boolean available) {
        this.available = available;
    }

    @Nullable
    public final String getError() {
        return error;
    }

    public final void setError(@Nullable String error) {
        this.error = error;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Nullable
    public final String getLoginName() {
        return loginName;
    }

    public final void setLoginName(@Nullable String loginName) {
        this.loginName = loginName;
    }

    @Nullable
    public final String getPassword() {
        return password;
    }

    public final void setPassword(@Nullable String password) {
        this.password = password;
    }

    @Nullable
    public final String getPhone() {
        return phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public final ArrayList<SystemType> getSysTypes() {
        return sysTypes;
    }

    public final void setSysTypes(@Nullable ArrayList<SystemType> sysTypes) {
        this.sysTypes = sysTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.password);
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        ArrayList<SystemType> types = this.sysTypes;
        if (types == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The element count precedes the elements so the reader knows how many SystemType
            // records follow; every element must be non-null, since each one is written without a
            // flag of its own.
            dest.writeInt(types.size());
            Iterator<SystemType> iterator = types.iterator();

            while(iterator.hasNext()) {
                SystemType type = iterator.next();
                type.writeToParcel(dest, flags);
            }
        }

        dest.writeString(this.phone);
        dest.writeString(this.loginName);
        Boolean isAvailable = this.available;
        if (isAvailable == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The Boolean becomes a second int, so a present false is written as 1 then 0 and a
            // present true as 1 then 1.
            dest.writeInt(isAvailable.booleanValue() ? 1 : 0);
        }

        dest.writeLong(this.id);
        dest.writeString(this.error);
    }

    public static final class Creator implements Parcelable.Creator<UserBean> {
        @NotNull
        @Override
        public final UserBean createFromParcel(@NotNull Parcel in) {
            String password = in.readString();
            ArrayList<SystemType> types;
            if (in.readInt() == 0) {
                types = null;
            } else {
                int size = in.readInt();
                // A negative size makes this ArrayList constructor throw IllegalArgumentException;
                // a size of zero gives an empty, non-null list.
                types = new ArrayList<>(size);

                for(int i = 0; i != size; ++i) {
                    // Each element is read with SystemType's Creator, which consumes exactly the
                    // fields that SystemType.writeToParcel wrote.
                    types.add(SystemType.CREATOR.createFromParcel(in));
                }
            }

            String phone = in.readString();
            String loginName = in.readString();
            Boolean isAvailable;
            if (in.readInt() == 0) {
                isAvailable = null;
            } else {
                // Any nonzero int after the presence flag reads back as true.
                isAvailable = (in.readInt() != 0);
            }

            // Java evaluates arguments left to right, so readLong for the id runs before
            // readString for the error, matching the write order.
            return new UserBean(password, types, phone, loginName, isAvailable, in.readLong(), in.readString());
        }

        @NotNull
        @Override
        public final UserBean[] newArray(int i) {
            return new UserBean[i];
        }
    }

}
