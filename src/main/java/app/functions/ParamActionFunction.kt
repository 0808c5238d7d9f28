/*
 * A Function1 whose behaviour is chosen by t, with target and methods holding whatever that branch
 * needs. Code 0 is a filter that matches a live-deal instrument against the active id in
 * LiveDealParams and the InstrumentType in methods. Code 1 handles a PayPal token error for a
 * DepositPayViewModel, using the DepositParams in methods. Any other code shows the AldaFen
 * cancellation popup on the given fragment. Only code 0 returns a Boolean; the other branches work
 * by side effect and return Unit.
 */
package app.functions

import androidx.fragment.app.Fragment
import app.callbacks.FragmentCallback
import app.pelnera.params.LiveDealParams
import app.logging.Logger2
import app.ui.callbacks2.DepositPayResultScreen
import app.popups.AldaFenRepository
import app.popups.ObserverWrapper
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.billing.response.deposit.hasCashboxFlow
import com.quavenor.core.microservices.pelnera.response.instrument.LiveDealInstrument
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.popups_api.CancelAldaFenPopup

@Suppress("UseCheckOrError")
class ParamActionFunction(val t: Int, val target: Any, val methods: Any?) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return when (t) {
            0 -> {
                val instrument = p1 as LiveDealInstrument
                // Both must match: an instrument with the right active id but another instrument
                // type gives false.
                instrument.activeId == (target as LiveDealParams).activeId
                        && instrument.instrumentType == methods as InstrumentType
            }
            1 -> {
                val error = p1 as Throwable
                Logger2.logThrowable("Unable to get PayPal token", error)

                with(target as DepositPayViewModel) {
                    // The error is reported and progress is switched off before the follow-up is
                    // chosen, so both the result-screen path and the close path start with
                    // progress off.
                    errorEvents.onError(error)
                    progress.onNext(false)

                    methods as DepositParams
                    // With showResultScreen set, an error result screen is posted to the navigator
                    // and marked for the cashbox flow only when payMethod is a PaymentMethod that
                    // has that flow; otherwise the payment just closes.
                    if (methods.showResultScreen) {
                        val paymentMethod = methods.currency.name
                        val params = methods
                        val screen = DepositPayResultScreen(
                            CompletePaymentDarkFragment.createNavigatorEntry("error_deposit", paymentMethod, params.amount, null,
                                params.payMethod is PaymentMethod && (params.payMethod as PaymentMethod).hasCashboxFlow()),
                            true
                        )
                        // postValue hands the screen to LiveData asynchronously, which also works
                        // when this error callback runs off the main thread.
                        navigatorViewModel.screens.postValue(screen)
                    } else {
                        closePayment()
                    }
                }
                Unit
            }
            else -> {
                val fragment: Fragment = p1 as IQFragment

                val cancelAldaFenPopup =
                    CancelAldaFenPopup(target as AldaFenCancellationInfo)
                val handler = FragmentCallback(fragment, 3)

                // The popup's result stream is turned into LiveData and observed with the
                // fragment's view lifecycle, so the observation ends when the fragment's view is
                // destroyed.
                val liveData = (methods as AldaFenRepository).popups.show(cancelAldaFenPopup).toLiveData()
                // viewLifecycleOwner throws IllegalStateException if the fragment has no view, so
                // this branch needs a fragment whose view has been created.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, ObserverWrapper(liveData, viewLifecycleOwner, handler))
                Unit
            }
        }
    }
}
