package com.quavenor.welcome.register.email

import io.reactivex.Completable
import io.reactivex.Single

/** Keeps the login (e-mail or phone) that the user last signed up or signed in with. */
class LoginRepository {

    @Volatile
    var lastLogin: String? = null
        private set

    /** Saves [login] when the returned step runs. */
    fun saveLogin(login: String): Save = Save(Completable.fromAction { lastLogin = login })

    /** The saving step; [andReturn] runs it and then gives the value passed. */
    class Save(val completable: Completable) {
        fun <T : Any> andReturn(value: T): Single<T> = completable.toSingleDefault(value)
    }

    companion object {
        /** The one store of the app. */
        @JvmField
        val instance = LoginRepository()
    }
}
