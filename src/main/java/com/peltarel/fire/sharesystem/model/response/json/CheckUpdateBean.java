/*
 * Describes an update-check result: a required description, release time and name, a primitive id,
 * and optional code, codeName, force and update URL values. Every field has a getter and a setter.
 * The non-null fields are checked on construction and on each set, so they stay non-null for the
 * object's lifetime. The mask constructor supplies a default only for code and passes every other
 * argument to the full constructor unchanged.
 */
package com.peltarel.fire.sharesystem.model.response.json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckUpdateBean {
  /**
   * Boxed Integer, so an absent value stays null and is not the same as 0.
   */
  @Nullable
  private Integer code;
  @Nullable
  private String codeName;
  @NotNull
  private String descr;
  @Nullable
  private Integer force;
  /**
   * Primitive, so it can never be null, unlike code and force.
   */
  private int id;
  @NotNull
  private String name;
  @NotNull
  private String releaseTime;
  @Nullable
  private String updateUrl;

  @Nullable
  public final Integer getCode() {
    return this.code;
  }

  @Nullable
  public final String getCodeName() {
    return this.codeName;
  }

  @NotNull
  public final String getDescr() {
    return this.descr;
  }

  @Nullable
  public final Integer getForce() {
    return this.force;
  }

  public final int getId() {
    return this.id;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  @NotNull
  public final String getReleaseTime() {
    return this.releaseTime;
  }

  @Nullable
  public final String getUpdateUrl() {
    return this.updateUrl;
  }

  public final void setCode(@Nullable Integer code) {
    this.code = code;
  }

  public final void setCodeName(@Nullable String codeName) {
    this.codeName = codeName;
  }

  public final void setDescr(@NotNull String descr) {
    Intrinsics.checkNotNullParameter(descr, "<set-?>");
    this.descr = descr;
  }

  public final void setForce(@Nullable Integer force) {
    this.force = force;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setName(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setReleaseTime(@NotNull String releaseTime) {
    Intrinsics.checkNotNullParameter(releaseTime, "<set-?>");
    this.releaseTime = releaseTime;
  }

  public final void setUpdateUrl(@Nullable String updateUrl) {
    this.updateUrl = updateUrl;
  }

  /**
   * The argument order differs from the field declaration order: descr comes first and name last,
   * so callers must follow this signature rather than the field list.
   */
  public CheckUpdateBean(@NotNull String descr, @Nullable Integer code, @NotNull String releaseTime, @Nullable String updateUrl, @Nullable String codeName, @Nullable Integer force, int id, @NotNull String name) {
    Intrinsics.checkNotNullParameter(descr, "descr");
    Intrinsics.checkNotNullParameter(releaseTime, "releaseTime");
    Intrinsics.checkNotNullParameter(name, "name");
    this.descr = descr;
    this.code = code;
    this.releaseTime = releaseTime;
    this.updateUrl = updateUrl;
    this.codeName = codeName;
    this.force = force;
    this.id = id;
    this.name = name;
  }

  // Substitutes default values for the arguments flagged in mask.
  public CheckUpdateBean(String descr, Integer code, String releaseTime, String updateUrl, String codeName, Integer force, int id,
      String name, int mask, DefaultConstructorMarker marker) {
    // Only bit 2 is tested, and it nulls code, the second argument. For example, mask 2 with code
    // 7 stores null, while mask 0 stores 7. A null descr, releaseTime or name still fails in the
    // delegated constructor.
    this(descr, (mask & 2) != 0 ? null : code, releaseTime, updateUrl, codeName, force, id, name);
  }
}
