package settings

/** Provides the instruments' settings that the instrument managers read. */
interface SettingsProvider : javax.inject.Provider<InstrumentSettings>
