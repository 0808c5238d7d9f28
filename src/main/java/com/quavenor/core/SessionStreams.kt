package com.quavenor.core

import app.state.ActiveState
import auth.AuthManager
import io.reactivex.Flowable

/**
 * The app-wide streams of the session ([CoreServices.streams]): [updates] tells, on each change of
 * the account, whether the user is signed in ([Active]) or not ([Inactive]).
 */
object SessionStreams {

    /** The session's state, again on each change of the account. */
    fun updates(): Flowable<Any> =
        AuthManager.account.map<Any> { if (AuthManager.isLoggedIn()) Active else Inactive }

    /** The user is signed in. */
    object Active : ActiveState

    /** No user is signed in. */
    object Inactive
}
