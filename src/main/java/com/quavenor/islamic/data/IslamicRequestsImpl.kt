package com.quavenor.islamic.data

import app.di.RequestClient
import app.lambda.ProtocolErrorParser
import com.quavenor.core.CoreServices
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The requests of the islamic account, sent through [requestClient]; [errorParser] reads the
 * server's error out of a failed request.
 */
class IslamicRequestsImpl(val requestClient: RequestClient) : islamic.IslamicDependencies {
    val errorParser = ProtocolErrorParser

    /** The user's islamic account: its status and the prompts the user has closed, asked anew each time. */
    fun getAccount(): Single<IslamicAccountResponse> =
        CoreServices.apiProvider().request(IslamicAccountResponse::class.java, "get-islamic-account").version("1.0")
            .apply { isCacheable = false }.build()

    /** The commission the islamic account takes. */
    fun getCommission(): Single<IslamicCommission> =
        CoreServices.apiProvider().request(IslamicCommission::class.java, "get-islamic-commission").version("1.0").build()

    /** Keeps [hidden] closed for the user. */
    fun hide(hidden: IslamicAccountHidden): Completable =
        CoreServices.apiProvider().request(IslamicAccountResponse::class.java, "hide-islamic-account-item")
            .version("1.0").param(hidden.name, "item").apply { isCacheable = false }.build().ignoreElement()

    /** Switches the islamic account on; the server answers the account, which is on once it went through. */
    fun activate(): Single<SolnoLioResult> =
        CoreServices.apiProvider().request(IslamicAccountResponse::class.java, "activate-islamic-account").version("1.0")
            .apply { isCacheable = false }.build()
            .map { if (it.status == IslamicAccountStatus.ENABLED) SolnoLioSuccess else IslamicUnknownError }
}
