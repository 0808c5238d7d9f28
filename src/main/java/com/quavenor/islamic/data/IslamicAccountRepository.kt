package com.quavenor.islamic.data

import io.reactivex.Completable

/** The user's islamic account settings on the server. */
interface IslamicAccountRepository {
    /** Marks the prompt [hidden] as closed by the user, so it stays hidden; completes once kept. */
    fun hide(hidden: IslamicAccountHidden): Completable
}
