package com.quavenor.deposit.dark.bonus.choosebonus

/** Makes a new [ChooseBonusState] on each get(); the component memoizes it so the screen shares one. */
class ChooseBonusStateFactory : javax.inject.Provider<ChooseBonusState> {

    override fun get(): ChooseBonusState = ChooseBonusState()

    object InstanceHolder {
        @JvmField
        val INSTANCE = ChooseBonusStateFactory()
    }
}
