package com.peltarel.fire.wg1034g;

/**
 * Binding variable ids of the WG103 4G layouts (numbers as in com.peltarel.fire.sharesystem.BR).
 */
public final class BR {
    public static final int _all = 0;
    public static final int bean = 2;
}
