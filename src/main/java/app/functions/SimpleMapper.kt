/*
 * Holds a set of stateless one-argument callbacks in one Function1 class and picks the branch from
 * the kind given at construction. Branches extract or reshape fields from responses, log or assert
 * on errors, open navigation, build a request or send analytics. They return Unit when only the
 * side effect matters. The only shared state touched is OrderAnalytics.reportedOrderIds, which the
 * order branch reads and appends to across calls. The argument passed in must match the type each
 * branch casts it to.
 */
package app.functions

import app.account.InvestInstrumentAction
import app.account.KycRestrictionState
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlock
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlockId
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.pelnera.response.digital.LiveDealDigital
import com.quavenor.core.microservices.pelnera.response.digital.TopDealsDigitalResponse
import com.quavenor.core.microservices.profile.ProfileRequests
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import com.quavenor.phoneconfirmation.SimpleConfirmation
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Order
import io.reactivex.internal.operators.flowable.FlowableNever
import listing.ListState
import logging.Logger2
import navigation.Navigator
import requests.Request
import requests.RequestDefaults
import requests.RequestExecutor
import targets.DetailsTarget
import tracking.OrderAnalytics
import v4.CashoutRepository

/** Stateless function whose behaviour is chosen by [kind]. */
class SimpleMapper(@JvmField val kind: Int) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            // Each deal is copied through LiveDealDigital.copyOf, so the returned list holds new
            // copies rather than the response's own objects.
            0 -> return (arg as TopDealsDigitalResponse).deals.map { LiveDealDigital.copyOf(it) }.toList()
            1 -> {
                Logger2.logw(PortfolioDetailsViewModel.TAG, "Could not sell position", arg as Throwable)
                return Unit
            }
            // FlowableNever neither emits nor completes, so a subscriber waits until it disposes.
            2 -> return FlowableNever.INSTANCE
            3 -> {
                // Falls back to a placeholder nickname when none is returned
                return (arg as ProfileRequests.NicknamesResponse)
                    .result
                    .nicknames
                    .getOrNull(0) as String? ?: "John Doe"
            }
            4 -> {
                val state = arg as KycRestrictionState
                val restriction = state.restriction
                val items = restriction?.items
                // A restriction with non-empty items is wrapped as it is. A missing restriction, or
                // one whose items are null or empty, gives an empty Optional.
                return if (restriction != null && items != null && !items.isEmpty()) Optional.of(restriction) else Optional.empty<KycRestriction>()
            }
            5 -> {
                val list = arg as List<*>
                // The flag is true only when exactly 100 items arrived; 99 or 101 items both give
                // false.
                return Pair(list, list.size == 100)
            }
            6 -> return (arg as PortfolioProvider).observePositions()
            7 -> return (arg as ProfileFieldsResponse).fields
            8 -> {
                val block = (arg as List<KycAdditionalBlock>)
                    .firstOrNull { it.id == KycAdditionalBlockId.PRODUCT_GOVERNANCE_BLOCK }
                // The return still checks block itself, so a missing block yields false and a
                // present one yields its isEnabled flag.
                Assert.nonNull(block, "Can't find governance block")
                return block != null && block.isEnabled
            }
            9 -> return (arg as OrderSide).serverValue
            10 -> {
                val fragment = arg as IQFragment
                CoreServices.instance()
                // Opens the phone navigator entry on the main details target from the given
                // fragment.
                Navigator.open(DetailsTarget.MAIN, fragment,
                    PhoneNavigatorFragment.navEntry(true, SimpleConfirmation(false), true), false, 28)
                return Unit
            }
            // Returns only the map's key set; the values are discarded.
            11 -> return (arg as Map<*, *>).keys
            12 -> {
                Assert.fail("Error observing feature network profile", arg as Throwable)
                return Unit
            }
            13 -> return (arg as PayMethod).displayName
            // True exactly when the state has a non-null selection.
            14 -> return (arg as NonExpirableViewModel.State).selection != null
            15 -> return Unit
            16 -> {
                val order = arg as Order
                val id: String = order.id
                val status = order.status
                val rejectStatus = order.rejectStatus
                // The set is shared across every call, so the duplicate check covers all orders
                // seen so far, not just this one.
                val reportedIds = OrderAnalytics.reportedOrderIds
                // Each order is reported only once
                if (!reportedIds.contains(id)) {
                    // The id is recorded before the event is built and sent, so the next call with
                    // the same id skips reporting.
                    reportedIds.add(id)
                    val params = AnalyticsParams.newObject()
                    params.addProperty("order-id", id)
                    // Status, reject status and instrument type are added through addValue, while
                    // the asset id is added as a number.
                    AnalyticsParams.addValue(params, "status", status)
                    AnalyticsParams.addValue(params, "reject-status", rejectStatus)
                    AnalyticsParams.addNumber(params, "active-id", order.assetId)
                    AnalyticsParams.addValue(params, "instrument-type", order.instrumentType)
                    OrderAnalytics.analytics.sendEvent("order-created", 0.0, params, false)
                }
                return Unit
            }
            17 -> {
                Logger2.logw(CashoutRepository.TAG, "Error during loading crypto deposits", arg as Throwable)
                return Unit
            }
            18 -> {
                val (assetId, type) = arg as Pair<*, *>
                // The asset id may arrive as any Number and is narrowed with toInt, so a Long
                // keeps only its low 32 bits.
                val intValue = (assetId as Number).toInt()
                val instrumentType = type as InstrumentType
                val action = InvestInstrumentAction(intValue, instrumentType)
                // The request label embeds both values, e.g. type X with asset 5 gives "Invest
                // Instrument: X, assetId=5".
                return Request.create(RequestExecutor, "Invest Instrument: $instrumentType, assetId=$intValue", action,
                    RequestDefaults.defaultScheduler(), RequestDefaults.DEFAULT_RETRY, 48)
            }
            else -> {
                // True when the list state holds at least one item and false for an empty
                // collection.
                return !((arg as ListState).data.items as Collection<*>).isEmpty()
            }
        }
    }
}
