/*
 * Maps the promo-codes flag to a popup stream. When the flag is on, each preset change goes
 * through handleBonusStatus; when it is off, one empty value is emitted, which filterPresent later
 * drops.
 */
package com.quavenor.deposit_bonus.ui.trade_room

import com.quavenor.core.util.Optional
import com.quavenor.popups_api.IPopup
import io.reactivex.Flowable

class AldaFenNoticesStreamMapper(
    private val viewModel: AldaFenLanteRelViewModel
) : (Boolean) -> Flowable<Optional<IPopup>> {
    override fun invoke(isFeatureEnabled: Boolean): Flowable<Optional<IPopup>> {
        return if (isFeatureEnabled) {
            viewModel.repository.observePresetChanges()
                .map(viewModel::handleBonusStatus)
        } else {
            Flowable.just(Optional.empty())
        }
    }
}
