/*
 * Holds the LiveData that receives facility pages and forwards facility queries to the shared
 * Repository, which posts each response into that same LiveData. The LiveData is created on the
 * first getFacilities call. queryFacilities$default fills in omitted filter arguments before
 * delegating to queryFacilities.
 */
package app.remote.repository.facility;

import androidx.lifecycle.MutableLiveData;

import app.remote.repository.Repository;

import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultPageBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacilityViewModel {
    @NotNull
    public final Lazy facilityLiveData = LazyKt.lazy(FacilityLiveDataFactory.INSTANCE);

    public static final class FacilityLiveDataFactory extends Lambda<MutableLiveData<ResultPageBean<List<FacilityItemBean>>>> implements Function0<MutableLiveData<ResultPageBean<List<FacilityItemBean>>>> {
        public static final FacilityLiveDataFactory INSTANCE = new FacilityLiveDataFactory();

        public FacilityLiveDataFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final MutableLiveData<ResultPageBean<List<FacilityItemBean>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    @NotNull
    public final MutableLiveData<ResultPageBean<List<FacilityItemBean>>> getFacilities() {
        // The Lazy is raw, hence the cast; the first call creates the LiveData.
        return (MutableLiveData) facilityLiveData.getValue();
    }

    // Substitutes the default value for every argument whose bit is set in the mask.
    public static void queryFacilities$default(FacilityViewModel facilityViewModel, int type, long start, long end, int status, Long areaId, String name, Long possessId, Long managerId, Long operationId, String facilityName, Long merchantId, String ownerName, String facilityAddress, Long deviceTypeId, Long deviceMerchantId, int mask, Object marker) {
        // Bit 8 sets status to -1, and each bit from 16 to 16384 sets its nullable filter to null;
        // type, start and end have no bit checked, so they always pass through. For example, mask
        // 24 gives status -1 and areaId null, and the rest stay as passed.
        facilityViewModel.queryFacilities(type, start, end, (mask & 8) != 0 ? -1 : status, (mask & 16) != 0 ? null : areaId, (mask & 32) != 0 ? null : name, (mask & 64) != 0 ? null : possessId, (mask & 128) != 0 ? null : managerId, (mask & 256) != 0 ? null : operationId, (mask & 512) != 0 ? null : facilityName, (mask & 1024) != 0 ? null : merchantId, (mask & 2048) != 0 ? null : ownerName, (mask & 4096) != 0 ? null : facilityAddress, (mask & 8192) != 0 ? null : deviceTypeId, (mask & 16384) != 0 ? null : deviceMerchantId);
    }

    public final void queryFacilities(int type, long start, long end, int status,
                                      @Nullable Long areaId, @Nullable String name, @Nullable Long possessId,
                                      @Nullable Long managerId, @Nullable Long operationId, @Nullable String facilityName, @Nullable Long merchantId, @Nullable String ownerName,
                                      @Nullable String facilityAddress, @Nullable Long deviceTypeId, @Nullable Long deviceMerchantId
    ) {
        // The target is getFacilities(), so results land there; on failure the repository posts
        // nothing and the previous value stays.
        Repository.Companion.getInstance().queryFacilities(type, start, end, status, areaId, name, possessId, managerId, operationId, facilityName, merchantId, ownerName, facilityAddress, deviceTypeId, deviceMerchantId, getFacilities());
    }
}
