/*
 * Serves as the base for a social sign-in view model: subclasses provide the social type and the
 * sign-in screen, and authorizeSocial sends the obtained token to one of two requests. When attach
 * has set endTrial, the token ends a trial account. Otherwise the token is checked together with
 * the social type and user id, and SocialCheckHandler takes the response. Loading state, error
 * message and next welcome screen are LiveData, and loading and screen name the same objects as
 * loadingData and screenData.
 */
package welcome.social

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import authflow.EndTrialResultMapper
import callbacks.ConsumerAdapter
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.manager.model.EndTrialBySocialAuthInfo
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.ContextLifecycleHandler
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeStateViewModel
import errors.DefaultErrorHandler
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.rxkotlin.subscribeBy
import livedata.InitialValueLiveData
import singles.FlatMapAdapter
import viewmodel.BaseViewModel
import welcomeflow.EndTrialErrorHandler
import welcomeflow.EndTrialSuccessHandler

abstract class SocialAuthViewModel(
    app: Application,
    welcomeStateViewModel: WelcomeStateViewModel
) : BaseViewModel(app), ContextLifecycleHandler<Activity> {

    val welcomeState: WelcomeStateViewModel = welcomeStateViewModel

    val loadingData = InitialValueLiveData<Boolean>(false)
    val loading: InitialValueLiveData<Boolean> = loadingData

    val errorMessage = MutableLiveData<LazyString>()
    val screenData = MutableLiveData<WelcomeScreen>()
    val screen: MutableLiveData<WelcomeScreen> = screenData

    /**
     * Chooses which request authorizeSocial sends; it is false until attach sets it and is never
     * cleared in this class.
     */
    var endTrial: Boolean = false

    /** Stops [owner]'s observers of the loading state, the error message and the screen to open. */
    fun detachObservers(owner: androidx.lifecycle.LifecycleOwner) {
        loadingData.removeObservers(owner)
        errorMessage.removeObservers(owner)
        screenData.removeObservers(owner)
    }

    /**
     * Hooks this sign-in to the trial registration [dialog] before it starts: the token then ends
     * the trial ([endTrial]); the dialog itself observes the progress and the message.
     */
    fun attach(dialog: com.quavenor.welcome.register.trial.TrialRegistrationDialog) {
        endTrial = true
    }

    /**
     * Does nothing by default; subclasses override it to receive activity results.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Override in subclasses
    }

    /**
     * These lifecycle callbacks are final and empty, so subclasses cannot react to activity
     * lifecycle events through them.
     */
    final override fun onDestroyed(activity: FragmentActivity) {
        // Lifecycle hook
    }

    final override fun onResumed(activity: FragmentActivity) {
        // Lifecycle hook
    }

    final override fun onStopped(activity: FragmentActivity) {
        // Lifecycle hook
    }

    final override fun onPaused(activity: FragmentActivity) {
        // Lifecycle hook
    }

    final override fun onStarted(activity: FragmentActivity) {
        // Lifecycle hook
    }

    final override fun onCreated(activity: FragmentActivity) {
        // Lifecycle hook
    }

    /**
     * Has the same effect as detachObservers.
     */
    fun removeObservers(owner: LifecycleOwner) {
        loadingData.removeObservers(owner)
        errorMessage.removeObservers(owner)
        screenData.removeObservers(owner)
    }

    fun authorizeSocial(
        name: String,
        surname: String,
        userSocialId: String,
        appKey: String,
        accessToken: String,
        source: String?
    ) {
        // On the trial path only appKey and accessToken are sent; name, surname, userSocialId and
        // source are not used.
        if (endTrial) {
            // Loading is raised only on this path; the check path below does not raise it here.
            loadingData.postValue(true)
            val endTrialRequest = CoreServices.authManager().endTrialBySocialAuth(
                EndTrialBySocialAuthInfo(appKey, accessToken, true, null, null, null)
            )
            val resultMapper = EndTrialResultMapper(this, 3)
            val flatMapper = FlatMapAdapter(resultMapper, 3)
            // The end-trial response is flat-mapped through EndTrialResultMapper before reaching
            // the handlers; the work runs on the io scheduler and results arrive on main.
            val observed = SingleFlatMap(endTrialRequest, flatMapper)
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
            val disposable = observed.subscribeBy(
                onError = EndTrialErrorHandler(this, 6),
                onSuccess = EndTrialSuccessHandler(this, 2)
            )
            // The subscription is kept through addDisposable together with the view model's other
            // subscriptions.
            addDisposable(disposable)
        } else {
            val request = CoreServices.authManager().checkSocialAuth(
                CheckSocialAuthInfo(getSocialType(), userSocialId, appKey, accessToken, null)
            ).subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
            // The handler receives every argument of this call plus this view model.
            val handler = SocialCheckHandler(this, userSocialId, appKey, accessToken, name, surname, source)
            val onSuccess = ConsumerAdapter(handler, 1)
            DefaultErrorHandler(1)
            val disposable = request.subscribe(onSuccess, SocialCheckErrorHandler())
            addDisposable(disposable)
        }
    }

    /**
     * Subclasses supply the social type id sent with the check request, the screen shown inside a
     * container fragment, and process.
     */
    abstract fun getSocialType(): SocialTypeId
    abstract fun showSocialScreen(container: Fragment)
    abstract fun process()
}
