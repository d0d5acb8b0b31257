/*
 * Stand-in for the item source of the WheelView widget (com.contrarywind), which no registry
 * serves: only what this app uses.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
