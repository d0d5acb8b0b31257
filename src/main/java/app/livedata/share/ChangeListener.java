/*
 * Callback for changed data; ObservableAdapter forwards Observable updates to it.
 */
package app.livedata.share;

public interface ChangeListener<T> {
    void onChanged(T data);
}
