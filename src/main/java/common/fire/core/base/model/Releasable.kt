package common.fire.core.base.model

/**
 * A model that frees what it holds when its view model is done with it.
 */
interface Releasable<out T> {
    fun release()
}
