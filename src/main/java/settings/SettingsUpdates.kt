package settings

import io.reactivex.Completable
import usersettings.LocalSettings
import usersettings.UserSettingsRepository

/** Changes the flags the app keeps for the user. */
object SettingsUpdates {

    /**
     * Reads the user's flags from [repository], takes what [select] gives of them, applies [change]
     * to that and saves it back; completes once saved.
     */
    @JvmStatic
    fun update(
        repository: UserSettingsRepository,
        select: (LocalSettings) -> LocalSettings,
        change: (LocalSettings) -> Unit,
    ): Completable = repository.localSettings()
        .map { select(it) }
        .flatMapCompletable { settings ->
            change(settings)
            repository.saveLocalSettings(settings)
        }
}
