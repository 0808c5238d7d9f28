package com.quavenor.islamic.data

import auth.SocketConnectionState
import balance.BalanceMediator
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.mediators.BalanceData
import features.FeaturesProvider
import io.reactivex.Flowable
import islamic.IslamicDependencies

/**
 * The user's islamic (swap-free) account: its requests ([requests]), the balance it follows
 * ([balanceMediator], read as [dataSource]) and the socket connection its live streams are kept on
 * ([stateStore]).
 */
class IslamicRepositoryImpl(
    val requests: IslamicDependencies,
    val balanceMediator: BalanceMediator,
    val features: FeaturesProvider,
    val stateStore: SocketConnectionState,
    val apiConfig: ApiConfig,
) {
    /** The selected balance, again on each change: what the account's streams restart on. */
    val dataSource: BalanceSource = BalanceSource { balanceMediator.observeBalance() }

    /** A stream of the selected balance. */
    fun interface BalanceSource {
        fun observe(): Flowable<BalanceData>
    }

    companion object {
        /** The name the account's live streams are logged and shared under. */
        const val TAG = "IslamicRepositoryImpl"
    }
}
