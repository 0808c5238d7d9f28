package app.margin

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.MarginInstrument
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Flowable
import k9.MarginLimits
import java.text.NumberFormat

/** The margin deal panel's work: how quantities are written and where their limits come from. */
interface MarginUseCase {
    /** How quantities of each instrument type are written; a type not listed is written plainly. */
    val formats: Map<InstrumentType, NumberFormat>

    val repository: LimitsRepository
        get() = LimitsRepository

    /** The limits of the quantity of a margin deal. */
    object LimitsRepository {
        /** The limits of a deal on [instrument] of [asset]: from the asset's smallest deal up. */
        fun observeLimits(instrument: MarginInstrument, asset: MarginAsset): Flowable<MarginLimits> =
            Flowable.fromCallable { MarginCalculations.getLimits(asset) }
    }
}
