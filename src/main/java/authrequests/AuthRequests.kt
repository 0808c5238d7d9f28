package authrequests

import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.core.register.SocialTypeId
import io.reactivex.Single

/** The requests of the sign-in service that the sign-in socket's streams are made with. */
object AuthRequests {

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
