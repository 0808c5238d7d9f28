/*
 * Packs many unrelated one-argument callbacks into a single Function1. The constructor fixes a
 * receiver object and a branch number, and each invoke casts both the receiver and the argument to
 * the types that branch expects. Side-effect branches post or set values on view models, use cases
 * or bindings and return Unit. The other branches return a value built from the argument: an
 * Optional, a Pair, a timer state, a Flowable or a live stream supplier. Nothing is kept between
 * calls beyond the two constructor values.
 */
package app.compose

import adapters.FunctionAdapter
import app.router.FunctionWrapper
import android.net.Uri
import android.view.View
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.account.CountryRepositoryImpl
import app.callbacks2.FunctionAdapter3
import app.callbacks2.IndexedLambda
import app.portfolio.margin2.MarginPositionsState
import auth.AuthRepository
import authresult.AuthResult
import authresult.AuthSuccess
import authresult.VerifyRequiredResult
import balance.BalanceTypeItem
import balance.BalanceTypeProvider
import bifunctions.BiFunctionAdapter
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.auth.response.AccessTokenResponse
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.rx.toErrorReturn
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.rx.toSafeFlowable
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.notifications.NotificationSettingsViewModel
import com.quavenor.popups_api.LowBalancePopup
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.share_deal.usecase.ShareDealSharingUseCaseImpl
import com.quavenor.signals.SignalsViewModel
import com.quavenor.signals.SignalsViewState
import countries.CountryLambda
import databinding.InvestListBinding
import handlers.CapturingLambda
import io.reactivex.Flowable
import io.reactivex.Single
import mappers.MapperLambda
import phoneconfirmation.ExpirationInProgress
import phoneconfirmation.RequestNewCode
import popups.MarketOpenPopupHolder
import popups.PopupObserver
import reducers.ReducerLambda
import sharing.ShareData
import singles.SingleFunctionAdapter
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small callbacks, chosen by [index], against [target].
 */
class ActionLambda(val target: Any?, val index: Int) : Function1<Any?, Any> {
    /**
     * The argument and target are cast separately in each branch, so pairing an index with the
     * wrong target or argument type fails with a ClassCastException at call time, not at
     * construction.
     */
    override operator fun invoke(param: Any?): Any {
        when (this.index) {
            // Copies the current numeric value of the target State into the layer's alpha, so each
            // call picks up the latest value.
            0 -> {
                (param as GraphicsLayerScope).alpha = (this.target as androidx.compose.runtime.State<Number>).value.toFloat()
                return Unit
            }
            // Looks for the margin instrument whose instrumentId matches the target order's. The
            // first match is wrapped and returned at once, while an empty list or a list with no
            // match wraps null.
            1 -> {
                var instrumentData: MarginInstrumentData? = null
                if ((param as List<MarginInstrumentData>).isEmpty()) {
                    return Optional.of(null)
                }

                val resultInstrument = param.iterator()
                while(resultInstrument.hasNext()) {
                    val it = resultInstrument.next()
                    if ((it as MarginInstrumentData).instrumentId == (this.target as Order).instrumentId) {
                        instrumentData = it as MarginInstrumentData
                        return Optional.of(instrumentData)
                    }
                }

                return Optional.of(instrumentData)
            }
            2 -> {
                (this.target as CancelAldaFenViewModel).cancelCompleted.postValue(true)
                return Unit
            }
            // Pairs the target credential with the token response so both travel on together.
            3 -> {
                val accessTokenResponse = param as AccessTokenResponse
                return Pair(this.target as GoogleIdTokenCredential, accessTokenResponse)
            }
            4 -> {
                this.target as InvestListBinding
                val list = param as List<*>
                // The header shows only while the list has items.
                this.target.investHeader.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                return Unit
            }
            // Forwards the positions state to the use case's LiveData; postValue allows this to be
            // called from a background thread.
            5 -> {
                val result2 = param as MarginPositionsState
                this.target as MarginPositionsUseCase
                this.target.positionsData.postValue(result2)
                return Unit
            }
            // Errors reach speed analytics only for results that are neither a success nor a
            // verification request. A failure with no errorText is tracked as an empty message,
            // and so is one whose text resolves to null.
            6 -> {
                val result = param as AuthResult
                val authSpeedAnalytics = (this.target as AuthRepository).speedAnalytics
                if (result !is AuthSuccess && result !is VerifyRequiredResult) {
                    val it = result.errorText
                    if (it != null) {
                        val rawError = com.quavenor.core.Strings.resolve(it, com.quavenor.core.CoreServices.appContext())?.toString() ?: ""
                        authSpeedAnalytics.trackError(rawError)
                    } else {
                        authSpeedAnalytics.trackError("")
                    }
                }
                return Unit
            }
            // Enables resend once the remaining time reaches zero or goes negative, so a countdown
            // ending at 0 turns it on.
            7 -> {
                val timeMs = param as Long
                (this.target as TwoFactorConfirmViewModel).resendEnabled.postValue(timeMs <= 0)
                return Unit
            }
            // Turns remaining milliseconds into a phone-code state: exactly 0 asks for a new code,
            // and any other value shows mm:ss. For 125000 ms, minutes is 2 and the seconds come
            // from 125000 minus 120000, giving 5, so the label is 02:05. For 999 ms both parts are
            // 0, so the label is empty.
            8 -> {
                val timeMs = param as Long
                return if (timeMs == 0L) {
                    RequestNewCode
                } else {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs - TimeUnit.MINUTES.toMillis(minutes))
                    val timerLabel = if (minutes <= 0 && seconds <= 0) "" else {
                        String.format("%02d:%02d", minutes, seconds)
                    }
                    ExpirationInProgress(timerLabel)
                }
            }
            // Builds a named live stream of alerts for one alert type. A one-shot API request for
            // that type supplies the first list, and updates from the repository follow it.
            9 -> {
                val alertType = param as AssetAlertType
                val streamName = "Alerts with type $alertType"
                val repository = this.target as AlertsRepositoryImpl
                val types = listOf(alertType)
                val request = repository.alertsApi.requestAlerts(types)
                val initialAlerts = toSafeFlowable(
                    io.reactivex.internal.operators.single.SingleMap(request, FunctionAdapter(MapperLambda(12), 14)).toFlowable()
                )
                // concatWith subscribes to these updates only after the initial request completes,
                // so no updates are observed while that request is in flight. switchMap drops the
                // inner stream of a previous update when a newer one arrives.
                val updates = repository.observeAlertUpdates()
                    .switchMap(FunctionWrapper(CapturingLambda(4, repository, alertType), 12))
                // Accumulates the initial list and later updates into one distinct list stream
                val requestStream = initialAlerts.concatWith(updates)
                    .scan(emptyList<Any>(), BiFunctionAdapter(ReducerLambda(0), 1))
                    .distinctUntilChanged()
                return RxLiveStreamSupplier.Companion.simple(streamName, requestStream)
            }
            // An empty Uri is handled as a failure and posts only the error event. Otherwise the
            // share text is chosen by the deal's profit sign, with PLUS picking one string
            // resource and any other sign the other, and it is filled with a link built from the
            // current user id.
            10 -> {
                val shareResourceUri = param as Uri
                if (shareResourceUri == Uri.EMPTY) {
                    (this.target as ShareDealSharingUseCaseImpl).shareError.postValue(Unit)
                } else {
                    val useCase = this.target as ShareDealSharingUseCaseImpl
                    val textRes = when (useCase.deal.pnlSign()) {
                        Sign.PLUS -> 2132084548
                        else -> 2132083963
                    }
                    val userId = useCase.authManager.getUserId()
                    val shareText = LazyString.from(textRes, useCase.linkBuilder.build(userId))
                    useCase.shareData.postValue(ShareData(shareResourceUri, shareText))
                }
                return Unit
            }
            // Uses setValue rather than postValue, so the state applies synchronously and this
            // branch must run on the main thread.
            11 -> {
                val signalsState = param as SignalsViewState
                (this.target as SignalsViewModel).viewState.setValue(signalsState)
                return Unit
            }
            // Subscribes the fragment to the low-balance popup stream. Observing with the view
            // lifecycle owner stops delivery when the fragment's view is destroyed, and each
            // invocation adds another observer.
            12 -> {
                val fragment = param as IQFragment
                this.target as MarketOpenPopupHolder

                val cmd = LowBalancePopup.KEY
                val flowable = (this.target as MarketOpenPopupHolder).popupsRepository.observePopup(cmd)
                val liveData = toLiveData(flowable)

                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                val function = PopupObserver(liveData, viewLifecycleOwner)
                liveData.observe(viewLifecycleOwner, function)
                return Unit
            }
            13 -> {
                (this.target as FxConfirmationViewModel).assetData.postValue((param as StrikeOption).asset)
                return Unit
            }
            // Maps a balance's type to a Flowable of header items. Type 1 gives a real item tinted
            // green when highlighted, type 2 follows live balance info, type 4 gives a practice
            // item, and any other type yields a default item.
            14 -> {
                val marginalBalanceData = param as MarginalBalanceData
                val provider = this.target as BalanceTypeProvider
                when (marginalBalanceData.balance.getType()) {
                    1 -> {
                        var tag = "type_real"

                        val message = LazyString.from(R.string.real)
                        val iconTint = if (marginalBalanceData.highlighted) R.color.green_55d398 else R.color.white_100

                        val item = BalanceTypeItem(message, tag, iconTint, marginalBalanceData.highlighted)

                        val flowable = Flowable.just(item)
                        return flowable
                    }
                    // Only this type stays live: each emission of balance info for this balance id
                    // is mapped to an item.
                    2 -> {
                        val result1 = provider.balanceInfo.observe(marginalBalanceData.balance.getId())
                        val result2 = result1.map(FunctionAdapter3(IndexedLambda(16), 21))
                        return result2
                    }
                    4 -> {
                        var tag = "type_practice"
                        val message = LazyString.from(R.string.practice)
                        val iconTint = R.color.yellow_ffc400

                        val item = BalanceTypeItem(message, tag, iconTint)

                        val result1 = Flowable.just(item)
                        return result1
                    }
                    else -> {
                        val item = BalanceTypeItem()
                        return Flowable.just(item)
                    }
                }
            }
            // Zips the country list, loaded with the argument flag, with the current country code.
            // The Single emits once both succeed and runs the side effect on success. Errors go
            // through toErrorReturn before the result is exposed as the getCountryCode stream.
            15 -> {
                this.target as CountryRepositoryImpl
                val result1 = Single.zip(this.target.getCountries((param as Boolean)), this.target.getCountryCode(), CountryRepositoryImpl.CountryByCodeCombiner<Any, Any, Any>())
                val result2 = result1.doOnSuccess(SingleFunctionAdapter(CountryLambda(15), 5))
                val result3 = result2.toFlowable()
                val result4 = toErrorReturn(result3)
                return RxLiveStreamSupplier.Companion.simple("getCountryCode", result4)
            }
            else -> {
                (this.target as NotificationSettingsViewModel).settings.postValue(param as List<Nothing>)
                // Any index outside 0 to 15 ends up here and posts the argument as notification
                // settings.
                return Unit
            }
        }
    }
}
