/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the callback
 * a WheelTime calls when its selection changes.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
