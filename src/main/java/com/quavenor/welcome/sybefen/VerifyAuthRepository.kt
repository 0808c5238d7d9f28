package com.quavenor.welcome.sybefen

import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.VerifyMethod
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
        /** Sends a new code for [info]'s request by [method]. */
        fun requestCode(info: VerifyInfo, method: VerifyMethod): Completable

        /** Checks whether the login of [token] was approved (by a push, say). */
        fun verify(token: String?): Single<*>

        /** The server refused the check; [message] says why. */
        class VerifyException(message: String?) : Exception(message)
    }

    private val current = BehaviorProcessor.create<VerifyInfo>()

    fun setVerifyInfo(info: VerifyInfo) {
        current.onNext(info)
    }

    /** The check under way; waits until one is set. */
    fun currentVerifyInfo(): Single<VerifyInfo> = current.firstOrError()

    /** Sends a new code by [method]; once sent, the check under way uses that method. */
    fun verify(info: VerifyInfo, method: VerifyMethod): Completable =
        service.requestCode(info, method).doOnComplete { current.onNext(info.copy(method = method, code = null)) }
}
