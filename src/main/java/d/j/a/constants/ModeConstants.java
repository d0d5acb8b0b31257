/*
 * Defines two integer mode values: off as 0 and on as 3.
 */
package d.j.a.constants;

public class ModeConstants
{
   public static final int MODE_OFF = 0;
   public static final int MODE_ON = 3;
}
