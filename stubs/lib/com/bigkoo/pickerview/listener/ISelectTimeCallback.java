/*
 * Stand-in for Android-PickerView's ISelectTimeCallback (com.bigkoo.pickerview), which no registry serves: only
 * what this app uses; it keeps the settings and the date it is given, and shows no wheels.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
