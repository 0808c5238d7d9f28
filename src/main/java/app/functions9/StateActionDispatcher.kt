/*
 * Routes one-argument callbacks by an integer kind. Each instance holds a target and a kind, and
 * invoke casts both the argument and the target to the types that kind expects before acting.
 * Depending on the kind, it builds panel events for pending orders, picks or builds reactive
 * streams, posts values to view models, builds an overnight-fee request or computes leveraged
 * margin. Any kind outside 0 through 15 is treated as the QuantityStreams case. A branch either
 * returns its own value or falls through to the Unit at the end, and a target or argument of the
 * wrong type fails at its cast.
 */
package app.functions9

import android.view.View
import androidx.compose.runtime.MutableState
import app.callbacks2.CaseDispatchFunction
import app.callbacks2.TaggedDispatcher
import app.callbacks4.ActionHandlerFunction
import app.callbacks4.Provider
import app.callbacks7.FunctionRef8
import app.chat.ui.DateFormatter
import mapping.ValueMapper
import app.navigation.kyc.KycFlowNavigation
import auth.AuthRepository
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFee
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.DurationFormatter
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.trailing.ChartTabUpdateUseCaseUseCaseImpl
import com.quavenor.generalsettings.SettingViewHolder
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.quantitytools.QuantityStreams
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.kyc.document.dvs.requests.DVSMatchResult
import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import com.quavenor.view.AssetSpinnerItem
import connect.CompatProvider
import filters.InstrumentFilter
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException
import positionevents.PanelEvent
import positionevents.PendingOrderCreatedEvent
import positionevents.PendingPositionEvent
import tournament.flow.TournamentStreamsImpl
import trading.ui.TopAssetsUseCase

/**
 * Function shared by several callbacks: [kind] selects the callback and [target]
 * is the object it works on.
 */
class StateActionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Nothing checks kind against the types, so whoever builds the instance must pair kind, target
     * and argument consistently.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // PendingDetailsStreams
            0 -> {
                val m = arg as PendingDetailsStreams.OrderDetails
                val pos = m.order
                val r = (target as PendingDetailsStreams)
                // Marginal instruments get a PendingOrderCreatedEvent carrying only the date and
                // the duration; every other type gets a PendingPositionEvent that also carries
                // amount, direction, price and rate.
                val marginal = pos.getInstrumentType().isMarginal()
                val balance = r.positionFormat
                val k: PanelEvent
                if (marginal) {
                    k = PendingOrderCreatedEvent(pos, PositionFormat.formatDate(pos.createTime, false), DurationFormatter.format(pos.duration))
                } else {
                    // Only crypto instruments report their count as the rate; every other
                    // non-marginal type passes 0.0 to formatRate.
                    val rate = when (pos.getInstrumentType()) {
                        InstrumentType.CRYPTO_INSTRUMENT -> pos.count
                        else -> 0.0
                    }
                    // The amount is formatted with the position format's minorUnits, and the price
                    // goes through formatAlways on that same format object.
                    k = PendingPositionEvent(pos, DateFormatter.formatChecked(pos.createTime, PositionFormat.DATE_FORMAT, "format(...)"), PositionFormat.formatAmount(pos.amount, balance.minorUnits), pos.isCall(), balance.formatAlways(pos.price), DurationFormatter.format(pos.duration), PositionFormat.formatRate(rate))
                }
                return k
            }
            // Bound flowable when enabled, else an empty one
            1 -> {
                val isEnabled = arg as Boolean
                // A true flag returns the bound Flowable unchanged, and false returns the shared
                // empty Flowable, which completes without emitting. The caller can therefore turn
                // a stream off by flag.
                return (if (isEnabled) target as io.reactivex.Flowable<*> else io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE)
            }
            // DVS match result
            2 -> {
                val result = arg as DVSMatchResult?
                val impl = target as DVSSendingUseCaseImpl
                // MATCH marks the document matched, NO_MATCH posts the mismatch screen, and ERROR
                // does nothing. Because the result is nullable, a null reaches else and throws
                // NoWhenBranchMatchedException.
                when (result) {
                    DVSMatchResult.MATCH -> impl.flow.setDocumentMatched(true)
                    DVSMatchResult.NO_MATCH -> {
                        val rr = impl.navigator.state
                        // The navigation must be a KycFlowNavigation, or this cast throws before
                        // anything is posted.
                        rr.screen.postValue((rr.navigation as KycFlowNavigation).mismatchScreen())
                    }
                    DVSMatchResult.ERROR -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // AssetsViewModel
            3 -> {
                (arg as List<*>?)
                (target as AssetsViewModel).delegate.onListUpdated()
            }
            // SettingsFragment item
            4 -> {
                (arg as View)
                (target as SettingViewHolder).let { s ->
                    val callback = s.callback
                    val item = s.settingItem
                    // The requested state is the inverse of the current checked flag: an item
                    // checked true is sent with false, and an unchecked item with true.
                    val enabled = !item.checked
                    callback.settingsFragment.viewModel.toggleSetting(item, enabled)
                }
            }
            // AuthRepository
            5 -> {
                (arg as io.reactivex.disposables.Disposable?)
                (target as AuthRepository).speedAnalytics.start()
            }
            // TournamentStatusInfo updates
            6 -> {
                val te = arg as TournamentStatusInfo
                // Instead of acting on the status here, it returns a Provider of kind 3 that wraps
                // the status together with the streams object.
                return Provider(3, te, target as TournamentStreamsImpl)
            }
            // Spinner click
            7 -> {
                (arg as View?)
                (target as AssetSpinnerItem).let {
                    // When listener is null the click is silently ignored; otherwise the item's
                    // own id is passed on.
                    it.listener?.onItemSelected(it.id)
                }
                // Unlike the other non-returning branches, this one returns null rather than Unit.
                return null
            }
            // Resets the state on error
            8 -> {
                (arg as Throwable?)
                (target as MutableState<Boolean>).value = false
            }
            // ChartTabUpdateUseCase
            9 -> {
                (arg as Boolean)
                // Each distinct tab info is mapped through a TaggedDispatcher of kind 11, which
                // wraps a CaseDispatchFunction of kind 10 built with the flag. The mapped stream
                // is returned.
                return (target as ChartTabUpdateUseCaseUseCaseImpl).distinctTabInfo.map(TaggedDispatcher(CaseDispatchFunction(arg, 10), 11))
            }
            // PortfolioController ids
            10 -> {
                // A null set is ignored and leaves the ids unchanged.
                val hc = arg as Set<*>?
                if (hc != null) {
                    val fc = (target as PortfolioController)
                    fc.portfolio.ids = hc
                    // Listeners are notified only after the ids are assigned, so their onRefresh
                    // sees the new set.
                    for (cb in fc.listeners) { cb.onRefresh() }
                }
            }
            // KycPhoneInputUseCase
            11 -> {
                (arg as Optional<*>).let { country ->
                    val selected = country.value as Country?
                    val repo = (target as KycPhoneInputUseCase).repo
                    // When a country is present, the repository stream starts with it, so
                    // subscribers receive it before any later selection. An empty Optional returns
                    // the repository stream as is.
                    return if (selected != null) {
                        repo.observeSelectedCountry().startWith(selected)
                    } else {
                        repo.observeSelectedCountry()
                    }
                }
            }
            // Digital confirmation expiration
            12 -> {
                val strike = arg as StrikeOption
                // A null nearest expiration posts no text at all.
                val expiration = strike.nearestExpiration
                if (expiration != null) {
                    var shownTime = expiration.time
                    // An outdated expiration is replaced by the nearest available one
                    if (expiration.time < (strike.minExpirationTime ?: 0L) && strike.firstAvailableExpiration != null) {
                        // Reached only when the check above found a nearest expiration. The posted
                        // text uses the selected expiration's time.
                        val nearest = strike.firstAvailableExpiration!!
                        // For example, with expiration time 1000, minExpirationTime 2000 and a
                        // first available expiration at 3000, the text shows 3000. With
                        // minExpirationTime null the limit is 0, so 1000 is kept.
                        shownTime = nearest.time
                        // The selection is subscribed on the io scheduler. Only errors are
                        // handled, by an ActionHandlerFunction of kind 12, and success is not
                        // observed here.
                        val on = InstrumentManager.selectExpiration(strike.id, strike.asset, nearest).subscribeOn(RxSchedulers.ioScheduler)
                        on.subscribeBy(onError = ActionHandlerFunction(12)::invoke)
                    }
                    (target as DigitalConfirmationViewModel).expirationText.postValue(DateFormats.formatTime(shownTime))
                }
            }
            // Fx confirmation instrument stream
            13 -> {
                val s2 = arg as StrikeOption
                val id = s2.id
                val filter = InstrumentFilter(8)
                // The returned stream emits the given strike first, then whatever instrumentStream
                // emits for its id and asset.
                return FxConfirmationViewModel.instrumentStream(id, s2.asset, filter).startWith(s2)
            }
            // TopAssetsUseCase
            14 -> {
                (arg as Int)
                (target as TopAssetsUseCase).userPrefs.update()
            }
            // Overnight fee
            15 -> {
                val account = arg as IQAccount
                val userGroupId = account.userGroupId
                val type = target as InstrumentType
                // Marginal types resolve a microservice from TradingMicroService; for other types
                // it stays null, so no microservice name is set on the builder.
                val ms = if (type.isMarginal()) TradingMicroService.getMs(type) else null
                val builder = (CoreServices.requestFactory() as CompatProvider).create(OvernightFee::class.java, "get-overnight-fee")
                builder.microservice = ms?.serviceName
                builder.version = "1.0"
                builder.param(userGroupId, "user_group_id")
                // Only non-marginal types send instrument_type; marginal requests carry just
                // user_group_id.
                if (!type.isMarginal()) {
                    builder.param(type, "instrument_type")
                }
                val request = builder.build()
                // The single response is mapped by a ValueMapper of kind 19 around FunctionRef8 of
                // kind 11, then converted to a Flowable that emits that one mapped value or the
                // error.
                val mapper = ValueMapper(FunctionRef8(11), 19)
                return io.reactivex.internal.operators.single.SingleMap(request, mapper).toFlowable()
            }
            // QuantityStreams
            else -> {
                val p = arg as Pair<*, *>
                // A null leverage throws at the !! below. The second value may be any Number and
                // is widened to Double first, so an Int 100 becomes 100.0.
                val leverage = p.first as Int?
                val value = (p.second as Number).toDouble()
                (target as QuantityStreams).let { qs ->
                    val amount = BigDecimal.valueOf(value)
                    // BigDecimal.valueOf uses the Double's shortest decimal form, so 0.1 stays 0.1.
                    // The leverage converts exactly.
                    return qs.marginCalculations.calculateLeveragedMargin(qs.asset, amount, BigDecimal(leverage!!))
                }
            }
        }
        // Every branch that does not return reaches this line, so those callbacks yield Unit.
        return Unit
    }
}
