/*
 * Carries login request values: a required login name and password, plus four optional strings
 * (code, imageCode, originPassword and sysType). All six fields are mutable. The two required
 * fields reject null both in the constructor and in their setters, while the optional ones accept
 * null freely. Every construction path ends in the six-argument constructor, either directly or
 * through the mask form.
 */
package com.peltarel.fire.sharesystem.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestLogin {
  @Nullable
  private String code;
  @Nullable
  private String imageCode;
  @NotNull
  private String loginName;
  @Nullable
  private String originPassword;
  @NotNull
  private String password;
  @Nullable
  private String sysType;

  @Nullable
  public final String getCode() {
    return this.code;
  }

  @Nullable
  public final String getImageCode() {
    return this.imageCode;
  }

  @NotNull
  public final String getLoginName() {
    return this.loginName;
  }

  @Nullable
  public final String getOriginPassword() {
    return this.originPassword;
  }

  @NotNull
  public final String getPassword() {
    return this.password;
  }

  @Nullable
  public final String getSysType() {
    return this.sysType;
  }

  public final void setCode(@Nullable String code) {
    this.code = code;
  }

  public final void setImageCode(@Nullable String imageCode) {
    this.imageCode = imageCode;
  }

  public final void setLoginName(@NotNull String loginName) {
    Intrinsics.checkNotNullParameter(loginName, "<set-?>");
    this.loginName = loginName;
  }

  public final void setOriginPassword(@Nullable String originPassword) {
    this.originPassword = originPassword;
  }

  public final void setPassword(@NotNull String password) {
    Intrinsics.checkNotNullParameter(password, "<set-?>");
    this.password = password;
  }

  public final void setSysType(@Nullable String sysType) {
    this.sysType = sysType;
  }

  /**
   * A null loginName or password throws before any field is assigned.
   */
  public RequestLogin(@NotNull String loginName, @NotNull String password, @Nullable String code, @Nullable String imageCode, @Nullable String originPassword, @Nullable String sysType) {
    Intrinsics.checkNotNullParameter(loginName, "loginName");
    Intrinsics.checkNotNullParameter(password, "password");
    this.loginName = loginName;
    this.password = password;
    this.code = code;
    this.imageCode = imageCode;
    this.originPassword = originPassword;
    this.sysType = sysType;
  }

  // Substitutes default values for the arguments flagged in mask.
  public RequestLogin(String loginName, String password, String code, String imageCode, String originPassword, String sysType, int mask, DefaultConstructorMarker marker) {
    // Bits 4, 8, 0x10 and 0x20 map to the third through sixth arguments. Bits 1 and 2 are not
    // tested, so loginName and password always come from the caller. For example, mask 0x14 nulls
    // code and originPassword but keeps imageCode and sysType.
    this(loginName, password, (mask & 4) != 0 ? null : code, (mask & 8) != 0 ? null : imageCode, (mask & 0x10) != 0 ? null : originPassword,
        (mask & 0x20) != 0 ? null : sysType);
  }
}
