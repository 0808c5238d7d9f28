package com.quavenor.core

import android.app.Application
import android.content.Context
import android.widget.Toast
import analytics.Analytics
import app.di.Clock
import app.di.providers.FeaturesProvider
import com.google.gson.Gson
import com.quavenor.core.data.prefs.Prefs
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.telemetry_api.ErrorReporter
import com.quavenor.telemetry_api.LogErrorReporter
import navigation.FragmentNavigator

/**
 * The app's services for code without a Context: resources, toasts, JSON, the server's requests
 * and events, the signed-in account, analytics and error reports.
 */
object CoreServices {
    private val sharedGson: Gson by lazy { Gson() }

    @JvmStatic
    fun application(): Application = CoreApp.get()

    /** These services themselves, for callers that ask for the instance. */
    @JvmStatic
    fun getInstance(): CoreServices = this

    /** The running app as the core knows it. */
    @JvmStatic
    fun getCore(): Core = application() as Core

    /** The same as [getCore]. */
    @JvmStatic
    fun get(): Core = getCore()

    /** The running app, as the API client factories take their dependencies ([components.ApiClientFactory.create]). */
    @JvmStatic
    fun getDependencies(): Core = getCore()

    /** The app's configuration: its server addresses and build settings. */
    @JvmStatic
    fun config(): com.quavenor.config.Config = CoreApp.config()

    /** The same as [config]. */
    @JvmStatic
    fun appConfig(): com.quavenor.config.Config = config()

    /** The server environment the app talks to: its [config]. */
    @JvmStatic
    fun environment(): com.quavenor.config.Config = config()

    /** The network the app talks over: the server's host (from [config]) and whether the device is online. */
    @JvmStatic
    fun network(): NetworkInfo = NetworkInfo(config(), context())

    /** The app's navigator, which opens screens from a fragment ([FragmentNavigator]). */
    @JvmStatic
    fun navigator(): FragmentNavigator = FragmentNavigator

    /** The same as [navigator]. */
    @JvmStatic
    fun navigation(): FragmentNavigator = navigator()

    /** The same as [navigator]. */
    @JvmStatic
    fun getNavigator(): FragmentNavigator = navigator()

    /** The same as [navigator]. */
    @JvmStatic
    fun getNavigation(): FragmentNavigator = navigator()

    /** Makes sure the services are set up: the application they read from is there (fails when it isn't). */
    @JvmStatic
    fun ensureInitialized() {
        application()
    }

    /** The app's router: the same as [navigator]. */
    @JvmStatic
    fun router(): FragmentNavigator = navigator()

    /** Finds the withdrawal flow a screen is shown in ([com.quavenor.withdraw.WithdrawNavigator]). */
    @JvmStatic
    fun withdrawNavigator(): com.quavenor.withdraw.WithdrawNavigator = com.quavenor.withdraw.WithdrawNavigator

    @JvmStatic
    fun app(): Application = application()

    @JvmStatic
    fun getApp(): Application = application()

    @JvmStatic
    fun getApplication(): com.quavenor.hor.app.IQHorApplication = application() as com.quavenor.hor.app.IQHorApplication

    @JvmStatic
    fun context(): Context = application()

    @JvmStatic
    fun getContext(): Context = application()

    @JvmStatic
    fun appContext(): Context = application().applicationContext

    /** The user's session with the server. */
    @JvmStatic
    fun auth(): auth.AuthManager = auth.AuthManager

    /** The app-wide streams of the session (whether a user is signed in, on each account change). */
    @JvmStatic
    fun streams(): SessionStreams = SessionStreams

    /** The app's socket connection, on which the repositories make their shared live streams. */
    @JvmStatic
    fun connection(): auth.SocketConnectionState = auth.SocketConnectionState.DEFAULT

    /** The schedulers the app runs its streams on. */
    @JvmStatic
    fun schedulers(): com.quavenor.core.rx.AppSchedulers = com.quavenor.core.rx.AppSchedulers

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context().getString(id) else context().getString(id, *args)

    @JvmStatic
    fun string(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun formattedString(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)

    /** The plural form of [id] for [count]; with no [args], [count] is the one format argument. */
    @JvmStatic
    fun getQuantityString(id: Int, count: Int, vararg args: Any?): String =
        if (args.isEmpty()) context().resources.getQuantityString(id, count, count)
        else context().resources.getQuantityString(id, count, *args)

    @JvmStatic
    fun quantityString(id: Int, count: Int, vararg args: Any?): String = getQuantityString(id, count, *args)

    @JvmStatic
    fun getDimension(id: Int): Float = context().resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getColor(id: Int): Int = context().getColor(id)

    @JvmStatic
    fun color(id: Int): Int = getColor(id)

    /** [duration] is Toast's LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) {
        Toast.makeText(context(), text, duration).show()
    }

    /** The same as [showToast]. */
    @JvmStatic
    fun showToastMessage(duration: Int, text: CharSequence) = showToast(duration, text)

    /** Shows [text] for [duration] (Toast's LENGTH_SHORT or LENGTH_LONG) over [context]. */
    @JvmStatic
    fun showToast(context: Context, duration: Int, text: CharSequence) {
        Toast.makeText(context, text, duration).show()
    }

    /** Shows the string [textId] for [duration] (Toast's LENGTH_SHORT or LENGTH_LONG) over [context]. */
    @JvmStatic
    fun showToast(context: Context, textId: Int, duration: Int) {
        Toast.makeText(context, context.getString(textId), duration).show()
    }

    /** Shows the string [textId] for [duration] (Toast's LENGTH_SHORT or LENGTH_LONG) over [fragment]. */
    @JvmStatic
    fun showToast(fragment: androidx.fragment.app.Fragment, textId: Int, duration: Int) =
        showToast(fragment.requireContext(), textId, duration)

    /** Shows the string [textId] for a short time over the app. */
    @JvmStatic
    fun showToastRes(textId: Int) = showToast(textId)

    private val busyLock = com.quavenor.core.util.BusyLock()

    /** The lock that work holds while the app is busy with it. */
    @JvmStatic
    fun lock(): com.quavenor.core.util.BusyLock = busyLock

    /** Shows [text] for a short time over [fragment]. */
    @JvmStatic
    fun showToast(fragment: androidx.fragment.app.Fragment, text: LazyString) =
        showToast(fragment.requireContext(), Toast.LENGTH_SHORT, text.resolve(fragment.requireContext().resources))

    /** The same as [showToast] with a fragment. */
    @JvmStatic
    fun showFragmentToast(fragment: androidx.fragment.app.Fragment, textId: Int, duration: Int) =
        showToast(fragment, textId, duration)

    /** [pattern] (a java.util.Formatter pattern) filled with [args], in the default locale. */
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(pattern, *args)

    /** Shows [text] for [duration] (Toast's LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun showText(duration: Int, text: CharSequence) = showToast(duration, text)

    /** Shows the string [id] briefly. */
    @JvmStatic
    fun showToast(id: Int) {
        showToast(Toast.LENGTH_SHORT, getString(id))
    }

    /** Shows [text] briefly. */
    @JvmStatic
    fun showToast(text: CharSequence) {
        showToast(Toast.LENGTH_SHORT, text)
    }

    /** Shows the string [id] to the user briefly. */
    @JvmStatic
    fun showMessage(id: Int) = showToast(id)

    /** Shows the string [id] over [fragment]'s screen for [duration] (Toast's LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun showMessage(fragment: androidx.fragment.app.Fragment, id: Int, duration: Int) =
        showToast(fragment.requireContext(), duration, fragment.getString(id))

    /** Shows [text] over [fragment]'s screen briefly. */
    @JvmStatic
    fun showMessage(fragment: androidx.fragment.app.Fragment, text: LazyString) =
        showToast(fragment.requireContext(), Toast.LENGTH_SHORT, text.resolve(fragment.resources))

    @JvmStatic
    fun toast(duration: Int, text: CharSequence) {
        showToast(duration, text)
    }

    /** Hides the on-screen keyboard ([com.quavenor.core.util.KeyboardUtils.hideKeyboard]). */
    @JvmStatic
    fun hideKeyboard() = com.quavenor.core.util.KeyboardUtils.hideKeyboard()

    @JvmStatic
    fun gson(): Gson = sharedGson

    @JvmStatic
    fun getGson(): Gson = sharedGson

    /** [value] as the JSON tree the app's [Gson] writes for it (JsonNull for null). */
    @JvmStatic
    fun transform(value: Any?): com.google.gson.JsonElement = sharedGson.toJsonTree(value)

    /** The server's requests ([ApiRequests.request]). */
    @JvmStatic
    fun apiProvider(): ApiRequests = ApiRequests

    /** The same as [apiProvider], as the bus request maker. */
    @JvmStatic
    fun busProvider(): bus.BusProvider = ApiRequests

    @JvmStatic
    fun requests(): ApiRequests = ApiRequests

    /** The same as [requests]. */
    @JvmStatic
    fun requestManager(): ApiRequests = ApiRequests

    /** The same as [requests]. */
    @JvmStatic
    fun requestFactory(): ApiRequests = ApiRequests

    /** The same as [apiProvider]. */
    @JvmStatic
    fun api(): ApiRequests = ApiRequests

    /** The schedulers the app runs its streams on. */
    @JvmStatic
    fun rxSchedulers(): com.quavenor.core.rx.AppSchedulers = com.quavenor.core.rx.AppSchedulers

    /** The server's events ([ApiEvents.event]). */
    @JvmStatic
    fun events(): ApiEvents = ApiEvents

    /** The app's running services ([ServiceHub]). */
    @JvmStatic
    fun serviceHub(): ServiceHub = ServiceHub

    @JvmStatic
    fun eventProvider(): ApiEvents = ApiEvents

    /** The server's events, as the bus's event factory ([ApiEvents.eventBuilder]). */
    @JvmStatic
    fun getBusEventFactory(): ApiEvents = ApiEvents

    /** The signed-in user's account ([CoreApp.account]). */
    @JvmStatic
    fun account(): IQAccount = CoreApp.account()

    @JvmStatic
    fun getAccount(): IQAccount = account()

    /** The identity check (KYC) service: the user's steps and status. */
    @JvmStatic
    fun kyc(): repository.KycRepository = repository.KycRepository.Default

    /** The signed-in user's account, now and on each change. */
    @JvmStatic
    fun accountStream(): io.reactivex.Flowable<IQAccount> = CoreApp.accountStream()

    /** Gives the signed-in user's account to the callers that observe it ([AccountProvider]). */
    @JvmStatic
    fun accountProvider(): AccountProvider = AccountProvider

    /** The signed-in user's account, as a stream ([accountStream]). */
    object AccountProvider {
        /** The account now and on each change. */
        fun observeAccount(): io.reactivex.Flowable<IQAccount> = accountStream()
    }

    /** Fails (IllegalStateException) while the app's component is not set yet. */
    @JvmStatic
    fun checkInitialized() {
        component()
    }

    /** The app's localization: the same as [localization]. */
    @JvmStatic
    fun getLocalization(): com.quavenor.core.localization.Localization.Companion = localization()

    /** The app's localization. */
    @JvmStatic
    fun localization(): com.quavenor.core.localization.Localization.Companion =
        com.quavenor.core.localization.Localization.Companion

    /** The app's one sign-in manager. */
    @JvmStatic
    fun authManager(): auth.AuthManager = auth.AuthManager

    @JvmStatic
    fun analytics(): Analytics = Analytics

    private var coreComponent: CoreComponent? = null

    /** The app's component ([app.di.AppComponent2]); fails before the app has set it ([setComponent]). */
    @JvmStatic
    fun component(): CoreComponent = checkNotNull(coreComponent) { "the app's component is not set yet" }

    /** Keeps the app's component for [component]. */
    @JvmStatic
    fun setComponent(component: CoreComponent) {
        coreComponent = component
    }

    /** These services, for the callers that reach them as an instance. */
    @JvmStatic
    fun instance(): CoreServices = this

    /**
     * Whether the server can't be reached now: the device has no connected network. False when
     * the app may not read the network's state.
     */
    @JvmStatic
    fun isServerError(): Boolean = try {
        val manager = context().getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        manager != null && manager.activeNetworkInfo?.isConnected != true
    } catch (e: SecurityException) {
        false
    }

    /** The signed-in user's unread messages, shown on the menu's badges. */
    fun badgeCount(): Int = account().unreadCount

    /** Whether the build's optional features are on; the API hosts then come from the loaded configuration. */
    fun isEnabled(): Boolean = config().isFeatureEnabled()

    /** Whether the feature [name] is on ([features]). */
    fun isEnabled(name: String): Boolean = features().isEnabled(name)

    @JvmStatic
    fun getAnalytics(): Analytics = Analytics

    private val sharedTimeManager: time.TimeManager by lazy { time.TimeManager() }

    /** The app's one clock. */
    @JvmStatic
    fun timeManager(): time.TimeManager = sharedTimeManager

    /** The clock the options read the time by: the same as [timeManager]. */
    @JvmStatic
    fun timeSource(): time.TimeManager = sharedTimeManager

    /** The server's clock: the same as [timeManager]. */
    @JvmStatic
    fun serverClock(): time.TimeManager = sharedTimeManager

    /** A clock of the server's time: the device's, moved by the offset [timeManager] keeps. */
    @JvmStatic
    fun serverTime(): java.time.Clock = java.time.Clock.offset(
        java.time.Clock.systemUTC(),
        java.time.Duration.ofMillis(sharedTimeManager.currentTime() - System.currentTimeMillis())
    )

    private val sessionState = session.SessionState()

    /** The user's session state. */
    @JvmStatic
    fun sessionState(): session.SessionState = sessionState

    /** The app's features ([CoreApp.features]). */
    @JvmStatic
    fun features(): FeaturesProvider = CoreApp.features()

    /** The same as [features]. */
    @JvmStatic
    fun getFeatures(): FeaturesProvider = features()

    private val clock by lazy { Clock() }

    @JvmStatic
    fun clock(): Clock = clock

    /** The clock under the name the request builders use. */
    @JvmStatic
    fun timeProvider(): Clock = clock

    @JvmStatic
    fun errorReporter(): ErrorReporter = LogErrorReporter

    /** Writes [message] to the app's log; level 1 is an error, higher levels are information. */
    @JvmStatic
    fun log(level: Int, message: String) {
        android.util.Log.println(if (level <= 1) android.util.Log.ERROR else android.util.Log.INFO, "CoreServices", message)
    }

    /** Reads JSON into the app's classes. */
    @JvmStatic
    fun jsonParser(): JsonParser = JsonParser

    /** The app's JSON reader and writer ([app.lambda.JsonParser]). */
    @JvmStatic
    fun json(): app.lambda.JsonParser = app.lambda.JsonParser

    /** The app's own settings on the device. */
    @JvmStatic
    fun preferences(): Prefs = Prefs.get("core_services")

    /** Reads JSON with the app's [Gson]; null text reads as null. */
    object JsonParser {
        fun <T> parse(type: Class<T>, json: String?): T = gson().fromJson(json, type)
    }

    /** Makes the server's partial addresses (of images) whole. */
    @JvmStatic
    fun getUrlResolver(): UrlResolver = UrlResolver

    /** The same as [getUrlResolver]. */
    @JvmStatic
    fun urlResolver(): UrlResolver = UrlResolver

    /** Joins partial addresses to the app's server address ([com.quavenor.config.Config.apiUrl]). */
    object UrlResolver {
        fun resolveImageUrl(partialUrl: String): String =
            if (partialUrl.startsWith("http://") || partialUrl.startsWith("https://")) partialUrl
            else CoreApp.config().apiUrl().trimEnd('/') + "/" + partialUrl.trimStart('/')

        /** The whole address of [partialUrl]; empty when there is none. */
        fun resolve(partialUrl: String?): String =
            if (partialUrl.isNullOrEmpty()) "" else resolveImageUrl(partialUrl)
    }

    /**
     * Keeps [id] as this install's device id, where DeviceIdProvider reads it ("device_prefs").
     * [slot] 0 is the install's own id; any other slot keeps a further id under its number.
     */
    @JvmStatic
    fun deviceId(slot: Int, id: String) {
        Prefs.get("device_prefs").putString(if (slot == 0) "device_id" else "device_id_$slot", id)
    }

    /** The schedulers that the shared live streams are subscribed and unsubscribed on. */
    @JvmStatic
    fun streamSettings(): StreamSettings = StreamSettings

    /** The schedulers of the shared live streams: both are the IO scheduler. */
    object StreamSettings {
        fun subscribeScheduler(): io.reactivex.Scheduler = com.quavenor.core.rx.RxSchedulers.ioScheduler

        fun unsubscribeScheduler(): io.reactivex.Scheduler = com.quavenor.core.rx.RxSchedulers.ioScheduler
    }
}
