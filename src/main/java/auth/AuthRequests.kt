package auth

import authrequests.AuthTermsMapper
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import io.reactivex.Single

/** The sign-in service's requests in the compiled default-argument form their callers use. */
object AuthRequests {

    object Calls {
        /**
         * [AuthTermsMapper.register] with a bit [mask] of the arguments to default (bit i =
         * argument i after the requests): 8 = [firstName], 16 = [lastName] (none).
         */
        @JvmStatic
        fun register(
            requests: AuthTermsMapper,
            terms: Array<String>,
            identifier: String,
            password: String,
            firstName: String?,
            lastName: String?,
            name: String?,
            countryId: Long?,
            locale: String?,
            promocode: String?,
            mask: Int,
        ): Single<LoginResponseV2> = requests.register(
            terms, identifier, password,
            if (mask and 8 != 0) null else firstName,
            if (mask and 16 != 0) null else lastName,
            name, countryId, locale, promocode,
        )
    }
}
