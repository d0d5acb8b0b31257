package com.peltarel.fire.linear

/**
 * A request from a detector page to the detector screen: 1001 sends data and extra to the
 * detector (an aim move: direction and step), 999 closes the screen.
 */
class LinearEvent(val code: Int, var data: Any? = null, var extra: Any? = null)
