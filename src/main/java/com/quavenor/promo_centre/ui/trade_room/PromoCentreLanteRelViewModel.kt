package com.quavenor.promo_centre.ui.trade_room

import app.actions2.PromoScreenActions
import viewmodel.BaseViewModel

/** The promo centre as the trade room opens it: it posts the promo screen's actions. */
class PromoCentreLanteRelViewModel(actions: PromoScreenActions) : BaseViewModel() {

    val screenActionsHolder = PromoScreenActionsHolder(actions)

    companion object {
        const val TAG = "PromoCentreLanteRelViewModel"
    }
}
