package com.quavenor.staking.common.domain;

import io.reactivex.Flowable;

/**
 * The user's staking state, again on each change.
 */
public interface StakingStateUseCase {
    Flowable<Object> invoke();
}
