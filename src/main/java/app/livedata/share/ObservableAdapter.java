/*
 * Adapts a ChangeListener to java.util.Observer: each update passes the data on and ignores which
 * Observable sent it.
 */
package app.livedata.share;

import java.util.Observable;
import java.util.Observer;

public class ObservableAdapter<T> implements Observer {
    public ChangeListener listener;

    public ObservableAdapter(ChangeListener<T> onChange) {
        this.listener = onChange;
    }

    @Override
    public void update(Observable observable, Object data) {
        listener.onChanged(data);
    }
}
