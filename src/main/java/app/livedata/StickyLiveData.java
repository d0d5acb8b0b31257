/*
 * MutableLiveData that tracks its observers in a list. Through reflection on LiveData's private
 * fields, it keeps a new observer from receiving the value stored before it subscribed. When
 * removeObserver empties the list, it notifies its OnObserversEmptyListener, which LiveDataBus
 * uses to forget the tag.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StickyLiveData<T> extends MutableLiveData<T> {
    /**
     * Records only observers added through observe, each one once.
     */
    public final List<Observer> observerList = new ArrayList<>();

    public OnObserversEmptyListener<T> emptyListener;
    public String key;

    /**
     * This constructor leaves key unset.
     */
    public StickyLiveData(T value, OnObserversEmptyListener<T> listener) {
        super(value);
        this.emptyListener = listener;
    }

    public StickyLiveData(OnObserversEmptyListener<T> listener, String key) {
        this.emptyListener = listener;
        this.key = key;
    }

    // Sets the observer wrapper's mLastVersion to the current mVersion, so the
    // newly added observer does not receive the value set before it subscribed.
    public final void syncVersionFor(Observer<? super T> observer) throws IllegalAccessException,
            NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // The observer map's get returns an entry whose value is the wrapper created in observe; a
        // missing wrapper throws NullPointerException.
        Field mObserversFiled = LiveData.class.getDeclaredField("mObservers");
        mObserversFiled.setAccessible(true);
        Object mObserverMap = mObserversFiled.get(this);
        Class clxMap = mObserverMap.getClass();
        Method getMethod = clxMap.getDeclaredMethod("get", Object.class);
        getMethod.setAccessible(true);
        Object wrapperEntity = getMethod.invoke(mObserverMap, observer);
        Object wrapper = null;
        if(wrapperEntity instanceof Map.Entry){
            wrapper = ((Map.Entry<?, ?>) wrapperEntity).getValue();
        }

        Objects.requireNonNull(wrapper, "Wrapper can not be null!");
        // mLastVersion is read from the wrapper's superclass, because getDeclaredField does not
        // search inherited fields.
        Class<?> wrapperCls = wrapper.getClass().getSuperclass();

        Field mLastVersion = wrapperCls.getDeclaredField("mLastVersion");
        mLastVersion.setAccessible(true);
        Field mVersion = LiveData.class.getDeclaredField("mVersion");
        mVersion.setAccessible(true);
        Object version = mVersion.get(this);
        mLastVersion.set(wrapper, version);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if(!observerList.contains(observer)){
            observerList.add(observer);
        }

        // super.observe must run first so the wrapper exists. If reflection then fails, the error
        // is printed and the observer keeps normal LiveData behaviour, receiving the current value
        // once active.
        super.observe(owner, observer);
        try {
            syncVersionFor(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        // The empty notice fires only when this call removed a tracked observer. Removing an
        // unknown observer never triggers it.
        if(observerList.contains(observer)){
            observerList.remove(observer);
            if(observerList.size() <= 0){
                //所有订阅者都移除一圈后处理
                if(emptyListener != null){
                    emptyListener.onEmpty(this);
                }
            }
        }

        super.removeObserver(observer);
    }
}
