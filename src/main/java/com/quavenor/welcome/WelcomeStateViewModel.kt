package com.quavenor.welcome

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import events.LiveEvent
import io.reactivex.processors.PublishProcessor

/**
 * The state the welcome screens share, one per activity: how the flow ended ([authDone], which the
 * activity observes through [authDoneData] to go on) and whether a request is running ([progress]).
 */
class WelcomeStateViewModel : ViewModel() {

    /** Where the welcome flow ended; the screens push the outcome here. */
    val authDone: PublishProcessor<AuthDone> = PublishProcessor.create()

    /** The same as [authDone]. */
    val authDoneProcessor: PublishProcessor<AuthDone> get() = authDone

    /** [authDone] for the activity's observer, delivered on the main thread. */
    private val authDoneLive = LiveEvent<AuthDone>()
    val authDoneData: LiveData<AuthDone> = authDoneLive
    private val authDoneSubscription = authDone.subscribe { authDoneLive.postValue(it) }

    override fun onCleared() {
        authDoneSubscription.dispose()
        super.onCleared()
    }

    val progress = MutableLiveData(false)

    /** Whether the password of the last sign-up is to be saved; null when the screen did not ask. */
    var savePassword: Boolean? = null
        private set

    /** The e-mail or phone of the last sign-up, which the first screen after it confirms. */
    var signUpIdentifier: String? = null

    fun showProgress(show: Boolean) {
        progress.value = show
    }

    fun onLoggedIn() {
        showProgress(false)
        authDone.onNext(AuthDone.LOGGED_IN)
    }

    /**
     * The flow ended with a sign-in by a social account: [endTrial] true when it ended the trial
     * ([AuthDone.END_TRIAL]), else a login ([AuthDone.LOGGED_IN]).
     */
    fun complete(endTrial: Boolean) {
        showProgress(false)
        authDone.onNext(if (endTrial) AuthDone.END_TRIAL else AuthDone.LOGGED_IN)
    }

    fun onRegistered(savePassword: Boolean?) {
        this.savePassword = savePassword
        showProgress(false)
        authDone.onNext(AuthDone.REGISTERED)
    }

    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): WelcomeStateViewModel =
            ViewModelProvider(activity)[WelcomeStateViewModel::class.java]
    }
}
