/*
 * Loads staking plans and settings once per socket connection. Each load reads the staking flag,
 * then asks the server or falls back to an empty list, and shares the latest list.
 */
package staking.repository

import auth.AuthSession
import auth.SocketConnectionState
import balance.BalanceMediator
import billing.BillingRequests
import com.quavenor.staking.common.data.request.StakingRequestImpl
import features.FeaturesProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import staking.model.StakingOption
import stakingsettings.StakingSetting

/**
 * The staking plans and settings loaded from the server ([requests]) while the staking feature
 * is on, again after each reconnection of the socket; the last lists are shared by all
 * subscribers.
 */
class StakingRepositoryImpl(
    @JvmField val authSession: AuthSession,
    @JvmField val featuresProvider: FeaturesProvider,
    @JvmField val requests: StakingRequestImpl,
    @JvmField val balanceMediator: BalanceMediator,
    @JvmField val billingRequests: BillingRequests,
    @JvmField val connectionState: SocketConnectionState
) : StakingRepositoryProvider {

    /**
     * startWith gives a first load at subscription. take(1) reads the flag once per connection, so
     * toggling it alone triggers no reload.
     */
    private val reloads: Flowable<Boolean> = connectionState.connectedEvents().startWith(Unit)
        .switchMap { featuresProvider.observeEnabled(FEATURE).take(1) }

    /**
     * switchMap drops a request still in flight when a new load starts. Errors become an empty
     * list, keeping the stream alive. replay(1).refCount() shares one upstream and restarts it
     * after all subscribers leave.
     */
    private val options: Flowable<List<StakingOption>> = reloads
        .switchMap { enabled ->
            if (enabled) requests.getStakingOptions().toFlowable().onErrorReturnItem(emptyList())
            else Flowable.just(emptyList())
        }
        .replay(1).refCount()

    /**
     * Subscribes to reloads separately from options, so each reads the flag itself.
     */
    private val settings: Flowable<List<StakingSetting>> = reloads
        .switchMap { enabled ->
            if (enabled) requests.getStakingSettings().toFlowable().onErrorReturnItem(emptyList())
            else Flowable.just(emptyList())
        }
        .replay(1).refCount()

    override fun stakingOptions(): Flowable<List<StakingOption>> = options

    /**
     * Goes straight to the server; the shared options stream is not reloaded by it.
     */
    override fun stake(balanceId: Long, optionId: String, amount: String): Completable =
        requests.stake(balanceId, optionId, amount)

    override fun stakingSettings(): Flowable<List<StakingSetting>> = settings

    companion object {
        /** The feature that turns staking on. */
        const val FEATURE = "staking"
    }
}
