package ye

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import io.reactivex.Flowable

/** Keeps the quantity the user last traded each type of margin asset in. */
interface QuantityManager {
    /** The quantity of [asset]'s instrument type, again on each change. */
    fun streamFor(asset: MarginAsset): Flowable<Double>

    /** Sets the quantity of [input]'s instrument type to [value]. */
    fun setQuantity(value: Double, input: MarginAsset)

    /** Whether the quantity tools are in use, again on each change. */
    fun getActiveState(): Flowable<Boolean>

    /** Whether margin is shown beside the quantity: while the quantity tools are in use. */
    fun observeMarginEnabled(): Flowable<Boolean> = getActiveState()
}
