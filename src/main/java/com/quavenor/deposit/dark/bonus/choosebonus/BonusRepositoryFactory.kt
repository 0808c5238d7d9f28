package com.quavenor.deposit.dark.bonus.choosebonus

import app.aldafen.AldaFenApi

/**
 * Hands out the bonus repository of the choose-bonus screen, as [source] gives it on each get().
 * [kind] names the call site (0: the choose-bonus component).
 */
class BonusRepositoryFactory(
    @JvmField val source: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : javax.inject.Provider<AldaFenApi> {
    override fun get(): AldaFenApi = source.get() as AldaFenApi
}
