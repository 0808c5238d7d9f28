package app.callbacks4

import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.binary.BinaryOptionManager
import lazy.Lazy
import settings.InstrumentSettings

/** The instrument managers of each kind of instrument, with the services they share; each is made on its first get. */
class InstrumentManagers(
    val binaryManager: Lazy<BinaryOptionManager>,
    val optionService: Lazy<JsonBuilder>,
    val amountCalculator: Lazy<AmountCalculatorUseCase>,
    val cfdManager: Lazy<CfdInstrumentManager>,
    val settingsSource: Lazy<InstrumentSettings>,
    val investManager: Lazy<InvestInstrumentManager>,
    val trailingManager: Lazy<TrailingOptionManager>,
    val other: Lazy<Any?>,
)
