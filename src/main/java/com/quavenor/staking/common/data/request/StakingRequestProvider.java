/*
 * Dagger provider that builds a new StakingRequestImpl on each get call, passing it the
 * ApiProvider obtained from the wrapped profile provider at that moment.
 */
package com.quavenor.staking.common.data.request;

import api.ApiProvider;
import staking.di.StakingComponentImpl;

public final class StakingRequestProvider implements dagger.internal.Provider {

    public final StakingComponentImpl.ProfileProvider provider;

    public StakingRequestProvider(StakingComponentImpl.ProfileProvider profileProvider) {
        this.provider = profileProvider;
    }

    @Override
    public final Object get() {
        return new StakingRequestImpl((ApiProvider) this.provider.get());
    }
}
