/*
 * Declares an empty class with no fields or methods.
 */
package app.socket.server;

public class ServerOptions {
}
