package margin

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Flowable

/** What a margin deal screen reckons its margins with: the calculators by type, and the asset as it changes. */
interface MarginProvider {

    /** The calculator of the margins of deals of [type]. */
    fun calculations(type: InstrumentType): MarginCalculations = MarginCalculations[type]

    /** [asset] now and again on each change of its data. */
    fun observeAsset(asset: MarginAsset): Flowable<MarginAsset>
}
