package authrequests

import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.core.register.SocialTypeId
import io.reactivex.Single

/** The requests of the sign-in service that the sign-in socket's streams are made with. */
object AuthRequests {

    /** The user's balances as they stand ("get-balances" of the internal billing service), asked anew each time (not kept). */
    fun loadState(): Single<List<com.quavenor.core.microservices.internalbilling.response.Balance>> =
        com.quavenor.core.CoreServices.requests()
            .request(Array<com.quavenor.core.microservices.internalbilling.response.Balance>::class.java, "get-balances")
            .microservice("internal-billing")
            .version("1.0")
            .apply { isCacheable = false }
            .build()
            .map { it.toList() }

    /** Each later change of one of the user's balances ("balance-changed"). */
    fun stateChanges(): io.reactivex.Flowable<com.quavenor.core.microservices.internalbilling.response.BalanceUpdate> =
        com.quavenor.core.CoreServices.events()
            .event(com.quavenor.core.microservices.internalbilling.response.BalanceUpdate::class.java, "balance-changed")
            .microservice("internal-billing")
            .version("1.0")
            .build()

    /** Each later change of a balance's amount told on the signed-in socket ("auth-balance-changed"). */
    fun authBalanceChanges(): io.reactivex.Flowable<com.quavenor.core.microservices.internalbilling.response.AuthBalanceChanged> =
        com.quavenor.core.CoreServices.events()
            .event(com.quavenor.core.microservices.internalbilling.response.AuthBalanceChanged::class.java, "auth-balance-changed")
            .microservice("internal-billing")
            .version("1.0")
            .build()

    /**
     * [AuthTermsMapper]'s requests in the compiled default-argument form their callers use: bit i
     * of the last argument set = argument i (after the requests) takes its default.
     */
    object Defaults {
        @JvmStatic
        fun socialAuth(
            requests: AuthTermsMapper,
            accepted: Array<String>,
            firstName: String?,
            lastName: String?,
            provider: SocialTypeId,
            token: String?,
            email: String?,
            expiresAt: Long?,
            userId: String,
            touchId: String?,
            mask: Int,
        ): Single<LoginResponseV2> = requests.socialAuth(
            accepted,
            if (mask and 2 != 0) null else firstName,
            if (mask and 4 != 0) null else lastName,
            provider, token, email, expiresAt, userId, touchId,
        )
    }
}
