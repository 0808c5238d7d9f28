/*
 * Supplies a new CashBoxRepository on every get(), built with no arguments, so callers never share
 * one.
 */
package app.di

import providers.InstanceProvider
import repos.CashBoxRepository

/** Makes the [CashBoxRepository]. */
class CashBoxRepositoryFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<CashBoxRepository> {
    override fun get(): CashBoxRepository = CashBoxRepository()
}
