package authapi

import authrequests.AuthTermsMapper as Requests
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Single

/** The sign-in service's requests in the form compiled callers use, with their defaults. */
object AuthRequests {

    object AuthTermsMapper {
        /**
         * [Requests.verify] with a bit [mask] of the arguments to default, as compiled Kotlin
         * passes it: 4 = [method] (the method the server chose), 8 = [stagedToken] (none).
         */
        @JvmStatic
        fun verify(
            requests: Requests,
            verifyType: VerifyType,
            code: String?,
            method: VerifyMethod?,
            stagedToken: String?,
            mask: Int
        ): Single<LoginResponseV2> =
            requests.verify(
                verifyType,
                code,
                if (mask and 4 != 0) null else method,
                if (mask and 8 != 0) null else stagedToken
            )
    }
}
