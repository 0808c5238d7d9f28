/*
 * Works as a one-argument function whose kind selects one of three mappings. Kind 0 returns a
 * Maybe of the strike option for a group id, taken from a cache lookup or else from the manager's
 * updates. Kind 1 pairs an earnings page's events with its loading direction. Any other kind
 * builds a card verification warning from the unverified cards and the billing restrictions.
 */
package app.callbacks4

import app.mappers.FunctionAdapter
import app.predicates.PredicateAdapter
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.earningscalendar.response.CalendarEarningEventResult
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.withdraw.verify.CardsWarning
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning
import java.util.UUID

class StrikeInstrumentLockedAdderFactory(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any, Any?> {

    override fun invoke(receiver: Any): Any? {
        when (kind) {
            0 -> {
                receiver as StrikeOptionManager.InstrumentCache
                val groupId = second as UUID
                val existing = io.reactivex.internal.operators.maybe.MaybeFromCallable(
                    CachedInstrumentCallable(0, receiver, groupId)
                )
                val updates = (first as StrikeOptionManager).updates.observeOn(RxSchedulers.observeOnScheduler)
                    .filter(PredicateAdapter(GroupIdMatcher(groupId, 0), 1))
                    .map(FunctionAdapter(InstrumentUpdateMapper(0), 1))
                // Taking element 0 of the cache lookup followed by the first matching update
                // yields the cached value when the lookup emits one. Otherwise it waits for the
                // first update that passes GroupIdMatcher for this group id.
                val flowable = existing.concatWith(io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(updates, 0))
                return io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(flowable, 0)
            }
            1 -> {
                receiver as CalendarEarningEventResult
                EarningsCalendarViewModel.Companion
                val size = receiver.events.size
                val nextDate = second as LoadingDirection
                // A page of fewer than 100 events, for example 40, sets hasMore to false for that
                // direction; a page of exactly 100 leaves it unchanged.
                if (size < 100) {
                    (first as EarningsCalendarViewModel).pagingState(nextDate).hasMore.set(false)
                }
                return Pair(nextDate, receiver.events)
            }
            else -> {
                receiver as List<VerifyCard>
                // A null all-methods list counts as empty; the per-method list must be non-null or
                // the cast throws.
                val billingAllMethodsRestrictionIds = first as List<BillingRestrictionId>? ?: emptyList()
                val methodBillingRestrictionIds = second as List<BillingRestrictionId>
                val card = receiver.filter { it.status != CardStatus.VERIFIED }
                // When there are no cards, or every card is VERIFIED, the result is a NONE warning
                // whatever the restrictions say.
                if (card.isEmpty()) {
                    return Warning(VerificationWarningType.NONE, null, null, 30)
                }
                when {
                    // A NEED_VERIFY_CARDS restriction on all methods is checked first and gives
                    // true. One only on this method gives false, and neither gives NONE.
                    billingAllMethodsRestrictionIds.firstOrNull { it.restrictionId == RestrictionId.NEED_VERIFY_CARDS } != null ->
                        return CardsWarning(card, true)
                    methodBillingRestrictionIds.firstOrNull { it.restrictionId == RestrictionId.NEED_VERIFY_CARDS } != null ->
                        return CardsWarning(card, false)
                }
                return Warning(VerificationWarningType.NONE, null, null, 30)
            }
        }
    }
}
