package usersettings

import io.reactivex.Completable
import io.reactivex.Single

/** The user's settings. */
interface UserSettingsRepository {
    /** The flags the app keeps for the user. */
    fun localSettings(): Single<LocalSettings>

    /** Keeps [settings] as the user's flags. */
    fun saveLocalSettings(settings: LocalSettings): Completable
}
