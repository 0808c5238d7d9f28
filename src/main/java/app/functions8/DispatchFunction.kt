/*
 * Runs one of nine lambda bodies chosen by kind, each casting the shared target to the receiver it
 * needs and the argument o to its input type. Some bodies post values to LiveData or a processor
 * held by the target, or start Rx work on it, and return Unit. Others return a computed value such
 * as a Boolean, a Cipher or a stream. A kind paired with the wrong target or argument type fails
 * with ClassCastException inside invoke. The local s starts empty, and kinds 1 and 6 overwrite it
 * only when they find a non-null value.
 */
package app.functions8

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import callbacks.IndexedCallback
import com.quavenor.config.Config
import com.quavenor.core.CoreComponents
import com.quavenor.core.LazyString
import com.quavenor.core.connect.http.Http
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.data.prefs.Prefs
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.document.DocumentStatus
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.asOptionalStream
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.rx.backoff.BackoffStrategy
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.Optional
import com.quavenor.core.util.TimeFormatter
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelDelegate
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentState
import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.portfolio.provider.math.ServerMathProvider
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.version.VersionCheckViewModel
import consumers.ErrorConsumer
import consumers.SuccessConsumer
import crypto.CipherFactory
import crypto.CipherParams
import handlers.SwitchFunction1
import io.reactivex.rxkotlin.subscribeBy
import lambdas.IndexedLambda
import parsers.ResponseParser
import requests.RequestBuilders
import streams.Stream
import text.StringUtils
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

/**
 * Function whose body is chosen by [kind]; [target] is the receiver captured for that body.
 */
class DispatchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Every branch returns on its own, so no body falls through into the next one, and s stays
     * empty unless its branch writes it.
     */
    override fun invoke(o: Any?): Any? {
        var s = ""
        when (kind) {
            0 -> {
                val booleanValue = o as Boolean
                val model = target as KycDocumentViewModel
                if (booleanValue) {
                    // A null steps value is treated as an empty list, so no matching step is found
                    // and the flow just continues.
                    val value = model.selectionViewModel.steps.value as List<*>? ?: emptyList<Any?>()
                    val selection: KycSelectionViewModel = model.selectionViewModel
                    // With no current step the body returns Unit at once, without posting the
                    // pending event or calling continueFlow.
                    val current = selection.currentStep.value as KycCustomerStep? ?: return Unit
                    // Only the first step with the current step's type counts; later steps of the
                    // same type are ignored.
                    val step = value.firstOrNull {
                        (it as KycCustomerStep).stepType() == current.stepType()
                    } as KycCustomerStep?
                    val skipped = step?.isSkipped() ?: false
                    // A missing step falls back to DocumentStatus.UNKNOWN, which belongs to a
                    // different enum than KycStepState and so never equals PENDING.
                    val state: Enum<*> = step?.stepState() ?: DocumentStatus.UNKNOWN
                    // Only an unskipped pending step raises the pending event; for example, a
                    // skipped PENDING step or a completed step both reach continueFlow(false).
                    if (!skipped && state == KycStepState.PENDING) {
                        selection.pendingStepEvent.postValue(true)
                    } else {
                        selection.continueFlow(false)
                    }
                } else {
                    model.selectionViewModel.continueFlow(false)
                }
                return Unit
            }
            1 -> {
                val viewModel = target as VersionCheckViewModel
                val prefs: Prefs = CorePrefs.prefs
                // A null stored value leaves s empty, which the emptiness check below treats as no
                // earlier version.
                val stored = prefs.getString("version", null)
                if (stored != null) {
                    s = stored
                }
                // Remember whether this launch follows an app update
                if (TextUtils.isEmpty(s)) {
                    prefs.putBoolean("localization_version", true)
                } else {
                    prefs.putBoolean("localization_version", false)
                    Config.getInstance()
                    // This flag is written only when a version was stored, and it is true when
                    // that version differs from the literal; for example, a stored "8.60.4" gives
                    // true and a stored "8.60.5" gives false.
                    prefs.putBoolean("first_launch_after_update_app", s != "8.60.5")
                }
                Config.getInstance()
                // The new version is written after the comparisons, so this launch compares
                // against the previous value and the next launch reads "8.60.5".
                prefs.putString("version", "8.60.5")
                // The server key is appended to the fixed prefix, so a key "abc" gives
                // "api/v1/versions/abc", which is then appended to the environment's API URL.
                val path = StringUtils.concat("api/v1/versions/", Config.getInstance().server().getServerKey())
                val http = Http
                val request = http.execute(
                    RequestBuilders.newBuilder(http).url(CoreComponents.environment().apiUrl() + path).get(),
                    ResponseParser(12)
                )
                val backoff = Backoff(
                    BackoffStrategy.Exponential(),
                    600000L,
                    TimeUnit.MILLISECONDS,
                    VersionCheckViewModel.TAG,
                    Int.MAX_VALUE,
                    IndexedLambda(4)
                )
                val retrying = request.retrying(backoff)
                // Success and error are both routed to callbacks bound to the same view model, and
                // the subscription is handed to viewModel.track.
                val subscription = retrying.subscribe(
                    SuccessConsumer(IndexedCallback(viewModel, 3), 0),
                    ErrorConsumer(SwitchFunction1(viewModel, 1), 0)
                )
                viewModel.track(subscription)
                return Unit
            }
            2 -> {
                val country = o as Country?
                val processor: IQBehaviorProcessor<Country> = (target as PhoneCollectionViewModel).selectedCountry
                // The cast allows null, but the !! throws NullPointerException when no country is
                // passed.
                processor.onNext(country!!)
                return Unit
            }
            3 -> {
                val room = o as ChatRoom
                // Returns true only for rooms whose id is absent from the target set, so this
                // works as a filter that drops rooms with listed ids.
                return !(target as Set<*>).contains(room.getId())
            }
            4 -> {
                val state = o as AssetsState
                return ServerMathProvider.calculate(state, IndexedLambda(13))
            }
            5 -> {
                val mode = o as Int
                val factory = target as CipherFactory
                // init sets the cipher up for the given mode with the key and spec from the
                // params; mode must be a Cipher mode constant such as Cipher.ENCRYPT_MODE.
                val cipher: Cipher = (factory.params.getValue() as CipherParams).cipher
                val params = factory.params
                cipher.init(mode, (params.getValue() as CipherParams).key, (params.getValue() as CipherParams).spec)
                return cipher
            }
            6 -> {
                val state = o as InstrumentState
                val data: MutableLiveData<String> = (target as ForexConfirmationViewModel).expirationText
                val expiration: TradingExpiration? = state.expiration
                if (expiration != null) {
                    val time = expiration.getTime()
                    val serverTime = state.serverTime
                    // A null server time counts as 0, so the switch needs a negative expiration
                    // time in that case; with expiration 1000, server time 2000 and an available
                    // expiration, the switch happens.
                    if (time < (serverTime ?: 0L) && Instrument.Expirations.firstAvailable(state) != null) {
                        // The selected expiration has passed, switch to the first available one
                        val next = Instrument.Expirations.firstAvailable(state)!!
                        val completable = InstrumentManager.selectExpiration(state.assetId, state.instrumentType, next)
                            .subscribeOn(RxSchedulers.background)
                        // The selection runs on the background scheduler and is not awaited, so
                        // the text below is still formatted from the old expiration.
                        completable.subscribeBy(onError = IndexedFunction(18))
                    }
                    val formatted = TimeFormatter.format(DateFormats, expiration.getTime())
                    if (formatted != null) {
                        s = formatted
                    }
                }
                // A null expiration or a null formatted time posts the empty string.
                data.postValue(s)
                return Unit
            }
            // Ignores the argument and posts a fixed string resource to the message LiveData.
            7 -> {
                (target as DigitalRightPanelViewModel).message.postValue(LazyString.from(2132086004))
                return Unit
            }
            8 -> {
                val promocode = o as Promocode
                val expiresAt: Number? = promocode.getExpiresAt()
                val stream = if (expiresAt != null) {
                    // The expiry in milliseconds is converted to whole seconds, truncating; for
                    // example, 90000 gives 90 and 1999 gives 1. A null expiry gives a stream of a
                    // single empty Optional instead.
                    val longValue = expiresAt.toLong()
                    asOptionalStream(
                        (target as PromoCentreInfoViewModel).timers
                            .remaining(TimeUnit.MILLISECONDS.toSeconds(longValue))
                    )
                } else {
                    Stream.just(Optional.empty<Any>())
                }
                return stream
            }
            else -> {
                // Any kind outside 0 to 8 lands here and sets the checkbox from the boolean
                // argument.
                val checked = o as Boolean
                (target as MarginRightPanelDelegate).getBinding().content.checkbox.setChecked(checked)
                return Unit
            }
        }
    }
}
