package authapi

import authrequests.AuthTermsMapper as Requests
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Single

/** The sign-in service's requests in the form compiled callers use, with their defaults. */
object AuthRequests {

    object AuthTermsMapper {
        /**
         * [Requests.verifyStaged] (the code check of the sign-in under way, [token]) with a bit
         * [mask] of the arguments to default, as compiled Kotlin passes it: 4 = [method] (the
         * method the server chose), 8 = [code] (none: a code is asked for).
         */
        @JvmStatic
        fun verify(
            requests: Requests,
            verifyType: VerifyType,
            token: String?,
            method: VerifyMethod?,
            code: String?,
            mask: Int
        ): Single<VerifyResponse> =
            requests.verifyStaged(
                verifyType,
                token,
                if (mask and 4 != 0) null else method,
                if (mask and 8 != 0) null else code
            )
    }
}
