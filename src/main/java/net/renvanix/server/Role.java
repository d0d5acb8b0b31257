/*
 * Whether TransportServer listens as a server or builds a client connector.
 */
package net.renvanix.server;

public enum Role {
    SERVER,
    CLIENT;

    public static final Role[] all() {
        return new Role[]{SERVER, CLIENT};
    }
}
