package authterms

import io.reactivex.Completable

/**
 * The auth requests of the e-mail confirmation: [verifyCode] checks the code the user typed. An
 * interface rather than an alias, so the Java callers that import it under this name see it too.
 */
interface AuthTermsMapper {
    /** Checks the e-mail confirmation [code]; completes when the server accepts it. */
    fun verifyCode(code: String): Completable
}
