package app.trade

import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.core.response.GetCompanyResponse
import com.quavenor.hor.app.IQHorApplication
import components.ComponentHolder
import auth.SocketConnectionState
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import logging.Logger2

// The callbacks and readers that TradePresenter's subscriptions use.

private const val TAG = "TradePresenter"

/** Logs a failed manager-contacts request. */
class PopupLiveDataObserver : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(TAG, "Unable to load the manager's contacts", t)
    }
}

/** The completion of a stream whose elements are ignored: nothing more to do. */
class EmptyConsumer : Action {
    override fun run() = Unit
}

/** Logs an error of the shared list stream. */
class ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(TAG, "Shared list stream failed", t)
    }
}

/**
 * Steps the tradable instrument types on: each new list of [presenter]'s types replaces the one
 * before, and the change is logged.
 */
class Logger2Scan(private val presenter: TradePresenter) :
    BiFunction<List<InstrumentType>, List<InstrumentType>, List<InstrumentType>> {
    override fun apply(previous: List<InstrumentType>, current: List<InstrumentType>): List<InstrumentType> {
        Logger2.d(TAG, "instrument types changed: $previous -> $current", null)
        return current
    }
}

/** Logs an error of the instrument types stream. */
class ErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(TAG, "Instrument types stream failed", t)
    }
}

/** The app's texts have loaded. */
class LocalizationCallback : Action {
    override fun run() {
        Logger2.d(TAG, "localization loaded", null)
    }
}

/** Takes the company info of the account's country while [presenter]'s screen is up. */
class ResultMapper(private val presenter: TradePresenter) : Consumer<Any?> {
    override fun accept(t: Any?) {
        if (presenter.isFragmentAdded()) {
            Logger2.d(TAG, "company info loaded: ${(t as GetCompanyResponse?)}", null)
        }
    }
}

/** Logs a failed company-info request. */
class ErrorMapper : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(TAG, "Unable to load the company info", t)
    }
}

/** The app's component holder, under the getter name the presenter calls. */
internal fun IQHorApplication.getComponent(): ComponentHolder = component

/** The holder's component once it is made: the application makes it at start, so at once. */
internal fun ComponentHolder.observeState(): Flowable<Any> = Flowable.just(component)

/** The account's country id, under the getter name the presenter calls. */
internal fun IQAccount.getCountryId(): Long = countryId

/**
 * The shared list the trade screen keeps in step ([holders.ObjectHolder]): it keeps the last list
 * it was given and emits it, then each new one.
 */
object SharedListSource {
    private val lists = BehaviorProcessor.createDefault<List<*>>(emptyList<Any?>())

    fun observe(): Flowable<List<*>> = lists.onBackpressureLatest()

    fun update(list: List<*>) = lists.onNext(list)
}

/** The shared list that the trade screen observes. */
internal val SocketConnectionState.Companion.source: SharedListSource
    get() = SharedListSource

/** The app's core component, reached from the app component as the presenter does. */
internal fun v3.AppComponent.component(): com.quavenor.core.CoreComponent = com.quavenor.core.CoreServices.component()

/** The user's settings store, under the name the presenter reads it by. */
internal fun com.quavenor.core.CoreComponent.userSettings(): usersettings.UserSettingsRepository = userSettingsRepository()
