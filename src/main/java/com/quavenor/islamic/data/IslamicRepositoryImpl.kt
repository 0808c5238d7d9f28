package com.quavenor.islamic.data

import auth.SocketConnectionState
import balance.BalanceMediator
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.util.Optional
import features.FeaturesProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import islamic.IslamicDependencies
import islamic.IslamicRepository
import usecase.GetIslamicCommissionUseCase
import usecase.SetIslamicShownUseCase
import usecase.ShouldShowIslamicMenuTooltipUseCase

/**
 * The user's islamic (swap-free) account: its requests ([requests]), the balance it follows
 * ([balanceMediator], read as [dataSource]) and the socket connection its live streams are kept on
 * ([stateStore]). The account is offered (the menu's row) while it is off and its hint not closed.
 */
class IslamicRepositoryImpl(
    val requests: IslamicDependencies,
    val balanceMediator: BalanceMediator,
    val features: FeaturesProvider,
    val stateStore: SocketConnectionState,
    val apiConfig: ApiConfig,
) : IslamicRepository, IslamicAccountRepository, SetIslamicShownUseCase {
    private val islamicRequests get() = requests as IslamicRequestsImpl

    /** Whether the account is offered ([app.keyboard.CaseMapFunction] 7 of the server's answer). */
    override fun observeInfo(): Flowable<Boolean> =
        islamicRequests.getAccount().map { app.keyboard.CaseMapFunction(7).invoke(it) as Boolean }.toFlowable()

    override fun hide(hidden: IslamicAccountHidden): Completable = islamicRequests.hide(hidden)

    override fun setShown(hidden: IslamicAccountHidden): Completable = hide(hidden)

    /** The hint, while the account is offered. */
    override fun observe(available: Boolean, userId: Long): Flowable<Optional<IslamicAccountHidden>> =
        Flowable.just(if (available) Optional.of(IslamicAccountHidden.HINT) else Optional.empty())

    /** The account's commission, as the welcome dialog shows it. */
    val commission = GetIslamicCommissionUseCase { islamicRequests.getCommission().toFlowable() }

    /** Whether the menu's tooltip is to be shown: while the account is islamic ([app.result.ResultMapper] 9). */
    val menuTooltip = ShouldShowIslamicMenuTooltipUseCase {
        islamicRequests.getAccount().map { app.result.ResultMapper(9).invoke(it) as Boolean }.toFlowable()
    }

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
