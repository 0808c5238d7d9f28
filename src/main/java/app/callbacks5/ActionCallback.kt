/*
 * Routes a one-argument call to one of ten behaviours chosen by the integer kind fixed at
 * construction, casting the stored target and the argument to the types that branch expects. Some
 * branches post to LiveData or navigate and give back Unit. Kind 1 gives back a Boolean match
 * test, and kinds 5 and 6 build reactive streams that are returned without being subscribed. Any
 * kind outside 0 to 8 goes to the navigation branch, so a wrong target or argument type there ends
 * in a ClassCastException.
 */
package app.callbacks5

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import app.nav.ActionDirections
import com.quavenor.R
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.Resource
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.instrument.marginal.isolated.Tpsl
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitReducer
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.ReducerAdapter
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.profile.account.delete.requested.DeleteAccountViewModel
import com.quavenor.swap.schedule.SwapScheduleViewModel
import compat.ParcelableCompat
import events.PortfolioDetailsEvent
import functions.FunctionWrapper
import grouping.AssetGroupsMapper
import handlers.TpslCallback
import logging.Logger2
import java.math.BigDecimal

class ActionCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The value of the when expression is the call's result, so callers that expect a value depend
     * on which branch the kind selects.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 asks the router for the navigation command to the event's asset and posts
            // that command to fragmentCommands.
            val event = p as PortfolioDetailsEvent
            val model = target as PortfolioDetailsViewModel
            model.router
                .navigateToAsset(event.asset)
                .apply(model.fragmentCommands::postValue)
            Unit
        }
        1 -> {
            val newData = p as AssetsState
            val subscription = target as Subscription
            // Kind 1 is true only when both balanceId and type match the subscription. For
            // example, the same balanceId with a different type gives false.
            newData.balanceId == subscription.balanceId &&
                newData.type == subscription.type
        }
        // Kind 2 is an error handler. It clears the schedule with null and then reports the
        // Throwable under the view model's tag.
        2 -> {
            (target as SwapScheduleViewModel).schedule.postValue(null)
            Logger2.report("SwapScheduleViewModel", p as Throwable)
            Unit
        }
        // Kind 3 posts only the first element of the list, or null when the list is empty. The
        // cast to MutableLiveData<Any?> lets steps take that value.
        3 -> {
            ((target as KycProfileSelectionViewModel).steps as MutableLiveData<Any?>)
                .postValue((p as List<*>).firstOrNull())
        }
        // Kind 4 wraps the failure in an error Resource. Unlike postValue, setValue has to be
        // called on the main thread.
        4 -> {
            (target as KycQuestionnaireSelectionViewModel).questionnairesResource.setValue(Resource.error(p as Throwable))
        }
        5 -> {
            // Kind 5 takes a pair of the currency and a map from Int to asset sets. Each
            // instrument-type group tick is mapped through AssetGroupsMapper with both of them.
            p as Pair<*, *>
            val model = target as PortfolioListViewModel
            model.portfolioManager.observeGroupTicks(AssetGroupTick.Type.INSTRUMENT_TYPE).map(
                FunctionWrapper(
                    AssetGroupsMapper(
                        model,
                        p.first as Currency,
                        p.second as Map<Int, Set<Asset>>,
                        0
                    ),
                    7
                )
            )
        }
        6 -> {
            // Kind 6 seeds the scan with an empty string when the Optional is empty, and with the
            // formatted amount otherwise. Each later profitInput value is folded into the previous
            // text on the computation scheduler.
            val profitAmount = (p as Optional<*>).value as BigDecimal?
            val text = profitAmount?.let { AmountFormatter.format(it, true) } ?: ""
            (target as EllaTorMinProfitViewModel).profitInput
                .observeOn(RxSchedulers.computationScheduler)
                .scan(
                    text,
                    ReducerAdapter(MinProfitReducer(), 0)
                )
        }
        7 -> {
            val bundle = p as Bundle
            // On API 33 and above the result is read through ParcelableCompat. Older versions read
            // the untyped parcelable under "tpsl". A value that is not a Tpsl reaches the callback
            // as null.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                ParcelableCompat.readResult(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("tpsl")
            }
            (target as TpslCallback).invoke(parcelable as? Tpsl)
            Unit
        }
        // Kind 8 only raises the loading flag, and its result is whatever postValue gives back.
        8 -> {
            (target as DeleteAccountViewModel).loading.postValue(true)
        }
        else -> {
            (p as NavHostController).navigate(
                ActionDirections(
                    R.id.cashbackDetailsFragment,
                    bundleOf("Args" to (target as CurrencyData))
                )
            )
            // In the default branch above, target is the currency data and p the
            // NavHostController. The navigation to cashback details carries the data under "Args",
            // and the branch gives Unit whatever navigate does.
            Unit
        }
    }
}
