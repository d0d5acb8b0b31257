package com.peltarel.fire.nativelibrary;

/**
 * An MD5 digest as DebugNativeLib.bArray fills it: the four state words A, B, C and D of the
 * finished hash. Written little-endian one after another, a, b, c, d give the 16 digest bytes,
 * e.g. the digest of "" is d41d8cd98f00b204e9800998ecf8427e, so a is 0xd98c1dd4.
 */
public class MD5VAL {
    public int a;
    public int b;
    public int c;
    public int d;

    public MD5VAL() {
    }
}
