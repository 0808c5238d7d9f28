/*
 * Routes the place-order screen's navigation and messages. Each action is handed to
 * [NavigationDispatcher] as a lambda that runs against a fragment, and the dispatcher's events are
 * exposed as [navigationEvents] for the view to observe and run. Delegate-state actions such as
 * reset and setPending come from [DelegateState] by delegation.
 */
package placeorder

import amountcalculator.AmountCalculatorNavEntryFactory
import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment
import common.CommonProvider
import messages.MessageShower
import minprofit.MinProfitNavEntryFactory
import app.instrument.bind.MessageSink
import routing.NavigationActionsSource
import routing.NavigationDispatcher
import state.DelegateState
import state.DelegateStateActions
import trading.AmountNavigator
import trading.amount.GoBackNavigation
import trading.amount.OpenLimitsNavigation

class PlaceOrderRouter(
    val commonProvider: CommonProvider,
    val navigation: NavigationDispatcher,
    val delegateState: DelegateState,
    val tradeErrorMessage: MessageShower,
    val amountCalculatorNavEntryFactory: AmountCalculatorNavEntryFactory,
    val minProfitNavEntryFactory: MinProfitNavEntryFactory,
) : DelegateStateActions by delegateState,
    AmountNavigator,
    MessageSink,
    GoBackNavigation,
    OpenLimitsNavigation,
    NavigationActionsSource {

    /**
     * The view observes this LiveData and invokes each lambda with its fragment.
     */
    override val navigationEvents: LiveData<(IQFragment) -> Unit>
        get() = navigation.events

    /**
     * The switch to the FX trade flow happens only when the view runs the dispatched lambda.
     */
    override fun onShow() {
        navigation.dispatch {
            commonProvider.callback.goToFxTrade()
        }
    }

    /**
     * Re-enables trade sounds when the screen is hidden.
     */
    override fun onHide() {
        navigation.dispatch {
            commonProvider.provideBuyUtils().setTradeSoundsDisabled(false)
        }
    }

    /**
     * Pop and reset both run inside the dispatched lambda, so the delegate state is reset only
     * after the view handles the event.
     */
    override fun goBack() {
        navigation.dispatch {
            it.pop()
            reset()
        }
    }

    override fun showMessage(minLimit: String) {
        navigation.dispatch {
            commonProvider.callback.showMessage(minLimit)
        }
    }

    /**
     * Swaps the current screen for a fresh min-profit entry.
     */
    override fun openLimits() {
        navigation.dispatch {
            commonProvider
                .callback
                .replace(
                    minProfitNavEntryFactory.createEntry()
                )
        }
    }
}
