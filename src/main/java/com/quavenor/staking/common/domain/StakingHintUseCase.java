package com.quavenor.staking.common.domain;

import androidx.lifecycle.LiveData;
import com.quavenor.core.LazyString;
import com.quavenor.core.util.Optional;

/**
 * The staking hint of a balance screen. An implementation that knows no hint for a staking state
 * gives an empty one.
 */
public interface StakingHintUseCase {
    LiveData<Object> observeHint();

    default Optional<LazyString> hintFor(Object state) {
        return Optional.empty();
    }
}
