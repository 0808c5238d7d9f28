package settings

/** The instruments' settings under the name these callers import: app.instruments.settings.InstrumentSettings. */
typealias InstrumentSettings = app.instruments.settings.InstrumentSettings
