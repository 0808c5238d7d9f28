package com.quavenor.profile.account.delete.data

import com.quavenor.core.CoreServices
import io.reactivex.Flowable
import io.reactivex.Single

/** The server's side of the account deletion ([AccountDeletionRepository.Api]), over the app's requests. */
class AccountDeletionRequests : AccountDeletionRepository.Api {

    /** Where the user's deletion request stands: `get-forget-user-status`. */
    override fun fetchState(): Single<ForgetUserData> =
        CoreServices.requests()
            .create<ForgetUserData>("get-forget-user-status")
            .version("1.0")
            .build()

    /** The state again, asked once more: the server sends no event of its changes in this build. */
    override fun stateUpdates(): Flowable<ForgetUserData> = fetchState().toFlowable()

    /** The deletion's status for [data], as [DeletionProcessingRepositoryImpl] makes it from the balance. */
    override fun loadStatus(data: ForgetUserData): Single<Any> =
        DeletionProcessingRepositoryImpl(this) { com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance() }
            .deletionStatus().map { it }
}
