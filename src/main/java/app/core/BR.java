package app.core;

/**
 * Binding variable ids of the JBF5009 module's layouts (the role of data binding's BR).
 */
public final class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int model = 2;
}
