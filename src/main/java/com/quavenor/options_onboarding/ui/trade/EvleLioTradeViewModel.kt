package com.quavenor.options_onboarding.ui.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.popups.PopupEventFactory
import com.quavenor.interface_onboarding.InterfaceOnboardingSource

/**
 * The practice trade of the options onboarding ([EvleLioTradeDialog]): the texts its screen shows
 * for the time left to expiration and for the amount of the deal.
 */
class EvleLioTradeViewModel : ViewModel() {
    /** The time left to expiration, as a timer text. */
    val expirationText = MutableLiveData<String>()

    /** The amount of the deal, formatted. */
    val quantityText = MutableLiveData<String>()

    /** Set each time the user goes on from the practice trade to the next step. */
    val proceedEvent = MutableLiveData<Unit>()

    /** Where the onboarding was started from; set by the factory that makes the model. */
    lateinit var source: InterfaceOnboardingSource

    /** Whether skipping the onboarding shows the tutorials hint; set by the factory that makes the model. */
    var showTutorialsHintOnSkip: Boolean = false

    /** The popups the screen is asked to show, as [PopupEvents.events]. */
    val popupEvents = PopupEvents()

    /** The screen's popup requests ([events]) and the [factory] that makes them. */
    class PopupEvents {
        val events = MutableLiveData<Any?>()

        val factory: Any = PopupEventFactory()
    }

    /** Goes on to the next step of the onboarding. */
    fun proceed() {
        proceedEvent.value = Unit
    }

    companion object {
        val TAG: String = EvleLioTradeViewModel::class.java.simpleName
    }
}
