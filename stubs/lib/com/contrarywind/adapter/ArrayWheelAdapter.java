/*
 * Stand-in for the list adapter of the WheelView widget (com.contrarywind), which no registry
 * serves: only what this app uses, a wheel's items from a list.
 */
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
