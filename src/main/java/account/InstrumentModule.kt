package account

import app.instruments.lookup.InstrumentLookup
import app.instruments.settings.InstrumentSettings

/** Makes the instrument component's own services: the instrument lookup and the instruments' settings. */
class InstrumentModule {
    fun provideInstrumentLookup(): InstrumentLookup = object : InstrumentLookup {}

    fun provideInstrumentSettings(): InstrumentSettings = InstrumentSettings.defaults()
}
