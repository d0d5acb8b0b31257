package app.resources.linear.ids;

/**
 * Binding variable ids of the linear detector's layouts (BR values; com.peltarel.fire.sharesystem.BR
 * numbers them).
 */
public final class VariableIds {
    public static final int _all = 0;
}
