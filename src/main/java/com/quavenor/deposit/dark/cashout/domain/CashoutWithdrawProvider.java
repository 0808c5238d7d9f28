/*
 * Builds a new CashoutWithdrawUseCase on each get from the AldaFenDependencies obtained from the
 * cashout features module, which is called like a provider.
 */
package com.quavenor.deposit.dark.cashout.domain;

import app.cashout.factory.CashoutComponentBuilder;

import depositbonusdi.AldaFenDependencies;

public final class CashoutWithdrawProvider implements phoneconfirmation.Provider {
    public final CashoutComponentBuilder.CashoutFeaturesModule cashoutFeaturesModule;

    public CashoutWithdrawProvider(CashoutComponentBuilder.CashoutFeaturesModule cashoutFeaturesModule) {
        this.cashoutFeaturesModule = cashoutFeaturesModule;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the module yields another type.
        AldaFenDependencies aldaFenDependencies = (AldaFenDependencies) this.cashoutFeaturesModule.get();
        return new CashoutWithdrawUseCase(aldaFenDependencies);
    }
}
