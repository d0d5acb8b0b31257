/*
 * Generic response envelope with a status code, an optional message and an optional payload of
 * type T. A code of 1 marks success in isSuccess, and tokenOutDate tests only for code 908.
 */
package com.peltarel.fire.sharesystem.model.response.json.result;

import app.util2.ObjectExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public class ResultBean<T> {
    private int code;
    @Nullable
    private T data;
    @Nullable
    private String message;

    public ResultBean(int code, @Nullable String message, @Nullable T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ResultBean(int code,String message,Object data, int mask, DefaultConstructorMarker marker) {
          // For example, the no-arg constructor passes mask 7, setting bits 1, 2 and 4, so code
          // becomes 0 and message and data become null whatever arguments were given.
          this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? null : message, (T) ((mask & 4) != 0 ? null : data));
    }

    public ResultBean() {
        this((int)0, (String)null, (Object)null, 7, (DefaultConstructorMarker)null);
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final boolean isSuccess() {
        // Requires both ObjectExtKt.isNotNull on this instance and a code of exactly 1; a
        // default-built bean with code 0 returns false.
        return ObjectExtKt.isNotNull(this) && 1 == this.code;
    }

    public final boolean tokenOutDate() {
        return this.code == 908;
    }
}
