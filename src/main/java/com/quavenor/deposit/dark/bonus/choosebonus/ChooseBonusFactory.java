package com.quavenor.deposit.dark.bonus.choosebonus;

public final class ChooseBonusFactory implements phoneconfirmation.Provider {

    public static final class InstanceHolder {
        public static final ChooseBonusFactory INSTANCE = new ChooseBonusFactory();
    }

    public ChooseBonusFactory() {
    }

    /** As the app component builds it, with its API module and a kind; get() is the same for each. */
    public ChooseBonusFactory(Object source, int kind) {
    }

    @Override // phoneconfirmation.Provider
    public final Object get() {
        return new ChooseBonusViewModel();
    }
}
