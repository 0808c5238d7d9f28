/*
 * Holds the repository module and the use-case module from FailedBonusComponentBuilder in final
 * fields set by the constructor, with no behaviour of its own.
 */
package com.quavenor.deposit.dark.bonus.failed;

import failedbonusdi.FailedBonusComponentBuilder;

public final class FailedBonusDependencies {
    public final FailedBonusComponentBuilder.FailedBonusRepositoryModule repositoryModule;
    public final FailedBonusComponentBuilder.FailedBonusUseCaseModule useCaseModule;

    public FailedBonusDependencies(FailedBonusComponentBuilder.FailedBonusRepositoryModule failedBonusRepositoryModule, FailedBonusComponentBuilder.FailedBonusUseCaseModule failedBonusUseCaseModule) {
        this.repositoryModule = failedBonusRepositoryModule;
        this.useCaseModule = failedBonusUseCaseModule;
    }
}
