package app.portfolio.schedule

import android.os.Bundle
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The keypad panel that edits the price of a pending deal on an asset; opened over the right panel
 * with the asset, the price to start from and three flags in its arguments.
 */
class ChartPanelViewModel : IQFragment() {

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
