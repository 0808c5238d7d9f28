package com.quavenor.promo_centre.ui.trade_room

import androidx.lifecycle.MutableLiveData
import app.actions2.PromoScreenActions
import app.callbacks4.EventMapper
import app.functions3.MultiActionFunction
import app.logging.Logger2
import com.quavenor.core.util.Optional
import com.quavenor.promo_centre.domain.HigherPayoutsVisibility
import com.quavenor.promo_centre.domain.PromoCentreHigherPayoutsUseCase
import promo.PromoTimeState
import rxfunctions.FunctionWrapper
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
    higherPayoutsVisibility: HigherPayoutsVisibility? = null,
    higherPayoutsUseCase: PromoCentreHigherPayoutsUseCase? = null,
) : BaseViewModel() {

    /**
     * Whether the promo centre has news to mark (unread promocodes or the weekly risk-free offer,
     * [com.quavenor.promo_centre.domain.HigherPayoutsVisibilityImpl] through MultiActionFunction kind 7); false while the centre is off.
     */
    val hasUnread = MutableLiveData<Boolean>()

    /**
     * The countdown of the current higher-payouts promo ([com.quavenor.promo_centre.domain.PromoCentreHigherPayoutsUseCaseImpl.state]
     * through EventMapper kind 8); empty while there is none or the centre is off.
     */
    val higherPayouts = MutableLiveData<Optional<PromoTimeState>>()

    init {
        val enabled = promoCodesRepository.isPromoCentreEnabled()
        val onError: (Throwable) -> Unit = { Logger2.error(TAG, "error observe higher payouts", it) }
        if (higherPayoutsVisibility != null) {
            addDisposable(enabled.switchMap(FunctionWrapper(MultiActionFunction(higherPayoutsVisibility, 7), 7))
                .subscribe({ hasUnread.postValue(it as Boolean) }, onError))
        }
        if (higherPayoutsUseCase != null) {
            @Suppress("UNCHECKED_CAST")
            addDisposable(enabled.switchMap(FunctionWrapper(EventMapper(higherPayoutsUseCase, 8), 8))
                .subscribe({ higherPayouts.postValue(it as Optional<PromoTimeState>) }, onError))
        }
    }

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
