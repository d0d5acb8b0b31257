/*
 * Turns a byte array or a string into an object of the caller's chosen type by passing the text to
 * m.d, then logs and swallows any exception that m.d throws. Byte input shorter than 10 bytes is
 * rejected before any work. Longer input goes through b_2.a_4.b with c_2.b, and that result goes
 * through o.r0 with '\r' and '\n', to form the text. The checked variants first run a
 * caller-supplied predicate on that text. The "2" variants return a Pair whose first value is one
 * of the BEAN_ status codes. Every method is reached through the static Companion instance.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse;

import android.util.Log;

import d.d.a.c.m;
import app.ble.util.b_2;

import g.f0.c_2;
import g.f0.o;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class IotJsonUtil {
    /**
     * Equals the literal 10 that the byte-array methods compare against; they use the literal, so
     * changing only this constant does not move their threshold.
     */
    public static final int MIN_DATA_SIZE = 10;

    /**
     * Put in the Pair by checkedJsonBean2 when the text passed the predicate but m.d threw.
     */
    public static final int BEAN_INCOMPLETE = 1;
    /**
     * 完整
     */
    public static final int BEAN_COMPLETE = 0;
    /**
     * 错误
     */
    public static final int BEAN_ERROR = 2;

    @NotNull
    public static final String TAG = "IotJsonUtil";

    /**
     * Shared instance through which the methods are called, created through the marker constructor
     * with null.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);


    /**
     * Holds no state, so its methods are independent and can be called in any order.
     */
    public static final class Companion {
        private Companion() {

        }


        /**
         * Returns null when the array is under 10 bytes or m.d throws, otherwise whatever m.d
         * yields; for example a 9-byte array returns null without calling anything. The cast to T
         * is unchecked and erased, so a type mismatch shows up as a ClassCastException at the
         * caller's assignment, not here.
         */
        public final <T> T toJsonBean(byte[] it) {
            Object result;
            if (it.length >= 10) {
                String jsonStr = o.r0(b_2.a_4.b(it, c_2.b), '\r', '\n');

                try {
                    return (T) m.d(jsonStr, Object.class);
                } catch (Exception ex) {
                    // Wraps the failing text in a prefix and "----end" so leading or trailing
                    // content is visible, then logs the message; nothing is rethrown.
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + jsonStr + "----end");
                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                    ex.printStackTrace();

                    result = null;

                }

            } else {
                result = null;
            }

            return (T) result;
        }

        /**
         * The text must pass predicate before m.d is called; a false result logs an error and
         * returns null. The predicate's Boolean is unboxed, so a predicate that returns null
         * throws a NullPointerException here, which is not caught.
         */
        public final <T> T checkedJsonBean(byte[] it, Function1<? super String, Boolean> predicate) {
            Object result;
            if (it.length >= 10) {
                String text = o.r0(b_2.a_4.b(it, c_2.b), '\r', '\n');
                if ((Boolean) predicate.invoke(text)) {

                    try {
                        return (T) m.d(text, Object.class);
                    } catch (Exception ex) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + text + "----end");
                        Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                        ex.printStackTrace();
                        result = null;
                    }
                } else {
                    Log.e("IotJsonUtil", "predicate fail: " + text);
                    result = null;
                }
            } else {
                result = null;
            }

            return (T) result;
        }

        /**
         * Separates cases the other overloads collapse into null: BEAN_ERROR for under 10 bytes or
         * a rejected predicate, BEAN_INCOMPLETE when m.d throws, and BEAN_COMPLETE with the object
         * otherwise.
         */
        public final <T> Pair<Integer, T> checkedJsonBean2(byte[] it, Function1<? super String, Boolean> predicate) {

            // Default result, kept when either check fails because neither branch has an else.
            Pair<Integer, T> pair = new Pair<Integer, T>(BEAN_ERROR, null);

            if (it.length >= 10) {
                String text = o.r0(b_2.a_4.b(it, c_2.b), '\r', '\n');
                if ((Boolean) predicate.invoke(text)) {

                    try {
                        T any = (T) m.d(text, Object.class);
                        pair = new Pair<>(BEAN_COMPLETE, any);
                    } catch (Exception ex) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + text + "----end");
                        Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                        ex.printStackTrace();
                        pair = new Pair<>(BEAN_INCOMPLETE, null);
                    }
                }
            }

            return (pair);
        }


        /**
         * Takes text directly, so there is no length check and no b_2 or o.r0 step; only the
         * predicate gates m.d.
         */
        public final <T> T checkedJsonBean(String atString, Function1<? super String, Boolean> predicate) {

            Object result = null;

            boolean accepted = (Boolean) predicate.invoke(atString);
            if (accepted) {

                try {
                    Object any;
                    any = m.d(atString, Object.class);
                    return (T) any;
                } catch (Exception ex) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + atString + "----end");
                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                    ex.printStackTrace();
                }
            }

            return (T) result;
        }

        /**
         * Same status codes as the byte-array version but with no minimum length, so even an empty
         * string reaches the predicate.
         */
        public final <T> Pair<Integer, T> checkedJsonBean2(String atString, Function1<? super String, Boolean> predicate) {
            Pair<Integer, T> pair = new Pair<Integer, T>(BEAN_ERROR, null);

            boolean accepted = (Boolean) predicate.invoke(atString);
            if (accepted) {

                try {
                    T any;
                    any = (T) m.d(atString, Object.class);

                    pair = new Pair<>(BEAN_COMPLETE, any);

                } catch (Exception ex) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + atString + "----end");
                    Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                    ex.printStackTrace();
                    pair = new Pair<>(BEAN_INCOMPLETE, null);
                }
            }

            return (pair);
        }


        /**
         * Ignores the marker and delegates to the private constructor; the static Companion field
         * is created through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
