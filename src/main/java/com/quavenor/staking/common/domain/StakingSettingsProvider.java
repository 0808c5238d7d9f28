/*
 * Dagger provider that wraps a settings source provider and, on each get, builds a new
 * StakingSettingsImpl around the StakingSettingsSource that provider currently supplies.
 */
package com.quavenor.staking.common.domain;

import settings.StakingSettingsSource;

public final class StakingSettingsProvider implements dagger.internal.Provider {
    public final javax.inject.Provider<StakingSettingsSource> settingsSource;

    public StakingSettingsProvider(javax.inject.Provider<StakingSettingsSource> settingsSource) {
        this.settingsSource = settingsSource;
    }

    @Override
    public final Object get() {
        return new StakingSettingsImpl((StakingSettingsSource) this.settingsSource.get());
    }
}
