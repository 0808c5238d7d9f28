package com.quavenor.profile.account.delete.data

import io.reactivex.Flowable
import io.reactivex.Single

/** The user's request to delete the account, as the server tells it through [api]. */
class AccountDeletionRepository(@JvmField val api: Api) {

    /** The server's side of the account deletion. */
    interface Api {
        /** Where the deletion request stands now. */
        fun fetchState(): Single<ForgetUserData>

        /** Where the deletion request stands, again each time it changes. */
        fun stateUpdates(): Flowable<ForgetUserData>

        /** The deletion's status as the deletion screens show it, for [data]. */
        fun loadStatus(data: ForgetUserData): Single<Any>
    }
}
