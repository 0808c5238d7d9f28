package com.quavenor.promo_centre.ui.trade_room

import app.actions2.PromoScreenActions
import navigation.NavigationHolder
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

    /** Where the promo centre's commands for the trade room's fragment go; [actions] makes them. */
    val navigation = NavigationHolder<PromoScreenActions>(actions)

    /** The same actions and commands as [navigation], under the names the deeplink's callbacks read. */
    val screenActionsHolder = PromoScreenActionsHolder(actions, navigation.commands)

    /** Whether the promo centre is on, as the trade room's deep link checks it. */
    val promoRepository = PromoSwitch(promoCodesRepository)

    /** Opens the promo centre over the trade room's fragment. */
    fun openPromoCentre() = navigation.commands.postValue(navigation.navigator.showAction())

    /** The promo centre's on/off state, read from [repository]. */
    class PromoSwitch(private val repository: PromoCentreRepository) {
        /** True while the promo centre and promocodes are on, again on each change. */
        fun observeEnabled(): io.reactivex.Flowable<Boolean> = repository.isPromoCentreEnabled()
    }

    companion object {
        const val TAG = "PromoCentreLanteRelViewModel"
    }
}
