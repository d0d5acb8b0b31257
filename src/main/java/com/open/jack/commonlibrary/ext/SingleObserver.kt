/*
 * Passes each change to observer, which must be assigned first; equals reports every object as
 * equal.
 */
package com.open.jack.commonlibrary.ext

import androidx.lifecycle.Observer

class SingleObserver : Observer<Any> {

    lateinit var observer: Observer<Any>

    override fun onChanged(t: Any?) {
        observer.onChanged(t)
    }

    override fun equals(other: Any?): Boolean {
        return true
    }
}
