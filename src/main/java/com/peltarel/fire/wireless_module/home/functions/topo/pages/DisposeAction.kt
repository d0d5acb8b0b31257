/*
 * When invoked, disposes the held disposable and ignores the c argument.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import d.a.a.c
import e.a.k.b

class DisposeAction(
    private val disposable: b,
) {
    fun dispose(it: c) {
        disposable.dispose()
    }
}
