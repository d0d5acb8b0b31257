/*
 * Stand-in for the selection callback of the WheelView widget (com.contrarywind), which no
 * registry serves: only what this app uses.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
