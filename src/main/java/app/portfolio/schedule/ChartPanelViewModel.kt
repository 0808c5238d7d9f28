package app.portfolio.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.quavenor.PendingPrice
import io.reactivex.processors.PublishProcessor
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The keypad panel that edits the price of a pending deal on an asset; opened over the right panel
 * with the asset, the price to start from and three flags in its arguments.
 */
class ChartPanelViewModel : IQFragment() {

    /** A price the panel sends out: [price] (none when empty); [consumed] once it has been applied. */
    open class PriceUpdate(@JvmField val price: Double?, @JvmField var consumed: Boolean = false)

    /** The panel was shown with [price]: the event posted on the app's bus. */
    class PendingEditShown(price: Double?) : PriceUpdate(price)

    /** The price typed changed to [price]: the event posted on the app's bus. */
    class PriceChangedEvent(price: Double?, consumed: Boolean) : PriceUpdate(price, consumed)

    /** The panel's views: the price [input] that the keypad types into. */
    class Binding(val input: EditText)

    lateinit var binding: Binding

    /** True while the price shown is the one the panel opened with, before any key was pressed. */
    var isPristine: Boolean = true
        private set

    fun markPristine(pristine: Boolean) {
        isPristine = pristine
    }

    /** The price typed in the input; null while it is not a number (or the view is not made). */
    fun currentPrice(): Double? =
        if (::binding.isInitialized) binding.input.text?.toString()?.toDoubleOrNull() else null

    /** Where the prices the panel sets go: each is emitted on [prices]. */
    class PriceListener {
        val prices: PublishProcessor<PendingPrice> = PublishProcessor.create()

        fun onPriceChanged(price: PendingPrice) = prices.onNext(price)
    }

    val priceListener = PriceListener()

    /** The price changed to [price] by a step of the keypad: the event posted on the app's bus. */
    class PriceChanged(price: Double?, consumed: Boolean) : PriceUpdate(price, consumed)

    /** Sends the prices the panel sets to its [listener]. */
    class PendingPriceSink(private val listener: PriceListener) {
        fun post(price: PendingPrice) = listener.onPriceChanged(price)
    }

    /** Where the stepped prices go: to [priceListener]. */
    val pendingPriceSink = PendingPriceSink(priceListener)

    /** True while the panel's price follows the market; a key press or step stops it. */
    var trackingEnabled: Boolean = true
        private set

    fun changeTracking(enabled: Boolean) {
        trackingEnabled = enabled
    }

    /**
     * How far one step moves the price: one unit of its last decimal place as typed (1.25 steps by
     * 0.01, 12 by 1).
     */
    val priceStep: Double
        get() {
            val text = if (::binding.isInitialized) binding.input.text?.toString().orEmpty() else ""
            val decimals = text.substringAfter('.', "").length
            return Math.pow(10.0, -decimals.toDouble())
        }

    /** Shows [price] in the input as the panel's price; the price is no longer the opening one. */
    fun applyPrice(price: Double) {
        markPristine(false)
        if (::binding.isInitialized) binding.input.setText(price.toString())
    }

    /** The panel's view: the price input, showing the price the panel opened with. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(requireContext())
        arguments?.takeIf { it.containsKey(ARG_PRICE) }?.let { input.setText(it.getDouble(ARG_PRICE).toString()) }
        binding = Binding(input)
        return input
    }

    companion object {
        const val ARG_INSTRUMENT_TYPE = "ARG_INSTRUMENT_TYPE"
        const val ARG_ASSET_ID = "ARG_ASSET_ID"
        const val ARG_PRICE = "ARG_PRICE"
        const val ARG_IS_TAKE_PROFIT = "ARG_IS_TAKE_PROFIT"
        const val ARG_IS_STOP_LOSS = "ARG_IS_STOP_LOSS"
        const val ARG_IS_ORDER_EDIT = "ARG_IS_ORDER_EDIT"

        /** The panel for the asset [assetId] of [instrumentType], starting at [price]; the flags are passed on in its arguments. */
        @JvmStatic
        fun createNavEntry(
            instrumentType: InstrumentType,
            assetId: Int,
            price: Double,
            isTakeProfit: Boolean,
            isStopLoss: Boolean,
            isOrderEdit: Boolean,
        ): NavigatorEntry =
            NavigatorEntry.from(
                ChartPanelViewModel::class.java,
                Bundle().apply {
                    putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
                    putInt(ARG_ASSET_ID, assetId)
                    putDouble(ARG_PRICE, price)
                    putBoolean(ARG_IS_TAKE_PROFIT, isTakeProfit)
                    putBoolean(ARG_IS_STOP_LOSS, isStopLoss)
                    putBoolean(ARG_IS_ORDER_EDIT, isOrderEdit)
                },
            )
    }
}
