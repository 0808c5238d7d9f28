package com.quavenor.kyc.document.dvs.requests;

import app.dispatch.ActionDispatcher;
import com.quavenor.core.CoreServices;
import com.quavenor.core.data.requests.RequestBuilder;
import io.reactivex.Single;
import network.ApiProvider;

/** The requests of the document verification service (DVS), sent through {@link #api}. */
public final class DVSRequestsImpl implements DVSRequestsRepository {
    public final ApiProvider api;

    public DVSRequestsImpl(ApiProvider api) {
        this.api = api;
    }

    /**
     * Asks the DVS ("get-dvs-status", beside "get-dvs-config" and "send-dvs-form") for the user's status: what the
     * proof-of-identity step does next ({@link ActionDispatcher} kind 7 reads it from the answer).
     */
    @Override
    public Single<PoiAction> getStatus() {
        RequestBuilder<PoiActionResponse> request = CoreServices.requests().request(PoiActionResponse.class, "get-dvs-status");
        // The status changes as the user goes through the DVS, so each check asks anew.
        request.setCacheable(false);
        return request.build().map(response -> (PoiAction) new ActionDispatcher(7).invoke(response));
    }
}
