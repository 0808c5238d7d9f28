/*
 * A Function1 whose kind selects one of many unrelated conversions of its input. Each kind first
 * casts the input to the type it expects, then returns a list, an Optional, a LazyString, a view
 * holder, an Rx stream, a navigation result or Unit. Kinds 4, 6, 9 and 15 only log a Throwable
 * under a screen's tag, and kind 8 logs a fixed info line. SwitchAdapter calls instances of this
 * class and casts the results to the type its own kind needs.
 */
package app.dispatch

import adapters.KindFunction
import adapters.KindMapper
import adapters.ResponseMapper
import amounts.AmountInfo
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.viewbinding.ViewBindings
import busrequests.BusRequestManager
import callbacks.BoundFunction
import com.google.gson.reflect.TypeToken
import com.quavenor.appsflyer.lib.AppsFlyerException
import com.quavenor.zenmerio.ChartIndicator
import com.quavenor.zenmerio.ZenmeRioStreams
import com.quavenor.zenmerio.TemplatesFunction
import com.quavenor.zenmerio.model.indicator.AdditionalScriptedIndicator
import com.quavenor.core.Core
import com.quavenor.core.CoreApi
import com.quavenor.core.LazyString
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.techinstruments.response.TemplatesResponse
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.domain.AmountBonusState
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.expirable.ExpirableViewModel
import com.quavenor.kyc.document.dvs.requests.DVSDocumentTypeResponse
import com.quavenor.leaderboard.data.models.BenefitsParams
import com.quavenor.portfolio.hor.PortfolioViewModel
import databinding.MicroRoomItemBinding
import holders.BindingViewHolder
import app.util.GsonHolder
import logging.Logger
import mapping.SwitchMapper
import app.compose.nav.NavArgs
import rx.Single
import rxbridge.CapturingFunction
import rxbridge.FunctionMapper
import scripts.EmptyScriptsItem
import scripts.ScriptItem
import tpsl.TpslUpdates
import app.lambda.ViewUtils

class SwitchFunction2(
    private val kind: Int
): Function1<Any?, Any?> {
    /**
     * Any kind not listed, negative ones included, takes the else branch and needs a Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The keys are dropped; values keep the map's iteration order.
        0 -> (p1 as Map<*, *>).values.toList()

        1 -> {
            // The cast makes a non-Double input throw; otherwise the result is Unit.
            p1 as Double
            Unit
        }

        // Kinds 15, 4, 6 and 9 differ only in tag, level and message: each logs the Throwable it
        // gets and returns Unit.
        15 -> {
            val throwable = p1 as Throwable
            Logger.warning(FxConfirmationViewModel.TAG, "Error get bep updates", throwable)
            Unit
        }
        // An absent or disabled feature gives an empty Optional. Otherwise its params JSON is
        // parsed into BenefitsParams with the shared Gson.
        14 -> {
            val feature = (p1 as Optional<Feature?>).value
            if (feature != null && feature.isEnabled) {
                Optional.Companion.toOptional(
                    try {
                        val params = feature.params
                        // A core instance that is not IQHorApplication throws here, inside the
                        // try, and so ends in the catch like a parse failure.
                        Core.instance as IQHorApplication
                        GsonHolder.gson().fromJson<BenefitsParams>(
                            params,
                            object : TypeToken<BenefitsParams>() {}.type
                        )
                    } catch (th: Throwable) {
                        // A failed parse is reported through Assert.fail, and toOptional is then
                        // given null.
                        Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
                        null
                    }
                )
            } else {
                Optional.Companion.empty<BenefitsParams>()
            }
        }
        13 -> (p1 as DVSDocumentTypeResponse).types
        // True only while the state equals Loading; every other state gives false.
        12 -> (p1 as AudListState<*>) == AudListState.Loading
        // Converts a present amount to Double; an absent one gives an empty Optional<Double>.
        11 -> (p1 as AmountBonusState).amountOpt.let { amount ->
            if (amount.isPresent) {
                Optional.Companion.of(amount.get().toDouble())
            } else {
                Optional.Companion.empty<Double>()
            }
        }
        3 -> {
            (p1 as NavHostController).navigate(
                NavArgs(
                    2131429585,
                    bundleOf()
                )
            )
        }
        4 -> {
            val throwable = p1 as Throwable
            Logger.warning(ExpirableViewModel.TAG, "Unable to get instrument to open expirations chooser", throwable)
            Unit
        }

        // With no indicators the list is the single EmptyScriptsItem row. Otherwise it holds one
        // ScriptItem per indicator, titled by that indicator.
        5 -> (p1 as ChartIndicator).indicators.let {
            if (it.isEmpty()) {
                listOf(EmptyScriptsItem)
            } else {
                it.map { indicator ->
                    val scriptedIndicator = indicator as AdditionalScriptedIndicator
                    ScriptItem(
                        scriptedIndicator,
                        scriptedIndicator.title
                    )
                }
            }
        }

        // Formats the amount in the billing currency and wraps it in a LazyString under a fixed
        // string resource id.
        2 -> {
            val (amountInfo, currencyBilling) = p1 as Pair<AmountInfo, CurrencyBilling>
            LazyString.from(
                2132086063,
                AmountFormatter.format(
                    amountInfo.amount.value,
                    0,
                    currencyBilling.currency,
                    true,
                    false,
                    true,
                    null,
                    41
                )
            )
        }
        7 -> {
            val parent = p1 as ViewGroup
            // Inflates into parent without attaching, since the caller gets a view holder and
            // attaches the view itself.
            val view = ViewUtils.inflater(parent).inflate(2131624109, parent, false)
            // Inline view binding: remembers the id of the first child view that is missing
            var id = 2131429133
            var binding: MicroRoomItemBinding? = null
            // Each lookup runs only when the one before it succeeded, and id is moved ahead just
            // before each one. For example, a missing title leaves id at the title's id.
            val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131429133)
            if (iconView != null) {
                id = 2131429536
                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131429536)
                if (titleView != null) {
                    id = 2131429537
                    val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131429537)
                    if (subtitleView != null) {
                        id = 2131429538
                        val badgeView = ViewBindings.findChildViewById<ImageView>(view, 2131429538)
                        if (badgeView != null) {
                            id = 2131431273
                            val counterView = ViewBindings.findChildViewById<TextView>(view, 2131431273)
                            if (counterView != null) {
                                binding = MicroRoomItemBinding(
                                    view as ConstraintLayout,
                                    iconView,
                                    titleView,
                                    subtitleView,
                                    badgeView,
                                    counterView
                                )
                            }
                        }
                    }
                }
            }
            // Any missing child leaves binding null, and the exception names that child through
            // its resource name.
            if (binding == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            BindingViewHolder(binding)
        }
        6 -> {
            val throwable = p1 as Throwable
            Logger.error(TradeFragment.TAG, "ixvelin status error", throwable)
            Unit
        }
        8 -> {
            // Only the input's type is checked; the map's contents are not read.
            p1 as Map<*, *>
            Logger.info(PortfolioViewModel.TAG, "Positions has been sold", null)
            Unit
        }
        9 -> {
            val throwable = p1 as Throwable
            Logger.error(TpslUpdates.TAG, "Can't update tpsl", throwable)
            Unit
        }
        // Builds a library's templates stream. One get-templates request with limit 100 is mapped
        // using the library and then followed by change events. The whole stream is folded with
        // TemplatesFunction and mapped through SwitchMapper.
        10 -> {
            val library = p1 as ChartIndicator
            // Library changes are mapped with the library bound in and merged with template
            // changes mapped through KindMapper.
            val updates = ZenmeRioStreams.libraryChanges
                .map(FunctionMapper(BoundFunction(library, 6), 8))
                .mergeWith(ZenmeRioStreams.templateChanges.map(KindMapper(KindFunction(9), 9)))
            val requestManager = CoreApi.requestManager()
            val type = object : TypeToken<TemplatesResponse>() {}.type
            val builder: IQBusRequestBuilder = (requestManager as BusRequestManager).create("get-templates", type)
            builder.param(100, "limit")
            val request = builder.exec()
            // concatWith subscribes to the change events only after the request's single result
            // has completed.
            val templates = io.reactivex.internal.operators.single.SingleMap(
                request,
                ResponseMapper(CapturingFunction(library, 8), 7)
            )
                .toFlowable()
                .concatWith(updates)
            // With no seed, the scan emits the first element as it is and folds each later one
            // into the running value.
            io.reactivex.internal.operators.flowable.FlowableScan(templates, TemplatesFunction())
                .map(SwitchMapper(SwitchFunction(6), 4))
        }
        else -> (p1 as Throwable).let {
            // Turns the error into a failed Single of AppsFlyerException, using "Server error"
            // when the message is null.
            Single.error<Any>(AppsFlyerException(it.message ?: "Server error"))
        }
    }
}
