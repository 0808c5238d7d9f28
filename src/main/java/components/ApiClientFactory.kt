package components

import auth.AuthApi
import auth.AuthRepository
import authrequests.AuthTermsMapper
import com.quavenor.core.Core
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.hor.app.IQHorApplication
import kyc.KycRequests
import speed.SpeedAnalytics
import touchid.TouchIdProvider

/** Makes the app's API clients for the running [core] ([create]). */
class ApiClientFactory private constructor(val core: Core) {

    /**
     * The sign-in API: the app's server client for it, [AuthRepository] over [NewAuthProvider],
     * whose requests go to the auth service over the app's socket. Its one [SpeedAnalytics] is made
     * on first use, so that a request's measurement starts and ends on the same one.
     */
    fun buildApi(): AuthApi {
        val speedAnalytics by lazy { SpeedAnalytics() }
        return AuthRepository(
            NewAuthProvider(KycRequests, (core as IQHorApplication).coreComponent.getApiConfig(), TouchIdProvider(), AuthTermsMapper()),
            dagger.Lazy { speedAnalytics }
        )
    }

    /** The clock that the clients' timers run on: the app's one [time.TimeManager]. */
    fun getTimerCoordinator(): time.TimeManager = com.quavenor.core.CoreServices.timeManager()

    companion object {
        @JvmStatic
        fun create(core: Core): ApiClientFactory = ApiClientFactory(core)
    }
}
