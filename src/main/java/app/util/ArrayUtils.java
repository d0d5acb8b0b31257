/*
 * Null-safe check: a null array and a zero-length array both count as empty.
 */
package app.util;

public class ArrayUtils {

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

}
