package instrumentstatus

import auth.ChartData
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentStorage
import features.FeaturesProvider

/** Works a margin instrument's status (open or closed) out again, by the rule the instrument storage uses. */
object InstrumentStatusUpdater {

    /**
     * [instrument] with its status as its asset has it at the server's time now ([timeManager]);
     * [features] are those of the lifecycle that asks.
     */
    @JvmStatic
    fun update(instrument: InstrumentMapper, features: FeaturesProvider, timeManager: ChartData): InstrumentMapper =
        instrument.copy(instrumentStatus = MarginInstrumentStorage.getStatus(instrument.asset, timeManager.now()))
}
