package com.quavenor.core

import android.app.Application
import android.widget.Toast
import android.util.Log
import analytics.Analytics
import app.di.providers.FeaturesProvider
import features.ToggledFeatures
import toggles.TogglesHolder
import com.quavenor.config.Config
import events.EventsReporter
import events.EventsTracker

/**
 * Static access to the running application for code without a Context. The application hands
 * itself over ([init]) when it is created.
 */
object CoreApp {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** The running application; fails before it is created. */
    @JvmStatic
    fun get(): Application = checkNotNull(application) { "the application is not created yet" }

    @JvmStatic
    fun getApplication(): Application = get()

    /** Fails unless the application is created, as [get] does. */
    @JvmStatic
    fun ensureReady() {
        get()
    }

    /** Shows [text], resolved with [fragment]'s resources, as a short message over the app. */
    @JvmStatic
    fun showMessage(fragment: androidx.fragment.app.Fragment, text: com.quavenor.core.LazyString) {
        showToast(Toast.LENGTH_SHORT, text.resolve(fragment.resources))
    }

    @JvmStatic
    fun config(): Config = Config.getInstance()

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) get().getString(id) else get().getString(id, *args)

    /** [duration] is Toast's LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) {
        Toast.makeText(get(), text, duration).show()
    }

    @Volatile
    private var featuresValue: FeaturesProvider? = null

    private val noFeatures: FeaturesProvider by lazy { ToggledFeatures(TogglesHolder()) }

    /** The app's features; every one is off until the app's component hands its own over ([setFeatures]). */
    @JvmStatic
    fun features(): FeaturesProvider = featuresValue ?: noFeatures

    @JvmStatic
    fun setFeatures(features: FeaturesProvider) {
        featuresValue = features
        featuresUpdates.onNext(features)
    }

    private val featuresUpdates = io.reactivex.processors.BehaviorProcessor.create<FeaturesProvider>()

    /** The app's features ([features]), again each time an app's component hands its own over. */
    @JvmStatic
    fun observeFeatures(): io.reactivex.Flowable<FeaturesProvider> = featuresUpdates

    /** The app's analytics: it logs the events and sends nothing outside the app. */
    @JvmStatic
    fun analytics(): Analytics = Analytics

    /** The signed-in user's account ([auth.AuthManager.activeAccount]); [IQAccount.EMPTY] while no one is signed in. */
    @JvmStatic
    fun account(): IQAccount = auth.AuthManager.activeAccount

    /**
     * Makes [account] the signed-in user's ([IQAccount.EMPTY] on signing out): hands it to the auth
     * manager's account stream, which every account reader follows.
     */
    @JvmStatic
    fun setAccount(account: IQAccount) {
        auth.AuthManager.accountProcessor.onNext(account)
    }

    /**
     * The signed-in user's account, now and on each change: the auth manager's account stream
     * ([auth.AuthManager.accountProcessor]), on the thread that changes it.
     */
    @JvmStatic
    fun accountStream(): io.reactivex.Flowable<IQAccount> =
        io.reactivex.Flowable.defer { auth.AuthManager.accountProcessor }.distinctUntilChanged()

    private val loggingEvents = object : EventsTracker, EventsReporter {
        override fun track(event: String) {
            Log.d("Events", event)
        }

        override fun report(event: String, params: Map<String, Any?>) {
            Log.d("Events", "$event $params")
        }
    }

    /** The analytics events' tracker: it logs them and sends nothing outside the app. */
    @JvmStatic
    fun eventsTracker(): EventsTracker = loggingEvents

    /** The analytics events' reporter: it logs them and sends nothing outside the app. */
    @JvmStatic
    fun eventsReporter(): EventsReporter = loggingEvents
}
