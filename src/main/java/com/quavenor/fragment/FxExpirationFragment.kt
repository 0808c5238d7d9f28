package com.quavenor.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The dialog in which the expiration of a deal on the asset [ARG_ASSET_ID] ([ARG_INSTRUMENT_TYPE]) is chosen. */
class FxExpirationFragment : Fragment() {
    companion object {
        const val TAG = "FxExpirationFragment"
        const val ARG_ASSET_ID = "ARG_ASSET_ID"
        const val ARG_INSTRUMENT_TYPE = "ARG_INSTRUMENT_TYPE"

        /** The dialog for the asset [assetId] of the instrument [instrumentType]. */
        fun navEntry(assetId: Int, instrumentType: InstrumentType): NavigatorEntry =
            NavigatorEntry.from(FxExpirationFragment::class.java, Bundle().apply {
                putInt(ARG_ASSET_ID, assetId)
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
            }, TAG)
    }
}
