package common.fire.core.base.view

/**
 * A view model that holds the view it serves: attach keeps it, detach lets it go.
 */
interface ViewAttachable<in V> {
    val isViewAttached: Boolean

    fun attach(view: V)

    fun detach()
}
