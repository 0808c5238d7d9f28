package app.deposit.billing

import app.binding.MultiDispatcher
import app.callbacks6.SwitchedActionFunction
import app.callbacks7.CallbackAdapter
import app.aldafen.DepositCallback
import app.functions9.EventSelectorMapper
import app.functions9.MultiCaseFunction
import app.payout.PayoutCashboxPresenter
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.core.tabs.TabInfo
import com.quavenor.deposit.card.CardFieldType
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.invest.usecase.DealStateUseCase.DealAnimationState
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.InstrumentManager
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered
import invest.deal.OrderErrorMapper
import tournament.flow.TournamentStreamsImpl
import java.util.ArrayList
import java.util.Optional

final class SwitchFunction(
    val receiver: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val it = p1 as Map<String, String>

                // Errors for keys without a card field are collected into one general message
                val additionalErrors = ArrayList<String>()
                val pairs = it
                    .map { entry ->
                        val (key, value) = entry
                        val field = when (key) {
                            "card_number" -> CardFieldType.NUMBER
                            "card_cvv" -> CardFieldType.CVV
                            "card_holder" -> CardFieldType.HOLDER
                            "card_exp_year" -> CardFieldType.EXPIRY
                            "card_exp_month" -> CardFieldType.EXPIRY
                            else -> {
                                additionalErrors.add(value)
                                null
                            }
                        }
                        Pair(field, value)
                    }

                val errors = pairs
                    .filter { pair ->
                        pair.first != null && pair.second.isNotBlank()
                    }
                    .associate { pair ->
                        pair.first to pair.second
                    }

                val generalError = additionalErrors.joinToString(separator = "\n").takeIf {
                    it.isNotBlank()
                }

                if (generalError != null) {
                    (this.receiver as CardPaymentViewModel).generalError.postValue(generalError)
                }

                return errors
            }
            1 -> {
                val throwable = p1 as Throwable

                (this.receiver as OrderErrorMapper).animationStateStore.animationState.postValue(DealAnimationState.CLOSE)

                return Unit
            }
            2 -> {
                val it = p1 as TournamentUserRegistered

                return SwitchedActionFunction(4, it, this.receiver as TournamentStreamsImpl)
            }
            3 -> {
                val it = p1 as Asset

                val tab = this.receiver as TabHelper.Tab
                return TabInfo(tab.getIdString(), it, tab.getInstrumentId())
            }
            4 -> {
                val asset = p1 as Optional<*>

                if (asset.isPresent().not()) {
                    with(this.receiver as PriceAlertViewModel) {
                        alertProposal = null
                        fieldFocusEvent.value = null
                        alertFormVisibilityState.value = false
                    }
                }
                return Unit
            }
            5 -> {
                val asset = p1 as BinaryOption

                return InstrumentManager
                    .observeInstrument(asset.assetId, asset.instrument.getInstrumentType())
                    .flatMap(CallbackAdapter(DepositCallback(this.receiver as MultiCaseFunction, 13), 15) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                    .map(MultiDispatcher(EventSelectorMapper(12), 21))
            }
            else -> {
                val it = p1 as GetPayoutCashboxV2Response

                (this.receiver as PayoutCashboxPresenter).responseSignal.notifyReceived()
                return Unit
            }
        }
    }
}
