/*
 * Turns a single untyped argument into a result chosen by caseId. Some cases log or drop a
 * Throwable and return Unit, others read a field from a model, parse feature params from JSON,
 * open UI, or build a polling Flowable. Each branch first casts the argument to the type it
 * expects, so a value of another type throws ClassCastException instead of being skipped. caseId
 * is the only state, so one instance can be reused for every call of its case.
 */
package app.callbacks3

import app.functions.DelegatingFunction
import app.functions.ForwardingFunction
import app.lambda.FragmentUtils
import app.navigation.BaseNavigatorFragment
import app.quotes.QuotesLogger
import ui.dispatch.DispatchingActionFunction
import app.util.GsonHolder
import app.util.Logger2
import com.google.gson.reflect.TypeToken
import com.quavenor.zenmerio.SessionHistoryVariant
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqBottomSheet
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.profile.account.delete.AccountDeletionFeatureParam
import com.quavenor.welcome.register.trial.TrialRegistrationViewModel
import java.util.concurrent.TimeUnit
import u4.BinaryWebCheckoutModelImpl
import v4.StockListRepository

// One-argument callback whose behaviour is selected by caseId.
class ActionHandler(val caseId: Int) : (Any?) -> Any? {
    /**
     * Any caseId other than 0 to 10 falls through to the else branch, which accepts a nullable
     * Throwable.
     */
    override fun invoke(value: Any?): Any? {
        when (this.caseId) {
            0 -> {
                // The cast only checks the type; the error itself is discarded.
                value as Throwable
                return Unit
            }
            1 -> {
                val error = value as Throwable
                Logger2.logTaggedError(AldaFenDetailsViewModel.TAG, "error get bonus cancellation info", error)
                return Unit
            }
            2 -> {
                value as Throwable
                val tag = TrialRegistrationViewModel.TAG
                // Returns an already-completed Completable rather than Unit, so this case yields a
                // stream that finishes without an error.
                return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            3 -> {
                // Walks up the fragment tree to a BaseNavigatorFragment and opens the FAQ sheet on
                // its navigator; the cast throws if the lookup yields none.
                val fragment = value as IQFragment
                (FragmentUtils.findParent(fragment, BaseNavigatorFragment::class.java, true) as BaseNavigatorFragment).navigator().open(AldaFenFaqBottomSheet.navEntry(), true)
                return Unit
            }
            4 -> {
                val fragment = value as IQFragment
                CoreServices.showFragmentToast(fragment, 2132083387, 1)
                return Unit
            }
            5 -> {
                val error = value as Throwable
                Logger2.logTaggedError(QuotesLogger.TAG, "Can't get market price", error)
                return Unit
            }
            6 -> {
                Logger2.logError("Unable to load image", value as Throwable?)
                return Unit
            }
            7 -> {
                val variant = value as SessionHistoryVariant
                return variant.value
            }
            8 -> {
                val item = value as StockListRepository.Item
                return item.data
            }
            9 -> {
                val feature = value as Feature
                var parseObject: Any?
                try {
                    val json = feature.params
                    Core.getInstance() as IQHorApplication
                    val gson = GsonHolder.getGson()
                    val type = object : TypeToken<AccountDeletionFeatureParam>() {}.type
                    // Gson parses the raw params string into AccountDeletionFeatureParam using the
                    // reified TypeToken.
                    parseObject = gson.fromJson(json, type)
                } catch (e: Throwable) {
                    // Any parse failure is asserted with the feature name and raw params, then
                    // treated as no result.
                    Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
                    parseObject = null
                }
                // Both a failed parse and a null from Gson end in a default
                // AccountDeletionFeatureParam, so the caller never gets null.
                val featureParams = parseObject as AccountDeletionFeatureParam?
                return featureParams ?: AccountDeletionFeatureParam()
            }
            10 -> {
                val permissions = value as BinaryWebCheckoutModelImpl
                val requests = CashBoxRequests
                // The same Single is emitted once straight away and then again on every interval
                // tick.
                val cashbox = CashBoxRequests.permissionsRequest(requests)
                val initial = cashbox.toFlowable()
                // Emits the first permissions response, then re-runs the request after
                // INITIAL_DELAY and every PERIOD, both in milliseconds on the computation
                // scheduler. ClickAction case 18 ignores the tick and returns the request. Each
                // result is mapped through a function bound to this model.
                return io.reactivex.Flowable.concat(
                    initial,
                    io.reactivex.Flowable.interval(StockListRepository.INITIAL_DELAY, StockListRepository.PERIOD, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                        .flatMapSingle(ForwardingFunction(ClickAction(cashbox, 18), 9) as io.reactivex.functions.Function<Long, io.reactivex.SingleSource<Any>>)
                )
                    .map(DelegatingFunction(DispatchingActionFunction(permissions, 15), 11))
            }
            else -> {
                value as Throwable?
                Logger2.logMessage("Unable to push appsflyer link")
                return Unit
            }
        }
    }
}
