/*
 * Packs eighteen separate one-argument functions into one class. `invoke` switches on `kind`,
 * casts the incoming value and `target` to the types that branch expects, and then either returns
 * a computed value or performs side effects and returns `Unit`. Several branches only assemble
 * work instead of doing it: they return Rx streams or a callback, and those run only when
 * subscribed or called. The other branches build display models from domain objects: quantity
 * limits, position headers, grouped expiration lists and promocode items. `TaggedCallback` and
 * `TaggedDelegate` hold `DispatchFunction` instances as targets and narrow what `invoke` returns.
 */
package app.functions3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.viewbinding.ViewBinding

import app.analytics.AnalyticsParams
import app.assets.AssetFormatter
import auth.AuthManager
import app.billing.PaymentMethodsData
import app.callbacks4.DispatchCallback
import app.callbacks4.observeInstruments as instrumentsOf
import app.cleanup.DoFinallyAction
import app.deposit.ConvertedAmountState
import app.expirationlist.MarginTitle
import app.expirationlist.StrikeListBuilder
import app.expirationlist.StrikeOptionItem
import app.functions2.BoundFunction
import app.functions2.MapperBridge
import app.hostsettings.HostChangeViewModel
import app.input.KeyboardDoneAction
import app.logging.Logger2
import app.opendetails.MarginalHeader
import app.opendetails.OptionHeader
import app.opendetails.TrailingHeader
import app.portfolio.PortfolioState
import app.promocentre.PromoCentreItem
import app.quantity.QuantityMath
import app.reactive.RxFlowable
import app.registration.AuthResult
import app.registration.AuthSuccess
import app.schedulers.RxSchedulers
import app.ticks.TickFunction
import ui.composables.ActionViewModel
import app.tpslupdate.TpslUpdate
import app.ui.BindingUtils
import app.lambda.FragmentUtils

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.microservices.billing.response.deposit.CashboxItemExtensions
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.ConvertedAmountUseCaseImpl
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputState
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import com.quavenor.dialogs.gdpr.GdprViewModel
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingNavigator
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Order
import com.quavenor.promo_centre.ui.list.PromoCentreListViewModel
import com.quavenor.promo_centre.ui.list.model.PromoCentreListTab
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.tpsl.hor.TpslData

import io.reactivex.internal.operators.flowable.FlowableDoFinally
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit


/**
 * Single function object standing for several lambdas; [kind] selects the body
 * and [target] is the object that body works on.
 */
class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch casts `value` and `target` unconditionally, so a caller that pairs the wrong
     * kind with an argument or target type gets a ClassCastException. Kinds 0 to 16 have their own
     * bodies, and every other value, negatives included, falls to the promocode branch at the end.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val asset = value as MarginAsset
                val qtyStep = asset.qtyStep
                val minQty = asset.minQty
                val viewModel = target as QuantityViewModel
                // The minimum quantity and the step are both converted to BigDecimal and scaled
                // with the same view-model precision, so the two values in `MarginAssetLimits`
                // share one scale.
                val minQuantity = QuantityMath.scale(viewModel.precision, BigDecimal(minQty))
                val step = BigDecimal(qtyStep)
                val quantityStep = QuantityMath.scale(viewModel.precision, step)
                MarginAssetLimits(minQuantity, quantityStep)
            }

            1 -> {
                val data = value as OpenDetailsStreams.PositionAssetCurrency
                val position = data.position
                val streams = target as OpenDetailsStreams
                val marginal = position.instrumentType.isMarginal
                val format = streams.positionFormat
                // Marginal is tested before trailing, so a marginal position gets a
                // `MarginalHeader` even if its type is also trailing. Only non-marginal positions
                // read the asset.
                if (marginal) {
                    // The nominal value is the invested amount scaled by `currencyScale`, while
                    // the amount shown is the position count formatted with `countFormat`.
                    val nominal = PositionFormat.formatAmount(position.getInvestAmount(), format.currencyScale)
                    val amount = format.formatWithCurrency(position.count, format.countFormat, false)
                    val active = position.isActive()
                    MarginalHeader(amount, nominal, active)
                } else {
                    val trailing = position.instrumentType.isTrailing
                    val asset = data.asset
                    if (trailing) {
                        TrailingHeader(
                            asset.image,
                            AssetFormatter.formatName(asset),
                            AssetFormatter.formatSubname(asset),
                            format.formatAlways(position.getOpenValue())
                        )
                    } else {
                        // `OptionHeader` is the fallback for any type that is neither marginal nor
                        // trailing, and it is the only header that also carries the limit value
                        // formatted in minor units.
                        OptionHeader(
                            asset.image,
                            AssetFormatter.formatName(asset),
                            AssetFormatter.formatSubname(asset),
                            format.formatAlways(position.getOpenValue()),
                            format.formatMinorUnits(position.getLimitValue()),
                            position.isActive()
                        )
                    }
                }
            }

            2 -> {
                val expired = value as Long
                val viewModel = target as EmailConfirmViewModel
                // Nothing runs here. The countdown stream is returned with each tick mapped
                // through a `BoundFunction` holding the view model and the expired value, and that
                // work happens only once the stream is subscribed.
                val countdown = viewModel.ticker.countdown(5)
                val update = BoundFunction(2, viewModel, expired)
                countdown.map(MapperBridge(update, 4))
            }

            3 -> {
                val binaryOption = value as BinaryOption
                val viewModel = target as BinaryExpirationChooserViewModel
                // Returns a callback bound to the view model and this option instead of acting on
                // the option now.
                DispatchCallback(2, viewModel, binaryOption)
            }

            4 -> {
                val triple = value as Triple<UUID?, InstrumentType?, *>
                val (instrumentId, instrumentType) = triple
                val viewModel = target as ConditionsAssetViewModel
                // The first two triple members are forced with `!!`, so a null id or type throws
                // NullPointerException before any stream is built. The whole triple, third member
                // included, goes to `DoFinallyAction`.
                val instruments = viewModel.instrumentManager.instrumentsOf(instrumentId!!, instrumentType!!)
                val action = DoFinallyAction(triple, viewModel)
                // `FlowableDoFinally` runs the action once after the instruments stream completes,
                // fails or is cancelled, so the action follows every way a subscription can end.
                FlowableDoFinally(instruments, action)
            }

            5 -> {
                val strikeOption = value as StrikeOption
                // `expirations` is forced non-null. An empty list yields an empty result with no
                // titles.
                val expirations = strikeOption.expirations!!
                val selectedExpiration = strikeOption.nearestExpiration
                val listBuilder = target as StrikeListBuilder
                buildList<Any> {
                    // The value -1 matches no real duration, so the first expiration always opens
                    // a group. A title is added only when the duration differs from the previous
                    // item's, so the sort order must keep equal durations together. For example,
                    // sorted durations of 60000, 60000 and 300000 ms give: title(1), item, item,
                    // title(5), item.
                    var currentDuration = -1L
                    for (expiration in expirations.sortedWith(listBuilder.order)) {
                        if (currentDuration != expiration.getDuration()) {
                            currentDuration = expiration.getDuration()
                            // Milliseconds are truncated to whole minutes, so 90000 ms reads as 1
                            // and anything under 60000 ms reads as 0.
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentDuration).toInt()
                            add(MarginTitle(CoreServices.getQuantityString(2131951621, minutes, minutes)))
                        }
                        // An item is marked selected only when it equals the option's nearest
                        // expiration.
                        add(StrikeOptionItem(expiration, selectedExpiration == expiration))
                    }
                }
            }

            6 -> {
                val result = value as AuthResult?
                val socialTypeId = (target as SocialAuthInfo).socialTypeId
                val authType = AuthType.Companion.valueOfSocial(socialTypeId)
                // The preferences and `AuthManager` are updated for every result, including null
                // or a non-success. Only the logged value below depends on the outcome.
                TradingPrefs.setAuthType(authType)
                TradingPrefs.setAuthCompleted(true)
                AuthManager.onAuthorized()
                // The registration event carries 1.0 for an `AuthSuccess` and 0.0 for anything
                // else, null included.
                val isSuccessful = if (result is AuthSuccess) 1.0 else 0.0
                val analytics = CoreServices.getAnalytics()
                val params = AnalyticsParams.forSocial(socialTypeId, 1)
                params.n("is_trial", false)
                analytics.logEvent("registration", isSuccessful, params, false)
                Unit
            }

            7 -> {
                val data = value as TpslData
                val viewModel = target as ActionViewModel
                val updater = viewModel.tpslUpdater
                val enabled = viewModel.config.enabled
                val instrumentStream = updater.repository.instrumentStream
                // Takes element 0 with no default, so an instrument stream that completes empty
                // makes this Single fail instead of emitting.
                val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(instrumentStream, 0, null)
                val update = TpslUpdate(updater, enabled, data)
                val mapper = FunctionAdapter(update, 8)
                // The returned Completable first waits for that first instrument, then hands it to
                // the `TpslUpdate` built from the enabled flag and the data captured now. Nothing
                // starts until the Completable is subscribed.
                SingleFlatMapCompletable(first, mapper as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
            }

            8 -> {
                val viewBinding = value as ViewBinding
                // The background resource depends only on the input state's error flag at the
                // moment this runs.
                if ((target as PromocodeInputState).hasError) {
                    BindingUtils.setBackgroundRes(viewBinding, 2131231645)
                } else {
                    BindingUtils.setBackgroundRes(viewBinding, 2131231520)
                }
            }

            9 -> {
                val fragment = value as IQFragment
                target as InterfaceOnboardingNavigator
                FragmentUtils.findFragmentManager(fragment).popBackStack(null, 1)
                Unit
            }

            10 -> {
                value as KeyboardActionScope
                (target as KeyboardDoneAction).invoke()
                Unit
            }

            11 -> {
                val item = value as CashboxItem
                val needsConversion = CashboxItemExtensions.needsConversion(item)
                var label: String? = null
                val method = if (item is PaymentMethod) item else null
                // A label is built only for a `PaymentMethod` that needs conversion. Any other
                // cashbox item still reports `needsConversion`, but with a null label. For
                // example, title T and display name Card give "T (Card)".
                if (method != null && needsConversion) {
                    val title = (target as ConvertedAmountUseCaseImpl).resources.context.getString(2132082817)
                    label = "$title (${method.getDisplayName()})"
                }
                ConvertedAmountState(needsConversion, label)
            }

            12 -> {
                val error = value as Throwable?
                (target as GdprViewModel).errors.postValue(error)
                Unit
            }

            13 -> {
                val pair = value as Pair<*, *>
                val first = pair.first
                val order = target as Order
                Pair(order, first)
            }

            14 -> {
                val (resource, step) = value as Pair<Resource<*>, Optional<*>>
                val viewModel = target as DepositNavigatorViewModel
                // The step is forwarded before the resource is examined, so it is published for
                // failed loads too.
                viewModel.selectionViewModel.steps.onNext(step)
                val success = resource.isSuccess()
                val loadingEvent = viewModel.loadingEvent
                val data: PaymentMethodsData? = if (success) resource.data as PaymentMethodsData? else null
                // Success needs a successful resource with non-null data and at least one payment
                // method. A successful but empty result takes the failure path, where
                // `resource.error` may be null.
                if (data != null && !data.getPaymentMethods().isNullOrEmpty()) {
                    // On success the payment data is set before the loading event succeeds. On
                    // failure the event fails first and the data is cleared afterwards.
                    viewModel.setPaymentData(data)
                    loadingEvent.success()
                } else {
                    val error = resource.error
                    Logger2.e("Unable to load counting", error)
                    loadingEvent.fail(error)
                    viewModel.setPaymentData(null)
                }
                Unit
            }

            15 -> {
                value as BalanceUpdate
                (target as PortfolioState).balanceProvider.getAccount()
            }

            16 -> {
                value as Throwable
                val viewModel = target as HostChangeViewModel
                viewModel.hasError.setValue(true)
                // The message uses the host value at the moment of the error, not anything from
                // the throwable. A null host appears as "null".
                val message = "Unable to change host to ${viewModel.host.getValue() as String?}"
                viewModel.errorMessage.setValue(message)
                Unit
            }

            else -> {
                val (list, optional) = value as Pair<List<Promocode>, Optional<*>>
                val viewModel = target as PromoCentreListViewModel
                // Each promocode maps to one item, and each field has its own precedence. The
                // subtitle checks available, then active. The icon checks available, financial,
                // then active. The tint is null for available or financial codes, and otherwise
                // suitability decides. The gradient checks financial before available. So an
                // available financial code gets the available icon, no tint and the financial
                // gradient.
                val items = list.map { promocode ->
                    val isAvailable = viewModel.availability.isAvailable(promocode)
                    val title = promocode.title
                    val subtitle = when {
                        isAvailable -> LazyString.from(2132083213)
                        promocode.isActive() -> LazyString.from(2132085048)
                        else -> LazyString.from(2132085410)
                    }
                    val iconRes = when {
                        isAvailable -> 2131232303
                        promocode.isFinancial() -> 2131231671
                        promocode.isActive() -> 2131231795
                        else -> 2131231839
                    }
                    val tintColor = when {
                        isAvailable || promocode.isFinancial() -> null
                        promocode.isSuitable() -> 2131100933
                        else -> 2131100246
                    }
                    val gradientColors = when {
                        promocode.isFinancial() -> listOf(2131100162, 2131100163)
                        isAvailable -> listOf(2131100035, 2131100034)
                        else -> null
                    }
                    PromoCentreItem(title, subtitle, iconRes, tintColor, gradientColors, promocode)
                }
                // Financial promocodes on the available tab are refreshed every 200 ms.
                val period = if (viewModel.tab == PromoCentreListTab.AVAILABLE &&
                    items.any { it.promocode.isFinancial() }
                ) {
                    200L
                } else {
                    PromoCentreListViewModel.updatePeriod
                }
                // The interval starts with zero delay, so the first tick comes at once. Each tick
                // is mapped through a `TickFunction` holding the view model, the items built above
                // and the optional.
                val ticks = RxFlowable.interval(0L, period, TimeUnit.MILLISECONDS, RxSchedulers.computation)
                val update = TickFunction(viewModel, items, 1, optional)
                ticks.map(MapperAdapter(update, 9))
            }
        }
    }
}
