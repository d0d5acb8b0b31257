/*
 * ViewModel that holds its view through a weak reference, so attaching never keeps the view alive.
 * isViewAttached is true only while that referent still exists. detach clears the reference and
 * releases the model when one is set.
 */
package com.peltarel.fire.base.vm

import androidx.lifecycle.ViewModel
import common.fire.core.base.model.Releasable
import common.fire.core.base.view.ViewAttachable
import java.lang.ref.Reference
import java.lang.ref.WeakReference

open class Base_ViewModel<V, M : Releasable<out Any?>?> : ViewModel(), ViewAttachable<V> {
    var reference: Reference<V>? = null
    var model: M? = null
    override val isViewAttached: Boolean
        get() = reference?.get() != null

    override fun attach(view: V) {
        reference = WeakReference(view)
    }

    override fun detach() {
        if (reference != null) {
            reference!!.clear()
            reference = null
        }
        model?.let { it!!.release()}
    }

    fun getView(): V? {
        return if (reference == null) null else reference!!.get();
    }
}
