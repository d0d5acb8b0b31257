/*
 * Singleton registry of ShareObservable instances keyed by tag, each created on first request
 * under the bus's lock. Nothing here removes entries, so repeated calls with one tag return the
 * same instance.
 */
package app.livedata.share;

import com.open.jack.commonlibrary.bus.direct.ShareObservable;

import java.util.HashMap;
import java.util.Map;

public class ObservableBus {
    public final Map<String, ShareObservable> observables = new HashMap<>();

    public ObservableBus(){}

    public static ObservableBus getInstance(){
        return ObservableBusHolder.getInstance();
    }

    public static class ObservableBusHolder{
        public static final ObservableBus instance = new ObservableBus();

        public static ObservableBus getInstance(){
            return instance;
        }
    }

    public synchronized <T> ShareObservable<T> getObservable(String tag, Class<T> cls){
        if(!observables.containsKey(tag)){
            ShareObservable obserable = new ShareObservable<>();
            observables.put(tag, obserable);
        }

        return observables.get(tag);
    }
}
