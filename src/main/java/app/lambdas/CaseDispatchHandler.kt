/*
 * Routes one untyped callback to one of sixteen behaviours, chosen by `caseIndex` when the object
 * is built. Each branch casts `target` and the argument `p1` to the types that branch expects,
 * then runs its work: opening a country selector, logging and opening a chart, verifying an OTP
 * code, updating LiveData, starting Rx subscriptions, computing cashback state or starting a
 * margin calculation. Side-effect branches return Unit, while mapping branches return a Flowable,
 * a mapped stream or a value object. If `target` or `p1` doesn't match the branch's expected type,
 * the first cast throws ClassCastException.
 */
package app.lambdas

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.actions2.MixedEventFunction
import app.callbacks3.DelegatingCallback
import app.callbacks3.MappedAdapter
import app.callbacks3.SwitchMapper
import app.callbacks4.CalculatorCallbackConsumer
import app.callbacks4.observeInstruments
import app.callbacks5.IndexedCalendarConsumer
import app.callbacks9.CountriesLiveStreamFactory
import app.cashback.data.CashbackData
import app.cashback.info.CashbackInfoMapper
import app.cashback.model.CashbackInfo
import app.emailconfirm.di.ListenerConsumer
import app.emailconfirm.di.OtpStatusRunnable
import app.forex.CalendarPage
import app.functions3.DispatchFunction
import app.functions3.TaggedCallback
import app.quavenor.functions.ViewModelActionHandler
import app.lambda.FragmentUtils
import app.portfolio.events.PortfolioDetailsEvent
import app.portfolio.order.OrderState
import app.swap.SwapUiData
import com.quavenor.R
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.ILanteRelRouter
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.kotlin.Quadruple
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.Resource
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Optional
import com.quavenor.country.CountrySelector
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.emailconfirmation.confirm.OTPStatus
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.hor.margin.MarginTab
import com.quavenor.portfolio.position.Order
import com.quavenor.swap.schedule.SwapScheduleViewModel
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import com.quavenor.core.data.repository.KycRepositoryImpl
import io.reactivex.internal.util.NotificationLite
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import v3.AppComponentFactory

/**
 * Both properties are vals, so the pairing of `caseIndex` with a target type stays fixed for the
 * life of the instance, and any index outside 0..15 falls to the last branch.
 */
class CaseDispatchHandler(
    val target: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The return type is Any?, so the same class can serve both as a plain callback (the Unit
     * branches) and as an Rx mapping function (the branches returning streams or values).
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // A null country passes an empty name to `createEntry`.
            val country = p1 as Country?
            val countryName = country?.name ?: ""
            val helper = this.target as IdentifierInputViewHelper
            val countryCallbacks = CountrySelectionHandler(helper)
            val fragment = helper.fragment
            // The entry is built with `mustReturnResult = false` and `fromRegistration = true`,
            // and it supplies both the fragment and the tag used below.
            val entry = AppComponentFactory.get(FragmentUtils.context(fragment)).countrySelectionFactory()
                .createEntry(
                    countryName,
                    mustReturnResult = false,
                    fromRegistration = true
                )
            val fr1 = entry.createFragment(FragmentUtils.context(fragment)) as CountrySelector
            // The listener is attached before the transaction runs, so selection callbacks reach
            // the `CountrySelectionHandler` that wraps the helper.
            fr1.setListener(countryCallbacks)
            val transaction = FragmentUtils.fragmentManager(fragment).beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.add(helper.containerId, fr1, entry.tag)
            // The same tag is used for the fragment and the back stack entry, so a back press pops
            // exactly this selector.
            transaction.addToBackStack(entry.tag)
            // `commitAllowingStateLoss` does not throw if the host state has already been saved,
            // but in that case the transaction may be lost on restore.
            transaction.commitAllowingStateLoss()
            val view = fragment.view
            // Focus is cleared only when the host fragment has a view and something in it holds
            // focus, so the field behind the selector stops holding focus.
            val findFocus = if (view != null) view.findFocus() else null
            if (findFocus != null) {
                findFocus.clearFocus()
            }
            Unit
        }
        1 -> {
            val detailsEvent = p1 as PortfolioDetailsEvent
            var models = (this.target as PortfolioDetailsViewModel).analytics
            var id = detailsEvent.dealId
            models.javaClass
            val deal = detailsEvent.type
            val accountManager = CoreServices.analytics()
            val analyticsParams = AnalyticsParams.create()
            // `isMargin` picks the category, so true logs "margin" and false logs "options".
            val name = (if (detailsEvent.isMargin) Selection.MARGIN else Selection.OPTIONS).name
            val locale = Locale.ROOT
            // `Locale.ROOT` keeps the lowercased value the same on every device, whatever the
            // default locale's case rules.
            val lowerCase = name.lowercase(locale)
            analyticsParams.addProperty("instrument_category", lowerCase)
            val lowerCase2 = MarginTab.from(deal).name.lowercase(locale)
            analyticsParams.addProperty("order_type", lowerCase2)
            AnalyticsParams.put(analyticsParams, "deal_id", id)
            // The event is logged before navigation, and the value of `openChart` on the router
            // for the event's navigation source becomes this branch's result.
            accountManager.logEvent("portfolio_deal-info-open-chart", analyticsParams)
            ILanteRelRouter.router.forSource(detailsEvent.navigationSource).openChart(detailsEvent)
        }
        2 -> {
            val otpCode = p1 as String
            val companion = EmailConfirmFragment.Companion
            val viewModel = this.target as EmailConfirmViewModel
            // Clearing the input resets the status to DEFAULT without any request.
            if (otpCode.length == 0) {
                viewModel.otpStatus.postValue(OTPStatus.DEFAULT)
            } else if (otpCode.length == viewModel.config.requestCode) {
                val subscription = viewModel.authRequests.verifyCode(otpCode).subscribe(
                    OtpStatusRunnable(viewModel, 0),
                    ListenerConsumer(
                        ViewModelActionHandler(viewModel, 4),
                        0
                    )
                )
                // The subscription is tied to the view model's lifetime, so a pending verification
                // is disposed when the view model is cleared.
                viewModel.disposeOnCleared(subscription)
                val analytics = viewModel.analytics
                // This is tracked for each verification attempt, before its result is known.
                analytics.trackConfirmEmail()
            }
            Unit
        }
        3 -> {
            val schedule = p1 as SwapUiData
            (this.target as SwapScheduleViewModel).schedule.postValue(schedule)
            Unit
        }
        4 -> {
            val state = p1 as Triple<*, *, *>
            var e = state.first as OrderState?
            val m = state.second as Boolean
            var p1 = state.third as Boolean
            val useCaseImpl = this.target as UpdateOrderUseCaseImpl
            // `hasChanges` is false only when the state equals `initialState` and both flags are
            // false. For example, (initial, false, false) gives false, while (initial, true,
            // false) or any other state gives true.
            useCaseImpl.hasChanges.setValue(if (useCaseImpl.initialState == e && !m && !p1) false else true)
            Unit
        }
        5 -> {
            val parts = p1 as Pair<*, *>
            val asset = parts.first as Asset
            val id = parts.second as TradingExpiration
            val viewModel1 = this.target as ConditionsAssetViewModel
            val call = viewModel1.getAssetInfoEvents(asset, id)
            // The asset info is loaded on the background scheduler and delivered on the UI
            // scheduler, so the consumers below run on the UI thread.
            val scheduled = call.subscribeOn(RxSchedulers.background)
            val map = scheduled.observeOn(RxSchedulers.ui)
            val onNext = CountriesLiveStreamFactory(viewModel1, 0)
            val result = CalculatorCallbackConsumer(onNext, 1)
            val result2 = ConditionsAssetViewModel.errorHandler
            val onError = IndexedCalendarConsumer(result2, 2)
            val subs = map.subscribe(result, onError)
            // The disposable is released when the view model is cleared.
            viewModel1.disposeOnCleared(subs)
            Unit
        }
        6 -> {
            val e = p1 as Throwable
            (this.target as MutableLiveData<Any?>).setValue(Resource.error<Any>(e, e.message))
            Unit
        }
        7 -> {
            val viewModel2 = this.target as ForexCalendarViewModel
            val params = p1 as Pair<*, *>
            val d2 = params.component1() as CalendarPage
            val loadingState = params.component2() as ForexCalendarViewModel.LoadResult
            // Reload when the subject holds no value yet (or is terminated)
            val current = viewModel2.reloadSubject.value
            if (current == null || NotificationLite.isComplete(current) || NotificationLite.isError(current)) {
                // Emitting 0 starts a reload, and the UP loading flag is cleared right away
                // instead of waiting for the new page.
                viewModel2.reloadSubject.onNext(0)
                val sizeInfo = viewModel2.loadingState(LoadingDirection.UP)
                sizeInfo.inProgress.set(false)
            } else {
                // When the subject already holds a live value, the loaded page is published
                // instead.
                viewModel2.calendarPage.setValue(d2)
            }
            val downLoadingStatus = loadingState.direction
            // Separately from the branch above, a result that carries a direction clears that
            // direction's loading flag. A null direction leaves every flag unchanged.
            if (downLoadingStatus != null) {
                val downSizeInfo = viewModel2.loadingState(downLoadingStatus)
                downSizeInfo.inProgress.set(false)
            }
            Unit
        }
        8 -> {
            val id = p1 as Long
            var models = (this.target as KycProfileSelectionViewModel).repository
            // The stream is returned, not subscribed, so the caller decides when the profile
            // selection runs.
            models.selectProfile(id).toFlowable()
        }
        9 -> {
            val state = p1 as Pair<*, *>
            val first = state.component1() as CashbackData
            var booleanValue2 = state.component2() as Boolean
            val viewModel3 = this.target as CashbackAssetSelectorViewModel
            viewModel3.javaClass
            val financialEnabled = first.isEnabled
            val conditionsState = first.conditionsState
            // For example, enabled, AVAILABLE, flag true, status PAID and restrictions inactive
            // gives true, and the same data with the flag false gives false. The `===` checks on
            // enum constants behave like `==`.
            val balance = financialEnabled && conditionsState == CashbackConditionsState.AVAILABLE && booleanValue2 &&
                (first.status === CashbackStatus.NEED_DEPOSIT || first.status === CashbackStatus.EXPIRED || first.status === CashbackStatus.PAID) &&
                !viewModel3.restrictions.isActive()
            if (first.isEnabled) {
                val status = CashbackConditionsState.AVAILABLE
            }
            viewModel3.cashbackAvailable.setValue(balance)
            viewModel3.analytics.javaClass
            Unit
        }
        10 -> {
            val response = p1 as VerifyResponse
            val authProvider = this.target as NewAuthProvider
            authProvider.javaClass
            // The response is mapped by the companion's `toAuthResult`, and that mapped value is
            // returned.
            NewAuthProvider.toAuthResult(response)
        }
        11 -> {
            val list = p1 as List<*>
            val helper = this.target as ChartSubscriptionsHelper
            val list2 = list as List<ChartSubscriptionsHelper.Tab>
            // Sized to the tab count, with one instrument stream per tab.
            val collection = ArrayList<io.reactivex.Flowable<*>>(list2.size)
            for (item in list2) {
                var flowable = helper.instrumentManager.observeInstruments(item.assetId, item.instrumentType)
                collection.add(
                    flowable.map(MappedAdapter(MixedEventFunction(item, 5), 11))
                )
            }
            // `combineLatest` emits only after every tab stream has emitted at least once, and
            // then on every later emission. With an empty tab list it completes without emitting.
            io.reactivex.Flowable.combineLatest(collection, DelegatingCallback(SwitchMapper(7), 10))
        }
        12 -> {
            val resource = p1 as Resource<*>
            ((this.target as KycQuestionnaireSelectionViewModel).questionnairesResource as MutableLiveData<Any?>).setValue(resource)
            Unit
        }
        13 -> {
            val state = p1 as CashbackData
            var count = state.cashbackValue
            val viewModel4 = this.target as CashbackInfoMapper
            viewModel4.javaClass
            val financialEnabled2 = state.isEnabled
            val conditionsState2 = state.conditionsState
            // `toInt` truncates, so a cashback of 0.5 counts as 0 and gives the empty result. For
            // example, 50 with enabled, AVAILABLE and NEED_DEPOSIT gives the "up to 50" caption
            // and true.
            if (financialEnabled2 && conditionsState2 == CashbackConditionsState.AVAILABLE && (count != null && count.toInt() > 0) && (state.status === CashbackStatus.NEED_DEPOSIT || state.status === CashbackStatus.EXPIRED || state.status === CashbackStatus.PAID) && count != null) {
                val lazyString = LazyString.Companion
                CashbackInfo(
                    lazyString.from(R.string.cashback_upto_will_be_returned, count.toString()),
                    lazyString.from(R.string.cashback_who_can_use_third_caption),
                    true
                )
            } else {
                // Every failing case returns the same object, with both texts empty and the flag
                // false.
                val lazyString2 = LazyString.Empty
                CashbackInfo(lazyString2, lazyString2, false)
            }
        }
        14 -> {
            val part = p1 as Quadruple<MarginAsset, Number, Optional<Number>, Order>
            var e = MarginTpslViewModel.Companion
            val b2 = part.component1() as MarginAsset
            val amount = part.component2().toDouble()
            val component3 = part.component3()
            val order = part.component4()
            val num = component3.value
            // An amount present in the Optional overrides the plain amount. For example, amount
            // 100 with Optional(250) computes margin on 250.
            val data = num ?: amount
            val value = MarginCalculations.Companion
            // Going through the Double's string keeps its short decimal form, so 0.1 becomes
            // exactly 0.1 rather than the binary expansion that `BigDecimal(0.1)` would give.
            val decimal = BigDecimal(data.toDouble().toString())
            // In this branch the target is the leverage value, not a view model.
            val leverage = this.target as BigDecimal
            // The calculator is chosen by the asset's instrument type, and each result is mapped
            // together with the order.
            value.get(b2.instrumentType)
                .calculateMargin(b2, decimal, leverage)
                .map(TaggedCallback(DispatchFunction(order, 13), 13))
        }
        15 -> {
            val request = p1 as IQAccount
            (this.target as KycRepositoryImpl).requests.fetch().toFlowable()
        }
        else -> {
            (this.target as MarginRightPanelViewModel).selectedPosition.postValue(p1 as Int?)
            Unit
        }
    }
}
