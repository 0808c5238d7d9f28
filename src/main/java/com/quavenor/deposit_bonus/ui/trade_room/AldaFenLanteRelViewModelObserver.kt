/*
 * Computes the promo-codes value for the view model's switchMap. With the feature on, it is true
 * only while the preset is active with a nonzero popup interval and the balance is REAL or
 * REAL_TOURNAMENT with a non-empty currency. With the feature off, it emits a single false.
 */
package com.quavenor.deposit_bonus.ui.trade_room

import com.quavenor.core.data.mediators.BalanceKind
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class AldaFenLanteRelViewModelObserver(
    private val viewModel: AldaFenLanteRelViewModel
) : (Boolean) -> Flowable<Boolean> {

    override fun invoke(isFeatureEnabled: Boolean): Flowable<Boolean> {
        return if (isFeatureEnabled) {
            // combineLatest emits nothing until both sources have emitted at least once, and every
            // combined result is also passed to tryToShowHint.
            Flowable.combineLatest(
                viewModel.repository.observePresetChanges()
                    .map { preset -> preset.popupInterval != 0 && preset.active() }
                    .distinctUntilChanged(),
                viewModel.balanceMediator.observeBalance()
                    .map { (it.kind == BalanceKind.REAL || it.kind == BalanceKind.REAL_TOURNAMENT) && !it.currency.isEmpty() }
                    .distinctUntilChanged(),
                BiFunction<Boolean, Boolean, Boolean> { promoCodesEnabled, realBalance ->
                    promoCodesEnabled && realBalance
                }
            ).doOnNext(viewModel::tryToShowHint)
        } else {
            Flowable.just(false)
        }
    }
}
