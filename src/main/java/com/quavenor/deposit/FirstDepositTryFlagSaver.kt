/*
 * When invoked with a pay result or an error, marks in settings that a first deposit was tried.
 * Both arguments are ignored.
 */
package com.quavenor.deposit

import com.quavenor.core.microservices.billing.response.PayResponse
import io.reactivex.rxkotlin.subscribeBy
import settings.SettingsUpdates

/** Сохраняет в настройках флаг совершения попытки совершения первого платежа */
class FirstDepositTryFlagSaver(
    private val viewModel: DepositPayViewModel
) : Function2<PayResponse?, Throwable?, Unit> {
    override operator fun invoke(t1: PayResponse?, t2: Throwable?) {
        // The update runs once subscribed here. Any error is dropped by the empty onError.
        SettingsUpdates.update(
            viewModel.settingsRepository,
            { settings -> settings },
            { settings -> settings.saveFirstDepositTryState() }
        ).subscribeBy(onError = {})
    }
}
