package com.quavenor.promo_centre.ui.trade_room

import androidx.lifecycle.MutableLiveData
import app.actions2.PromoScreenActions

/**
 * The promo screen's navigation: [actions] builds the actions, and those posted to [actionEvents]
 * (the model's navigation [commands]) reach the screen that observes them and run on it.
 */
class PromoScreenActionsHolder(val actions: PromoScreenActions, commands: MutableLiveData<*>) {
    @Suppress("UNCHECKED_CAST")
    val actionEvents = commands as MutableLiveData<(Any?) -> Any?>
}
