/*
 * Builds a new CashoutUseCase on each get, wrapping whatever CashoutRepository the inner provider
 * returns at that moment.
 */
package com.quavenor.deposit.dark.cashout.domain;

public final class CashoutUseCaseProvider implements phoneconfirmation.Provider {
    public final phoneconfirmation.Provider provider;

    public CashoutUseCaseProvider(phoneconfirmation.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        CashoutRepository cashoutRepository = (CashoutRepository) this.provider.get();
        return new CashoutUseCase(cashoutRepository);
    }
}
