package app.feature.wg103.res;

/**
 * Binding variable ids of the WG103 4G list rows (numbers as in com.peltarel.fire.sharesystem.BR).
 */
public final class BR {
    public static final int _all = 0;
    public static final int bean = 2;
}
