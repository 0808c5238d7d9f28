package com.quavenor.promo_centre.ui.trade_room

import app.actions2.PromoScreenActions
import promocentre.PromoCentreRepository
import viewmodel.BaseViewModel

/**
 * The promo centre as the trade room opens it: it posts the promo screen's actions, and looks up
 * the promocodes in [promoCodesRepository].
 */
class PromoCentreLanteRelViewModel(
    actions: PromoScreenActions,
    val promoCodesRepository: PromoCentreRepository,
) : BaseViewModel() {

    val screenActionsHolder = PromoScreenActionsHolder(actions)

    companion object {
        const val TAG = "PromoCentreLanteRelViewModel"
    }
}
