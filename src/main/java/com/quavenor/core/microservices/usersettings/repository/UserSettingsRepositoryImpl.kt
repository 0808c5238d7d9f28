package com.quavenor.core.microservices.usersettings.repository

import io.reactivex.Completable
import io.reactivex.Single
import usersettings.LocalSettings
import usersettings.UserSettingsRepository

/** The user's settings; one per app component. The local flags are kept in memory. */
class UserSettingsRepositoryImpl : UserSettingsRepository {

    @Volatile
    private var local = LocalSettings()

    override fun localSettings(): Single<LocalSettings> = Single.fromCallable { local }

    override fun saveLocalSettings(settings: LocalSettings): Completable =
        Completable.fromAction { local = settings }

    companion object {
        const val TAG = "UserSettingsRepositoryImpl"
    }
}
