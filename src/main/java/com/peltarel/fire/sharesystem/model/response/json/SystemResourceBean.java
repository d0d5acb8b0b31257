/*
 * Pairs an optional token string with a required UserBean and makes the pair Parcelable.
 * writeToParcel writes the token and then lets UserBean append its own data. Creator reads them
 * back in that same order, so the two methods must change together. The user reference is
 * null-checked in both the constructor and the setter.
 */
package com.peltarel.fire.sharesystem.model.response.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltarel.fire.sharesystem.model.response.json.body.UserBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemResourceBean implements Parcelable {
  @Nullable
  private String token;
  @NotNull
  private UserBean user;
  @NotNull
  public static final Parcelable.Creator<SystemResourceBean> CREATOR = new SystemResourceBean.Creator();

  @Nullable
  public final String getToken() {
    return this.token;
  }

  @NotNull
  public final UserBean getUser() {
    return this.user;
  }

  public final void setToken(@Nullable String token) {
    this.token = token;
  }

  public final void setUser(@NotNull UserBean user) {
    Intrinsics.checkNotNullParameter(user, "<set-?>");
    this.user = user;
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring no special objects such as file descriptors in the flattened form.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.token);
    // The user goes after the token because createFromParcel reads the string first and then hands
    // the rest of the parcel to UserBean.CREATOR.
    this.user.writeToParcel(out, flags);
  }

  public SystemResourceBean(@Nullable String token, @NotNull UserBean user) {
    Intrinsics.checkNotNullParameter(user, "user");
    this.token = token;
    this.user = user;
  }

  public static final class Creator implements android.os.Parcelable.Creator<SystemResourceBean> {
    @Override
    @NotNull
    public final SystemResourceBean createFromParcel(@NotNull Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Argument evaluation is left to right, so readString consumes the token before UserBean
      // starts reading its fields.
      return new SystemResourceBean(parcel.readString(), UserBean.CREATOR.createFromParcel(parcel));
    }

    @Override
    @NotNull
    public final SystemResourceBean[] newArray(int size) {
      return new SystemResourceBean[size];
    }
  }
}
