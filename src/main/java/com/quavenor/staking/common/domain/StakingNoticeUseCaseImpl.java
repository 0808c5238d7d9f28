package com.quavenor.staking.common.domain;

import balance.BalanceMediator;
import staking.repository.StakingRepository;

/**
 * The staking notice of a balance screen: built from the staking options of
 * {@link #stakingRepository} and the balance updates of {@link #balanceMediator}.
 */
public final class StakingNoticeUseCaseImpl {
    public final StakingRepository stakingRepository;
    public final BalanceMediator balanceMediator;

    public StakingNoticeUseCaseImpl(StakingRepository stakingRepository, BalanceMediator balanceMediator) {
        this.stakingRepository = stakingRepository;
        this.balanceMediator = balanceMediator;
    }
}
