package clicks

import android.view.View
import app.binding.AuthStateHandler
import app.binding.MilaLorMapper
import app.binding.MultiCaseFunction
import app.binding.PasswordCheckCallable
import app.callbacks4.MultiScreenConsumer
import app.callbacks5.IndexedOrderConsumer
import app.callbacks5.IndexedRegistrationConsumer
import app.callbacks6.ActionHandler
import app.lambda.DebouncedClickListener
import app.mapping.ActionDispatcher
import app.ui.actions.ViewModelAction
import auth.AuthApi
import authresult.AuthSuccess
import authresult.VerifyRequiredResult
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.welcome.VerifyAuthScreen
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import io.reactivex.Single

/**
 * Kind 1 submits the sign-up and login form of a [WelcomeCombineFragment]: with a valid form it
 * signs in (login page) or signs up (sign-up page) through the app's sign-in API; the page's flow
 * shows the request running and its failure, an answer that asks for a code opens the code
 * check, and a success ends the welcome flow. Other kinds do nothing.
 */
class SubmitClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            1 -> submit(target as WelcomeCombineFragment)
        }
    }

    private fun submit(fragment: WelcomeCombineFragment) {
        if (!fragment.isFormValid()) return
        val identifier = fragment.identifierInputViewHelper.getIdentifier()
        val password = fragment.getIdentifierText()
        val registration = fragment.registrationMode
        val viewModel = fragment.viewModel
        val flow = if (registration) viewModel.registration else viewModel.login
        val state = WelcomeStateViewModel.get(fragment.requireActivity())
        // A sign-up from China first shows the personal data warning, whose accept sends it (WelcomeFragment.onAccepted).
        if (registration && !PreferencesHolder.prefs.getBoolean("gdpr_is_accepted_in_china", false) &&
            viewModel.registration.countrySelection.store.selectedCountry.value?.orNull()?.code == "CN") {
            (fragment.requireParentFragment() as WelcomeFragment).showGdprWarning()
            return
        }
        fragment.startLoading()
        flow.onStarted()
        val api = signInApi()
        // A sign-up's identifier and password are checked first, and its success is ended, as the first commit's e-mail sign-up does.
        val signUp = EmailRegistrationViewModel().also { it.welcomeState = state }
        val refusal = if (registration) PasswordCheckCallable(signUp, identifier, password).call() as authresult.AuthResult? else null
        val request: Single<authresult.AuthResult> = when {
            refusal != null -> Single.just(refusal)
            api == null -> Single.error(IllegalStateException("The sign-in service is not part of this build"))
            registration -> {
                val countryId = viewModel.registration.countrySelection.store.selectedCountry.value?.orNull()?.id
                state.signUpIdentifier = identifier
                // The e-mail sign-up's own steps: its analytics event starts and ends with it, its login is kept, a failure ends it.
                api.register(RegisterAuthInfo(identifier, password, null, countryId, null), null)
                    .flatMap { @Suppress("UNCHECKED_CAST") (MilaLorMapper(0, signUp, identifier)(it) as Single<authresult.AuthResult>) }
                    .doOnSubscribe(MultiScreenConsumer(ActionHandler(signUp, 2), 1))
                    .doOnSuccess(IndexedRegistrationConsumer(ActionDispatcher(signUp, 2), 2))
                    .doOnError(IndexedOrderConsumer(MultiCaseFunction(signUp, 0), 2))
            }
            else -> api.login(LoginAuthInfo(identifier, password, null))
        }
        // Only view models are touched when the answer comes, so the request may outlive the view.
        request.observeOn(RxSchedulers.ui).subscribe({ result ->
            if (result is AuthSuccess) {
                flow.onFinished()
                if (registration) AuthStateHandler(signUp, identifier, 0)(result) else state.onLoggedIn()
            } else if (result is VerifyRequiredResult) {
                // The server asks for a code first: the check's screen opens, as the social sign-in's answer does.
                flow.onFinished()
                viewModel.navigationEvents.value = VerifyAuthScreen(
                    VerifyInfo(result.identifier, result.method, result.destination, result.timeout, result.token, null, result.scenario)
                )
            } else {
                flow.onFinished(result)
            }
        }, { error -> if (registration) ViewModelAction(signUp, 1)(error); flow.onFinished(error) })
    }

    companion object {
        /**
         * The app's sign-in API, the auth.AuthManager object, looked up by name as the welcome screens
         * are: null while it is not part of the build, and then nobody can sign in.
         */
        private fun signInApi(): AuthApi? = try {
            Class.forName("auth.AuthManager").getField("INSTANCE").get(null) as? AuthApi
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
