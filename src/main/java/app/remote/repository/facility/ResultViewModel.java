/*
 * Owns one lazily created LiveData and, on loadData, has the shared Repository post the logOut
 * response, or null on failure, into it.
 */
package app.remote.repository.facility;

import androidx.lifecycle.MutableLiveData;

import app.remote.repository.Repository;

import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ResultViewModel {
    @NotNull
    public final Lazy resultLiveData = LazyKt.lazy(ResultLiveDataFactory.INSTANCE);

    public static final class ResultLiveDataFactory extends Lambda<MutableLiveData<ResultBean<Object>>> implements Function0<MutableLiveData<ResultBean<Object>>> {
        public static final ResultLiveDataFactory INSTANCE = new ResultLiveDataFactory();

        public ResultLiveDataFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final MutableLiveData<ResultBean<Object>> invoke() {
            return new MutableLiveData<>();
        }
    }

    @NotNull
    public final MutableLiveData<ResultBean<Object>> getResult() {
        // The first call creates the LiveData through ResultLiveDataFactory; later calls return
        // the same object that loadData fills.
        return (MutableLiveData) resultLiveData.getValue();
    }

    public final void loadData() {
        // Returns at once; the outcome arrives later through getResult().
        Repository.Companion.getInstance().fetchData(getResult());
    }
}
