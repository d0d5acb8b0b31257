/*
 * Holds a conversion's output file path and its error text, where an empty error means every line
 * passed.
 */
package app.codec;

public class ConvertResult {
    public String path;
    public String error = "";
}
