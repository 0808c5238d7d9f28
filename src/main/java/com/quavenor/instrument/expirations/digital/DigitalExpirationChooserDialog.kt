package com.quavenor.instrument.expirations.digital

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The chooser of the expiration of a digital option on the asset [ARG_ASSET_ID]. */
class DigitalExpirationChooserDialog : DialogFragment() {

    companion object {
        const val TAG = "DigitalExpirationChooserDialog"
        const val ARG_ASSET_ID = "ARG_ASSET_ID"

        @JvmStatic
        fun navEntry(asset: Asset): NavigatorEntry =
            NavigatorEntry.from(
                DigitalExpirationChooserDialog::class.java,
                Bundle().apply { putInt(ARG_ASSET_ID, asset.assetId) },
                TAG
            )
    }

    /** The chooser's layout was clicked: the chooser closes. */
    class LayoutClickListener(private val dialog: DigitalExpirationChooserDialog) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
