/*
 * Process-wide registry that maps string tags to StickyLiveData instances, creating each on first
 * request; the bus itself is a lazily loaded singleton held by a holder class. When a tag's last
 * observer is removed, removalListener drops the entry. The next getOrCreate for that tag then
 * returns a fresh instance with no value.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LiveDataBus {
    public OnObserversEmptyListener removalListener = new OnObserversEmptyListener() {
        @Override
        public void onEmpty(StickyLiveData liveData) {
            removeWrapper(liveData);
        }
    };

    public LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return LiveDataBusHolder.getInstance();
    }

    public static class LiveDataBusHolder {
        public static final LiveDataBus instance = new LiveDataBus();

        public static LiveDataBus getInstance() {
            return instance;
        }
    }

    public final Map<String, MutableLiveData<Object>> liveDataMap = new HashMap<>();

    /**
     * Looks up without creating; returns null for an unknown tag.
     */
    public synchronized LiveData peekLiveData(String tag){
        if (!liveDataMap.containsKey(tag)) {
            return null;
        }
        return liveDataMap.get(tag);
    }

    /**
     * Matches by identity and removes only the first entry that holds that instance.
     */
    public final synchronized void removeWrapper(StickyLiveData<?> exceptLiveData){
        Iterator<Map.Entry<String, MutableLiveData<Object>>> iterator = liveDataMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, MutableLiveData<Object>> next = iterator.next();
            if (next.getValue() == exceptLiveData) {
                iterator.remove();
                break;
            }
        }
    }

    public synchronized <T> MutableLiveData<T> getOrCreate(String tag, Class<T> cls) {
        if (!liveDataMap.containsKey(tag)) {
            liveDataMap.put(tag, new StickyLiveData(this.removalListener, tag));
        }

        return (MutableLiveData<T>) liveDataMap.get(tag);
    }
}
