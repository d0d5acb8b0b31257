/*
 * Supplies an RxJava Observer whose callbacks do nothing, except that onError logs a non-null
 * error under the retrofit tag; subclasses override only the callbacks they need.
 */
package app.network.retrofit;

import app.ui.binding.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            LogUtil.logChunked("retrofit", "onError:" + e);
        }
    }

    @Override
    public void onComplete() {

    }
}
