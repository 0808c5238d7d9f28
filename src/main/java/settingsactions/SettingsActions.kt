package settingsactions

import io.reactivex.Completable
import usersettings.LocalSettings
import usersettings.UserSettingsRepository

/**
 * Sets a flag of the user's local settings once: when [isSet] reads it as set already, nothing is
 * written; otherwise [set] sets it and the settings are saved.
 */
fun markOnce(
    repository: UserSettingsRepository,
    isSet: (LocalSettings) -> Boolean,
    set: (LocalSettings) -> Unit
): Completable = repository.localSettings().flatMapCompletable { settings ->
    if (isSet(settings)) {
        Completable.complete()
    } else {
        set(settings)
        repository.saveLocalSettings(settings)
    }
}
