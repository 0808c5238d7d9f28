package app.phone.features;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.data.requests.ApiRequests;
import io.reactivex.Completable;
import java.util.concurrent.TimeUnit;

/**
 * The quotes service's requests that start the pricing of options for a user: the server then sends
 * the quotes of the options' strikes as events.
 */
public final class OptionsRepository {

    /**
     * Asks for the pricing of the options of {@code assetId} of {@code instrumentType} expiring at
     * {@code offsetMs} (ms), for the user {@code userId} ("subscribe-pricing").
     */
    public Completable requestPricing(long userId, int assetId, InstrumentType instrumentType, long offsetMs) {
        return ApiRequests.INSTANCE.request(Object.class, "subscribe-pricing")
                .microservice("quotes")
                .param(userId, "user_id")
                .param(assetId, "active_id")
                .param(instrumentType.serverValue, "instrument_type")
                .param(offsetMs, "expiration")
                .version("1.0")
                .build()
                .ignoreElement();
    }

    /**
     * Asks for the pricing of up to {@code limit} options of {@code instrumentType} for the user
     * {@code userId}, {@code offset} (in {@code unit}) ahead ("subscribe-pricing-timed"); the offset
     * is sent in milliseconds.
     */
    public Completable requestPricingTimed(long userId, int limit, InstrumentType instrumentType, long offset, TimeUnit unit) {
        return ApiRequests.INSTANCE.request(Object.class, "subscribe-pricing-timed")
                .microservice("quotes")
                .param(userId, "user_id")
                .param(limit, "limit")
                .param(instrumentType.serverValue, "instrument_type")
                .param(unit.toMillis(offset), "offset")
                .version("1.0")
                .build()
                .ignoreElement();
    }
}
