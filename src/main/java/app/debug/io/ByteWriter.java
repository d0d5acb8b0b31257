/*
 * Declares a sink that accepts a whole byte array per call.
 */
package app.debug.io;

public interface ByteWriter {
    void write(byte[] bytes);
}
