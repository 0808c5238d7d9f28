/*
 * Reports a buy. reportBuy takes the first balance on the io scheduler and passes it to a
 * BuyEventReporter with the amount, balance flag, asset and strike. reportFirstDemoDeal zips the
 * account with the first balance and, when the balance is demo and the account has no deals, runs
 * markOnce on the firstDemoDealReported setting; otherwise it completes without doing anything.
 * Errors go to BuyErrorHandler and CompletableErrorHandler.
 */
package com.quavenor.instrument.confirmation

import analytics.Analytics
import auth.AuthSession
import callbacks.BuyErrorHandler
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.rx.RxSchedulers
import confirm.BuyEventReporter
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import logging.CompletableErrorHandler
import mediators.BalanceMediator
import settingsactions.markOnce
import usersettings.UserSettingsRepository

class BuyAnalytics(
    val userSettingsRepository: UserSettingsRepository,
    val balanceMediator: BalanceMediator,
    val authManager: AuthSession,
    val analytics: Analytics
) {
    fun reportBuy(amount: Double, balanceType: Boolean, asset: Asset?, strike: Strike?) {
        // A null asset skips both the buy report and the first demo deal check.
        asset ?: return

        balanceMediator.balanceFlow().firstOrError()
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribeBy(
                onError = BuyErrorHandler(9),
                onSuccess = BuyEventReporter(balanceType, this, amount, asset, strike)
            )
        // This starts right after the balance chain is subscribed, not after the buy event is
        // reported; the two chains run independently.
        reportFirstDemoDeal()
    }

    fun reportFirstDemoDeal() {
        val account = authManager.account.firstOrError()
        val balance = balanceMediator.balanceFlow().firstOrError()
        // zip waits for the first account and the first balance. The lambda returns a Completable,
        // which flatMapCompletable then runs.
        Singles.zip(account, balance) { iqAccount: IQAccount, data: BalanceData ->
            if (data.isDemo() && !iqAccount.hasDeals()) {
                markOnce(
                    userSettingsRepository,
                    { it.firstDemoDealReported },
                    { it.firstDemoDealReported = true }
                )
            } else {
                Completable.complete()
            }
        }
            .flatMapCompletable { it }
            .subscribeBy(onError = CompletableErrorHandler(10))
    }
}
