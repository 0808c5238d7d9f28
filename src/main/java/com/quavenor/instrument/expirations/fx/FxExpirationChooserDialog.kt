/*
 * Declares the fx expiration chooser dialog and how it is opened. navEntry packs the asset's id
 * under ARG_ASSET_ID and names the entry with TAG.
 */
package com.quavenor.instrument.expirations.fx

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The chooser of the expiration of a fx option on the asset [ARG_ASSET_ID]. */
class FxExpirationChooserDialog : DialogFragment() {

    companion object {
        const val TAG = "FxExpirationChooserDialog"
        const val ARG_ASSET_ID = "ARG_ASSET_ID"

        /**
         * The bundle holds only the asset's id, not the asset object.
         */
        @JvmStatic
        fun navEntry(asset: Asset): NavigatorEntry =
            NavigatorEntry.from(
                FxExpirationChooserDialog::class.java,
                Bundle().apply { putInt(ARG_ASSET_ID, asset.assetId) },
                TAG
            )
    }
}
