/*
 * Dagger provider that builds a new DVSRequestsImpl on each get() call, taking the ApiProvider
 * from the wrapped provider at call time rather than at construction.
 */
package com.quavenor.kyc.document.dvs.requests;

import network.ApiProvider;

public final class DVSRequestsProvider implements dagger.internal.Provider {
    public final dagger.internal.Provider retrofitProvider;

    public DVSRequestsProvider(dagger.internal.Provider retrofit2Provider) {
        this.retrofitProvider = retrofit2Provider;
    }

    @Override // po.c_2
    public final Object get() {
        ApiProvider apiProvider = (ApiProvider) this.retrofitProvider.get();
        return new DVSRequestsImpl(apiProvider);
    }
}
