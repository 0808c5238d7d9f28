package app.instruments.functions

import app.providers.Provider
import auth.ChartData
import com.quavenor.instruments.margin.MarginInstrumentStorage

/** Makes a new [MarginInstrumentStorage] on each [get], timed by the clock that [timeManager] gives. */
class MarginInstrumentStorageProvider(private val timeManager: Provider<ChartData>) : Provider<MarginInstrumentStorage> {
    override fun get(): MarginInstrumentStorage = MarginInstrumentStorage(timeManager.get())
}
