package com.quavenor.deposit.dark.bonus.choosebonus;

public final class ChooseBonusFactory implements phoneconfirmation.Provider {

    public static final class InstanceHolder {
        public static final ChooseBonusFactory INSTANCE = new ChooseBonusFactory();
    }

    @Override // phoneconfirmation.Provider
    public final Object get() {
        return new ChooseBonusViewModel();
    }
}
