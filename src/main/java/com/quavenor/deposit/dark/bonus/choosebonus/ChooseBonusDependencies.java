/*
 * Holds five dependency handles in final fields set once by the constructor: a plain provider,
 * three BonusComponent providers and a CommonComponent. It has no logic, and callers read the
 * fields directly.
 */
package com.quavenor.deposit.dark.bonus.choosebonus;

import bonusdi.BonusComponent;

import common.CommonComponent;

public final class ChooseBonusDependencies {
    public final phoneconfirmation.Provider provider;
    public final BonusComponent.ServiceProvider serviceProvider;
    public final BonusComponent.ConfigProvider configProvider;
    public final BonusComponent.StateProvider stateProvider;
    public final CommonComponent commonComponent;

    public ChooseBonusDependencies(phoneconfirmation.Provider provider, BonusComponent.ServiceProvider serviceProvider, BonusComponent.ConfigProvider configProvider, BonusComponent.StateProvider stateProvider, CommonComponent commonComponent) {
        this.provider = provider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.commonComponent = commonComponent;
    }
}
