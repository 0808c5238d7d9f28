package com.quavenor.launcher

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.callbacks5.SwitchFunction
import app.kyc.lambdas.ConfigurableConsumer
import app.di.AppComponent2
import app.toggles.providers.IdentityCallable
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import components.CoreComponent2Impl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity

/**
 * The app's entry activity (the manifest's launcher). It goes on ([proceed]) to the first screen,
 * the welcome and onboarding activity, which takes a signed-in user on into the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Turns margin trading on after a registration, when the app asks for it. */
    val enableMarginUseCase by lazy {
        com.quavenor.core.microservices.internalbilling.EnableMarginAfterRegistrationUseCase(com.quavenor.core.CoreServices.features())
    }

    private var featuresLoad: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // First-commit ConfigurableConsumer kind 1 opens the app's socket for this screen.
            ConfigurableConsumer(null, 1).invoke(null)
        }
        loadFeatures()
    }

    override fun onDestroy() {
        featuresLoad?.dispose()
        super.onDestroy()
    }

    /**
     * Loads this install's features (first-commit SwitchFunction kind 1: api/v2/features, saved in the
     * toggles repository) for the install's identity (first-commit IdentityCallable kind 0, read off
     * the main thread) into the app's feature store, then [proceed]s: the welcome form reads them
     * once, as it opens. Without an answer the app goes on with every feature off.
     */
    private fun loadFeatures() {
        val toggles = (IQHorApplication.componentHolder.appComponent as AppComponent2).marginTradingSource.get()
        featuresLoad = Single.fromCallable<Any>(IdentityCallable(toggles, 0))
            .flatMap { SwitchFunction(toggles, 1).invoke((it as Optional<*>).get()) as Single<*> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ((application as IQHorApplication).coreComponent as CoreComponent2Impl).keepFeatures(toggles.featuresStorage.load())
                proceed()
            }, {
                Log.w(TAG, "features not loaded", it)
                proceed()
            })
    }

    /** Opens the first screen and closes the launcher. */
    fun proceed() {
        startActivity(WelcomeOnboardingActivity.createIntent(this))
        finish()
    }

    fun reportError(message: String) {
        Log.e(TAG, message)
    }

    /** The API configuration could not be had: the app can't go on, so the launcher closes. */
    fun onConfigError() {
        finish()
    }

    companion object {
        private const val TAG = "com.quavenor.launcher.LauncherActivity"

        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val `$r8$clinit`: Int = 0

        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val initFlag: Int = 0
    }
}
