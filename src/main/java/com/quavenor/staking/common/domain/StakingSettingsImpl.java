package com.quavenor.staking.common.domain;

import settings.StakingSettingsSource;

/** The staking feature's settings, as read from the source it is given. */
public final class StakingSettingsImpl {
    public final StakingSettingsSource source;

    public StakingSettingsImpl(StakingSettingsSource source) {
        this.source = source;
    }

    /** The settings of a staking repository: the repository itself when it is a settings source too. */
    public StakingSettingsImpl(staking.repository.StakingRepository repository) {
        this(staking.repository.StakingRepositoryProviderKt.asSettingsSource(repository));
    }
}
