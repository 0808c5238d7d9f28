/*
 * A single mapping function whose branch is chosen by kind; each branch casts the input to the
 * type that kind expects and converts it, for example turning an order into its existing TP/SL
 * levels, an optional country into a card, or a JSON string into a document response. Kinds 2 and
 * 8 only log the throwable and return Unit, and every kind above 10 or below 0 filters an
 * instrument list. The secondary constructor ignores its CountryCardSource and fixes kind 1.
 */
package app.callbacks3

import com.quavenor.core.Core
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatusUpdate
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.document.NewDocumentResponse
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.position.Order
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import app.asset.display.ActionHandler
import app.country.CountryCardSource
import app.country.cards.CountryCard
import app.logging.Logger
import app.positions.PositionTpslMapper

/**
 * Shared mapping function whose behaviour is selected by [kind].
 */
class ResultMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is not stored, so every instance built this way maps countries to cards.
     */
    constructor(source: CountryCardSource) : this(1)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val order = value as Order
                // A level from PositionTpslMapper wins; otherwise a stop-loss amount of -1.0 gives
                // no level, and any other amount becomes a percent of the investment: amount 25
                // with investment 200 gives 25 / 200 * 100 = 12.5 percent.
                val existedLoss: TPSLLevel? =
                    if (PositionTpslMapper.stopLossLevel(order) == null) {
                        if (order.stopLossAmount == -1.0) {
                            null
                        } else {
                            val percent = order.stopLossAmount / order.investment * 100.0
                            TPSLLevel.fromDouble(TPSLKind.PERCENT, percent)
                        }
                    } else {
                        PositionTpslMapper.stopLossLevel(order)
                    }
                // Take profit always comes straight from the mapper, so it may be null
                // independently of the stop loss.
                ExistedTpsl(PositionTpslMapper.takeProfitLevel(order), existedLoss)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                toSelectionCardVms(value as Optional<Country>)
            }
            2 -> {
                val e = value as Throwable
                Logger.d(
                    AldaFenDetailsViewModel.TAG,
                    "Error observe deposit bonus time left",
                    e
                )
                Unit
            }
            3 -> (value as ProductGovernance).items
            // Builds a new StakingYieldList around the same list, with the flag set to false.
            4 -> StakingYieldList((value as StakingYieldList).list, false)
            5 -> (value as IQAccount).userId
            // Returns whatever closeDeposit(true) returns for the given router.
            6 -> (value as DepositRouter).closeDeposit(true)
            // Ignores its input and always maps to DISABLED.
            7 -> WithdrawalPrioritySelectable.DISABLED
            8 -> {
                val e = value as Throwable
                Logger.e("Failed to observe pending position executions", e)
                Unit
            }
            9 -> {
                ActionHandler(
                    (value as CryptoDepositStatusUpdate).deposit, 14)
            }
            // Uses the application instance to parse the string into a NewDocumentResponse, then
            // casts the result to that type.
            10 -> (
                    androidx.camera.camera2.internal.c_2.a(
                        Core.getInstance() as IQHorApplication,
                        value as String,
                        NewDocumentResponse::class.java
                    ) as NewDocumentResponse)
            else -> {
                @Suppress("UNCHECKED_CAST")
                filter(
                    value as List<InvestInstrumentData>)
            }
        }
    }



    /**
     * Keeps the original order and drops only the hidden entries; an empty list maps to an empty
     * list.
     */
    private fun filter(instruments: List<InvestInstrumentData>): List<InvestInstrumentData> {
        return instruments.filter { !it.isHidden }
    }

    private fun toSelectionCardVms(
        countryOptional: Optional<Country>
    ): CountryCard {
        // Selected is produced only when a country is present and supported; both an absent
        // country and an unsupported one give Empty.
        val country = countryOptional
            .takeIf { it.isPresent && it.get().isSupported }

        val tmp = country?.let { CountryCard.Selected(it.get()) }
            ?: CountryCard.Empty

        return tmp
    }


}
