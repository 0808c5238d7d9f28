package com.quavenor.kyc.document.dvs.requests;

import network.ApiProvider;

/** The requests of the document verification service (DVS), sent through {@link #api}. */
public final class DVSRequestsImpl {
    public final ApiProvider api;

    public DVSRequestsImpl(ApiProvider api) {
        this.api = api;
    }
}
