/*
 * Stand-in for the picker item interface of the WheelView widget (com.contrarywind), which no
 * registry serves: only what this app uses, the text a wheel shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
