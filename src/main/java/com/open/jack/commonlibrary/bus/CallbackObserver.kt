/*
 * Forwards each LiveData value to callback, which must be set before the first change.
 */
package com.open.jack.commonlibrary.bus

import androidx.lifecycle.Observer

class CallbackObserver : Observer<Any> {

    lateinit var callback: ((event: Any?) -> Unit)

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

}
