/*
 * Called by StickyLiveData, with itself as the argument, when its last tracked observer is
 * removed.
 */
package app.livedata;

public interface OnObserversEmptyListener<T> {
    void onEmpty(StickyLiveData<T> liveData);
}
