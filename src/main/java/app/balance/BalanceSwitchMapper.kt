package app.balance

import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.util.Optional
import loaders.ResultLoader

/**
 * For the signed-in account given, the margin side of [balance] as [mediator] knows it, now and on
 * each change; empty while it has none.
 */
class BalanceSwitchMapper(
    @JvmField val balance: Balance,
    @JvmField val mediator: BalanceMediatorImpl,
) : ResultLoader {
    override fun invoke(p1: Any?): Any? =
        mediator.observeMarginalBalance(balance.id()).map { Optional.of(it.marginalBalance) }
}
