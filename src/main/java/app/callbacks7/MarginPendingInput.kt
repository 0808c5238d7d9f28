package app.callbacks7

import androidx.lifecycle.LiveData
import com.quavenor.tpsl.MarginTpslViewModel

/**
 * The price and quantity inputs of a pending margin order: what the user typed ([onPriceChanged],
 * [onQuantityChanged]) and the deal they make, on each change ([inputState]).
 */
interface MarginPendingInput {
    /** The deal with the typed price and quantity, on each change. */
    val inputState: LiveData<MarginTpslViewModel.State>

    /** The user typed [price] as the order's price. */
    fun onPriceChanged(price: Double)

    /** The user typed [quantity] as the order's quantity. */
    fun onQuantityChanged(quantity: Double)

    /** The smallest step of the order's price and its currency, once the deal is known. */
    fun pipValueInfo(): LiveData<PipValueInfo?>

    /** The smallest step of a price ([pipValue], as shown) and the [currency] it is in. */
    data class PipValueInfo(val pipValue: String, val currency: String)
}
