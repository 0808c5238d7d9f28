package com.quavenor.instrument.quantitytools

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.navigation.NavigatorEntry
import java.util.UUID

/** The keyboard that sets the quantity of a margin deal on [ARG_ASSET], for the instrument [ARG_INSTRUMENT_ID]. */
class QuantityKeyboardDialog : DialogFragment() {

    companion object {
        const val TAG = "QuantityKeyboardDialog"
        const val ARG_ASSET = "ARG_ASSET"
        const val ARG_INSTRUMENT_ID = "ARG_INSTRUMENT_ID"

        /** The keyboard for the quantity of [asset] traded with the instrument [instrumentId]. */
        @JvmStatic
        fun navEntry(asset: MarginAsset, instrumentId: UUID): NavigatorEntry =
            NavigatorEntry.from(
                QuantityKeyboardDialog::class.java,
                Bundle().apply {
                    putParcelable(ARG_ASSET, asset)
                    putSerializable(ARG_INSTRUMENT_ID, instrumentId)
                },
                TAG
            )
    }
}
