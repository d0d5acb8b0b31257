/*
 * Transport kinds; configs store the ordinal, UDP 0 and TCP 1.
 */
package net.renvanix.server;

public enum Protocol {
    UDP,
    TCP;

    public static final Protocol[] all() {
        return new Protocol[]{UDP, TCP};
    }
}
