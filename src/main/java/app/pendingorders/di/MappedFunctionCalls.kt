package app.pendingorders.di

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import rxfunctions.FunctionAdapter
import staking.listeners.FlowableProvider
import staking.listeners.StakingYieldView

/** The selected staking plans, as [MappedFunction] calls the yield use case. */
internal operator fun StakingYieldView.invoke(): Flowable<StakingYieldItem> = value

/** The available balances, as [MappedFunction] calls the balance use case. */
internal operator fun FlowableProvider.invoke(): Flowable<AvailableBalanceData> = flowable

/** switchMap through an untyped [FunctionAdapter], whose function gives a Publisher for each value. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Flowable<T>.switchMap(mapper: FunctionAdapter<Any?, Any?>): Flowable<Any> =
    switchMap(io.reactivex.functions.Function<T, Publisher<Any>> { value -> mapper.apply(value) as Publisher<Any> })
