package balance

import app.callbacks2.FunctionMapper
import app.zenmerio.lambdas.EventHandlerFunction
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.mediators.OneBalanceMediator
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Keeps the user's balances in step: the one they trade on now (the selected balance) and its
 * margin side. The other streams are views of these two.
 */
interface BalanceMediator {

    /** The selected balance, again on each change. */
    fun observeBalance(): Flowable<BalanceData>

    /** The selected balance with its margin side, again on each change. */
    fun observeMarginalBalance(): Flowable<MarginalBalanceData>

    /** The same as [observeMarginalBalance]. */
    fun marginalBalance(): Flowable<MarginalBalanceData> = observeMarginalBalance()

    /** The selected balance now, or null before it is known. */
    fun getBalanceData(): BalanceData?

    fun observeBalances(): Flowable<BalanceData> = observeBalance()

    /** The selected balance, again on each change: the same as [observeBalance]. */
    fun balanceUpdates(): Flowable<BalanceData> = observeBalance()

    fun observeSelectedBalance(): Flowable<BalanceData> = observeBalance()

    /** The balance a transfer goes to: the selected one. */
    fun observeTargetBalance(): Flowable<BalanceData> = observeBalance()

    /** The selected balance each time it becomes another one or its amount changes. */
    fun observeBalanceChanges(): Flowable<BalanceData> = observeBalance().distinctUntilChanged()

    fun observeBalanceId(): Flowable<Long> = observeBalance().map { it.balance.id() }.distinctUntilChanged()

    fun getBalance(): Flowable<BalanceData> = observeBalance()

    fun getBalanceFlow(): Flowable<BalanceData> = observeBalance()

    fun balanceFlow(): Flowable<BalanceData> = observeBalance()

    fun balanceDataStream(): Flowable<BalanceData> = observeBalance()

    /** The selected balance once it is known. */
    fun getBalances(): Single<BalanceData> = observeBalance().firstOrError()

    /** Later changes of the selected balance (the first value skipped). */
    fun getAccountChanges(): Flowable<BalanceData> = observeBalance().skip(1)

    /**
     * What the user can spend on a deal, again on each change: each margin-side value made into
     * what it leaves available by first-commit [EventHandlerFunction] kind 9, as [FunctionMapper]
     * kind 9 maps a stream with it.
     */
    fun availableBalance(): Flowable<AvailableBalanceData> =
        observeMarginalBalance().map(FunctionMapper(EventHandlerFunction(9), 9)).cast(AvailableBalanceData::class.java)

    /** The same as [availableBalance]. */
    fun observeAvailableBalance(): Flowable<AvailableBalanceData> = availableBalance()

    /** What [balance] lets the user spend on a deal of [instrumentType]. */
    fun availableAmount(balance: AvailableBalanceData, instrumentType: InstrumentType): Double =
        balance.availableAmount(instrumentType)

    /** The selected balance, again on each change, under the short name the swap history view model calls. */
    fun Y(): Flowable<BalanceData> = observeBalance()

    /** The selected balance, again on each change, under the short name the asset conditions view model calls. */
    fun k(): Flowable<BalanceData> = observeBalance()

    /** The selected balance, again on each change: the same as [observeBalance]. */
    fun observeSelected(): Flowable<BalanceData> = observeBalance()

    /** The selected balance, again on each change, as the lists filtered by balance (the trading history) follow it. */
    fun observeList(): Flowable<BalanceData> = observeBalance()

    /** The balance data as it stands now; null until the first balance arrives. */
    fun currentBalance(): BalanceData? = getBalanceData()

    /** The app's one mediator, also under this interface's own name. */
    companion object : BalanceMediator by OneBalanceMediator.get() {
        /** The app's one mediator; a static field, as Java callers read it. */
        @JvmField
        val instance: BalanceMediatorImpl = OneBalanceMediator.get()

        /** The app's one mediator, under the name the pending-order samples read. */
        @JvmField
        val balances: BalanceMediator = OneBalanceMediator.get()

        /** The app's one mediator, as the screens share it. */
        @JvmField
        val shared: BalanceMediatorImpl = OneBalanceMediator.get()
    }
}
