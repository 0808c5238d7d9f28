package com.quavenor.welcome.sybefen

import authapi.AuthRequests
import authrequests.AuthTermsMapper
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

/**
 * The second-factor check under way: keeps its [VerifyInfo] (the request checked and how the code
 * was sent) and asks [service] for codes.
 */
class VerifyAuthRepository(val service: Provider) {

    /** Sends second-factor codes and checks approvals. */
    interface Provider {
        /** Sends a new code for [info]'s request by [method]; gives the check that goes on with it. */
        fun requestCode(info: VerifyInfo, method: VerifyMethod): Single<VerifyInfo>

        /** Checks whether the login of [token] was approved (by a push, say). */
        fun verify(token: String?): Single<*>

        /** The server refused the check; [message] says why. */
        class VerifyException(message: String?) : Exception(message)
    }

    /** [Provider] over the auth service's "verify" requests of the sign-in under way. */
    object Requests : Provider {
        private val requests = AuthTermsMapper()

        /** Asks a code by [method] (no code sent); the answer's token goes on with the check, a refusal is a [Provider.VerifyException]. */
        override fun requestCode(info: VerifyInfo, method: VerifyMethod): Single<VerifyInfo> =
            AuthRequests.AuthTermsMapper.verify(requests, info.authInfo.toVerifyType(method), info.stagedToken, method, null, 8).map {
                if (it.code() != AuthCode.SUCCESS) throw Provider.VerifyException(it.message())
                info.copy(method = method, code = null, stagedToken = it.token() ?: info.stagedToken)
            }

        /** The check of [token] without a code, as a push approval is checked. */
        override fun verify(token: String?): Single<*> = requests.verify(VerifyType.TWO_FA, null, VerifyMethod.PUSH, token)
    }

    private val current = BehaviorProcessor.create<VerifyInfo>()

    fun setVerifyInfo(info: VerifyInfo) {
        current.onNext(info)
    }

    /** The check under way; waits until one is set. */
    fun currentVerifyInfo(): Single<VerifyInfo> = current.firstOrError()

    /** Sends a new code by [method]; once sent, the check under way uses that method. */
    fun verify(info: VerifyInfo, method: VerifyMethod): Completable =
        service.requestCode(info, method).doOnSuccess { current.onNext(it) }.ignoreElement()
}
