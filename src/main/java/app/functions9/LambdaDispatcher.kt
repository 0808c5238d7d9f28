/*
 * Implements one callback object whose behaviour is picked by the integer case number given at
 * construction. Each call casts the incoming event and the captured object to the types that case
 * expects, then does one job: building take-profit/stop-loss parameters from position streams,
 * routing errors, showing insurance text, subtracting a duration, drawing a filled rectangle,
 * prefilling and sending a profile update, binding portfolio tab views, recording a registration
 * result, starting a trace, choosing a menu stream, failing a future, watching for a popup,
 * posting a document preview, or logging a subscription. No state is kept beyond the two
 * constructor values, so one instance can be invoked any number of times. An event or captured
 * object of the wrong type makes the cast throw ClassCastException, and any case number outside 0
 * to 13 falls through to the logging branch.
 */
package app.functions9

import adapters.MapAdapter
import analytics.AnalyticsParams
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dispatch.AssetRepository
import auth.AuthManager
import balance.BalanceMediator
import app.functions2.EventConsumer
import app.functions2.MultiCaseFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.kyc.UserProfileParams
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.insurance.data.InsuranceResult
import com.quavenor.insurance.ui.trade_room_delegate.InsuranceLanteRelViewModel
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingNavigator
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.PreviewImage
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.menu.horizont.LeftMenuViewModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.popups_api.GeneralOnboardingTutorialsHintPopup
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider
import com.quavenor.portfolio.provider.PortfolioStreams
import com.quavenor.tpsl.MarginTpslViewModel
import converters.PositionFieldMapper
import equality.Comparer
import app.cashback.MultiHandler
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import kotlin.Unit
import kycupdate.ViewModelBase
import lambdas.ConsumerAdapter
import lambdas.MapFunctionAdapter
import lambdas.PopupCallback
import logging.Logger2
import app.lambda.DecimalConstants
import popups.observePopup
import signup.AuthResult
import signup.AuthSuccess
import streams.StreamFactory
import suppliers.DefaultValueSupplier
import tracing.Tracer
import app.actions2.ViewModelAction

/**
 * Runs one of several callbacks, chosen by [kind], against the captured [id] object.
 */
class LambdaDispatcher(
    val id: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Cases 0, 3, 5 and 9 return a value the caller uses: parameters, a number, a Completable or a
     * Flowable. Every other case runs only for its side effects and returns Unit.
     */
    override fun invoke(event: Any?): Any? = when (kind) {
        0 -> {
            // The event must be a Pair whose first element is an Optional and whose second is a
            // Position. Destructuring reads both, and the Position supplies the asset id, the
            // instrument type and the other static inputs below.
            val (option, position) = event as Pair<Optional<*>, Position>
            val instrumentType = position.instrumentType
            val assetId = position.assetId
            val streams = id as OpenDetailsStreams

            // switchMap starts a new option mapping each time the details stream emits and drops
            // the previous inner stream, so only the newest details feed the mapper.
            val details = streams.observeDetails(position)
                .switchMap(StreamSwitchAdapter(PositionOptionMapper(assetId, instrumentType, position), 0))
            val currencies = AssetRepository.getAssetsMap(instrumentType)
                .map(AssetMapAdapter(MarginAssetLookup2(assetId), 0))
            val balances = BalanceMediator.shared.balances.observeBalance()
                .map(MapFunctionAdapter(SwitchFunction3(0), 1))
            // distinctUntilChanged with Comparer drops consecutive positions that Comparer judges
            // equal, so unchanged updates are not passed on.
            val portfolioPosition = PortfolioStreams
                .observePositionByUid(CachedPortfolioProvider, streams.positionUid)
                .map(AdapterFunction(MultiCaseFunction(2), 0))
                .distinctUntilChanged(Comparer)
            // Records only whether the Optional holds a value. The value itself is not read here.
            val hasValue = option.isPresent()
            val isLong = position.isLong
            // Values that do not change are wrapped as one-item Flowables. These are the default
            // PRICE tab, the position count and the current TP/SL, so they fit the stream-typed
            // parameters.
            val tpslDefaultTab = Flowable.just(TPSLKind.PRICE)
            val currentCount = Flowable.just(position.count)
            // A second observeDetails subscription feeds the field mapper, separate from the
            // switchMap chain above.
            val positionFields = streams.observeDetails(position)
                .map(MapAdapter(PositionFieldMapper(1), 1))
            val openTime = position.openTime
            val currentTpsl = Flowable.just(Optional.of(position.currentTpsl))

            // The arguments are positional and must stay in the constructor's order: a leading
            // false, the streams and values built above, two nulls and a trailing integer passed
            // through unchanged.
            MarginTpslViewModel.Params(
                false,
                hasValue,
                isLong,
                position.instrumentType,
                tpslDefaultTab,
                currencies,
                balances,
                details,
                currentTpsl,
                currentCount,
                positionFields,
                portfolioPosition,
                openTime,
                null,
                null,
                49155,
            )
        }

        1 -> {
            val error = event as Throwable
            // Only Exception subclasses are handed on to the captured object. Any other Throwable,
            // such as an Error, is only logged, and nothing else sees it.
            if (error !is Exception) {
                Logger2.error("Unexpected error type")
            } else {
                (id as com.braintreepayments.api.q_2).a.a(null, error)
            }
            Unit
        }

        2 -> {
            val (currency, result) = event as Pair<Currency, InsuranceResult>
            val viewModel = id as InsuranceLanteRelViewModel
            val amount = result.amount

            // When there is no amount, the placeholder resource is shown and insuranceAmount is
            // still updated with null, so the stored amount is cleared.
            if (amount == null) {
                viewModel.insuranceText.setValue(LazyString.from(2132086633))
                viewModel.insuranceAmount.update(amount)
            } else if (result.currencyName == currency.name) {
                // This runs only when the result's currency name equals the selected currency's
                // name. If the names differ, neither field changes and the previous text stays on
                // screen.
                viewModel.insuranceText.setValue(
                    LazyString.from(
                        2132086634,
                        AmountFormatter.format(amount, currency, true, false, 4)
                    )
                )
                viewModel.insuranceAmount.update(amount)
            }
            Unit
        }

        3 -> {
            val seen = event as Long
            // Converts the event from seconds to milliseconds and subtracts it from the captured
            // Long. For example, a captured 10000 with an event of 3 gives 10000 - 3000 = 7000.
            id as Long - TimeUnit.SECONDS.toMillis(seen)
        }

        4 -> {
            val scope = event as DrawScope
            val brush = id as Brush
            // With no offset or size given, Compose's drawRect fills the whole draw area with the
            // brush.
            scope.drawRect(brush)
            Unit
        }

        5 -> {
            // The fields response may be null. In that case every field check below fails, so
            // nothing is prefilled and each profile value stays as it is.
            val (profile, fields) = event as Pair<KycProfile, ProfileFieldsResponse?>
            val updater = (id as KycProfileSelectionViewModel).profileUpdater

            // Empty profile values are prefilled from the account unless the field is locked.
            val nationalityField = fields?.nationality
            // The supplier is invoked only when nationality is empty and its field exists and is
            // not locked, so the account is not read otherwise.
            val nationalitySupplier = DefaultValueSupplier(updater, 1)
            val nationality = (profile.nationality
                ?: if (nationalityField != null && !nationalityField.isLocked) nationalitySupplier.invoke() else null) as String?

            val cityField = fields?.city
            // A city already in the profile wins. Otherwise the account city is used, but a blank
            // account city is treated as missing and gives null.
            val city = profile.city
                ?: if (cityField != null && !cityField.isLocked) {
                    CoreServices.account().city.takeUnless { it.isBlank() }
                } else {
                    null
                }

            val addressField = fields?.address
            val address = profile.address
                ?: if (addressField != null && !addressField.isLocked) {
                    CoreServices.account().address.takeUnless { it.isBlank() }
                } else {
                    null
                }

            val stateField = fields?.state
            val state = profile.state
                ?: if (stateField != null && !stateField.isLocked) {
                    CoreServices.account().state.takeUnless { it.isBlank() }
                } else {
                    null
                }

            val postalCodeField = fields?.postalCode
            val postalCode = profile.postalCode
                ?: if (postalCodeField != null && !postalCodeField.isLocked) {
                    // Unlike the checks above, isNullOrBlank is used here, so a null account
                    // postal code also gives null.
                    CoreServices.account().postalCode.takeUnless { it.isNullOrBlank() }
                } else {
                    null
                }

            // The first copy applies only the prefilled location and nationality values. All other
            // profile fields are carried over unchanged.
            val switchToPlaceholder = profile.copy(
                nationality = nationality,
                city = city,
                postalCode = postalCode,
                state = state,
                address = address,
            )

            // A second pass sends each field descriptor and its current value through
            // ViewModelBase.resolve. Its output, not the prefilled copy, is what goes into the
            // request.
            val switchAll = switchToPlaceholder.copy(
                firstName = ViewModelBase.resolve(fields?.firstName, switchToPlaceholder.firstName),
                lastName = ViewModelBase.resolve(fields?.lastName, switchToPlaceholder.lastName),
                middleName = ViewModelBase.resolve(fields?.middleName, switchToPlaceholder.middleName),
                nationality = ViewModelBase.resolve(fields?.nationality, switchToPlaceholder.nationality),
                city = ViewModelBase.resolve(fields?.city, switchToPlaceholder.city),
                address = ViewModelBase.resolve(fields?.address, switchToPlaceholder.address),
                state = ViewModelBase.resolve(fields?.state, switchToPlaceholder.state),
                postalCode = ViewModelBase.resolve(fields?.postalCode, switchToPlaceholder.postalCode),
            )

            // The selected country is preferred over the stored country, and each id is converted
            // with DecimalConstants.toInt. A missing id stays null.
            val request = updater.repository.updateProfile(
                UserProfileParams(
                    switchAll.firstName,
                    switchAll.lastName,
                    switchAll.middleName,
                    switchAll.nationality,
                    switchAll.city,
                    switchAll.address,
                    switchAll.state,
                    switchAll.postalCode,
                    (switchAll.selectedCountryId ?: switchAll.countryId)?.let { DecimalConstants.toInt(it) },
                    switchAll.citizenshipId?.let { DecimalConstants.toInt(it) },
                    switchAll.isPep?.not(),
                    switchAll.isUsCitizen?.not(),
                    switchAll.isUsTaxResident?.not(),
                    192,
                )
            ).observeOn(RxSchedulers.worker)
            // Success and error handlers are attached after observeOn, so both run on
            // RxSchedulers.worker.
            val updated = request.doOnSuccess(
                EventConsumer(
                    MultiHandler(updater, 2),
                    2
                )
            )
            // Wrapping the Single in SingleDoOnError attaches the error handler. ignoreElement
            // then turns the chain into a Completable, which is this case's return value, so the
            // updated profile is not returned.
            io.reactivex.internal.operators.single.SingleDoOnError(
                updated,
                ConsumerAdapter(
                    ViewModelAction(updater, 2),
                    4
                )
            ).ignoreElement()
        }

        6 -> {
            val state = event as PortfolioTabsViewModel.TabsState
            val delegate = id as PortfolioTabsDelegate

            // The full and compact bindings both get the same selected tab. Only the full binding
            // then has its margin and option info views deselected.
            val leftBinding = delegate.fullBinding()
            PortfolioTabsDelegate.selectTab(
                leftBinding.investTab,
                leftBinding.marginTab,
                leftBinding.optionsTab,
                leftBinding.investTitle,
                leftBinding.marginTitle,
                leftBinding.optionsTitle,
                state.selectedTab,
            )

            leftBinding.marginInfo.isSelected = false
            leftBinding.optionInfo.isSelected = false

            val rightBinding = delegate.compactBinding()
            PortfolioTabsDelegate.selectTab(
                rightBinding.investTab,
                rightBinding.marginTab,
                rightBinding.optionsTab,
                rightBinding.investTitle,
                rightBinding.marginTitle,
                rightBinding.optionsTitle,
                state.selectedTab,
            )

            // The full binding receives every value and color: invest value and profit, margin
            // value, equity, cash, level progress and level, and options value, profit and equity.
            val leftValues = delegate.fullBinding()
            val leftFinancial = state.invest
            leftValues.investValue.setText(leftFinancial.value)

            val leftProfit = leftFinancial.profit
            leftValues.investProfit.setText(leftProfit.second)
            leftValues.investProfit.setTextColor(leftProfit.first.color())

            val leftSummary = state.margin
            leftValues.marginValue.setText(leftSummary.value)

            val leftEquity = leftSummary.equity
            leftValues.marginEquity.setText(leftEquity.second)
            leftValues.marginEquity.setTextColor(leftEquity.first.color())

            val leftCash = leftSummary.cash
            leftValues.marginCash.setText(leftCash.second)
            leftValues.marginCash.setTextColor(leftCash.first.color())

            leftValues.marginLevelProgress.progress = leftSummary.levelProgress
            // showMarginLevel receives both the level value view and the infinity view, so it can
            // decide which of the two shows the level.
            delegate.showMarginLevel(
                leftSummary.level,
                leftSummary.levelText,
                leftValues.marginLevelValue,
                leftValues.marginLevelInfinity,
            )

            val rightFinancial = state.options
            leftValues.optionsValue.setText(rightFinancial.value)

            val rightProfit = rightFinancial.profit
            leftValues.optionsProfit.setText(rightProfit.second)
            leftValues.optionsProfit.setTextColor(rightProfit.first.color())

            val rightEquity = rightFinancial.equity
            leftValues.optionsEquity.setText(rightEquity.second)
            leftValues.optionsEquity.setTextColor(rightEquity.first.color())

            // The compact binding is refreshed with a subset only: invest profit, margin value,
            // margin level and options equity. Its other views keep what they showed before.
            val rightValues = delegate.compactBinding()
            rightValues.investProfit.setText(leftProfit.second)
            rightValues.investProfit.setTextColor(leftProfit.first.color())

            rightValues.marginValue.setText(leftSummary.value)

            delegate.showMarginLevel(
                leftSummary.level,
                leftSummary.levelText,
                rightValues.marginLevelValue,
                rightValues.marginLevelInfinity,
            )

            rightValues.optionsEquity.setText(rightEquity.second)
            rightValues.optionsEquity.setTextColor(rightEquity.first.color())
            Unit
        }

        7 -> {
            val result = event as AuthResult
            val info = id as RegisterAuthInfo

            // The auth type is stored for every result, whether registration succeeded or failed.
            TradingPrefs.setAuthType(AuthType.valueOfIdentity(info.identity))

            val isSuccess = result is AuthSuccess
            // The registration-launch and enable-margin flags are set only when the result is an
            // AuthSuccess.
            if (isSuccess) {
                TradingPrefs.storage.put("shouldWriteRegistrationLaunch", true)
                TradingPrefs.setShouldEnableMarginAfterReg(true)
            }

            // The session is cleared in both cases before the analytics event is logged.
            AuthManager.clearSession()
            // The registration event carries 1.0 for success and 0.0 for any other result, always
            // with is_trial set to false.
            val value = if (isSuccess) 1.0 else 0.0
            CoreServices.analytics().logEvent(
                "registration",
                value,
                AnalyticsParams.create().apply { addProperty("is_trial", false) },
                false,
            )
            Unit
        }

        8 -> {
            // Starts a close-position trace and stores it in the captured AtomicReference,
            // replacing any previous value.
            val start = Tracer.start("system", "close-position")
            (id as AtomicReference<Any?>).set(start)
            Unit
        }

        9 -> {
            val isEnabled = event as Boolean
            // When enabled, the menu stream is built from the view model's source. When disabled,
            // a single empty Optional is emitted instead, so downstream still receives one value.
            if (isEnabled) {
                StreamFactory.create((id as LeftMenuViewModel).menuSource)
            } else {
                Flowable.just(Optional.empty<Any>())
            }
        }

        10 -> {
            val error = event as Throwable
            val future = id as com.google.common.util.concurrent.SettableFuture<*>
            // Completes the captured future with the error. Guava ignores this if the future has
            // already been completed.
            future.setException(error)
            Unit
        }

        11 -> {
            val currentFragment = event as IQFragment
            val navigator = id as InterfaceOnboardingNavigator
            val requester = navigator.popupManager
            // Watches the popup manager for the onboarding hint popup in the scope of the given
            // fragment. The callback keeps both the navigator and that fragment.
            requester.observePopup(GeneralOnboardingTutorialsHintPopup.KEY, currentFragment, PopupCallback(3, navigator, currentFragment))
            Unit
        }

        12 -> {
            val image = event as Bitmap
            val viewModel = id as PoiDocumentViewModel
            // postValue hands the preview to LiveData from any thread. The preview is posted
            // before the loaded flag is set.
            viewModel.previewLiveData.postValue(PreviewImage.withUuid(viewModel.document.uuid, image))
            viewModel.setLoaded(true)
            Unit
        }

        13 -> {
            val value = event as String
            val viewModel = id as EllaTorMinProfitViewModel
            // The event string is stored as is, with no parsing or formatting.
            viewModel.minProfitText.setValue(value)
            Unit
        }

        else -> {
            // The captured object must be a String that prefixes the message. Any other type makes
            // the cast throw before anything is logged.
            Logger2.debug(
                RxLiveStreamSupplier.TAG,
                "${id as String}: Subscribing",
                null,
            )
            Unit
        }
    }
}
