package com.quavenor.kyc.document.dvs.requests;

import com.quavenor.core.CoreServices;
import io.reactivex.Single;
import network.ApiProvider;

/** The requests of the document verification service (DVS), sent through {@link #api}. */
public final class DVSRequestsImpl implements DVSRequestsRepository {
    public final ApiProvider api;

    public DVSRequestsImpl(ApiProvider api) {
        this.api = api;
    }

    /** Asks the DVS ("get-dvs-status", beside "get-dvs-config" and "send-dvs-form") for the user's status. */
    @Override
    public Single<DvsStatus> getStatus() {
        return CoreServices.requests().request(DvsStatus.class, "get-dvs-status").build();
    }
}
