/*
 * Forwards a password-change request to the Repository singleton together with one lazily created
 * LiveData. The repository receives that LiveData, and callers read it through getResultLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.model.request.body.ChangePasswordBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import app.remote.repository.Repository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PasswordViewModel {
    @NotNull
    public final Lazy resultLiveData$delegate = LazyKt.lazy(PasswordViewModel.LiveDataInitializer.INSTANCE);

    public final void changePassword(@NotNull ChangePasswordBean requestBody) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Repository.Companion.getInstance().changePassword(requestBody, this.getResultLiveData());
    }

    @NotNull
    public final MutableLiveData<ResultBean<Object>> getResultLiveData() {
        return (MutableLiveData)this.resultLiveData$delegate.getValue();
    }

    static final class LiveDataInitializer extends Lambda<MutableLiveData<ResultBean<Object>>> implements Function0<MutableLiveData<ResultBean<Object>>> {
        public static final PasswordViewModel.LiveDataInitializer INSTANCE = new PasswordViewModel.LiveDataInitializer();

        @NotNull
        public final MutableLiveData<ResultBean<Object>> invoke() {
            return new MutableLiveData();
        }

        LiveDataInitializer() {
            super(0);
        }
    }
}
