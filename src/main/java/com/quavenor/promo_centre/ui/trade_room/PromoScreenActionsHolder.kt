package com.quavenor.promo_centre.ui.trade_room

import androidx.lifecycle.MutableLiveData
import app.actions2.PromoScreenActions

/**
 * The promo screen's navigation: [actions] builds the actions, and those posted to [actionEvents]
 * reach the screen that observes them.
 */
class PromoScreenActionsHolder(val actions: PromoScreenActions) {
    val actionEvents = MutableLiveData<(Any?) -> Any?>()
}
