package com.quavenor.welcome.combine

import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.config.Config
import com.quavenor.core.CoreApp
import com.quavenor.core.rx.toLiveData
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.social.facebook.FacebookAuthViewModel
import com.quavenor.welcome.social.google.GoogleAuthViewModel
import com.quavenor.welcome.social.line.LineAuthViewModel
import io.reactivex.Flowable
import livedata.MutableLiveData2

/**
 * The sign-up and login screen: which page is shown, the state of each way in (login, sign-up,
 * Facebook, Google, LINE), the country chosen for sign-up, and the screens to go to next.
 */
class WelcomeCombineViewModel : ViewModel() {

    /** True while the sign-up page is shown, false on the login page. */
    val isRegistration = StateRelay(true)

    val login = AuthFlowState()
    val registration = RegistrationFlow()
    val facebookAuth = SocialAuthFlow(FacebookAuthViewModel::class.java, ::FacebookAuthViewModel)
    val googleAuth = SocialAuthFlow(GoogleAuthViewModel::class.java, ::GoogleAuthViewModel)
    val lineAuth = SocialAuthFlow(LineAuthViewModel::class.java, ::LineAuthViewModel)

    /** The social sign-ins in the order of [com.quavenor.core.microservices.core.register.SocialTypeId]: facebook, google, line. */
    val firstSocialAuth: SocialAuthFlow get() = facebookAuth
    val secondSocialAuth: SocialAuthFlow get() = googleAuth
    val thirdSocialAuth: SocialAuthFlow get() = lineAuth

    /** The name of the chosen country, empty while none is chosen. */
    val countryText: LiveData<String?> = toLiveData(
        registration.countrySelection.store.selectedCountry.map { it.orNull()?.name.orEmpty() }
    )

    /** The regulation that applies: the one of the chosen country. */
    inner class Regulation {
        val countryName: LiveData<String?> = countryText
    }

    val regulation = Regulation()

    /** Makes the regulation line shown for the chosen country. */
    val countryTextMapper = CountryTextMapper()

    /** The screens that a finished sign-in or sign-up leads to. */
    val navigationEvents = MutableLiveData2<WelcomeScreen>()

    /** The debug console is offered in debuggable builds only. */
    val isDebugConsoleEnabled: Boolean
        get() = CoreApp.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The settings behind the country field's info line: the app's config. */
    val countryInfoSettings: Config
        get() = Config.getInstance()

    /** Whether this launch is an instant app's. */
    inner class InstantAppData {
        val appData: Flowable<Boolean> = Flowable.fromCallable {
            Build.VERSION.SDK_INT >= 26 && CoreApp.get().packageManager.isInstantApp
        }
    }

    val instantAppData = InstantAppData()

    /** The app's features, as the screen's switches read them. */
    inner class Features {
        val provider
            get() = CoreApp.features()
    }

    val features = Features()

    companion object {
        /** The model of [fragment] (the sign-up and login screen), kept while it lives. */
        @JvmStatic
        fun get(fragment: Fragment): WelcomeCombineViewModel =
            ViewModelProvider(fragment)[WelcomeCombineViewModel::class.java]
    }
}
