/*
 * Holds a set of small callbacks for reactive streams, each built with a fixed caseIndex that
 * selects which single branch of invoke runs. The branches log errors, map values or open screens.
 * Each branch casts p0 to the type it expects, so a wrong input type throws ClassCastException.
 * Branches that only log or navigate fall through to return Unit.
 */
package app.callbacks5

import app.account.VerifyInitDataMutator
import app.callbacks4.InstrumentEvent
import app.lambda.toOptional
import app.logging.Logger2
import app.state.EmptyState
import app.state.SourceState
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.microservices.kyc.response.restriction.KycRestrictionDataChanged
import com.quavenor.core.microservices.portfolio.response.OrdersResponse
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.trading.response.position.CancelledBySystemReason
import com.quavenor.core.microservices.trading.response.position.ExpiredReason
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.dto.entity.expiration.Expiration
import com.quavenor.hor.HorRouter
import com.quavenor.instrument.confirmation.forex.LeverageSelectionViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.vellarex.VideosHelper
import com.quavenor.view.multiasset.MultiAssetViewModel

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch on every call.
 */
class RxDispatchCallbackFour(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Indices 0 to 16 are matched explicitly; any other value, including a negative one,
        // reaches the last branch, which wraps the input KycRestrictionDataChanged into a
        // VerifyInitDataMutator.
        when (caseIndex) {
            0 -> {
                Logger2.d(
                    PortfolioDetailsViewModel.TAG,
                    "Could not handle TPSL result",
                    p0 as Throwable
                )
            }
            
            // Returns true only when the response holds at least one order; an empty order list
            // gives false.
            1 -> return (p0 as OrdersResponse).orders().isNotEmpty()
            
            2 -> {
                p0 as IQFragment
                CoreServices.router()
                HorRouter.open(p0)
            }
            
            3 -> return (p0 as Instrument).isInitialized

            // Each margin instrument becomes a margin Expiration built from its time, period and
            // type. The mapped list is then sorted in place by Expiration.orderingValue, so the
            // order of the input list does not matter. An empty input yields an empty list.
            4 -> return (p0 as List<MarginInstrumentData>).map {
                Expiration.createMarginExpiration(
                    it.expirationTime,
                    it.expirationPeriod,
                    it.expirationType
                )
            }.apply { java.util.Collections.sort(this, Expiration.orderingValue) }

            5 -> return (p0 as SourceState).hasFlag(2)

            6 -> return (p0 as InstrumentEvent).let { VideosHelper.Update(it.videos, it.progress) }
            
            7 -> Logger2.d(KycProfileSelectionViewModel.TAG, "Unable to get steps", p0 as Throwable)
            
            8 -> {
                // The EmptyState value is only type-checked; every such state maps to an Optional
                // built from null.
                p0 as EmptyState
                return Optional.toOptional(null)
            }
            
            9 -> Logger2.d(MultiAssetViewModel.TAG, "Failed during observing state", p0 as Throwable)
            
            10 -> Logger2.e("Unable to setRequirementShown", p0 as Throwable)
            
            11 -> return (p0 as CurrencyData).name

            12 -> return (p0 as Instrument).leverages

            13 -> Logger2.d(LeverageSelectionViewModel.TAG, "Error get leverages", p0 as Throwable)

            // The event value must be a Position, or the cast throws. The close reason picks a
            // string resource: CancelledBySystemReason always gives the not-enough-funds message,
            // and ExpiredReason gives the trailing-stop message only for trailing instrument
            // types. For example, an expired non-trailing position and any other close reason both
            // produce null, which toOptional then wraps.
            14 -> return (p0 as AudEvent<*>).value.let { it as Position }.let {
                when (it.closeReason()) {
                    CancelledBySystemReason -> {
                        R.string.expired_marginal_no_enough_funds
                    }
                    
                    ExpiredReason -> {
                        if (it.instrumentType.isTrailing()) R.string.trailing_stop_notification_order_expired
                        else null
                    }
                    
                    else -> null
                }
            }.toOptional()

            15 -> return (p0 as DepositRouter).openFailureScreen()
            
            // LinkedHashMap keeps positions in input order, and pairs with empty text are dropped.
            // If a position repeats, the later non-empty text replaces the earlier one but keeps
            // the first slot. For example [(A,"x"),(B,""),(A,"y")] yields {A="y"}.
            16 -> return (p0 as List<Pair<Position, String>>).let{ list ->
                val destination = LinkedHashMap<Position, String>()
                for (pair in list) {
                    val position = pair.first
                    val text = pair.second
                    if (text.isNotEmpty()) {
                        destination[position] = text
                    }
                }
                destination
            }

            else -> return VerifyInitDataMutator(restrictionChange = p0 as KycRestrictionDataChanged)
        }
        
        // Reached only by branches without their own return, such as the logging cases and case 2.
        return Unit
    }
}
