package phone.country;

import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingYieldUseCaseImpl;
import staking.repository.StakingRepository;

/**
 * Builds, on each get(), the value selected by kind from what the provider gives: 1 a new staking
 * yield use case over the staking repository; any other kind hands the value on as it is.
 */
public final class CountryStreamProvider implements dagger.internal.Provider {
    public final javax.inject.Provider provider;
    public final int kind;

    public CountryStreamProvider(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return new StakingYieldUseCaseImpl((StakingRepository) provider.get());
            default:
                return provider.get();
        }
    }
}
