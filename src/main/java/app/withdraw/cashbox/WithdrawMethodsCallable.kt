/*
 * Index 0 turns billing restriction ids into a one-item warning list, and index 1 returns a count.
 * Any other index builds a Single that resolves a feature value from the account and the feature
 * flags, falling back to a fixed value on error.
 */
package app.withdraw.cashbox

import app.feature.FeatureValue
import app.flags.DefaultsHolder
import app.flags.FeatureFlagsStore
import app.functions2.ConditionalMapper
import app.functions2.FunctionWrapper
import app.functions2.MappingFunction
import app.functions5.InstrumentTypeMapper
import app.functions8.FunctionAdapter
import app.rx.PairCreator
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning
import io.reactivex.Flowable
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher
import io.sentry.j1_2
import java.util.concurrent.Callable

// Several callables share this class; index selects which body runs on the captured value.
class WithdrawMethodsCallable(val captured: Any, val index: Int) : Callable<Any> {

    override fun call(): Any {
        when (index) {
            0 -> {
                // Elements are cast to BillingRestrictionId one by one until a match is found, so
                // any other element type throws ClassCastException, while elements after the first
                // match are never cast.
                val restrictions = captured as List<*>
                val bonusRestriction = restrictions.firstOrNull {
                    (it as BillingRestrictionId).restrictionId == RestrictionId.BLOCK_PAYOUT_DEPOSIT_BONUSES
                }
                // Either way the result holds exactly one Warning. For example, [OTHER,
                // BLOCK_PAYOUT_DEPOSIT_BONUSES] gives a bonus warning with localized title and
                // description, while an empty list gives a NONE warning with null texts.
                if (bonusRestriction != null) {
                    return listOf(
                        Warning(
                            VerificationWarningType.BONUS_WARNING,
                            CoreServices.getString(R.string.bonus_withdrawal_restricted_title),
                            CoreServices.getString(R.string.bonus_withdrawal_restricted_desc),
                            24
                        )
                    )
                }
                return listOf(Warning(VerificationWarningType.NONE, null, null, 30))
            }
            // Unlike the other branches this returns an Int, so the caller must cast the result to
            // match the index it built.
            1 -> return (captured as j1_2.a_2).a().size
            else -> {
                val featureFlagsStore = captured as FeatureFlagsStore
                // Nothing is subscribed in this branch; the returned Single runs the pipeline only
                // when the caller subscribes to it.
                val account: Flowable<IQAccount> = featureFlagsStore.accountSource.getAccount()
                val mappedAccount = account.map(FunctionAdapter(MappingFunction(14), 11))
                val featuresProvider = featureFlagsStore.featuresProvider
                val ready = featuresProvider.ensureLoaded()
                val feature = featuresProvider.observeFeature("kyc-change-order-steps")
                // The feature is observed only after ensureLoaded completes, so a failed load
                // errors the stream before any flag value is read.
                val publisher = CompletableAndThenPublisher(ready, feature)
                // combineLatest emits only once both the mapped account and the feature have
                // produced a value, pairing their latest values.
                val combined = Flowable.combineLatest(mappedAccount, publisher, PairCreator.INSTANCE)
                // Takes only the first pair; with a null default, a stream that completes empty
                // signals NoSuchElementException, which the fallback below catches.
                val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(combined, 0, null)
                val fetcher = FeatureFlagsStore.Fetcher(InstrumentTypeMapper(featureFlagsStore, 3))
                val fetched = io.reactivex.internal.operators.single.SingleMap(first, fetcher)
                val wrapper = FunctionWrapper(ConditionalMapper(14), 7)
                // The wrapper runs as a side effect on any error from the account, flag or fetch
                // steps, before that error is replaced.
                val single = io.reactivex.internal.operators.single.SingleDoOnError(fetched, wrapper)
                val defaultValue = DefaultsHolder.defaultValue
                // Any error, including an empty stream, yields this fixed FeatureValue instead of
                // failing the Single.
                return single.onErrorReturnItem(FeatureValue("MOBILE4"))
            }
        }
    }
}
