/*
 * A MutableLiveData that keeps its own list of observers and, on each observe, uses reflection on
 * LiveData internals to set the new observer's wrapper version to the current data version. A
 * value set before subscribing then counts as already seen by that observer. When the last tracked
 * observer is removed, the optional cleaner receives this instance. The observers list is not
 * created here and must be assigned before observe or removeObserver is called.
 */
package com.open.jack.commonlibrary.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import shared.android.kit.common.bus.BusCleaner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class BusMutableLiveData<T> extends MutableLiveData<T> {

    public BusCleaner<T> cleaner;

    public List<Observer> observers;


    /**
     * Looks up the observer's entry in LiveData's private mObservers map and copies mVersion into
     * that wrapper's mLastVersion. For example, after three setValue calls mVersion is 3, so
     * mLastVersion becomes 3 and the stored value looks delivered. It throws if the observer has
     * no entry.
     */
    public final void syncVersion(Observer<? super T> observer)
            throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        //获取LiveData里面的mObservers成员变量
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        Object objectMObservers = field.get(this);
        //获取SafeIterableMap里面get方法的对象
        Class<?> classSafeIterableMap = objectMObservers.getClass();
        Method method = classSafeIterableMap.getDeclaredMethod("get", Object.class);
        method.setAccessible(true);
        //执行get方法
        Object entry = method.invoke(objectMObservers, observer);
        //获取ObserverWrapper
        Object objectWrapperEntry = null;
        if (entry instanceof Map.Entry) {
            objectWrapperEntry = ((Map.Entry)entry).getValue();
        }
        if (objectWrapperEntry == null) {
            throw new NullPointerException("Wrapper can not be null!");
        }
        //获取ObserverWrapper里面的mLastVersion成员变量
        Class<?> classObserverWrapper = objectWrapperEntry.getClass().getSuperclass();
        Field mLastVersionFiled = classObserverWrapper.getDeclaredField("mLastVersion");
        mLastVersionFiled.setAccessible(true);
        //获取LiveData里面的mVersion成员变量
        Field mVersionFiled = LiveData.class.getDeclaredField("mVersion");
        mVersionFiled.setAccessible(true);
        //让mLastVersion的值等于mVersion的值
        Object mVersionValue = mVersionFiled.get(this);
        mLastVersionFiled.set(objectWrapperEntry, mVersionValue);
    }

    //注册事件
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Duplicates are skipped so each observer is counted once for the cleaner.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        // Must run before syncVersion, since the wrapper entry exists only after registration.
        super.observe(owner, observer);
        //同步Wrapper中的版本号
        try {
            syncVersion(observer);
        } catch (Exception e) {
            // A reflection failure is only printed; the observer then keeps normal LiveData
            // delivery of the current value.
            e.printStackTrace();
        }
    }

    //删除事件
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (observers.contains(observer)) {
            observers.remove(observer);
            // The cleaner runs only when a tracked observer's removal empties the list.
            if (observers.size() <= 0 && cleaner != null) {
                cleaner.clean(this);
            }
        }
        super.removeObserver(observer);
    }
}
