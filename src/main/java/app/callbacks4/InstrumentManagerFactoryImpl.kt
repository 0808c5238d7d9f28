/*
 * Maps each instrument type to a manager by calling get on one of eight injected suppliers, so a
 * supplier is only read when its type is requested. Several types share one supplier, and any type
 * without a branch is rejected with an exception instead of getting a default manager.
 */
package app.callbacks4

import app.functions4.CloudBridgeFeatureListener
import app.instruments.functions.MarginInstrumentManager
import app.suppliers.Supplier
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.binary.BinaryOptionManager

/**
 * Each supplier is read only inside get, so whether repeated calls return the same manager depends
 * on the supplier.
 */
public class InstrumentManagerFactoryImpl(public val binaryProvider: Supplier<BinaryOptionManager>, public val digitalProvider: Supplier<DigitalStrikeOptionManager>, public val fxProvider: Supplier<BinaryStrikeOptionManager>, public val cfdProvider: Supplier<CfdInstrumentManager>, public val marginProvider: Supplier<MarginInstrumentManager>, public val investProvider: Supplier<InvestInstrumentManager>, public val trailingProvider: Supplier<TrailingOptionManager>, public val blitzProvider: Supplier<BlitzOptionManager>) : InstrumentManagerFactory {
    public override fun get(instrumentType: InstrumentType): InstrumentManager {
        // Any type not matched by a branch falls to the else branch and throws
        // IllegalArgumentException, so callers may pass only the listed types.
        when (instrumentType) {
            InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> return binaryProvider.get()
            InstrumentType.BLITZ_INSTRUMENT -> return blitzProvider.get()
            InstrumentType.DIGITAL_INSTRUMENT -> return digitalProvider.get()
            InstrumentType.FX_INSTRUMENT -> return fxProvider.get()
            // Plain CFD, forex and crypto share the CFD manager, while their margin variants on
            // the next branch go to the margin manager instead.
            InstrumentType.CFD_INSTRUMENT, InstrumentType.FOREX_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT -> return cfdProvider.get()
            InstrumentType.MARGIN_FOREX_INSTRUMENT, InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> return marginProvider.get()
            InstrumentType.INVEST_INSTRUMENT -> return investProvider.get()
            InstrumentType.TRAILING_INSTRUMENT -> return trailingProvider.get()
            else -> throw IllegalArgumentException(CloudBridgeFeatureListener.appendType(instrumentType, "Instrument type is "))
        }
    }
}
